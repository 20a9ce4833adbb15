package com.renrira.ssms.student;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

/**
 * A screen the app links to whose own code is not in this app: it opens and shows its title and
 * what it was handed.
 */
public class ExamResultActivity extends SimpleScreenActivity {

    public static void start(Context context, long studentPk) {
        context.startActivity(new Intent(context, ExamResultActivity.class).putExtra("student_pk", studentPk));
    }
}
