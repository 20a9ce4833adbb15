/*
 * Opens the upcoming class tests for one student, identified by the extra "student_pk".
 */
package com.renrira.ssms.class_test;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

public class UpcomingClassTestsActivity extends SimpleScreenActivity {

    public static void start(Context context, long studentPk) {
        context.startActivity(new Intent(context, UpcomingClassTestsActivity.class).putExtra("student_pk", studentPk));
    }
}
