package com.renrira.ssms.resultIntent;

import android.content.Intent;

/**
 * The result of editing a student's profile: the student's pk and the new name and mobile.
 */
public class EditStudentResultIntent extends Intent {

    public EditStudentResultIntent(long pk, String name, String mobile) {
        putExtra("pk", pk);
        putExtra("name", name);
        putExtra("mobile", mobile);
    }

    /** Reads a result that came back through the system, which hands it on as a plain Intent. */
    public EditStudentResultIntent(Intent intent) {
        super(intent);
    }

    public long getPk() {
        return getLongExtra("pk", 0);
    }

    public String getName() {
        return getStringExtra("name");
    }

    public String getMobile() {
        return getStringExtra("mobile");
    }
}
