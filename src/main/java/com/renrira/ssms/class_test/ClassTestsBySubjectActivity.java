/*
 * Opens the class tests of one subject for one student, handing over the title and both pks as
 * extras.
 */
package com.renrira.ssms.class_test;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

public class ClassTestsBySubjectActivity extends SimpleScreenActivity {

    /**
     * The extras are read back under the keys "title", "subject_pk" and "student_pk".
     */
    public static void start(Context context, String title, long subjectPk, long studentPk) {
        context.startActivity(new Intent(context, ClassTestsBySubjectActivity.class).putExtra("title", title)
                .putExtra("subject_pk", subjectPk).putExtra("student_pk", studentPk));
    }
}
