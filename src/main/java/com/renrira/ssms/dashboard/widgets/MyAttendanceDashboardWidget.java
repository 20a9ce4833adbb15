/*
 * Shows the signed-in staff member's attendance for today and lets them mark duty on or off.
 * provideViewFor parses the widget data into TodayAttendance and updateView fills the status, in
 * and out times, expected times and note. The mark button appears only when both the role's module
 * settings and the user's permissions allow self-marking. The button does not mark duty itself: it
 * finds the hosting activity and calls markDuty on it when that activity is a
 * StaffDashboardActivity. MarkDutyUseCase holds the marking flow, which runs from an optional
 * warning, through an optional location permission step and a last-known-location lookup, to the
 * repository call and a success callback.
 */
package com.renrira.ssms.dashboard.widgets;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.attendance.AttendanceActivity;
import com.renrira.ssms.common.util.UseCase;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.databinding.LayoutDMyAttendanceBinding;
import com.renrira.ssms.service.StaffAttendanceRepository;
import com.renrira.ssms.student.model.StudentDashboard;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.util.PermissionUtils;
import com.renrira.ssms.util.UserPermissionMap;
import com.renrira.ssms.util.Util;

public class MyAttendanceDashboardWidget extends DashboardWidget {

    /**
     * Kept from the latest provideViewFor call so updateView can reuse it; updateView does nothing
     * while it is null.
     */
    LayoutDMyAttendanceBinding binding;
    private UseCase markDutyUseCase;

    public MyAttendanceDashboardWidget(JsonObject data, JsonObject options) {
        super(data, options);
    }

    /**
     * Unwraps ContextWrapper base contexts until it reaches an AppCompatActivity, because a view's
     * context may be a wrapper around the activity.
     */
    private static AppCompatActivity getActivity(Context context) {
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
    }

    @Override
    protected View provideViewFor(ViewGroup container) {
        // Inflated without attaching, since the caller places the returned root.
        binding = LayoutDMyAttendanceBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        StudentDashboard.TodayAttendance todayAttendance = StudentDashboard.TodayAttendance.parse(getWidgetData());
        updateView(binding, todayAttendance);
        return binding.getRoot();
    }

    private void updateView(LayoutDMyAttendanceBinding binding, StudentDashboard.TodayAttendance todayAttendance) {
        if (binding == null) return;
        boolean canMarkAttendance = canMarkSelfAttendance(binding.getRoot().getContext());
        // The label shows the action that comes next: "Mark Duty Off" when isInSchool is true,
        // "Mark Duty On" otherwise.
        binding.markAttendanceButton.setText(todayAttendance.isInSchool() ? "Mark Duty Off" : "Mark Duty On");
        binding.markAttendanceButton.setVisibility(canMarkAttendance ? View.VISIBLE : View.GONE);

        if (canMarkAttendance) {
            // The activity is looked up when the button is clicked, not when the view is built.
            binding.markAttendanceButton.setOnClickListener(v -> {
                AppCompatActivity activity = getActivity(binding.getRoot().getContext());
                if (activity instanceof StaffDashboardActivity) {
                    ((StaffDashboardActivity) activity).markDuty();
                }
            });
        }

        if (!TextUtils.isEmpty(todayAttendance.getStatus())) {
            binding.status.setText(todayAttendance.getStatus());
        } else {
            binding.status.setText("Attendance Not Marked");
            binding.attendanceNote.setVisibility(View.GONE);
        }

        // setViewText treats both null and empty values as missing and shows the given fallback
        // instead.
        setViewText(binding.status, todayAttendance.getStatus(), "Attendance Not Marked");
        setViewText(binding.inTime, todayAttendance.getInTime(), "N/A");
        setViewText(binding.outTime, todayAttendance.getOutTime(), "N/A");
        setViewText(binding.expectedIn, todayAttendance.getExpectedInTime(), "N/A");
        setViewText(binding.expectedOut, todayAttendance.getExpectedOutTime(), "N/A");
        setViewText(binding.attendanceNote, todayAttendance.getNote(), "");
        // This line has the final say on the note's visibility, which depends only on the note
        // being null. An empty, non-null note keeps the view visible with blank text.
        binding.attendanceNote.setVisibility(todayAttendance.getNote() == null ? View.GONE : View.VISIBLE);

        binding.getRoot().setOnClickListener(v -> AttendanceActivity.start(v.getContext()));
    }

    private void setViewText(TextView textView, String value, String defaultValue) {
        textView.setText(TextUtils.isEmpty(value) ? defaultValue : value);
    }

    private boolean canMarkSelfAttendance(Context context) {
        // Module settings for the user's role are cast to StaffAppSetting. All five conditions
        // below must hold, so a missing setting or permission hides the button.
        StaffAppSetting staffAppSetting = (StaffAppSetting) AppContextHelper.getModuleSettings(context, Util.getUser(context).getRole());
        StaffUserPermissions staffUserPermission = UserPermissionMap.from(context).getStaffPermissions().orElse(null);
        return staffAppSetting != null
                && staffAppSetting.getAttendanceSetting() != null
                && staffAppSetting.getAttendanceSetting().isMark_attendance()
                && staffUserPermission != null
                && staffUserPermission.isMarkSelfAttendance();
    }


