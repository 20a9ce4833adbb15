/*
 * Tests the staff dashboard's widget cards, which are filled from the test server's in-memory
 * tables and checked through the joined text of R.id.widgets. Each test first seeds or changes
 * rows: student absences, a staff record, role permissions. openDashboard then signs in a staff
 * user and waits for a number of cards, and the assertions cover the texts and the intents that
 * each tile starts. The duty tests press the my-attendance button, answer its confirmation
 * AlertDialog, and grant or deny location permission. They then check the button's label change
 * and the user's staff_attendance row. dayList opens the list screen that a tile leads to and
 * forces a layout, so its rows exist as child views.
 */
package com.renrira.ssms.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.StaffBirthdayActivity;
import com.renrira.ssms.attendance.staff.LateComingStaffListActivity;
import com.renrira.ssms.attendance.staff.LeftEarlyStaffListActivity;
import com.renrira.ssms.attendance.staff.StaffAttendanceActivity;
import com.renrira.ssms.attendance.staff.StaffDailyAttendanceActivity;
import com.renrira.ssms.attendance.student.AbsentReportActivity;
import com.renrira.ssms.attendance.student.AbsentReportFilter;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

/** The staff dashboard's widgets, computed by the server, and duty on / off from the my-attendance card. */
public class StaffDashboardWidgetsTest extends AppTest {

    /** The dashboard once its cards are shown (the absent report's only when someone was absent). */
    private StaffDashboardActivity openDashboard(int cards) {
        // Signs in as staff pk 1; the staff_attendance checks below query that pk.
        signInStaff();
        StaffDashboardActivity dashboard = launch(StaffDashboardActivity.class);
        LinearLayout widgets = dashboard.findViewById(R.id.widgets);
        // This is a lower bound, so a test that asks for three cards also goes on when a fourth
        // card is present.
        waitFor(() -> widgets.getChildCount() >= cards);
        return dashboard;
    }

    private String widgetTexts(StaffDashboardActivity dashboard) {
        // findViewById returns a generic type and texts also takes an Activity, so the cast
        // decides which overload is called.
        return texts((View) dashboard.findViewById(R.id.widgets));
    }

    /**
     * Returns the intent started by this very click, because nextStarted is read straight after
     * it.
     */
    private Intent click(View view) {
        view.performClick();
        return nextStarted();
    }

    /**
     * Adds one Absent row for the student, dated daysAgo days before today. LocalDate.toString
     * gives the ISO yyyy-MM-dd form.
     */
    private void absent(int studentPk, int daysAgo) {
        JsonObject row = new JsonObject();
        row.addProperty("student_pk", studentPk);
        row.addProperty("date", LocalDate.now().minusDays(daysAgo).toString());
        row.addProperty("status", "Absent");
        server.db.insert("student_attendance", row);
    }

