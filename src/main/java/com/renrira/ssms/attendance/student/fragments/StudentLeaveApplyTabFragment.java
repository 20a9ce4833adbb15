/*
 * Form for applying for leave. The user picks a from date and a to date with two linked date
 * pickers, then chooses or types a reason and submits. The instruction lines and the default leave
 * status come from the module settings for the user's role. Reason suggestions load asynchronously
 * from StudentAttendanceRepository. The apply button checks the dates and the reason, posts them
 * through AppService.applyLeave, and on success clears the form, selects the first tab and tells
 * the fragment passed to setLeaveRequestFragment to reload its leaves.
 */
package com.renrira.ssms.attendance.student.fragments;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.student.LeaveSetting;
import com.renrira.ssms.app.model.student.StudentAppSetting;
import com.renrira.ssms.attendance.student.service.StudentAttendanceRepository;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.helper.util.TextInputLayoutHelper;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class StudentLeaveApplyTabFragment extends BaseFragment {

    private TextView fromDateText;
    private TextInputEditText toDateText;
    private TextView reasonTextView;
    private StudentLeaveRequestsTabFragment leaveRequestFragment;
    private DatePickerDialog fromDatePicker, toDatePicker;
    /**
     * Created in onCreate because it needs a context; onCreateView uses it to load the reason
     * suggestions.
     */
    private StudentAttendanceRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new StudentAttendanceRepository(requireContext());
    }

    /**
     * Holds the picked dates, where null means not yet picked. One instance per view is shared by
     * both pickers, the apply button and the success callback.
     */
    private static class Leave {
        Date fromDate;
        Date toDate;

        public Date getFromDate() {
            return fromDate;
        }

        public void setFromDate(Date fromDate) {
            this.fromDate = fromDate;
        }

        public Date getToDate() {
            return toDate;
        }

        public void setToDate(Date toDate) {
            this.toDate = toDate;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.student_leave_apply_fragment, container, false);
        init(fragmentView);
        reasonTextView = fragmentView.findViewById(R.id.reason);
        LinearLayout instructionBox = fragmentView.findViewById(R.id.instruction_box);

        TextInputLayout reasonInputLayout = fragmentView.findViewById(R.id.reasonInputLayout);

        fromDateText = fragmentView.findViewById(R.id.from_date_text);
        toDateText = fragmentView.findViewById(R.id.to_date_text);
        String[] instructions = null;
        String leaveStatus = null;

        Leave leave = new Leave();
        User user = Util.getUser(getValidContext());

        // The cast expects the role's settings to be a StudentAppSetting. When the settings are
        // null, the instruction box keeps the visibility set in the layout and leaveStatus stays
        // null.
        StudentAppSetting appSetting = (StudentAppSetting) AppContextHelper.getModuleSettings(getValidContext(), user.getRole());
        if (appSetting != null) {
            LeaveSetting leaveSetting = appSetting.getLeaveSetting();
            // Without a leave setting, the status sent with the application is null.
            leaveStatus = (leaveSetting != null) ? leaveSetting.getDefault_leave_status() : null;
            instructions = (leaveSetting != null) ? leaveSetting.getLeave_application_instruction() : null;

            if (instructions != null && instructions.length > 0) {
                instructionBox.setVisibility(View.VISIBLE);

                for (final String instruction : instructions) {
                    // Each instruction line gets its own inflated TextView, added to the box in
                    // order.
                    TextView textView = (TextView) inflater.inflate(R.layout.leave_apply_instruction_text, instructionBox, false);
                    textView.setText(instruction);
                    instructionBox.addView(textView);
                }
            }
            else {
                instructionBox.setVisibility(View.GONE);
            }
        }

        // Captures the moment the view was created. It sets the pickers' initial date, their
        // minimum selectable date and the current-date check on submit.
        final Calendar calendar = Calendar.getInstance();
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();

        // Choosing a from date raises the to picker's minimum to that day, so an earlier to date
        // cannot be picked.
        fromDatePicker = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, month);
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toDatePicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
                toDatePicker.setTitle(null);
            }
            Date fromDate = fromCalendar.getTime();
            leave.setFromDate(fromDate);
            fromDateText.setText(Util.formatDate(fromDate, "dd MMM yyyy"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Choosing a to date caps the from picker at 23:59:59 of that day, so the whole day stays
        // selectable. For example, a to date on the 10th still lets the from date be the 10th.
        toDatePicker = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, month);
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Calendar maxCal = Calendar.getInstance();
                maxCal.set(year, month, dayOfMonth, 23, 59, 59);
                fromDatePicker.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                fromDatePicker.setTitle(null);
            }
            Date toDate = toCalendar.getTime();
            leave.setToDate(toDate);
            toDateText.setText(Util.formatDate(toDate, "dd MMM yyyy"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Both pickers start with the creation day as their minimum, so past days cannot be
        // chosen.
        fromDatePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        toDatePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());

        fromDateText.setOnClickListener(v -> fromDatePicker.show());
        toDateText.setOnClickListener(v -> toDatePicker.show());

        // Reports the load as successful before attaching the adapter. The suggestions appear only
        // if the layout's edit text is an AutoCompleteTextView.
        new TextInputLayoutHelper().asyncLoadingIn(reasonInputLayout, listeners -> {
            repository.reasonList(items -> {
                listeners.onSuccess(true);
                ArrayAdapter adapter = new ArrayAdapter<>(container.getContext(),
                        android.R.layout.simple_spinner_dropdown_item, items);

                EditText editText = reasonInputLayout.getEditText();
                if (editText instanceof AutoCompleteTextView) {
                    ((AutoCompleteTextView) editText).setAdapter(adapter);
                }
            });
        });

        // Copied into an effectively final local so the click lambda can capture it.
        final String status = leaveStatus;

        Button applyLeaveBtn = fragmentView.findViewById(R.id.apply_leave_btn);
        applyLeaveBtn.setOnClickListener(v -> {
            if (leave.getFromDate() == null) {
                Util.showToast(getActivity(), "Select From Date");
                return;
            }

            if (leave.getToDate() == null) {
                Util.showToast(getActivity(), "Select To Date");
                return;
            }

            // before() is strict, so equal from and to dates pass and a single-day leave is
            // allowed.
            if (leave.getToDate().before(leave.getFromDate())) {
                Util.showToast(getActivity(), "From-date must be greater than or equal to to-Date");
                return;
            }

            String reason = reasonTextView.getText().toString();
            // A reason made only of whitespace counts as empty and puts an error on the field
            // instead of showing a toast.
            if (reason.trim().length() == 0) {
                reasonTextView.setError(getString(R.string.error_field_required));
                reasonTextView.requestFocus();
                return;
            }

            // fromCalendar was created just after calendar, so its time of day is the same or
            // later. A from date of today keeps that time and passes this check, while any earlier
            // day would fail it.
            if (leave.getFromDate().before(calendar.getTime())) {
                Util.showToast(getActivity(), "From-Date Must Be Greater Than Or Equal To Current Date");
                return;
            }

            AppService service = ServiceLoader.createService(AppService.class);
            // Both dates are sent as yyyy-MM-dd together with the raw reason text and the settings
            // status, which may be null.
            Call<ZResponse> call = service.applyLeave("mobile", user.getToken(), Util.formatDate(leave.getFromDate(), "yyyy-MM-dd"), Util.formatDate(leave.getToDate(), "yyyy-MM-dd"), reason, status);

            showProgress(true);

            call.enqueue(new CallbackHandlerImpl<JsonObject>(getContext(), false, true, JsonObject.class) {
                @Override
                protected void failure(Throwable throwable) {
                    StudentLeaveApplyTabFragment.this.showProgress(false);
                }

                @Override
                protected void failure(Response<ZResponse> response) {
                    StudentLeaveApplyTabFragment.this.showProgress(false);

                    // Falls back to a fixed text when the error response has no body, and shows
                    // the toast through runOnParentContext.
                    ZResponse errorResponse = response.body();
                    StudentLeaveApplyTabFragment.this.runOnParentContext(context -> {
                        Util.showToast(context, errorResponse != null ? errorResponse.getMessage() : "Server Error: Response Body is Null.", Toast.LENGTH_LONG);
                    });
                }

                @Override
                protected void success(JsonObject jsonObject) {
                    StudentLeaveApplyTabFragment.this.showProgress(false);
                    Util.showToast(StudentLeaveApplyTabFragment.this.getContext(), "Leave Applied Successfully");
                    // The shown text and the picked dates are cleared, so new dates must be
                    // picked before applying again.
                    leave.setFromDate(null);
                    leave.setToDate(null);
                    fromDateText.setText("");
                    toDateText.setText("");
                    reasonTextView.setText("");

                    // Looks the tab layout up in the host activity. If the first tab exists, it is
                    // selected and leaveRequestFragment is told to reload, so
                    // setLeaveRequestFragment must have been called by then.
                    TabLayout tabLayout = StudentLeaveApplyTabFragment.this.getActivity().findViewById(R.id.tab_layout);

                    if (tabLayout != null && tabLayout.getTabAt(0) != null) {
                        tabLayout.getTabAt(0).select();
                        leaveRequestFragment.resetLeaves();
                    }
                }
            });
        });
        return fragmentView;
    }

    /**
     * Sets the tab fragment that a successful application asks to reload.
     */
    public void setLeaveRequestFragment(StudentLeaveRequestsTabFragment fragment) {
        this.leaveRequestFragment = fragment;
    }
}
