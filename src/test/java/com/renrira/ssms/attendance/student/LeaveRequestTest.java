/*
 * Robolectric tests for leave requests: staff acting on students' requests in a pending tab and a
 * history tab, staff viewing their own requests in LeavesFragment pages, and a student applying
 * from a form tab. The helpers find a tab's sticky list through the activity's fragment manager,
 * lay it out so its rows exist, and click a row by its text. Actions go through AlertDialogs whose
 * buttons the tests press. After each change the tests wait for the tabs to reload and check the
 * stored status on the test server.
 */
package com.renrira.ssms.attendance.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.fragments.LeavesFragment;
import com.renrira.ssms.attendance.student.service.StudentAttendanceRepository;
import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Students' leave requests reviewed by the staff, staff leave requests, a student applying. */
public class LeaveRequestTest extends AppTest {

    private static StickyListHeadersListView list(View root) {
        return root.findViewById(R.id.leave_sticky_list);
    }

    /** The list of the tab (page) of the pager. */
    private static StickyListHeadersListView tab(Activity activity, int page) {
        // Relies on the fragment manager listing the pager's fragments in page order, page 0
        // first.
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(page);
        return list(fragment.requireView());
    }

    /**
     * Depth-first search of a view tree for the first EditText, returning null when there is none.
     * The tests use it to tell whether a dialog asks for remarks and to type into it.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row that shows the text. */
    private static void clickRow(StickyListHeadersListView list, String text) {
        // Measuring and laying the list out at 1000 by 3000 makes it create row views for the rows
        // that fit, so the loop below has children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getWrappedList().getChildCount(); i++) {
            View row = list.getWrappedList().getChildAt(i).findViewById(R.id.leave_relative_layout);
            if (row != null && texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        // Fails with the missing text named, rather than leaving a later dialog cast to fail.
        throw new AssertionError(text + " not shown");
    }

    /**
     * Reads the stored status of a student leave request by pk, straight from the test server's
     * database.
     */
    private String status(int pk) {
        return server.db.find("student_leave_requests", "pk", pk).get("status").getAsString();
    }

    @Test
    public void staffSanctionsAPendingRequest() {
        signInStaff();
        LeaveRequestActivity activity = launch(LeaveRequestActivity.class);
        // Three pending and three decided requests to start with. After sanctioning, the counts
        // shift by one to 2 and 4.
        waitFor(() -> tab(activity, 0).getAdapter().getCount() == 3 && tab(activity, 1).getAdapter().getCount() == 3);
        clickRow(tab(activity, 0), "Sneha Iyer");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sanctioning takes no remarks, so none are asked for.
        assertNull(editText(dialog.getWindow().getDecorView()));
        // The positive button sanctions request 2, which the server then stores as Approved.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> status(2).equals("Approved"));
        // Both tabs reload: the request has moved to the history.
        waitFor(() -> tab(activity, 0).getAdapter().getCount() == 2 && tab(activity, 1).getAdapter().getCount() == 4);
        assertEquals("Leave request updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectAndCancelKeepRemarksAndOnlyOpenRequestsChange() {
        signInStaff();
        LeaveRequestActivity activity = launch(LeaveRequestActivity.class);
        waitFor(() -> tab(activity, 1).getAdapter().getCount() == 3);
        clickRow(tab(activity, 0), "Arjun Kapoor");
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        // The detail dialog's negative button opens a second dialog for the rejection. Waiting
        // until the latest dialog changes makes sure the cast below gets the new one.
        detail.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != detail);
        AlertDialog reject = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text typed here is stored as the request's remarks together with the Rejected
        // status.
        editText(reject.getWindow().getDecorView()).setText("Exams on these days");
        reject.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> status(3).equals("Rejected"));
        assertEquals("Exams on these days", server.db.find("student_leave_requests", "pk", 3).get("remarks").getAsString());
        // Both tabs reload before the history is used.
        waitFor(() -> tab(activity, 0).getAdapter().getCount() == 2 && tab(activity, 1).getAdapter().getCount() == 4);

        clickRow(tab(activity, 1), "Pooja Rao");
        AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
        // A row from the history tab opens a dialog whose negative button is labelled Cancel
        // Leave, and pressing it stores Cancelled.
        assertEquals("Cancel Leave", cancel.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> status(4).equals("Cancelled"));

        // A request already decided is not sanctioned again.
        Boolean[] result = {null};
        // Calls the repository directly for request 5, which is already Rejected. The callback
        // gets false and the stored status does not change.
        new StudentAttendanceRepository(activity).approveLeaveRequests(new Number[]{5}, ok -> result[0] = ok);
        waitFor(() -> result[0] != null);
        assertFalse(result[0]);
        assertEquals("Rejected", status(5));
    }

