/*
 * Tests the visitor pass screens against passes seeded by pk. detail launches the detail screen
 * and waits until its toolbar menu lists Delete; menuTitles joins the toolbar items' titles, each
 * followed by '|'; clickMenu invokes every item whose title matches; confirm presses the positive
 * button of the latest dialog. Menus are asserted as that joined string, so item order matters.
 * Status changes and deletes go through a confirmation dialog before the server data changes.
 */
package com.renrira.ssms.visitor_pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** Visitor passes: the list, a pass's detail with its status changes, delete and print, the visitor's history. */
public class VisitorPassTest extends AppTest {

    private VisitorDetailActivity detail(long pk) {
        VisitorDetailActivity activity = launch(VisitorDetailActivity.class, VisitorDetailActivity.getIntent(app(), pk));
        // Waiting for Delete ensures the menu is populated before callers read it or click it.
        waitFor(() -> menuTitles(activity).contains("Delete"));
        return activity;
    }

    private static String menuTitles(Activity activity) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        StringBuilder titles = new StringBuilder();
        // Every title gets a trailing '|', so a menu of Check In, Edit and Delete reads Check
        // In|Edit|Delete|.
        for (int i = 0; i < menu.size(); i++) titles.append(menu.getItem(i).getTitle()).append('|');
        return titles.toString();
    }

    private static void clickMenu(Activity activity, String title) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // The loop does not stop at the first match, so each item with that title is invoked;
            // invoke runs the item as a toolbar tap would.
            if (title.contentEquals(item.getTitle())) ((MenuItemImpl) item).invoke();
        }
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void checkingOutAPassAddsToItsLog() {
        signInStaff();
        VisitorDetailActivity activity = detail(3);
        String shown = texts(activity);
        assertTrue(shown, shown.contains("Ramesh Gupta") && shown.contains("Parent-teacher meeting") && shown.contains("Anita Sharma"));
        // Pass 3 offers Check Out and Left ahead of Edit and Delete.
        assertEquals("Check Out|Left|Edit|Delete|", menuTitles(activity));

        clickMenu(activity, "Check Out");
        confirm();
        // After the confirmed check-out, Check In becomes the first action.
        waitFor(() -> menuTitles(activity).startsWith("Check In|"));
        assertTrue(texts(activity).contains("Checked Out"));
        // The new log row is expected at index 1 of pass 3's logs.
        assertEquals("Checked Out", server.db.where("visitor_pass_logs", "visitor_pass_pk", 3).get(1).get("status").getAsString());
    }

    @Test
    public void statusActionsFollowStatusAndPermissions() {
        // The staff role's left_visitor_pass permission is switched off in the server data before
        // sign-in, so the signed-in user never receives it.
        server.db.find("roles", "role", "staff").getAsJsonObject("permissions").getAsJsonObject("visitor_pass_list").addProperty("left_visitor_pass", false);
        signInStaff();
        // A waiting pass can be checked in; without the "left" right that action is missing.
        assertEquals("Check In|Edit|Delete|", menuTitles(detail(4)));
    }

    @Test
    public void deleteClosesTheScreenAndAFailedDeleteSaysSo() {
        signInStaff();
        VisitorDetailActivity activity = detail(5);
        clickMenu(activity, "Delete");
        confirm();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        // Deleting pass 5 finishes the screen with RESULT_OK and removes the row, so find returns
        // null.
        assertEquals(null, server.db.find("visitor_passes", "pk", 5));

        VisitorDetailActivity other = detail(4);
        // Pass 4 is removed on the server after its screen has loaded, so the screen's delete
        // request fails; the screen then shows the error text and stays open.
        server.db.delete("visitor_passes", "pk", 4);
        clickMenu(other, "Delete");
        confirm();
        waitFor(() -> texts(other).contains("Error Deleting Pass."));
        assertFalse(other.isFinishing());
    }

    @Test
    public void historyListsThePassesOfTheSamePhone() {
        signInStaff();
        VisitorDetailActivity activity = detail(1);
        activity.findViewById(R.id.history).performClick();
        Intent history = nextStarted();
        VisitorHistoryActivity historyActivity = launch(VisitorHistoryActivity.class, history);
        waitFor(() -> texts(historyActivity).contains("Parent-teacher meeting"));
        String shown = texts(historyActivity);
        // The history started from pass 1 shows Parent-teacher meeting and Fee enquiry but not
        // Delivery.
        assertTrue(shown, shown.contains("Fee enquiry") && !shown.contains("Delivery"));
    }

    @Test
    public void listOpensAPassNewestFirst() {
        signInStaff();
        VisitorListActivity list = launch(VisitorListActivity.class);
        waitFor(() -> texts(list).contains("Admission enquiry"));
        String shown = texts(list);
        // Arjun Nair must be listed above Kavita Joshi, and the first row's click starts the
        // detail screen for pk 5.
        assertTrue(shown, shown.indexOf("Arjun Nair") < shown.indexOf("Kavita Joshi"));
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.getChildAt(0).performClick();
        assertEquals(5, nextStarted().getLongExtra(VisitorDetailActivity.KEY_VISITOR_PK, 0));
    }

    @Test
    public void printDownloadsThePassAndHandsItToPrinting() throws Exception {
        signInStaff();
        detail(3).findViewById(R.id.printFab).performClick();
        // The PDF is expected at VisitorPass/visitor_pass_3.pdf under the app's external Downloads
        // directory, named from the pass pk.
        File file = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "VisitorPass/visitor_pass_3.pdf");
        // This host has no print service: the print framework logs that it was asked.
        waitFor(() -> !ShadowLog.getLogsForTag("PrintManager").isEmpty());
        // Reading the bytes as a String is enough to check the %PDF header and the plain text
        // Name: Ramesh Gupta inside the file.
        String pdf = new String(Files.readAllBytes(file.toPath()));
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Name: Ramesh Gupta"));
    }
}
