/*
 * Shows a themed dialog where the user picks one of three notification modes with radio buttons.
 * showDialog takes the current mode, shows the dialog, then finds its views, preselects that mode
 * and wires the buttons. A change listener maps each radio id to one of the int constants, kept in
 * selectedNotificationIndex. OK hands that value to the activity's setNotificationSetting, and
 * Cancel just dismisses.
 */
package com.renrira.ssms.attendance.student.dialog;

import android.app.Dialog;
import android.util.TypedValue;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rajat.pdfviewer.R;
import com.renrira.ssms.attendance.student.SectionAttendanceSubmitActivity;

public class DialogStudentAttendanceNotificationSetting {

    /**
     * The values passed into showDialog and back to the activity.
     */
    public static final int SKIP_NOTIFICATION = 0;
    public static final int ALL_STUDENTS = 1;
    public static final int ABSENT_LEAVE_STUDENTS = 2;

    private final SectionAttendanceSubmitActivity activity;

    private final Dialog mDialog;

    private TextView mDialogCancelButton;
    private TextView mDialogOKButton;

    private RadioGroup radioGroup;

    private int selectedNotificationIndex;
    
    public DialogStudentAttendanceNotificationSetting(SectionAttendanceSubmitActivity activity) {

        this.activity = activity;

        TypedValue typedValue = new TypedValue();
        activity.getApplicationContext().getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, typedValue, true);


        // The theme is taken from the material alert-dialog attribute of the application context's
        // theme.
        mDialog = new Dialog(activity, typedValue.resourceId);
        mDialog.setContentView(com.renrira.ssms.R.layout.dialog_student_attendance_notification_setting);
        mDialog.setCancelable(true);

    }

    public void showDialog(int index) {
        selectedNotificationIndex = index;
        
        mDialog.show();

        // Views are looked up after show, and each showDialog call repeats the lookup and rewires
        // the listeners.
        mDialogOKButton = mDialog.findViewById(com.renrira.ssms.R.id.ok_button);
        mDialogCancelButton = mDialog.findViewById(com.renrira.ssms.R.id.cancel_button);

        radioGroup = mDialog.findViewById(com.renrira.ssms.R.id.notification_mode);

        // The listener is installed before updateView, so the check call there also runs it and
        // stores the same value again.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == com.renrira.ssms.R.id.absent_leave_students) {
                selectedNotificationIndex = ABSENT_LEAVE_STUDENTS;
            } else if (checkedId == com.renrira.ssms.R.id.all_students) {
                selectedNotificationIndex = ALL_STUDENTS;
            } else if (checkedId == com.renrira.ssms.R.id.skip_notification) {
                selectedNotificationIndex = SKIP_NOTIFICATION;
            }
        });

        updateView();
        initDialogButtons();

    }
    
    private void updateView() {

        // An index outside 0 to 2 checks nothing, but it stays in selectedNotificationIndex and is
        // sent on OK unless the user picks a radio first.
        switch (selectedNotificationIndex) {
            case ALL_STUDENTS:
                radioGroup.check(com.renrira.ssms.R.id.all_students);
                break;
            case ABSENT_LEAVE_STUDENTS:
                radioGroup.check(com.renrira.ssms.R.id.absent_leave_students);
                break;
            case SKIP_NOTIFICATION:
                radioGroup.check(com.renrira.ssms.R.id.skip_notification);
                break;
        }
    }

    private void initDialogButtons() {
        // Sends whichever mode was last selected, by preselection or by the user.
        mDialogOKButton.setOnClickListener(view -> {
            radioGroup.getCheckedRadioButtonId();
            activity.setNotificationSetting(selectedNotificationIndex);
            mDialog.dismiss();
        });

        mDialogCancelButton.setOnClickListener(view -> mDialog.dismiss());
    }
}
