/*
 * Robolectric tests for the staff attendance screens: the late-comers list, the on-leave list with
 * its department filter and paging, the approvers' list of open requests, and the staff leave
 * application form. Several tests change rows in the test server's database before signing in, so
 * the screen reads the changed data on its first load. The form tests use private helpers that
 * pick dates through the date pickers and choose periods through list dialogs. Both dates are
 * picked first, and the test waits for the leave-type rows before choosing the periods.
 */
package com.renrira.ssms.attendance.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Late-coming staff, staff on leave, and applying for one's own leave. */
public class StaffAttendanceTest extends AppTest {

    @Test
    public void lateComingStaffOfToday() {
        signInStaff();
        LateComingStaffListActivity activity = launch(LateComingStaffListActivity.class);
        RecyclerView list = activity.findViewById(R.id.list_rv);
        // Two bound children means both late rows are on screen; the text check below relies on
        // their order.
        waitFor(() -> list.getChildCount() == 2);
        String texts = texts(activity);
        // Ordered by the time they came; on-time staff are left out.
        assertTrue(texts, texts.contains("Ravi Kumar\nTeacher, Mathematics\nIn: 09:25 (expected 09:00)\nLakshmi Menon"));
    }

    @Test
    public void staffOnLeaveTodayUnderTheirDepartments() {
        signInStaff();
        StaffOnLeaveActivity activity = launch(StaffOnLeaveActivity.class);
        StickyListHeadersListView list = activity.findViewById(R.id.staff_list_view);
        // Two adapter rows are expected for the two leaves that cover today.
        waitFor(() -> list.getAdapter().getCount() == 2);
        String texts = texts(activity);
        assertTrue(texts, texts.contains("Lakshmi Menon\nAccountant\nCasual Leave") && texts.contains("Administration")
                && texts.contains("Sunita Rao\nOffice Assistant\nSick Leave"));
        // The department choice lists the school's departments after "All Departments".
        Spinner departments = activity.findViewById(R.id.department_spinner);
        // The spinner's adapter is only set once the departments arrive, so the test waits for it
        // to exist before counting: "All Departments" plus four departments makes five.
        waitFor(() -> departments.getAdapter() != null && departments.getAdapter().getCount() == 5);
    }

    @Test
    public void staffOnLeavePagedFifteenAtATime() {
        String today = LocalDate.now().toString();
        // Fourteen approved leaves for today, assigned to staff pks 1 to 7 by 1 + i % 7, which
        // cycles 1..7 twice. Added to the two leaves already there, they make 16 rows.
        for (int i = 0; i < 14; i++) {
            JsonObject leave = new JsonObject();
            leave.addProperty("staff_pk", 1 + i % 7);
            leave.addProperty("from_date", today);
            leave.addProperty("to_date", today);
            leave.addProperty("status", "Approved");
            leave.addProperty("leave_type", "Casual Leave");
            server.db.insert("staff_leave_requests", leave);
        }
        signInStaff();
        StaffOnLeaveActivity activity = launch(StaffOnLeaveActivity.class);
        StickyListHeadersListView list = activity.findViewById(R.id.staff_list_view);
        // The first page holds fifteen rows, one fewer than the sixteen leaves.
        waitFor(() -> list.getAdapter().getCount() == 15);
        // Selecting the last loaded row, index 14, makes the list fetch the next page, which
        // brings the one remaining row.
        list.setSelection(14);
        waitFor(() -> list.getAdapter().getCount() == 16);
    }

