/*
 * Shows a summary of one section's attendance for a date and sends it to the server. onCreate
 * reads a SectionAttendance and display flags from the launching intent, then fills in the counts,
 * the absent and leave names and the warning text. It also wires the SMS and notification setting
 * rows; setSMSSetting and setNotificationSetting store the chosen type on the attendance and show
 * it as a label. The submit button serializes the attendance, removes student images, posts it
 * through AppService and, on success, finishes with RESULT_OK; a failure only hides the progress
 * indicator.
 */
package com.renrira.ssms.attendance.student;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.dialog.DialogStudentAttendanceNotificationSetting;
import com.renrira.ssms.attendance.student.dialog.DialogStudentAttendanceSMSSetting;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.SectionAttendance;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.permissions.ClassAttendancePermission;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.Util;

import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SectionAttendanceSubmitActivity extends BaseActivity {

    /**
     * Labels for the selected notification and SMS type; they are assigned in onCreate before its
     * first setSMSSetting and setNotificationSetting calls, which write to them.
     */
    private TextView notification, sms;
    /**
     * Each setting dialog is created on the first tap of its row and reused for later taps.
     */
    private DialogStudentAttendanceNotificationSetting notificationSetting;
    private DialogStudentAttendanceSMSSetting smsSetting;
    /**
     * Whether submitting with unmarked students is allowed; it stays true when no
     * ClassAttendancePermission is available, so only an explicit permission value can block it.
     */
    private boolean deleteStudentAttendance = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_attendance_submit);
        setupToolbar("Submit Attendance", null, true);

        ClassAttendancePermission classAttendancePermission = ClassAttendancePermission.from(this);
        if (classAttendancePermission != null) {
            this.deleteStudentAttendance = classAttendancePermission.getDeleteStudentAttendance();
        }

        TextView presentCount = findViewById(R.id.present_count);
        TextView absentCount = findViewById(R.id.absent_count);
        TextView leaveCount = findViewById(R.id.leave_count);
        TextView unmarkedCount = findViewById(R.id.unmarked_count);
        TextView className = findViewById(R.id.class_name);
        View countView = findViewById(R.id.count_view);
        TextView unmarkedAttendance = findViewById(R.id.unmarked_attendance);
        View notificationSettings = findViewById(R.id.notification_settings);
        View studentCountNamesView = findViewById(R.id.student_count_names_view);
        View absentCountNamesView = findViewById(R.id.absent_count_names_view);
        View leaveCountNamesView = findViewById(R.id.leave_count_names_view);
        TextView absentCountNames = findViewById(R.id.absent_count_names);
        TextView leaveCountNames = findViewById(R.id.leave_count_names);
        View smsSettings = findViewById(R.id.sms_settings);
        View submitButton = findViewById(R.id.submit_button);
        notification = findViewById(R.id.notification);
        sms = findViewById(R.id.sms);
        // Each flag defaults to false when its extra is absent, so the SMS and notification rows
        // stay hidden unless the caller enables them.
        boolean sendSms = getIntent().getBooleanExtra("send_sms", false);
        boolean sendNotification = getIntent().getBooleanExtra("send_notification", false);
        boolean isHoliday = getIntent().getBooleanExtra("isHoliday", false);
        if(isHoliday){
            countView.setVisibility(View.GONE);
        }else{
            countView.setVisibility(View.VISIBLE);
        }
        View smsLabel = findViewById(R.id.sms_label);
        View notificationLabel = findViewById(R.id.notification_label);
        TextView date = findViewById(R.id.date);

        // This instance is displayed, captured by the click listeners and serialized on submit.
        SectionAttendance sectionAttendance = getIntent().getParcelableExtra("section_attendance");
        String absentCountNamesIntent = getIntent().getStringExtra("absent_count_names");
        String leaveCountNamesIntent = getIntent().getStringExtra("leave_count_names");

        String dateString = getIntent().getStringExtra("date");
        // The date extra replaces any date the attendance already carried, so the submitted
        // payload uses the caller's date.
        sectionAttendance.setDate(dateString);
        Date d = Util.convertToDate(dateString);
        // Shown as weekday, two-digit day, short month name and four-digit year.
        date.setText(Util.formatDate(d, "EEE, dd MMM yyyy"));

        // The unmarked warning takes precedence: on a holiday with unmarked students, the red
        // count message is shown instead of the holiday banner.
        if(sectionAttendance.getUnmarked_count() > 0){
            unmarkedAttendance.setVisibility(View.VISIBLE);
            unmarkedAttendance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            unmarkedAttendance.setTextColor(ContextCompat.getColor(this, R.color.material_red_700));
            unmarkedAttendance.setText("Attendance not Marked for "+sectionAttendance.getUnmarked_count()+" students");
        }else{
            if(isHoliday){
                unmarkedAttendance.setVisibility(View.VISIBLE);
                unmarkedAttendance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                unmarkedAttendance.setTextColor(Color.BLACK);
                unmarkedAttendance.setText("TODAY IS HOLIDAY FOR THIS CLASS");
            }else {
                unmarkedAttendance.setVisibility(View.GONE);
            }
        }

        // TextUtils.isEmpty treats null as empty, so missing extras hide the whole block;
        // otherwise each list is shown only when it has text.
        if(TextUtils.isEmpty(absentCountNamesIntent) && TextUtils.isEmpty(leaveCountNamesIntent)){
            studentCountNamesView.setVisibility(View.GONE);
        }
        else {
            studentCountNamesView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(absentCountNamesIntent)){
                absentCountNamesView.setVisibility(View.VISIBLE);
                absentCountNames.setText(absentCountNamesIntent);
            }else{
                absentCountNamesView.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(leaveCountNamesIntent)){
                leaveCountNamesView.setVisibility(View.VISIBLE);
                leaveCountNames.setText(leaveCountNamesIntent);
            }else{
                leaveCountNamesView.setVisibility(View.GONE);
            }
        }

        className.setText(sectionAttendance.getClass_name());
        presentCount.setText(sectionAttendance.getPresent_count());
        absentCount.setText(sectionAttendance.getAbsent_count());
        leaveCount.setText(sectionAttendance.getLeave_count());
        unmarkedCount.setText(String.valueOf(sectionAttendance.getUnmarked_count()));

        // Holidays hide both settings rows. SMS starts at type 0 (Skip) whether the row is shown
        // or hidden; the dialog opens with the attendance's current SMS type.
        if(sendSms && !isHoliday){
            smsLabel.setVisibility(View.VISIBLE);
            smsSettings.setVisibility(View.VISIBLE);
            setSMSSetting(0);
            smsSettings.setOnClickListener(smsSettingsView->{
                if(smsSetting == null){
                    smsSetting = new DialogStudentAttendanceSMSSetting(this);

                }
                smsSetting.showDialog(sectionAttendance.getSms_type());
            });
        }else{
            smsLabel.setVisibility(View.GONE);
            smsSettings.setVisibility(View.GONE);
            setSMSSetting(0);
        }
        // When shown, notifications default to type 1 (All Students); when hidden they are set to
        // 0 (Skip), so a holiday submission requests no notifications.
        if(sendNotification && !isHoliday){
            notificationLabel.setVisibility(View.VISIBLE);
            notificationSettings.setVisibility(View.VISIBLE);
            setNotificationSetting(1);
            notificationSettings.setOnClickListener(notificationSettingView->{
                if(notificationSetting == null){
                    notificationSetting = new DialogStudentAttendanceNotificationSetting(this);
                }
                notificationSetting.showDialog(sectionAttendance.getNotification_type());
            });
        }else{
            notificationLabel.setVisibility(View.GONE);
            notificationSettings.setVisibility(View.GONE);
            setNotificationSetting(0);
        }

        submitButton.setOnClickListener(view->{
            // Blocks submission while any student is unmarked if the permission disallows it; with
            // deleteStudentAttendance true, unmarked students are submitted as they are.
            if(!deleteStudentAttendance && sectionAttendance.getUnmarked_count() > 0){
                showMessage("Marking Student Attendance \"Not Marked\" not allowed.");
                return;
            }
            // Round-trips the model through JSON to get a mutable JsonObject whose per-student
            // entries can be edited before sending.
            JsonObject jobject = Util.convert(Util.json(sectionAttendance), JsonObject.class);

            // Student images are not sent with the attendance update
            JsonArray attendanceArray = jobject.getAsJsonArray("attendance");
            for (int i=0;i<attendanceArray.size();i++) {
                JsonObject obj = attendanceArray.get(i).getAsJsonObject();
                obj.remove("image");
            }
            // Puts the edited array back under the same key, replacing the original entry.
            jobject.add("attendance", attendanceArray);
            User user = Util.getUser(this);
            // The body is sent as a JSON string together with the user's token and the "mobile"
            // argument.
            Call<ResponseBody> call = ServiceLoader.createService(AppService.class).updateStudentAttendance("mobile", user.getToken(), jobject.toString());

            showProgress("Updating attendance");
            // Every outcome hides the progress indicator; only success sets RESULT_OK and closes
            // the screen, so after a failure the user stays here and can submit again.
            call.enqueue(new CallbackHandler<JsonObject>(this, true, JsonObject.class){
                @Override
                protected void failure(Throwable e) {
                    SectionAttendanceSubmitActivity.this.hideProgress();
                }
                @Override
                protected void failure(Response<ResponseBody> response) {
                    SectionAttendanceSubmitActivity.this.hideProgress();
                }

                @Override
                protected void success(JsonObject body) {
                    SectionAttendanceSubmitActivity.this.hideProgress();
                    SectionAttendanceSubmitActivity.this.setResult(RESULT_OK);
                    SectionAttendanceSubmitActivity.this.finish();
                }
            });
        });
    }

    /**
     * Reads the section_attendance extra, stores the notification type on it and shows the
     * matching label: 0 is Skip, 1 is All Students, 2 is Absent/Leave Students. Any other value
     * leaves the label text unchanged.
     */
    public void setNotificationSetting(int type){
        SectionAttendance sectionAttendance  = getIntent().getParcelableExtra("section_attendance");
        sectionAttendance.setNotification_type(type);
        switch (type){
            case 0:
                notification.setText("Skip");
                break;
            case 1:
                notification.setText("All Students");
                break;
            case 2:
                notification.setText("Absent/Leave Students");
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed to onBack instead of the default handling.
        if(item.getItemId() == android.R.id.home){
            onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Follows the same pattern as setNotificationSetting for SMS, with two known types: 0 is Skip
     * and 1 is Absent/Leave Students.
     */
    public void setSMSSetting(int type){
        SectionAttendance sectionAttendance  = getIntent().getParcelableExtra("section_attendance");
        sectionAttendance.setSms_type(type);
        switch (type){
            case 0:
                sms.setText("Skip");
                break;
            case 1:
                sms.setText("Absent/Leave Students");
                break;
        }
    }
}
