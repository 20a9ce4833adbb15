/*
 * Robolectric tests of the dashboard's header, its session choice and its menu tiles, run with a
 * staff or a student user signed in through AppTest helpers. Each test launches a dashboard and
 * drives a click on the toolbar, a menu item or a tile. It then checks the intent that was
 * started, or the user that Util.getUser reads back. The tile helper finds a tile by searching the
 * view tree for its title text. The last two tests step the activity lifecycle by hand with
 * ActivityController, to check that returning to a screen or recreating the dashboard does not add
 * duplicate rows or menus.
 */
package com.renrira.ssms.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.StudentListForAttendanceActivity;
import com.renrira.ssms.student.MyProfileActivity;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.ucrop.UpdateStaffImageActivity;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The dashboard's header (the user's own profile), its session choice and the staff's granted menus. */
public class DashboardTest extends AppTest {

    /**
     * Returns the menu held by the activity's R.id.toolbar. The waitFor call with an always-true
     * condition runs before the menu is read.
     */
    private static Menu toolbarMenu(Activity activity) {
        waitFor(() -> true);
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Depth-first search for the first TextView whose text matches title, returning that
     * TextView's parent as the clickable tile, or null if nothing matches. contentEquals compares
     * character content, so a styled CharSequence still matches a plain String.
     */
    private static View tile(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) return (View) view.getParent();
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations and falls through to null. Children are visited in index order, so the first
        // match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tile(((ViewGroup) view).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void staffHeaderOpensOwnPhotoAndSessionIsChosen() {
        signInStaff();
        StaffDashboardActivity dashboard = launch(StaffDashboardActivity.class);
        // The click goes to the toolbar itself, not to a menu item; that click opens the header's
        // screen, whose intent nextStarted returns.
        dashboard.findViewById(R.id.toolbar).performClick();
        Intent profile = nextStarted();
        assertEquals(UpdateStaffImageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Anita Sharma", profile.getStringExtra("staff_name"));
        // With false as the default, this fails if the extra is missing, as well as if it is
        // false.
        assertTrue(profile.getBooleanExtra("update_for_current_staff", false));

        ((MenuItemImpl) toolbarMenu(dashboard).getItem(0)).invoke();
        // MenuItemImpl.invoke runs item 0 as a tap would, which opens the session dialog; the
        // dialog is then read as the latest AlertDialog.
        ListView sessions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The active session is ticked until another is chosen.
        assertEquals(0, sessions.getCheckedItemPosition());
        // Taps the second row (position 1, id 1); the test expects this choice to store session pk
        // 1 on the user read back below.
        sessions.performItemClick(null, 1, 1);
        assertEquals(Long.valueOf(1), Util.getUser(app()).getSession_pk());
    }

    @Test
    public void studentHeaderOpensProfileAndNoSessionChoice() {
        signInStudent();
        StudentGridDashboardActivity dashboard = launch(StudentGridDashboardActivity.class);
        // A student's toolbar has no items at all, so there is no session entry to open.
        assertEquals(0, toolbarMenu(dashboard).size());
        dashboard.findViewById(R.id.toolbar).performClick();
        assertEquals(MyProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void staffMenusForCircularsEventsAndStudentAttendance() {
        signInStaff();
        StaffDashboardActivity dashboard = launch(StaffDashboardActivity.class);
        // Menus arrive after launch, so the test waits for the Student Attendance tile before it
        // reads the other titles.
        waitFor(() -> tile(dashboard.getWindow().getDecorView(), "Student Attendance") != null);
        assertTrue(texts(dashboard).contains("Circulars") && texts(dashboard).contains("Events"));
        tile(dashboard.getWindow().getDecorView(), "Student Attendance").performClick();
        // The intent that was started is replayed into a fresh controller so the list screen's
        // lifecycle can be stepped by hand; setup() takes it through create, start and resume.
        ActivityController<StudentListForAttendanceActivity> controller = Robolectric.buildActivity(StudentListForAttendanceActivity.class, nextStarted()).setup();
        StudentListForAttendanceActivity list = controller.get();
        StickyListHeadersListView students = list.findViewById(R.id.student_list);
        // Waits for the class heading and at least one row, so count is taken from a fully loaded
        // list.
        waitFor(() -> texts(list).contains("VIII-A") && students.getCount() > 0);
        int count = students.getCount();

        // Back from a student's attendance: the screen restarts and gets the result, and the list
        // is loaded again with each student once.
        students.getWrappedList().performItemClick(null, 0, 0);
        // The started-for-result record carries the request code that receiveResult later matches
        // against this intent.
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        // Pause and stop first, so the result reaches a stopped activity, as it does when another
        // screen has been on top.
        controller.pause().stop();
        shadowOf(list).receiveResult(opened, Activity.RESULT_CANCELED, null);
        // Restarting runs whatever reload the screen does on return; the count check then fails if
        // the reload appends rows to the old ones instead of replacing them.
        controller.restart().start().resume();
        waitForAnswers();
        assertEquals(count, students.getCount());
    }

    @Test
    public void menusStayOnceWhenTheDashboardIsRecreated() {
        signInStaff();
        // A turned phone makes the dashboard anew from its saved state.
        ActivityController<StaffDashboardActivity> controller = Robolectric.buildActivity(StaffDashboardActivity.class).setup();
        // Waits until the first instance has built its menus; otherwise the check after recreation
        // could pass with no Events tile ever shown.
        waitFor(() -> tile(controller.get().getWindow().getDecorView(), "Events") != null);
        // recreate() destroys this instance and builds a new one from the saved state;
        // controller.get() then returns the new activity.
        controller.recreate();
        String shown = texts(controller.get());
        // The newlines on both sides match Events only as a whole line of text. An equal first and
        // last index means at most one such line, and the next assertion rules out zero.
        assertEquals(shown.indexOf("\nEvents\n"), shown.lastIndexOf("\nEvents\n"));
        assertTrue(shown.contains("\nEvents\n"));
    }
}
