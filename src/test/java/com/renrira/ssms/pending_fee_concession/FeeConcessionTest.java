/*
 * Exercises the pending fee concession list and detail screens against the fake server, on a tall
 * narrow screen so that every row is laid out. The `@Before` method signs in staff for every test.
 * `detail` opens a concession by pk and waits for the student's name, and `confirm` says yes to
 * the latest dialog and runs the main looper. The tests cover approval and the result passed back
 * to the list, cancellation with remarks, a concession decided elsewhere, and the fee-head filter.
 */
package com.renrira.ssms.pending_fee_concession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Pending fee concessions: the list, and a concession approved or cancelled from its detail. */
@Config(qualifiers = "w400dp-h2400dp")
public class FeeConcessionTest extends AppTest {

    @Before
    public void staff() {
        signInStaff();
    }

    private PendingFeeConcessionDetailActivity detail(long pk, String student) {
        // The pk is passed to `getIntent` as a long. The list, by contrast, sends it as the String
        // extra checked further down.
        PendingFeeConcessionDetailActivity activity = launch(PendingFeeConcessionDetailActivity.class, PendingFeeConcessionDetailActivity.getIntent(app(), pk));
        waitFor(() -> texts(activity).contains(student));
        return activity;
    }

    /** Answers the latest "Are you sure" dialog with YES. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs the work the click posted, so the cancel test can read the
        // remarks dialog right away without waiting.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void approvedConcessionLeavesTheList() {
        PendingFeeConcessionActivity list = launch(PendingFeeConcessionActivity.class);
        waitFor(() -> texts(list).contains("Neha Joshi (ADM2008)"));
        assertTrue(texts(list).contains("Kavya Reddy (ADM2012)"));
        // The seeded concession with pk 1 is already approved, so it is not in the pending list.
        assertFalse(texts(list).contains("Sneha Iyer"));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The click only works on a row that is laid out, which the tall screen ensures.
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains("Neha Joshi")) rows.getChildAt(i).performClick();
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("3", opened.getStringExtra(PendingFeeConcessionDetailActivity.EXTRA_FEE_CONCESSION_PK));
        // The captured intent is launched by hand, because Robolectric records a started activity
        // but does not run it.
        PendingFeeConcessionDetailActivity detail = launch(PendingFeeConcessionDetailActivity.class, opened);
        waitFor(() -> texts(detail).contains("Neha Joshi"));
        assertTrue(texts(detail).contains("Merit Scholarship"));
        assertTrue(texts(detail).contains("Oct-Dec"));
        detail.findViewById(R.id.approveConcessionButton).performClick();
        confirm();
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("APPROVED", server.db.find("fee_concessions", "pk", 3).get("status").getAsString());

        // Returning the detail's result to the list must make it drop the approved concession and
        // keep the others.
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        waitFor(() -> !texts(list).contains("Neha Joshi"));
        assertTrue(texts(list).contains("Kavya Reddy (ADM2012)"));
    }

    @Test
    public void cancelledWithRemarks() {
        PendingFeeConcessionDetailActivity detail = detail(4, "Isha Das");
        detail.findViewById(R.id.cancelConcessionButton).performClick();
        confirm();
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((TextInputLayout) remarks.findViewById(R.id.remarks_text_input)).getEditText().setText("Not eligible");
        remarks.findViewById(R.id.button_positive).performClick();
        waitFor(detail::isFinishing);
        assertEquals("CANCELLED", server.db.find("fee_concessions", "pk", 4).get("status").getAsString());
        assertEquals("Not eligible", server.db.find("fee_concessions", "pk", 4).get("remarks").getAsString());
    }

    @Test
    public void decidedConcessionCannotBeDecidedAgain() {
        PendingFeeConcessionDetailActivity approved = detail(1, "Sneha Iyer");
        // An approved concession shows no bottom bar, so it cannot be approved or cancelled.
        assertEquals(View.GONE, approved.findViewById(R.id.bottomBar).getVisibility());

        PendingFeeConcessionDetailActivity pending = detail(2, "Karan Mehta");
        // The status is changed on the server after the detail has loaded. The approval then fails
        // on the server, shows an error and keeps the screen open, and the stored status stays
        // CANCELLED.
        server.db.find("fee_concessions", "pk", 2).addProperty("status", "CANCELLED");
        pending.findViewById(R.id.approveConcessionButton).performClick();
        confirm();
        waitFor(() -> texts(pending).contains("Server Error!"));
        assertFalse(pending.isFinishing());
        assertEquals("CANCELLED", server.db.find("fee_concessions", "pk", 2).get("status").getAsString());
    }

    @Test
    public void filterByFeeHead() {
        PendingFeeConcessionActivity list = launch(PendingFeeConcessionActivity.class);
        waitFor(() -> texts(list).contains("Neha Joshi"));
        // `onOptionsItemSelected` is called directly with the filter item, and the looper is idled
        // so that the sheet fragment gets added.
        list.onOptionsItemSelected(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter));
        ShadowLooper.idleMainLooper();
        // Takes the first fragment as the filter sheet, which holds only while no other fragment
        // is attached.
        View sheet = list.getSupportFragmentManager().getFragments().get(0).requireView();
        ChipGroup heads = sheet.findViewById(R.id.heads_group);
        // The fee-head chips load after the sheet opens. Choosing chip 3 must show the concession
        // with pk 4 and hide the one with pk 3.
        waitFor(() -> heads.getChildCount() == 4);
        heads.getChildAt(3).performClick();
        sheet.findViewById(R.id.apply_button).performClick();
        waitFor(() -> texts(list).contains("Isha Das (ADM2010)"));
        assertFalse(texts(list).contains("Neha Joshi"));
    }
}
