/*
 * Checks the gate pass screens. The list pages through every pass for staff and shows only the
 * student's own passes after a student sign-in. The detail screen approves a pending pass with the
 * chosen message options. Calls made directly on the repository show the server's permission check
 * and the remarks rule for rejecting.
 */
package com.renrira.ssms.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.service.GatePassRepository;
import com.renrira.ssms.staff.GatePassDetailActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gate passes: the paged list (all for staff, their own for a student), a pass's detail and its approval. */
public class GatePassTest extends AppTest {

    /**
     * Counts the passes loaded into the list's adapter, not the rows on screen.
     */
    private static int passes(GatePassActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void staffPagesThroughAllPassesAndAStudentSeesTheirOwn() {
        signInStaff();
        GatePassActivity activity = launch(GatePassActivity.class);
        // The first page holds six passes.
        waitFor(() -> passes(activity) == 6);
        assertTrue(texts(activity).contains("GP-0008"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(5);
        // Scrolling to the last loaded row and nudging past it makes the list ask for the next
        // page, which brings the total to eight.
        list.scrollBy(0, 10);
        waitFor(() -> passes(activity) == 8 && texts(activity).contains("GP-0003"));

        // Signing in again caches the student as the user, so the new screen asks for that
        // student's passes only.
        signInStudent();
        GatePassActivity own = launch(GatePassActivity.class);
        waitFor(() -> passes(own) == 3);
        assertTrue(texts(own).contains("Eye check-up"));
        assertFalse(texts(own).contains("GP-0007"));
    }

    private static Menu menu(GatePassDetailActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void pendingPassIsApprovedWithTheChosenMessages() {
        signInStaff();
        GatePassDetailActivity activity = launch(GatePassDetailActivity.class, GatePassDetailActivity.getIntent(app(), 8));
        // Waits for both the pass text and the two toolbar items, so the first item can be
        // invoked.
        waitFor(() -> texts(activity).contains("Gate Pass: GP-0008") && menu(activity).size() == 2);
        assertTrue(texts(activity).contains("Rahul Verma"));
        assertEquals("Anita Sharma (Teacher)", ((android.widget.TextView) activity.findViewById(R.id.createdBy)).getText().toString());

        ((MenuItemImpl) menu(activity).getItem(0)).invoke();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // One click on the SMS switch turns SMS off. The notification option is left as it was and
        // is checked as on below.
        dialog.findViewById(R.id.sendSMSSwitch).performClick();
        dialog.findViewById(R.id.buttonPositive).performClick();
        waitFor(() -> "Approved".contentEquals(activity.findViewById(R.id.statusIcon).getContentDescription()));
        JsonObject pass = server.db.find("gate_passes", "pk", 8);
        assertEquals("Approved", pass.get("status").getAsString());
        assertFalse(pass.get("send_sms").getAsBoolean());
        assertTrue(pass.get("send_notification").getAsBoolean());
        // Once the pass is approved, the toolbar shows no actions.
        assertEquals(0, menu(activity).size());
    }

    @Test
    public void onlyPermittedStaffDecideAndRejectingNeedsRemarks() {
        // The permission is removed from the stub role before sign-in, so the signed-in staff
        // lacks it.
        server.db.find("roles", "role", "staff").getAsJsonObject("permissions").addProperty("gate_pass_approve_reject", false);
        signInStaff();
        GatePassDetailActivity activity = launch(GatePassDetailActivity.class, GatePassDetailActivity.getIntent(app(), 7));
        waitFor(() -> texts(activity).contains("GP-0007"));
        assertEquals(0, menu(activity).size());
        boolean[] answered = {false};
        // The approve call goes straight to the repository, so the server's refusal is tested even
        // though the screen hides the action.
        new GatePassRepository(activity).approve(7, true, true, ok -> answered[0] = true);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You are not allowed to approve or reject gate passes", ShadowToast.getTextOfLatestToast());

        server.db.find("roles", "role", "staff").getAsJsonObject("permissions").addProperty("gate_pass_approve_reject", true);
        // A remark of only a space counts as missing.
        new GatePassRepository(activity).reject(7, " ", ok -> answered[0] = true);
        waitFor(() -> "Remarks are required".equals(ShadowToast.getTextOfLatestToast()));
        // Here the callback stores the result, so the wait below only passes if the rejection
        // succeeds.
        new GatePassRepository(activity).reject(7, "Exam today", ok -> answered[0] = ok);
        waitFor(() -> answered[0]);
        assertEquals("Rejected", server.db.find("gate_passes", "pk", 7).get("status").getAsString());
        assertEquals("Exam today", server.db.find("gate_passes", "pk", 7).get("remarks").getAsString());
    }
}