    @Test
    public void widgetsShowTodayAndOpenTheirScreens() {
        // Clearing the fixture's attendance rows first means only the rows added below are
        // counted.
        server.db.table("student_attendance").asList().clear();
        // Five students absent within the last 7 days (one twice), one before them.
        int[][] absentees = {{2, 0}, {5, 0}, {3, 1}, {8, 2}, {9, 2}, {2, 3}, {12, 20}};
        // Each pair is {student pk, days ago}, so {2, 3} makes a second absence for student 2,
        // three days back.
        for (int[] a : absentees) absent(a[0], a[1]);
        StaffDashboardActivity dashboard = openDashboard(4);
        String texts = widgetTexts(dashboard);
        // 7 staff: 2 present (one late, one left early), 1 absent, 1 on leave, 1 half day (late), 2 not marked.
        assertTrue(texts, texts.contains("Total Staff\n7\nPresent\n2\nAbsent\n1\nOn Leave\n1\nHalf Day\n1\nHoliday\n0\nNot Marked\n2\nLate Coming\n2\nLeft Early\n1"));
        // Today's own attendance is not yet marked, so the card offers Mark Duty On.
        assertTrue(texts, texts.contains("Attendance Not Marked") && texts.contains("Mark Duty On") && texts.contains("09:00"));
        // Staff pk 6 is present here; the next test deletes that row to reach the empty birthday
        // text.
        assertFalse(texts, texts.contains("No staff birthday today"));
        // The total of 5 counts students, not rows: student 2's two days count once, and student
        // 12, twenty days back, falls outside the seven days.
        assertTrue(texts, texts.contains("Absent Students From Last 7 Days\n+1\nTotal absent students: 5"));

        Intent present = click(dashboard.findViewById(R.id.present_view));
        assertEquals(StaffDailyAttendanceActivity.class.getName(), present.getComponent().getClassName());
        assertEquals("Present", present.getStringExtra("status"));
        // Options are passed as an empty JSON object, not left out.
        assertEquals("{}", present.getStringExtra("options"));
        // The half-day tile passes a list of statuses rather than a single status.
        assertEquals(6, click(dashboard.findViewById(R.id.half_day_view)).getStringArrayListExtra("status_array").size());
        // The total tile sends no status, so its list is not filtered by status.
        assertNull(click(dashboard.findViewById(R.id.total_view)).getStringExtra("status"));
        assertEquals(LateComingStaffListActivity.class.getName(), click(dashboard.findViewById(R.id.late_coming_view)).getComponent().getClassName());
        View birthdays = dashboard.findViewById(R.id.birthday_list);
        // The birthday card opens its screen from image_container, not from the list.
        assertEquals(StaffBirthdayActivity.class.getName(), click(birthdays.findViewById(R.id.image_container)).getComponent().getClassName());
        View absent = dashboard.findViewById(R.id.absent_list);
        // The absent card's clickable view sits two levels above absent_list.
        assertEquals(AbsentReportActivity.class.getName(), click((View) absent.getParent().getParent()).getComponent().getClassName());
    }

    @Test
    public void noBirthdayAndNoAbsenteeAndNoDutyRight() {
        // Each of the three changes below removes one card's content: no absences, no staff pk 6,
        // and no mark_self_attendance right in the staff role.
        server.db.table("student_attendance").asList().clear();
        server.db.delete("staff", "pk", 6);
        server.db.find("roles", "role", "staff").getAsJsonObject("permissions").addProperty("mark_self_attendance", false);
        String texts = widgetTexts(openDashboard(3));
        assertTrue(texts, texts.contains("No staff birthday today"));
        assertFalse(texts, texts.contains("Absent Students"));
        assertFalse(texts, texts.contains("Mark Duty"));
    }

