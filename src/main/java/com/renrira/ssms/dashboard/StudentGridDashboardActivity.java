/*
 * Runs the parent dashboard and then, on a fresh start only, checks whether the student has an
 * attendance record for today. The server lookup runs asynchronously. Its callback shows a dialog
 * that requires marking when the reply is empty, and it ignores both kinds of failure.
 */
package com.renrira.ssms.dashboard;

import android.os.Bundle;

import com.renrira.ssms.app.model.student.AttendanceSetting;
import com.renrira.ssms.app.model.student.StudentAppSetting;
import com.renrira.ssms.attendance.student.dialog.DialogMarkAttendance;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.Attendance;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.util.Date;

import retrofit2.Response;

/**
 * The student dashboard as a grid of menu tiles. A student whose role marks its own attendance
 * (the attendance setting mark_attendance) is asked to mark today's, until it is marked.
 */
public class StudentGridDashboardActivity extends DashboardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AttendanceSetting setting = StudentAppSetting.from(this).getAttendanceSetting();
        // A restored instance, after a rotation for example, skips the check so the prompt is not
        // raised again. A missing setting or a false mark_attendance flag also ends the method
        // here.
        if (savedInstanceState != null || setting == null || !setting.isMark_attendance()) return;
        String today = Util.formatDate(new Date(), "yyyy-MM-dd");
        // The same date is both the start and the end of the range, so only today's records come
        // back.
        ServiceLoader.createService(AppService.class).allStudentAttendance("mobile", user.getToken(), user.getPk(), today, today)
                .enqueue(new CallbackHandlerImpl<Attendance[]>(this, false, false, Attendance[].class) {
                    @Override
                    protected void success(Attendance[] days) {
                        // An empty array means nothing is marked yet. The finishing check keeps
                        // the dialog off an activity that is already closing.
                        if (days.length == 0 && !isFinishing()) {
                            new DialogMarkAttendance.Builder(StudentGridDashboardActivity.this).setRequireMarkAttendance(true)
                                    .setShowSuccessDialogOnCompletion(true).setStatus("Present", "Absent", "Leave").show();
                        }
                    }

                    // Both failure paths do nothing, so a failed lookup leaves the dashboard
                    // without the prompt.
                    @Override
                    protected void failure(Response<ZResponse> response) {
                    }

                    @Override
                    protected void failure(Throwable t) {
                    }
                });
    }
}