    @Test
    public void staffLeaveRequestsAndHistory() {
        signInStaff();
        SimpleScreenActivity host = launch(SimpleScreenActivity.class);
        LeavesFragment open = LeavesFragment.newInstance(0), history = LeavesFragment.newInstance(1);
        // Page 0 lists open requests and page 1 the history. Committing both into the plain host
        // with commitNow gives them views at once; they start with 3 and 6 rows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, open).add(android.R.id.content, history).commitNow();
        waitFor(() -> list(open.requireView()).getAdapter().getCount() == 3 && list(history.requireView()).getAdapter().getCount() == 6);
        // The history list is laid out so its rows exist and their text can be read.
        list(history.requireView()).layout(0, 0, 1000, 3000);
        String shown = texts(history.requireView());
        assertTrue(shown, shown.contains("Lakshmi Menon (Casual Leave)") && shown.contains("(Approved)"));

        // Nothing open: the first page says so.
        server.db.table("staff_leave_requests").getAsJsonArray().forEach(row -> row.getAsJsonObject().addProperty("status", "Approved"));
        // A fresh page-0 fragment loads after every staff request was set to Approved, so it finds
        // no open ones.
        LeavesFragment none = LeavesFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, none).commitNow();
        waitFor(() -> "No Leaves Requests Found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Picks a date and idles the main looper, so the form has handled the pick before the next
     * step.
     */
    private static void pick(View form, int field, LocalDate date) {
        form.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void studentAppliesForLeaveAndSeesItListed() {
        signInStudent();
        StudentLeaveRequestActivity activity = launch(StudentLeaveRequestActivity.class);
        // The requests tab starts with the student's two existing requests.
        waitFor(() -> tab(activity, 0).getAdapter().getCount() == 2);
        // Fragment 1 is the application form.
        View form = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        assertTrue(texts(form).contains("Apply before the first day of the leave."));
        form.findViewById(R.id.apply_leave_btn).performClick();
        // With no dates chosen, the form refuses on the client.
        assertEquals("Select From Date", ShadowToast.getTextOfLatestToast());

        // Twenty days ahead keeps the leave well after today, so it satisfies the rule to apply
        // before the first day.
        LocalDate from = LocalDate.now().plusDays(20);
        pick(form, R.id.from_date_text, from);
        pick(form, R.id.to_date_text, from.plusDays(1));
        ((EditText) form.findViewById(R.id.reason)).setText("Fever");
        form.findViewById(R.id.apply_leave_btn).performClick();
        waitFor(() -> server.db.where("student_leave_requests", "student_pk", 1).size() == 3);
        // The new request is the student's third stored row; get(2) takes the rows in the order
        // the server returns them.
        JsonObject applied = server.db.where("student_leave_requests", "student_pk", 1).get(2);
        assertEquals(from.toString(), applied.get("from_date").getAsString());
        assertEquals("Pending", applied.get("status").getAsString());
        // Back on the requests tab, reloaded.
        waitFor(() -> tab(activity, 0).getAdapter().getCount() == 3);

        // The form's dates were cleared with its text: a new request needs them picked again.
        ((EditText) form.findViewById(R.id.reason)).setText("Fever");
        form.findViewById(R.id.apply_leave_btn).performClick();
        assertEquals("Select From Date", ShadowToast.getTextOfLatestToast());
        // The same days again: the server refuses and says why.
        pick(form, R.id.from_date_text, from);
        pick(form, R.id.to_date_text, from.plusDays(1));
        // The same range is sent again, and the server refuses it with its own message.
        form.findViewById(R.id.apply_leave_btn).performClick();
        waitFor(() -> "A leave request already covers these dates".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
