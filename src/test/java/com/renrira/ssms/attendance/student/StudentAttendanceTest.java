/*
 * Robolectric tests for student attendance: the class overview with per-section counts, marking a
 * section and submitting it, the submit screen's rules and its SMS and notification choices, a
 * student's calendar totals, a student marking their own attendance, and the absent report.
 * Marking moves from SectionAttendanceActivity to SectionAttendanceSubmitActivity through the
 * started intent. Submitted marks land in the test server's student_attendance and
 * attendance_submissions tables, which the tests read back. Tests that need a day with no marks
 * use freeDay, and several change the server's institute, role or holiday rows before opening a
 * screen.
 */
package com.renrira.ssms.attendance.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.dialog.DialogMarkAttendance;
import com.renrira.ssms.dashboard.StudentGridDashboardActivity;
import com.renrira.ssms.student.StudentAttendanceActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

/** Class and section attendance, a student's calendar, self-marking and the absent report. */
public class StudentAttendanceTest extends AppTest {

    /** A past working day on which no one of IX-A (section 3) is marked yet. */
    private static String freeDay() {
        // Goes three days back, and steps further back while the day is a Sunday. For example, on
        // a Wednesday three days back is Sunday, so the loop moves to Saturday.
        LocalDate day = LocalDate.now().minusDays(3);
        while (day.getDayOfWeek() == DayOfWeek.SUNDAY) day = day.minusDays(1);
        return day.toString();
    }

    private SectionAttendanceActivity openSection(long sectionPk, String date) {
        // Opens section attendance for the given day in editable mode and waits until the student
        // list has rows before returning.
        Intent intent = new Intent(app(), SectionAttendanceActivity.class).putExtra("section_pk", sectionPk)
                .putExtra("class_name", "IX-A").putExtra("date", date).putExtra("editable", true);
        SectionAttendanceActivity section = launch(SectionAttendanceActivity.class, intent);
        waitFor(() -> ((ListView) section.findViewById(R.id.student_list)).getAdapter().getCount() > 0);
        return section;
    }

    private SectionAttendanceSubmitActivity openSubmit(SectionAttendanceActivity section) {
        // Submit starts the confirmation screen with an intent; the helper checks the intent's
        // target and launches the screen with it.
        section.findViewById(R.id.submit_button).performClick();
        Intent next = nextStarted();
        assertEquals(SectionAttendanceSubmitActivity.class.getName(), next.getComponent().getClassName());
        return launch(SectionAttendanceSubmitActivity.class, next);
    }

    private List<JsonObject> records(Object studentPk) {
        return server.db.where("student_attendance", "student_pk", studentPk);
    }

    @Test
    public void classAttendanceShowsSectionsAndOpensOne() {
        signInStaff();
        // One Absent mark for student 3 today gives the overview counts checked below: 12
        // students, 1 absent, and 12 - 1 = 11 not marked.
        server.db.insert("student_attendance", obj(3, LocalDate.now().toString(), "Absent"));
        ClassAttendanceActivity activity = launch(ClassAttendanceActivity.class);
        RecyclerView list = activity.findViewById(R.id.list_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Measuring and laying out lets the RecyclerView bind its rows, so their text can be read
        // and position 2 has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        String shown = texts(activity);
        assertTrue(shown, shown.contains("IX-A") && shown.contains("4 students") && shown.contains("Incharge: Farhan Ali"));
        assertEquals("12", ((TextView) activity.findViewById(R.id.total_count)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.absent_count)).getText().toString());
        assertEquals("11", ((TextView) activity.findViewById(R.id.not_marked_count)).getText().toString());

        // The third section's attendance action opens SectionAttendanceActivity for section 3 with
        // editable set.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.attendance_action).performClick();
        Intent next = nextStarted();
        assertEquals(SectionAttendanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getLongExtra("section_pk", 0));
        assertTrue(next.getBooleanExtra("editable", false));
    }

