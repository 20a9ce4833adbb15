/*
 * Loads one section's students for a date and lets a user with the right to edit cycle each
 * student's status before submitting. The fetch fills the shared students list, which the inline
 * ArrayAdapter renders. It also records the holiday, SMS and notification flags that submit later
 * passes on. submit counts the edited statuses, packs them with the list into a SectionAttendance
 * and starts SectionAttendanceSubmitActivity. Only a RESULT_OK from that screen finishes this one,
 * also with RESULT_OK.
 */
package com.renrira.ssms.attendance.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.model.StudentAttendance;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.SectionAttendance;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * One class section's students with their status of a day. When the user may take or change it, a
 * tap on a student steps the status through Present, Absent, Leave and not marked (""), and Submit
 * opens the submit screen with the counts and the absent and leave names; a submitted attendance
 * closes this screen with RESULT_OK.
 */
public class SectionAttendanceActivity extends BaseActivity {
    /**
     * The order a tap cycles through. The empty string stands for not marked and wraps back to
     * Present.
     */
    private static final List<String> STATUSES = Arrays.asList("Present", "Absent", "Leave", "");
    /**
     * The adapter's backing list. The fetch and the tap handler change it in place and then notify
     * the adapter.
     */
    private final List<StudentAttendance> students = new ArrayList<>();
    private ArrayAdapter<StudentAttendance> adapter;
    private boolean holiday, sendSms, sendNotification;
    /**
     * Any other result, such as backing out, keeps this screen open with the edits intact.
     */
    private final ActivityResultLauncher<Intent> submitLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_attendance);
        String date = getIntent().getStringExtra("date");
        // The date extra must be in a form Util.convertToDate accepts; ClassAttendanceActivity
        // sends yyyy-MM-dd.
        setupToolbar(getIntent().getStringExtra("class_name"), Util.formatDate(Util.convertToDate(date), "EEE, dd MMM yyyy"), true);
        // Without the extra the screen is read-only, with no Submit button and no tap handling.
        boolean editable = getIntent().getBooleanExtra("editable", false);
        adapter = new ArrayAdapter<StudentAttendance>(this, R.layout.student_attendance_item, students) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.student_attendance_item, parent, false);
                StudentAttendance student = getItem(position);
                ((TextView) view.findViewById(R.id.student_name)).setText(student.getName());
                ((TextView) view.findViewById(R.id.roll_no)).setText(String.format("Roll No: %s", student.getRoll_no()));
                String status = student.getUpdated_status();
                ((TextView) view.findViewById(R.id.status)).setText(TextUtils.isEmpty(status) ? "Not Marked" : status);
                return view;
            }
        };
        ListView list = findViewById(R.id.student_list);
        list.setAdapter(adapter);
        View submit = findViewById(R.id.submit_button);
        submit.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
            list.setOnItemClickListener((parent, view, position, id) -> {
                // On a holiday every student stays Holiday and taps change nothing.
                if (holiday) return;
                StudentAttendance student = students.get(position);
                // Example: Present (index 0) becomes Absent, and "" (index 3) wraps to Present. A
                // status not in the list, such as null or Holiday, gives -1 and so also becomes
                // Present.
                int next = (STATUSES.indexOf(student.getUpdated_status()) + 1) % STATUSES.size();
                student.setUpdated_status(STATUSES.get(next));
                adapter.notifyDataSetChanged();
            });
            submit.setOnClickListener(v -> submit(date));
        }
        showProgress(true);
        ServiceLoader.createService(AppService.class)
                .sectionAttendance("mobile", Util.getUser(this).getToken(), getIntent().getLongExtra("section_pk", 0), date)
                .enqueue(new CallbackHandlerImpl<JsonObject>(this, true, true, JsonObject.class) {
                    @Override
                    protected void success(JsonObject data) {
                        hideProgress();
                        // The response must carry is_holiday, send_sms and send_notification as
                        // booleans, plus an attendance array.
                        holiday = data.get("is_holiday").getAsBoolean();
                        sendSms = data.get("send_sms").getAsBoolean();
                        sendNotification = data.get("send_notification").getAsBoolean();
                        for (StudentAttendance student : Util.convert(data.get("attendance"), StudentAttendance[].class)) {
                            // A student not marked yet starts as Present; a holiday marks everyone.
                            student.setUpdated_status(holiday ? "Holiday" : student.getStatus());
                            student.updateUpdatedStatus();
                            // Students are appended, so this list is filled only by this single
                            // fetch in onCreate.
                            students.add(student);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        hideProgress();
                    }

                    @Override
                    protected void failure(Throwable t) {
                        hideProgress();
                    }
                });
    }

    /**
     * Tallies the current statuses. Present adds to the count, Absent and Leave collect names, and
     * null or empty counts as unmarked. Any other status, such as Holiday, falls into none of
     * these.
     */
    private void submit(String date) {
        int present = 0, unmarked = 0;
        List<String> absentNames = new ArrayList<>(), leaveNames = new ArrayList<>();
        for (StudentAttendance student : students) {
            String status = student.getUpdated_status();
            if ("Present".equals(status)) present++;
            else if ("Absent".equals(status)) absentNames.add(student.getName());
            else if ("Leave".equals(status)) leaveNames.add(student.getName());
            else if (TextUtils.isEmpty(status)) unmarked++;
        }
        SectionAttendance sectionAttendance = new SectionAttendance();
        sectionAttendance.setSection_pk(getIntent().getLongExtra("section_pk", 0));
        sectionAttendance.setClass_name(getIntent().getStringExtra("class_name"));
        sectionAttendance.setPresent_count(String.valueOf(present));
        // The absent and leave counts come from the name lists, so each student is counted once.
        sectionAttendance.setAbsent_count(String.valueOf(absentNames.size()));
        sectionAttendance.setLeave_count(String.valueOf(leaveNames.size()));
        sectionAttendance.setUnmarked_count(unmarked);
        sectionAttendance.setAttendance(students);
        Intent intent = new Intent(this, SectionAttendanceSubmitActivity.class);
        intent.putExtra("section_attendance", sectionAttendance);
        // Names are joined with ", ", and an empty list gives an empty string.
        intent.putExtra("absent_count_names", TextUtils.join(", ", absentNames));
        intent.putExtra("leave_count_names", TextUtils.join(", ", leaveNames));
        intent.putExtra("date", date);
        intent.putExtra("send_sms", sendSms);
        intent.putExtra("send_notification", sendNotification);
        // These flags come from the fetch; if Submit is tapped before it returns, they are still
        // false.
        intent.putExtra("isHoliday", holiday);
        submitLauncher.launch(intent);
    }
}