    @Test
    public void noStaffOnLeaveAndRefusedToken() {
        // Deleting every approved leave leaves nothing to list, and the screen reports this with a
        // toast.
        server.db.delete("staff_leave_requests", "status", "Approved");
        signInStaff();
        launch(StaffOnLeaveActivity.class);
        waitFor(() -> "No Such Staff Found...".equals(ShadowToast.getTextOfLatestToast()));

        // Changing the stored token of the staff account makes the server refuse the token the app
        // sends. The app then shows an authentication toast and starts the login screen.
        server.db.find("accounts", "username", "staff").addProperty("token", "another-device");
        launch(StaffOnLeaveActivity.class);
        waitFor(() -> "Authentication Failed Exception".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void approversSeeOpenStaffLeaveRequests() {
        // Adds one pending Earned Leave for staff 7, four days ahead. The wait below compares
        // against the server's count of pending rows, so it holds whatever else is pending.
        JsonObject leave = new JsonObject();
        leave.addProperty("staff_pk", 7);
        leave.addProperty("leave_type", "Earned Leave");
        leave.addProperty("from_date", LocalDate.now().plusDays(4).toString());
        leave.addProperty("to_date", LocalDate.now().plusDays(4).toString());
        leave.addProperty("status", "Pending");
        server.db.insert("staff_leave_requests", leave);
        signInStaff();
        LeavesActivity activity = launch(LeavesActivity.class);
        assertTrue(texts(activity).contains("Leaves\nHistory"));
        // The first fragment of the pager holds the list of open requests.
        StickyListHeadersListView open = activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.leave_sticky_list);
        waitFor(() -> open.getAdapter().getCount() == server.db.where("staff_leave_requests", "status", "Pending").size());
        // Laying the list out creates its row views, so the text check and the row click below can
        // find them.
        open.layout(0, 0, 1000, 3000);
        assertTrue(texts(open).contains("Deepak Joshi (Earned Leave)"));
        // A row opens its detail.
        open.getWrappedList().getChildAt(0).findViewById(R.id.leave_relative_layout).performClick();
        Intent detail = nextStarted();
        assertEquals(LeavesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // An approver's tap opens the detail with hide_cancel set to true.
        assertTrue(detail.getBooleanExtra("hide_cancel", false));
    }

    /**
     * Opens a date field's picker, sets the date and confirms it. The picker's months are
     * zero-based, hence getMonthValue() - 1: March (3) becomes 2.
     */
    private void pickDate(StaffLeaveRequestActivity activity, int field, LocalDate date) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Opens the period chooser of a date field and picks its first item, which the form tests use
     * as a full day.
     */
    private void pickFullDay(StaffLeaveRequestActivity activity, int field) {
        activity.findViewById(field).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    /** Monday to Tuesday of next week, both full days, with the reason typed. */
    private void fillForm(StaffLeaveRequestActivity activity, LinearLayout types) {
        // Starting from tomorrow keeps the Monday in the future. If today is a Monday, the loop
        // runs on to next week's Monday, seven days ahead.
        LocalDate monday = LocalDate.now().plusDays(1);
        while (monday.getDayOfWeek() != DayOfWeek.MONDAY) monday = monday.plusDays(1);
        pickDate(activity, R.id.from_date_text, monday);
        pickDate(activity, R.id.to_date_text, monday.plusDays(1));
        // Four leave-type rows are expected (three leave types plus Leave Without Pay), and the
        // periods are chosen only after they appear.
        waitFor(() -> types.getChildCount() == 4);
        pickFullDay(activity, R.id.from_date_period);
        pickFullDay(activity, R.id.to_date_period);
        ((TextView) activity.findViewById(R.id.reason)).setText("Wedding in the family");
    }

    @Test
    public void applyLeaveFromTheBalanceAndSeeItInRequests() {
        // Clearing the holidays keeps a holiday from landing on the chosen Monday or Tuesday,
        // which would change the two-day count the balances are checked against.
        server.db.table("holidays").asList().clear();
        signInStaff();
        StaffLeaveRequestActivity activity = launch(StaffLeaveRequestActivity.class);
        ListView requests = activity.findViewById(R.id.list);
        waitFor(() -> requests.getAdapter().getCount() == 2);
        // The first listed request is a rejected sick leave from eight days ago, with its reason
        // on the second line.
        assertTrue(texts(requests), texts(requests).startsWith(LocalDate.now().minusDays(8) + " to " + LocalDate.now().minusDays(8) + ": Sick Leave\nFever\nRejected"));
        AutoCompleteTextView reason = activity.findViewById(R.id.reason);
        // The reason box gets four suggestions from the server; the test waits until its adapter
        // holds them.
        waitFor(() -> reason.getAdapter() != null && reason.getAdapter().getCount() == 4);

        activity.findViewById(R.id.apply_leave_btn).performClick();
        // With no dates picked, the form stops on the client and no request is sent.
        assertEquals("Select From Date.", ShadowToast.getTextOfLatestToast());

        LinearLayout types = activity.findViewById(R.id.leave_type_container);
        fillForm(activity, types);
        // Two days: the Casual Leave balance of 2 (4 less 2 taken) covers them, nothing is without pay.
        String texts = texts(types);
        assertTrue(texts, texts.startsWith("Casual Leave\n2\nSick Leave\n0\nEarned Leave\n0\nLeave Without Pay\n0"));
        activity.findViewById(R.id.apply_leave_btn).performClick();
        waitFor(() -> "Leave Applied Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful apply the requests list reloads, growing from two rows to three.
        waitFor(() -> requests.getAdapter().getCount() == 3);
        JsonObject stored = server.db.find("staff_leave_requests", "reason", "Wedding in the family");
        assertEquals("Casual Leave", stored.get("leave_type").getAsString());
        assertEquals("Pending", stored.get("status").getAsString());

        // The same dates again: Sick Leave now covers them, but the server refuses the overlap.
        fillForm(activity, types);
        assertTrue(texts(types).startsWith("Casual Leave\n0\nSick Leave\n2"));
        activity.findViewById(R.id.apply_leave_btn).performClick();
        waitFor(() -> "Leave is already applied within these dates.".equals(ShadowToast.getTextOfLatestToast()));
        // Staff 1 still has three rows: the two it had plus the one applied. The refused overlap
        // added none.
        assertEquals(3, server.db.where("staff_leave_requests", "staff_pk", 1).size());
    }

    @Test
    public void failedBalanceClosesTheProgressDialog() {
        // Storing a non-numeric balance makes the server answer the balance request with error
        // 500.
        server.db.find("staff_leave_balance", "staff_pk", 1).addProperty("balance", "none");
        signInStaff();
        StaffLeaveRequestActivity activity = launch(StaffLeaveRequestActivity.class);
        LocalDate monday = LocalDate.now().plusDays(1);
        while (monday.getDayOfWeek() != DayOfWeek.MONDAY) monday = monday.plusDays(1);
        pickDate(activity, R.id.from_date_text, monday);
        pickDate(activity, R.id.to_date_text, monday);
        // Once the date pickers are gone, the latest dialog is the progress dialog shown while the
        // balance loads. The test checks that it is dismissed after the error toast.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> "ErrorCode:500".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
    }
}
