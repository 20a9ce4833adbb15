/*
 * Shows a non-cancelable dialog where the user picks one of four issue types by radio button, may
 * type a message, and on submit hands both to the subclass through reportIssue. The Dialog is
 * built and themed only on the first showDialog call and is reused afterwards. Every showDialog
 * call looks its views up again and attaches fresh click listeners. dismissDialog needs showDialog
 * to have run first, because mDialog stays null until then.
 */
package com.renrira.ssms.onlinetest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.renrira.ssms.R;
import com.renrira.ssms.util.Util;

public abstract class DialogOnlineTestQuestionIssueReport {

    private final Context context;
    /**
     * Created lazily by the first showDialog call and kept for later calls, so the dialog's views
     * and any typed text carry over between shows.
     */
    private Dialog mDialog;

    public DialogOnlineTestQuestionIssueReport(Context context) {
        this.context = context;
    }

    public void showDialog() {
        if (mDialog == null) {
            int dialogThemeResId;
            TypedValue value = new TypedValue();
            var theme = this.context.getTheme();
            // resolveRefs is true, so value.resourceId ends up as the style resource the theme
            // attribute points to, and that id is used as the Dialog's theme.
            theme.resolveAttribute(
                    com.google.android.material.R.attr.materialAlertDialogTheme,
                    value,
                    true
            );
            dialogThemeResId = value.resourceId;
            mDialog = new Dialog(this.context, dialogThemeResId);
            mDialog.setContentView(R.layout.dialog_question_issue_report);
            mDialog.setCancelable(false);
        }

        mDialog.show();

        RadioGroup radioGroup = mDialog.findViewById(R.id.question_issue_group);
        TextInputEditText messageEditText = mDialog.findViewById(R.id.message);

        View submitBtn = mDialog.findViewById(R.id.submit_action);
        View cancelBtn = mDialog.findViewById(R.id.cancel_action);

        RadioButton reportQuestionVisibilityRadioButton = mDialog.findViewById(R.id.report_question_visibility_issue);
        RadioButton reportIncorrectOptionRadioButton = mDialog.findViewById(R.id.report_incorrect_option);
        RadioButton reportIncorrectQuestionRadioButton = mDialog.findViewById(R.id.report_incorrect_question);
        RadioButton reportOtherRadioButton = mDialog.findViewById(R.id.report_other);

        // setOnClickListener replaces the previous listener, so repeated showDialog calls leave
        // only one active submit handler.
        submitBtn.setOnClickListener(view -> {
            var issueMessage = "";

            // When no button is checked, getCheckedRadioButtonId returns -1, which falls to the
            // default branch: a toast is shown and the dialog stays open without reporting.
            var issueId = radioGroup.getCheckedRadioButtonId();

            switch (issueId) {
                case R.id.report_question_visibility_issue:
                    issueMessage = reportQuestionVisibilityRadioButton.getText().toString();
                    break;
                case R.id.report_incorrect_option:
                    issueMessage = reportIncorrectOptionRadioButton.getText().toString();
                    break;
                case R.id.report_incorrect_question:
                    issueMessage = reportIncorrectQuestionRadioButton.getText().toString();
                    break;
                case R.id.report_other:
                    issueMessage = reportOtherRadioButton.getText().toString();
                    break;
                default:
                    Util.showToast(this.context, "Please select issue.");
                    return;
            }

            var message = messageEditText.getText().toString();

            // The free text comes first and the chosen issue label second; the text may be empty.
            reportIssue(message, issueMessage);

            dismissDialog();

        });

        cancelBtn.setOnClickListener(view -> {
            dismissDialog();
        });
    }

    /**
     * Called from the submit click handler, once per valid submit, just before the dialog is
     * dismissed.
     */
    protected abstract void reportIssue(String message, String issue);


    /**
     * Precondition: showDialog must already have created mDialog.
     */
    public void dismissDialog() {
        mDialog.dismiss();
    }

}
