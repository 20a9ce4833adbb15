package com.renrira.ssms.onlinetest.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reporting an online-test question: an issue must be picked; the report reaches the server. */
public class QuestionIssueReportTest extends AppTest {

    @Test
    public void reportNeedsIssueThenIsStored() {
        signInStudent();
        QuestionIssueReportDialog report = new QuestionIssueReportDialog(launch(SimpleScreenActivity.class), 5, 7);
        report.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit_action).performClick();
        assertEquals("Please select issue.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.report_incorrect_option)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.message)).setText("Options B and C are the same");
        dialog.findViewById(R.id.submit_action).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> "Issue reported".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.db.find("question_issue_reports", "question_pk", 7);
        assertEquals("Option is incorrect", stored.get("issue").getAsString());
        assertEquals("Options B and C are the same", stored.get("message").getAsString());
        assertEquals("5", stored.get("test_pk").getAsString());
    }
}