    /**
     * Runs a duty on/off submission for one activity. The caller sets the two public flags and, if
     * location is wanted, the permission launcher, before calling perform.
     */
    public static class MarkDutyUseCase implements UseCase {

        /**
         * Both precise and approximate location are requested, and the result counts as granted
         * only when every one is granted.
         */
        private static final String[] PERMISSION_LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        private final AppCompatActivity activity;
        private final FusedLocationProviderClient fusedLocationClient;
        /**
         * Must be assigned before perform whenever shouldSendLocation is true and permission is
         * not yet held, because checkDuty launches it in that case.
         */
        public ActivityResultLauncher<String[]> permissionRequestLauncher;
        public boolean shouldSendLocation;
        public boolean shouldShowWarningBeforeSubmit;
        StaffAttendanceRepository staffAttendanceRepository;
        private OnSuccessListener<StudentDashboard.TodayAttendance> onSuccessListener;

        public MarkDutyUseCase(AppCompatActivity activity) {

            this.activity = activity;
            this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
            this.staffAttendanceRepository = new StaffAttendanceRepository(activity);
        }

        private MarkDutyUseCase(Context context) {
            this(getActivity(context));
        }

        private static AppCompatActivity getActivity(Context context) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        /**
         * Registers a multiple-permission request on the activity. The Activity Result API
         * requires this to happen before the activity is started. allMatch also yields true for an
         * empty result map.
         */
        private ActivityResultLauncher<String[]> registerForActivityResult(AppCompatActivity activity) {
            return activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                boolean allPermissionsGranted = granted.values().stream().allMatch(aBoolean -> aBoolean);
                onPermissionResult(allPermissionsGranted);
            });
        }

        @Override
        public void perform() {

            // When the warning is enabled, nothing is submitted unless the user taps "Update";
            // "Cancel" simply closes the dialog.
            if (shouldShowWarningBeforeSubmit) {
                warningDialog(this::checkDuty);
            } else {
                checkDuty();
            }
        }

        private void warningDialog(Runnable runnable) {
            new MaterialAlertDialogBuilder(activity).setTitle("Are you sure you want to update duty status?").setMessage("Your Location may would also be updated with status if you allow to share your location. Kindly allow the location permission if you want to update your location also.").setNegativeButton("Cancel", null).setPositiveButton("Update", (dialog, which) -> runnable.run()).show();
        }

        /**
         * With location enabled and permission already held, the request step is skipped. With
         * location disabled, the flow goes straight on as if permission were refused, so no
         * location is read.
         */
        private void checkDuty() {
            if (shouldSendLocation) {
                if (PermissionUtils.isPermissionsGranted(activity, PERMISSION_LOCATION)) {
                    onPermissionResult(true);
                } else {
                    permissionRequestLauncher.launch(PERMISSION_LOCATION);
                }
            } else {
                onPermissionResult(false);
            }
        }

        /**
         * Without permission the submission still happens, using 0.0, 0.0 as coordinates.
         */
        public void onPermissionResult(Boolean granted) {
            if (granted) {
                getLocationCoordinates(coordinates -> {
                    markDuty(coordinates.first, coordinates.second);
                });
            } else {
                markDuty(0.0, 0.0);
            }
        }

        private void getLocationCoordinates(OnSuccessListener<Pair<Double, Double>> listener) {
            // Only the cached last location is read. A null location is sent as 0.0, 0.0, and the
            // listener runs only on the success path.
            fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                Pair<Double, Double> coordinates = Pair.create(0.0, 0.0);
                if (location != null) {
                    coordinates = Pair.create(location.getLatitude(), location.getLongitude());
                }
                listener.onSuccess(coordinates);
            });
        }

        /**
         * The progress indicator is shown and hidden only when the activity is a
         * StaffDashboardActivity. The success listener gets the TodayAttendance returned by the
         * repository, so the caller can refresh its view.
         */
        private void markDuty(Double lat, Double lng) {
            if (staffAttendanceRepository != null) {
                if (activity instanceof StaffDashboardActivity) {
                    ((StaffDashboardActivity) activity).showProgress("Updating Status...");
                }
                staffAttendanceRepository.markDuty(lat, lng, todayAttendance -> {
                    if (activity instanceof StaffDashboardActivity) {
                        ((StaffDashboardActivity) activity).hideProgress();
                    }
                    if (onSuccessListener != null) {
                        onSuccessListener.onSuccess(todayAttendance);
                    }
                });
            }
        }

        public void setOnSuccessListener(OnSuccessListener<StudentDashboard.TodayAttendance> onSuccessListener) {
            this.onSuccessListener = onSuccessListener;
        }
    }

}
