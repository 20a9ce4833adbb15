/*
 * Shows a themed dialog where the user chooses whether SMS goes to absent or on-leave students, or
 * is skipped. showDialog stores the given mode and shows the dialog, then finds the radio group
 * and buttons. It maps radio ids to the int constants and preselects the matching radio. OK passes
 * the current selectedSmsIndex to the activity's setSMSSetting, and Cancel only dismisses.
 */
package com.renrira.ssms.attendance.student.dialog;

import android.app.Dialog;
import android.util.TypedValue;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rajat.pdfviewer.R;
import com.renrira.ssms.attendance.student.SectionAttendanceSubmitActivity;

public class DialogStudentAttendanceSMSSetting {

    /**
     * The numbering differs from the notification dialog, where absent/leave is 2; here it is 1
     * and skip is 0.
     */
    public static final int ABSENT_LEAVE_STUDENTS = 1;
    public static final int SKIP_SMS = 0;

    private final SectionAttendanceSubmitActivity activity;

    private final Dialog mDialog;

    private TextView mDialogCancelButton;
    private TextView mDialogOKButton;

    private RadioGroup radioGroup;

    private int selectedSmsIndex;

    public DialogStudentAttendanceSMSSetting(SectionAttendanceSubmitActivity activity) {

        this.activity = activity;

        TypedValue typedValue = new TypedValue();
        activity.getApplicationContext().getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, typedValue, true);


        // Uses the alert-dialog theme attribute resolved from the application context's theme.
        mDialog = new Dialog(activity, typedValue.resourceId);
        mDialog.setContentView(com.renrira.ssms.R.layout.dialog_student_attendance_sms_setting);
        mDialog.setCancelable(true);

    }

    public void showDialog(int index) {
        selectedSmsIndex = index;

        mDialog.show();

        // Views are only looked up after show; every showDialog call finds them again and replaces
        // the listeners.
        mDialogOKButton = mDialog.findViewById(com.renrira.ssms.R.id.ok_button);
        mDialogCancelButton = mDialog.findViewById(com.renrira.ssms.R.id.cancel_button);

        radioGroup = mDialog.findViewById(com.renrira.ssms.R.id.sms_mode);

        // Installed before updateView so a programmatic check also updates selectedSmsIndex.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == com.renrira.ssms.R.id.absent_leave_students) {
                selectedSmsIndex = ABSENT_LEAVE_STUDENTS;
            } else if (checkedId == com.renrira.ssms.R.id.skip_sms) {
                selectedSmsIndex = SKIP_SMS;
            }
        });

        updateView();
        initDialogButtons();

    }

    private void updateView() {

        // Any index other than 0 or 1 leaves the group as the layout set it, while that index is
        // still what OK sends.
        switch (selectedSmsIndex) {
            case ABSENT_LEAVE_STUDENTS:
                radioGroup.check(com.renrira.ssms.R.id.absent_leave_students);
                break;
            case SKIP_SMS:
                radioGroup.check(com.renrira.ssms.R.id.skip_sms);
                break;
        }
    }

    private void initDialogButtons() {
        mDialogOKButton.setOnClickListener(view -> {
            // Reports the latest choice to the activity, then closes.
            activity.setSMSSetting(selectedSmsIndex);
            mDialog.dismiss();
        });

        mDialogCancelButton.setOnClickListener(view -> mDialog.dismiss());
    }
}