    @Test
    public void sectionAttendanceIsSubmittedStoredAndShownAgain() {
        signInStaff();
        String day = freeDay();
        SectionAttendanceActivity section = openSection(3, day);
        ListView list = section.findViewById(R.id.student_list);
        assertTrue(texts(section).contains("Aman Singh"));
        // New students start Present; a tap makes the first Absent, two taps the second on Leave.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 1, 0);
        SectionAttendanceSubmitActivity submit = openSubmit(section);
        String shown = texts(submit);
        assertTrue(shown, shown.contains("Aman Singh") && shown.contains("Pooja Rao"));
        // IX-A has four students; with one Absent and one on Leave, two are Present.
        assertEquals("2", ((TextView) submit.findViewById(R.id.present_count)).getText().toString());

        submit.findViewById(R.id.submit_button).performClick();
        // The submit screen finishes after the submission completes, so waiting for isFinishing
        // also waits for the store.
        waitFor(submit::isFinishing);
        // The first row was student 3 (Absent) and the second was student 6 (Leave), each stored
        // for the chosen day.
        assertEquals("Absent", records(3).stream().filter(r -> r.get("date").getAsString().equals(day)).findFirst().get().get("status").getAsString());
        assertEquals("Leave", records(6).stream().filter(r -> r.get("date").getAsString().equals(day)).findFirst().get().get("status").getAsString());

        // Reopening the same day shows the stored marks, so no student is left Not Marked.
        SectionAttendanceActivity again = openSection(3, day);
        String later = texts(again);
        assertTrue(later, later.contains("Absent") && later.contains("Leave") && !later.contains("Not Marked"));
    }

    @Test
    public void submitRulesUnmarkedHolidayAndChannels() {
        signInStaff();
        String day = freeDay();
        SectionAttendanceActivity section = openSection(3, day);
        ListView list = section.findViewById(R.id.student_list);
        // Three taps move the first student from Present through Absent and Leave to Not Marked,
        // which is the one unmarked student the submit screen reports.
        for (int i = 0; i < 3; i++) list.performItemClick(null, 0, 0);
        SectionAttendanceSubmitActivity submit = openSubmit(section);
        assertTrue(texts(submit).contains("Attendance not Marked for 1 students"));
        // Without the right to delete attendance, an unmarked student blocks the submit.
        submit.findViewById(R.id.submit_button).performClick();
        SectionAttendanceSubmitActivity blocked = submit;
        waitFor(() -> texts(blocked).contains("Marking Student Attendance \"Not Marked\" not allowed."));
        // Nothing reached the server while the unmarked student blocked the submission.
        assertTrue(server.db.table("attendance_submissions").isEmpty());

        // SMS to absent/leave students; notification stays All Students.
        list.performItemClick(null, 0, 0);
        // One more tap on the first student moved it off Not Marked, so this submission goes
        // through.
        submit = openSubmit(section);
        submit.findViewById(R.id.sms_settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.sms_mode)).check(R.id.absent_leave_students);
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals("Absent/Leave Students", ((TextView) submit.findViewById(R.id.sms)).getText().toString());
        submit.findViewById(R.id.submit_button).performClick();
        waitFor(submit::isFinishing);
        JsonObject sent = server.db.table("attendance_submissions").get(0).getAsJsonObject();
        assertEquals(1, sent.get("sms_type").getAsInt());
        assertEquals(1, sent.get("notification_type").getAsInt());

        // A school that sends no attendance SMS: the channel is not offered.
        server.db.find("institutes", "institute_id", "DEMO").addProperty("attendance_sms", false);
        // The section is reopened after the institute row changes, so the new submit screen reads
        // the new setting.
        SectionAttendanceSubmitActivity noSms = openSubmit(openSection(3, day));
        assertEquals(View.GONE, noSms.findViewById(R.id.sms_settings).getVisibility());
        assertEquals(View.VISIBLE, noSms.findViewById(R.id.notification_settings).getVisibility());