    /**
     * Taps the duty button, confirms the warning, and waits until the card shows label. After Duty
     * On the card reads Mark Duty Off, and the other way round.
     */
    private void markDuty(StaffDashboardActivity dashboard, String label) {
        View button = dashboard.findViewById(R.id.mark_attendance_button);
        button.performClick();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> widgetTexts(dashboard).contains(label));
    }

    @Test
    public void dutyOnThenOffSendsTheLastKnownLocation() {
        // Fine and coarse permission are both granted, so no request dialog comes up. The
        // simulated fix then gives the app a last known location to send.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.9716);
        location.setLongitude(77.5946);
        // The fix is stamped with the current time so that it counts as recent.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        StaffDashboardActivity dashboard = openDashboard(3);

        markDuty(dashboard, "Mark Duty Off");
        String texts = widgetTexts(dashboard);
        // The coordinates are shown to five decimals, so 12.9716 appears as 12.97160.
        assertTrue(texts, texts.contains("Present\n") && texts.contains("Marked at 12.97160, 77.59460"));
        // Today's row for staff pk 1, matched by its ISO date string.
        JsonObject row = server.db.where("staff_attendance", "staff_pk", 1).stream()
                .filter(r -> r.get("date").getAsString().equals(LocalDate.now().toString())).findFirst().get();
        // After Duty On only in_time is set, and out_time is still absent.
        assertTrue(row.has("in_time") && !row.has("out_time"));

        markDuty(dashboard, "Mark Duty On");
        // The same JsonObject fetched above is checked again, so the test expects the server to
        // update the stored row in place.
        assertTrue(row.has("out_time"));
    }

    @Test
    public void dutyWithoutLocationPermissionSendsNoLocation() {
        // No location permission is granted in this test, so marking duty makes the activity ask
        // for it.
        StaffDashboardActivity dashboard = openDashboard(3);
        dashboard.findViewById(R.id.mark_attendance_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The user denies the location request.
        waitFor(() -> shadowOf(dashboard).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        // Delivers the denial by calling the callback directly, with one DENIED entry for each of
        // the two location permissions.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The mark still goes through, without coordinates, and the card says so.
        waitFor(() -> widgetTexts(dashboard).contains("Location not shared"));
    }

    @Test
    public void cancelledWarningMarksNothing() {
        StaffDashboardActivity dashboard = openDashboard(3);
        dashboard.findViewById(R.id.mark_attendance_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        // Cancelling leaves the button unchanged.
        assertTrue(widgetTexts(dashboard).contains("Mark Duty On"));
        // Staff pk 1 still has its single row, so the cancel adds no row for today.
        assertEquals(1, server.db.where("staff_attendance", "staff_pk", 1).size());
    }

    /** The tile's day list, its rows laid out. */
    private StickyListHeadersListView dayList(Class<? extends StaffDailyAttendanceActivity> screen, Intent tile) {
        // Launches the screen with the tile's intent, so the same status extras that the dashboard
        // passed select the rows.
        StickyListHeadersListView list = launch(screen, tile).findViewById(R.id.staff_list_view);
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying out at fixed sizes makes the list create its row views. Without
        // this, getChildAt and texts would see no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void tilesListTheDaysStaffUnderTheirDepartments() {
        StaffDashboardActivity dashboard = openDashboard(3);
        StickyListHeadersListView present = dayList(StaffDailyAttendanceActivity.class, click(dashboard.findViewById(R.id.present_view)));
        String texts = texts(present);
        // Two rows, matching the Present 2 shown on the widget.
        assertEquals(texts, 2, present.getAdapter().getCount());
        // Each row reads name, role, status, in time and out time, with --:-- for a missing time,
        // and its department heading follows in the text.
        assertTrue(texts, texts.startsWith("Ravi Kumar\nTeacher\nPresent\n09:25\n--:--\nMathematics\nFarhan Ali\nTeacher\nPresent\n08:50\n12:30\nScience"));
        // Half day: the six half statuses; a row taps through to the staff member's attendance.
        StickyListHeadersListView half = dayList(StaffDailyAttendanceActivity.class, click(dashboard.findViewById(R.id.half_day_view)));
        assertTrue(texts(half), texts(half).startsWith("Lakshmi Menon\nAccountant\nFirst Half Absent\n12:10\n--:--\nAdministration"));
        ((WrapperView) half.getWrappedList().getChildAt(0)).getItem().performClick();
        assertEquals(StaffAttendanceActivity.class.getName(), nextStarted().getComponent().getClassName());
        StickyListHeadersListView early = dayList(LeftEarlyStaffListActivity.class, click(dashboard.findViewById(R.id.left_early_view)));
        // One row, matching the Left Early count of 1 on the widget.
        assertEquals(1, early.getAdapter().getCount());
        assertTrue(texts(early), texts(early).contains("Farhan Ali"));
    }

    @Test
    public void absentWidgetLeavesTheMenusFilterAlone() {
        absent(2, 0);
        StaffDashboardActivity dashboard = openDashboard(4);
        View absent = dashboard.findViewById(R.id.absent_list);
        // The widget hands the report a day-wise filter.
        assertTrue(((AbsentReportFilter) click((View) absent.getParent().getParent()).getSerializableExtra("filter")).isDayWise());
        // The Absent Students menu hands no filter: the last three days, whatever the widget chose.
        assertEquals("Last 3 days", launch(AbsentReportActivity.class).getSupportActionBar().getSubtitle().toString());
    }
}
