/*
 * Shows one student's attendance on a month calendar, with monthly and whole-session counts and
 * percentages. The student comes from the intent extras, or from the logged-in user if no positive
 * pk is passed. The session totals are requested once in onCreate. Month data is loaded through
 * the calendar listener's onChangeMonth, which asks for the first to the last day of that month.
 * updateAttendanceView then colours each date, counts statuses and stores them by date string for
 * onSelectDate to read when a day is tapped. The calendar state is saved in onSaveInstanceState
 * and restored in onCreate under the same key.
 */
package com.renrira.ssms.student;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.AnnualAttendance;
import com.renrira.ssms.model.Attendance;
import com.renrira.ssms.model.StudentProfile;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.pushnotificatons.NotificationHelper;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;
import com.renrira.ssms.views.MonthCalendarFragment;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("CodeBlock2Expr")
public class StudentAttendanceActivity extends BaseActivity {

    private CaldroidFragment caldroidFragment;

    private TextView presentCountText, absentCountText, leaveCountText,
            totalPresentCountText, totalAbsentCountText, totalLeaveCountText,
            totalPresentCountPer, totalAbsentCountPer, totalLeaveCountPer,
            monthlyPresentCountPer, monthlyAbsentCountPer, monthlyLeaveCountPer;


    /**
     * Set in onCreate from the intent when positive, otherwise from the logged-in user; it is sent
     * with both the monthly and the session requests.
     */
    private long studentPk;

    private String studentName = "staff";

    private String studentImage;

    /**
     * Attendance for the most recently loaded month, keyed by the server's date string; each load
     * replaces it, so only that month's days give details on tap.
     */
    private HashMap<String, Attendance> attendanceStatus;

    public static final String KEY_STUDENT_PK = "student_pk";

    public static final String KEY_STUDENT_NAME = "student_name";

    public static final String KEY_STUDENT_IMAGE = "student_image";

    public static final String KEY_STUDENT_CLASS = "student_class";

    private final int startDayOfWeek = CaldroidFragment.SUNDAY;

