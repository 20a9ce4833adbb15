/*
 * Checks the fee challan screen for a signed-in student on a fixed stub day. Each test opens the
 * screen with two fee heads and picks one in the chooser dialog. It then waits for the installment
 * list and checks the payable total as installments are ticked. It also checks the PDF the server
 * returns, which is saved and opened, and that a total under the minimum disables download. A last
 * test follows the ledger menu to the student's ledger screen.
 */
package com.renrira.ssms.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.renrira.ssms.R;
import com.renrira.ssms.fees.LedgerFeeActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

/** A student's fee challan (the fee type, the installments chosen, the PDF the server makes) and ledger. */
@Config(qualifiers = "w400dp-h2400dp")
public class FeeChallanTest extends AppTest {

    /**
     * Two fee heads, each with an id and the label that the chooser dialog lists.
     */
    private static final String MENU = "{\"fee_heads\":[{\"id\":\"general fee\",\"label\":\"School Fee\"},{\"id\":\"transport fee\",\"label\":\"Transport Fee\"}]}";

    @Before
    public void student() {
        // Mid-November: the Oct-Dec installment is overdue, Jan-Mar is not due yet.
        System.setProperty("ssms.stub.today", "2025-11-15");
        // The stub day is set in the line above, before sign-in, so the server already answers as
        // of that date.
        signInStudent();
    }

    @After
    public void clearDay() {
        // The day is cleared after each test so it does not leak into other test classes in the
        // same process.
        System.clearProperty("ssms.stub.today");
    }

    private DownloadFeeChallanActivity open(String feeType) {
        DownloadFeeChallanActivity activity = launch(DownloadFeeChallanActivity.class,
                new Intent(app(), DownloadFeeChallanActivity.class).putExtra("menu_parameters", MENU));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView types = chooser.getListView();
        // Selects the row whose label matches. An unknown label selects nothing, and confirming
        // would then open no fee type.
        for (int i = 0; i < types.getCount(); i++) if (feeType.equals(types.getItemAtPosition(i))) types.performItemClick(null, i, i);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work that confirming posted to the main looper before the wait below
        // starts polling.
        ShadowLooper.idleMainLooper();
        waitFor(() -> texts(activity).contains("Oct-Dec"));
        return activity;
    }

    @Test
    public void downloadsTheChallanOfTheChosenInstallments() throws Exception {
        DownloadFeeChallanActivity activity = open("School Fee");
        // The overdue installment is always in, with its late fee: 2500 + 50.
        assertEquals("2550.00", texts(activity.findViewById(R.id.payable_amount)).trim());
        ListView installments = activity.findViewById(R.id.current_year_fee_view);
        // Ticking Jan-Mar adds its 3000: 2550 + 3000 = 5550.
        installments.performItemClick(null, 1, 1);
        assertEquals("5550.00", texts(activity.findViewById(R.id.payable_amount)).trim());
        // Clicking the overdue row drops Jan-Mar again, and the total falls back to 2550 because
        // the overdue amount stays in.
        installments.performItemClick(null, 0, 0);
        assertEquals("2550.00", texts(activity.findViewById(R.id.payable_amount)).trim());
        // Jan-Mar is ticked once more, so the challan covers both installments.
        installments.performItemClick(null, 1, 1);

        activity.findViewById(R.id.pay_now).performClick();
        Intent[] view = {null};
        // The assignment inside the condition keeps polling until the app has started an activity,
        // then keeps that intent.
        waitFor(() -> (view[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        assertEquals("com.renrira.ssms.apsagroha.fileprovider", view[0].getData().getAuthority());
        File[] saved = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Fee Challan").listFiles();
        assertEquals(1, saved.length);
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be searched as text
        // without decoding errors.
        String pdf = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.contains("Student: Rahul Verma"));
        assertTrue(pdf.contains("Installment Jan-Mar: Rs. 3000.00"));
        assertTrue(pdf.contains("Total payable: Rs. 5550.00"));
    }

    @Test
    public void transportFeeHasItsOwnInstallmentsAndSmallAmountsCannotBeDownloaded() {
        // With a zero opening balance, only the transport installments make up the amount.
        server.db.find("fee_accounts", "student_pk", 1).addProperty("opening_balance", 0);
        DownloadFeeChallanActivity activity = open("Transport Fee");
        assertEquals("Transport Fee", activity.getTitle().toString());
        assertTrue(texts(activity).contains("₹1,200.00"));
        assertTrue(activity.findViewById(R.id.pay_now).isEnabled());

        // A cash receipt of 1180 against head 4 is inserted, leaving 20 of the overdue transport
        // installment unpaid.
        server.db.insert("fee_receipts", com.google.gson.JsonParser.parseString("{\"receipt_no\":\"R-0101\",\"student_pk\":1,\"session_pk\":2,\"date\":\"2025-11-01\","
                + "\"mode\":\"Cash\",\"series_pk\":1,\"suspense\":false,\"previous\":0,\"heads\":[{\"head_pk\":4,\"amount\":1180,\"discount\":0}]}").getAsJsonObject());
        DownloadFeeChallanActivity after = open("Transport Fee");
        // 20 left of the overdue Oct-Dec: 20 + 50 late fee is below the 100 a challan needs.
        assertEquals("70.00", texts(after.findViewById(R.id.payable_amount)).trim());
        assertFalse(after.findViewById(R.id.pay_now).isEnabled());
    }
    @Test
    public void ledgerMenuShowsTheStudentsOwnLedger() {
        launch(StudentLedgerFeeActivity.class);
        Intent[] ledger = {null};
        waitFor(() -> (ledger[0] = nextStarted()) != null);
        LedgerFeeActivity activity = launch(LedgerFeeActivity.class, ledger[0]);
        waitFor(() -> texts(activity).contains("Ledger No : L-1001"));
        assertTrue(texts(activity).contains("₹7,900.00"));
        assertTrue(texts(activity).contains("Receipt R-0002"));
    }
}