        // On a holiday every student is on Holiday, no counts and no channels are offered.
        server.db.insert("holidays", holiday(day));
        // The holiday row is added before the section opens, so the screen treats the day as a
        // holiday from its first load.
        SectionAttendanceSubmitActivity onHoliday = openSubmit(openSection(3, day));
        assertTrue(texts(onHoliday).contains("TODAY IS HOLIDAY FOR THIS CLASS"));
        assertEquals(View.GONE, onHoliday.findViewById(R.id.count_view).getVisibility());
        assertEquals(View.GONE, onHoliday.findViewById(R.id.sms_settings).getVisibility());
    }

    @Test
    public void studentCalendarShowsMonthAndSession() {
        signInStudent();
        StudentAttendanceActivity activity = launch(StudentAttendanceActivity.class);
        TextView session = activity.findViewById(R.id.total_present_count_text);
        TextView month = activity.findViewById(R.id.present_count_text);
        // The session and month counts fill in separately, so the test waits until neither is
        // empty.
        waitFor(() -> session.getText().length() > 0 && month.getText().length() > 0);
        // The student's seeded last two weeks: 9 present, 2 absent, 1 leave, 2 half days.
        assertEquals("10", session.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.total_absent_count_text)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.total_leave_count_text)).getText().toString());
        assertEquals("71.4%", ((TextView) activity.findViewById(R.id.presentPer)).getText().toString());
    }

    @Test
    public void studentMarksOwnAttendanceOnce() {
        signInStudent();
        String today = LocalDate.now().toString();
        StudentAttendanceActivity activity = launch(StudentAttendanceActivity.class);
        DialogMarkAttendance dialog = new DialogMarkAttendance.Builder(activity).setRequireMarkAttendance(true)
                .setShowSuccessDialogOnCompletion(true).setStatus("Present", "Absent", "Leave").show();
        MaterialButtonToggleGroup group = dialog.findViewById(R.id.attendanceGroup);
        // Submit stays disabled until a status is chosen.
        assertFalse(dialog.findViewById(R.id.submit_action).isEnabled());
        group.check(0);
        dialog.findViewById(R.id.submit_action).performClick();
        waitFor(() -> !dialog.isShowing());
        // The mark is stored for today as Present, and the dialog closes on success.
        assertTrue(records(1).stream().anyMatch(r -> r.get("date").getAsString().equals(today) && r.get("status").getAsString().equals("Present")));

        // A second try is refused and the required dialog stays open.
        DialogMarkAttendance again = new DialogMarkAttendance.Builder(activity).setRequireMarkAttendance(true).setStatus("Present", "Absent").show();
        ((MaterialButtonToggleGroup) again.findViewById(R.id.attendanceGroup)).check(1);
        again.findViewById(R.id.submit_action).performClick();
        waitFor(() -> "Attendance is already marked for today".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(again.isShowing());
        // This dialog was built with setRequireMarkAttendance(true), and its close button is
        // hidden.
        assertEquals(View.GONE, again.findViewById(R.id.close_button).getVisibility());
    }

    @Test
    public void absentReportGroupsAbsenteesBySection() {
        signInStaff();
        AbsentReportActivity activity = launch(AbsentReportActivity.class);
        StickyListHeadersListView list = activity.findViewById(R.id.absent_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        String shown = texts(activity);
        // Absent in the last three days: Vikram, Isha (VIII-A), Karan, Rohan (VIII-B) and Pooja (IX-A).
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(shown, shown.contains("IX-A   1 students") && shown.contains("VIII-A   2 students") && shown.contains("Vikram Nair"));
        assertNotNull(activity.getSupportActionBar().getSubtitle());
    }

    /**
     * Builds a student_attendance row with the fields these tests insert.
     */
    private static JsonObject obj(long studentPk, String date, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("student_pk", studentPk);
        o.addProperty("date", date);
        o.addProperty("status", status);
        return o;
    }

    /**
     * Builds a holiday row for the given date.
     */
    private static JsonObject holiday(String date) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("name", "Sports Day");
        return o;
    }

    @Test
    public void dashboardAsksStudentToMarkToday() {
        // Turning on mark_attendance in the student role's attendance settings makes the dashboard
        // ask for today's mark.
        server.db.find("roles", "role", "student").getAsJsonObject("settings").getAsJsonObject("attendance").addProperty("mark_attendance", true);
        signInStudent();
        StudentGridDashboardActivity dashboard = launch(StudentGridDashboardActivity.class);
        // After the pending answers are handled, any dialog the dashboard opened is showing when
        // the check below runs.
        waitForAnswers();
        assertTrue(texts(dashboard).contains("Weekly Tests"));
        // Sunday is listed as a holiday: nothing is left to mark, so nothing is asked.
        boolean sunday = LocalDate.now().getDayOfWeek() == DayOfWeek.SUNDAY;
        assertEquals(!sunday, ShadowDialog.getLatestDialog() instanceof DialogMarkAttendance);
        // On a Sunday no dialog is expected, so the test ends after that check.
        if (sunday) return;
        DialogMarkAttendance dialog = (DialogMarkAttendance) ShadowDialog.getLatestDialog();
        ((MaterialButtonToggleGroup) dialog.findViewById(R.id.attendanceGroup)).check(0);
        dialog.findViewById(R.id.submit_action).performClick();
        waitFor(() -> !dialog.isShowing());
        // Exactly one record for today shows that the dashboard stored a single mark.
        assertEquals(1, records(1).stream().filter(r -> r.get("date").getAsString().equals(LocalDate.now().toString())).count());
    }
}
