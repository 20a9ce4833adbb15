/*
 * Opens the weekly test screen for one student and one test, passing their pks as "student_pk" and
 * "test_pk".
 */
package com.renrira.ssms.student;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

public class WeeklyTestDetailActivity extends SimpleScreenActivity {

    public static void start(Context context, long studentPk, long testPk) {
        context.startActivity(new Intent(context, WeeklyTestDetailActivity.class).putExtra("student_pk", studentPk).putExtra("test_pk", testPk));
    }
}
