package com.renrira.ssms.fees;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

/**
 * A screen the app links to whose own code is not in this app: it opens and shows its title and
 * what it was handed.
 */
public class StudentFeesDetailActivity extends SimpleScreenActivity {

    public static Intent createIntent(Context context, long studentPk) {
        return new Intent(context, StudentFeesDetailActivity.class).putExtra("student_pk", studentPk);
    }
}