    /**
     * Keeps the notification status update to one call per activity instance, on the first
     * successful month load.
     */
    private boolean isNotificationUpdated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_student_attendence);

        String className;

        Intent intent = getIntent();

        // start always passes a pk; a missing extra reads as -1 and a 0 also fails the check, so
        // both show the logged-in user's own attendance.
        if ((studentPk = intent.getLongExtra(KEY_STUDENT_PK, -1)) > 0) {

            studentName = intent.getStringExtra(KEY_STUDENT_NAME);
            studentImage = intent.getStringExtra(KEY_STUDENT_IMAGE);
            className = intent.getStringExtra(KEY_STUDENT_CLASS);

        } else {
            User user = Util.getUser(this);
            studentPk = user.getPk();
            studentName = user.getName();
            studentImage = user.getPhoto();
            className = user.getTitle();
        }

        setupToolbar(studentName, className, true);

        caldroidFragment = new MonthCalendarFragment();

        // On recreation the fragment restores its own month and settings from the saved bundle, so
        // the arguments below are only built on a fresh start.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        }
        else {
            Bundle args = new Bundle();

            Calendar calendar = Calendar.getInstance();

            // Calendar.MONTH is zero-based while the calendar fragment takes months from 1, hence
            // the +1; onChangeMonth subtracts it again.
            args.putInt(CaldroidFragment.MONTH, calendar.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, calendar.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            args.putInt(CaldroidFragment.START_DAY_OF_WEEK, startDayOfWeek);
            args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.AttendanceCalendar);

            caldroidFragment.setArguments(args);
        }

        presentCountText = findViewById(R.id.present_count_text);
        absentCountText = findViewById(R.id.absent_count_text);
        leaveCountText = findViewById(R.id.leave_count_text);

        totalPresentCountText = findViewById(R.id.total_present_count_text);
        totalAbsentCountText = findViewById(R.id.total_absent_count_text);
        totalLeaveCountText = findViewById(R.id.total_leave_count_text);

        totalPresentCountPer = findViewById(R.id.presentPer);
        totalAbsentCountPer = findViewById(R.id.absentPer);
        totalLeaveCountPer = findViewById(R.id.leavePer);

        monthlyPresentCountPer = findViewById(R.id.monthlyPresentPer);
        monthlyAbsentCountPer = findViewById(R.id.monthlyAbsentPer);
        monthlyLeaveCountPer = findViewById(R.id.monthlyLeavePer);

        // The listener is attached after the transaction is committed; monthly data is requested
        // only through its onChangeMonth callback.
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        fragTransaction.replace(R.id.attendance_calendar, caldroidFragment);
        fragTransaction.commit();

        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {

                Attendance status = null;

                // This pattern must match the date strings the server returns, since those strings
                // are the keys of attendanceStatus.
                String formatedDate = Util.formatDate(date, "yyyy-MM-dd");

                if (attendanceStatus != null)
                    status = attendanceStatus.get(formatedDate);

                String msg = Util.formatDate(date, "dd MMM yyyy");

                // Days with no loaded entry, or an empty status, show only the formatted date;
                // times and remarks are appended only when present.
                if (status != null && !TextUtils.isEmpty(status.getStatus())) {

                    msg += ": " + status.getStatus();

                    if (status.getIn_time() != null && status.getIn_time().trim().length() != 0)
                        msg += "\nIn-Time: " + status.getIn_time();

                    if (status.getOut_time() != null && status.getOut_time().trim().length() != 0)
                        msg += "\nOut-Time: " + status.getOut_time();

                    if (!TextUtils.isEmpty(status.getRemarks())) {
                        msg += "\r\n" + status.getRemarks();
                    }
                }

                Util.showToast(StudentAttendanceActivity.this, msg);
            }

            @Override
            public void onChangeMonth(int month, int year) {

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // Converts the listener's 1-based month back to Calendar's zero-based value; the
                // day is set to 1 to get the first day of that month.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);

                String fromDate = Util.formatDate(calendar.getTime(), "yyyy-MM-dd");

                // getActualMaximum gives the month's real length, for example 30 for April or 29
                // for a leap-year February, so the range always ends on the last day.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                String toDate = Util.formatDate(calendar.getTime(), "yyyy-MM-dd");

                User user = Util.getUser(getBaseContext());

                Call<ZResponse> call = ServiceLoader.createService(AppService.class)
                        .allStudentAttendance("mobile", user.getToken(), studentPk, fromDate, toDate);

                // Every failure path and the success path call hideProgress, so the loading
                // message is cleared whatever the outcome.
                showProgress("Loading Data...");

                call.enqueue(new CallbackHandlerImpl<Attendance[]>(StudentAttendanceActivity.this, true, true, Attendance[].class) {

                    @Override
                    protected void failure(Throwable error) {
                        hideProgress();
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        hideProgress();
                    }

                    @Override
                    protected void success(Attendance[] model) {

                        hideProgress();

                        if(!isNotificationUpdated){
                            isNotificationUpdated = true;
                            NotificationHelper.updateNotificationStatus(StudentAttendanceActivity.this, "Attendance");
                        }

                        // A null or empty array leaves the previous month's colours and counts in
                        // place and only shows the toast.
                        if (model != null && model.length > 0) {
                            updateAttendanceView(model);
                        } else {
                            Util.showToast(getApplicationContext(), "Attendance for this month is not found", Toast.LENGTH_SHORT);
                        }
                    }
                });
            }

            @Override
            public void onLongClickDate(Date date, View view) {
                //Called on long press a date in the calendar.
            }

            @Override
            public void onCaldroidViewCreated() {
                //Called on caldroid view created.
            }
        };

        caldroidFragment.setCaldroidListener(listener);

        getAnnualAttendance();
    }

    /**
     * Requests session-wide totals once per onCreate; they do not depend on the month shown.
     */
    private void getAnnualAttendance() {

        User user = Util.getUser(getBaseContext());
        Call<ZResponse> call = ServiceLoader.createService(AppService.class)
                .studentSessionAttendance("mobile", user.getToken(), studentPk);

        showProgress("Loading Data...");

        call.enqueue(new CallbackHandlerImpl<AnnualAttendance>(this, true, true, AnnualAttendance.class) {
            @Override
            protected void failure(Throwable error) {
                hideProgress();
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                hideProgress();
            }

            @Override
            protected void success(AnnualAttendance annualAttendance) {

                // Counts are shown as raw numbers while the percentages use the server's
                // preformatted values.
                hideProgress();
                totalPresentCountText.setText(String.valueOf(annualAttendance.getPresent_count()));
                totalAbsentCountText.setText(String.valueOf(annualAttendance.getAbsent_count()));
                totalLeaveCountText.setText(String.valueOf(annualAttendance.getLeave_count()));
                totalPresentCountPer.setText(String.valueOf(annualAttendance.getPresent_per_formatted()));
                totalAbsentCountPer.setText(String.valueOf(annualAttendance.getAbsent_per_formatted()));
                totalLeaveCountPer.setText(String.valueOf(annualAttendance.getLeave_per_formatted()));
            }
        });
    }

    /**
     * Rebuilds every per-month view from one response: the date-to-status map for taps, background
     * and text colours for each date, and the three counts with their percentages. A status that
     * matches none of the checks below is still stored for taps but is neither coloured nor
     * counted.
     */
    private void updateAttendanceView(Attendance[] statuses) {

        final ColorDrawable holidayColor = new ColorDrawable(getResources().getColor(R.color.other_holiday_color));
        final ColorDrawable weekendHolidayColor = new ColorDrawable(getResources().getColor(R.color.weekend_holiday));
        final ColorDrawable presentColor = new ColorDrawable(getResources().getColor(R.color.present));
        final ColorDrawable absentColor = new ColorDrawable(getResources().getColor(R.color.absent));
        final ColorDrawable leaveColor = new ColorDrawable(getResources().getColor(R.color.leave));
        final Drawable diagolnalAbsentThenPresentColor = AppCompatResources.getDrawable(this, R.drawable.diagonal_color_absent_present);
        final Drawable diagonalPresentThenAbsentColor = AppCompatResources.getDrawable(this, R.drawable.diagonal_color_present_absent);

        // Keys are Date objects from Util.convertToDate, while attendanceStatus keeps the raw
        // strings; the calendar uses the first and taps use the second.
        final Map<Date, Drawable> statusColorDate = new HashMap<>();
        Map<Date, Integer> fontColorDate = new HashMap<>();
        attendanceStatus = new HashMap<>();

        // double rather than int because half-day statuses add 0.5 to both present and absent.
        double presentCount = 0, absentCount = 0, leaveCount = 0;

        for (Attendance status : statuses) {

            attendanceStatus.put(status.getDate(), status);

            if ("Present".equalsIgnoreCase(status.getStatus())) {
                Date date = Util.convertToDate(status.getDate());
                statusColorDate.put(date, presentColor);
                fontColorDate.put(date, R.color.white);
                presentCount += 1;

            } else if ("Absent".equalsIgnoreCase(status.getStatus())) {
                Date date = Util.convertToDate(status.getDate());
                statusColorDate.put(date, absentColor);
                fontColorDate.put(date, R.color.white);
                absentCount += 1;

            } else if ("Leave".equalsIgnoreCase(status.getStatus())) {
                Date date = Util.convertToDate(status.getDate());
                statusColorDate.put(date, leaveColor);
                fontColorDate.put(date, R.color.white);
                leaveCount += 1;

            } else if ("Holiday".equalsIgnoreCase(status.getStatus())) {
                Date date = Util.convertToDate(status.getDate());

                Drawable color = weekendHolidayColor;
                // Holidays whose holiday_status is Event get the other-holiday colour; any other
                // or null holiday_status uses the weekend-holiday colour.
                if (status.getHoliday_status() != null && status.getHoliday_status().equalsIgnoreCase("Event")) {
                    color = holidayColor;
                }

                statusColorDate.put(date, color);
                fontColorDate.put(date, R.color.white);

            } else if ("First Half Present".equalsIgnoreCase(status.getStatus())) {
                Date date = Util.convertToDate(status.getDate());
                statusColorDate.put(date, diagonalPresentThenAbsentColor);
                fontColorDate.put(date, R.color.white);
                presentCount += 0.5;
                absentCount += 0.5;

            } else if ("Second Half Present".equalsIgnoreCase(status.getStatus())) {
                Date date = Util.convertToDate(status.getDate());
                statusColorDate.put(date, diagolnalAbsentThenPresentColor);
                fontColorDate.put(date, R.color.white);
                presentCount += 0.5;
                absentCount += 0.5;
            }
        }

        // "#.#" keeps at most one decimal and drops a trailing zero, so 10.0 prints as 10 and 10.5
        // as 10.5; the default-locale instance may use a comma as the decimal separator.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.applyPattern("#.#");

        presentCountText.setText(df.format(presentCount));
        absentCountText.setText(df.format(absentCount));
        leaveCountText.setText(df.format(leaveCount));

        // Holidays stay out of the denominator. With 10 Present, 1 First Half Present, 2 Absent
        // and 1 Leave: present 10.5, absent 2.5, leave 1, total 14; present is 1050 / 14 = 75,
        // shown as 75%, and absent is 250 / 14 ≈ 17.86, shown as 17.9%.
        double totalWorkingDays = presentCount + leaveCount + absentCount;
        // A month with only holidays has no working days; avoid NaN percentages
        if (totalWorkingDays == 0) {
            totalWorkingDays = 1;
        }

        monthlyPresentCountPer.setText(String.format("%s%%", df.format((presentCount * 100) / totalWorkingDays)));
        monthlyAbsentCountPer.setText(String.format("%s%%", df.format((absentCount * 100) / totalWorkingDays)));
        monthlyLeaveCountPer.setText(String.format("%s%%", df.format((leaveCount * 100) / totalWorkingDays)));

        // The colour maps are handed over before refreshView, which redraws the calendar with
        // them.
        caldroidFragment.setBackgroundDrawableForDates(statusColorDate);
        caldroidFragment.setTextColorForDates(fontColorDate);
        caldroidFragment.refreshView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.caldroidFragment != null) {
            // Uses the same key that onCreate restores from, so the shown month survives
            // recreation.
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
    }

    @Override
    protected void setupToolbar(String title, String subTitle, boolean upButton) {

        // The parent call runs first because it sets up the toolbar field read below.
        super.setupToolbar(title, subTitle, upButton);

        ImageView userImage = toolbar.findViewById(R.id.user_image);

        // With no image the toolbar avatar keeps its layout default and gets no click handler.
        if (!TextUtils.isEmpty(studentImage)) {

            glideLoadImage(studentImage)
                    .into(userImage);

            // Tapping the avatar opens a dialog with a larger copy; tapping that copy opens the
            // full picture screen with the image and name and closes the dialog.
            userImage.setOnClickListener(v -> {

                final Dialog settingsDialog = new Dialog(this);

                ImageView imageView = new ImageView(this);
                imageView.setOnClickListener(v1 -> {
                    Intent intent = new Intent(this, ProfilePictureActivity.class);
                    intent.putExtra("image", studentImage);
                    intent.putExtra("imageInfo", studentName);

                    startActivity(intent);
                    settingsDialog.dismiss();
                });

                imageView.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

                glideLoadImage(studentImage)
                        .into(imageView);

                settingsDialog.setContentView(imageView);
                settingsDialog.show();
            });
        }
    }

    private RequestBuilder<Drawable> glideLoadImage(String imageUrl) {
        // Shared by the avatar and the dialog image: a default student placeholder while loading,
        // centre crop, and a fixed 500 by 700 pixel target size.
        return Glide.with(getApplicationContext())
                .load(imageUrl)
                .placeholder(R.drawable.default_student)
                .centerCrop()
                .override(500, 700);
    }

    /**
     * Packs the extras onCreate reads; studentPk must be positive or the screen shows the
     * logged-in user instead of the profile's student.
     */
    public static void start(Context context, long studentPk, StudentProfile profile){

        Intent intent = new Intent(context, StudentAttendanceActivity.class);
        intent.putExtra(StudentAttendanceActivity.KEY_STUDENT_PK, studentPk);
        intent.putExtra(StudentAttendanceActivity.KEY_STUDENT_NAME, profile.getName());
        intent.putExtra(StudentAttendanceActivity.KEY_STUDENT_CLASS, profile.getClass_name());
        intent.putExtra(StudentAttendanceActivity.KEY_STUDENT_IMAGE, profile.getImage());
        context.startActivity(intent);
    }
}
