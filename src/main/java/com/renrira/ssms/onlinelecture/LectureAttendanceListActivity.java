package com.renrira.ssms.onlinelecture;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

/**
 * A screen the app links to whose own code is not in this app: it opens and shows its title and
 * what it was handed.
 */
public class LectureAttendanceListActivity extends SimpleScreenActivity {

    public static Intent getIntent(Context context, long lecturePk) {
        return new Intent(context, LectureAttendanceListActivity.class).putExtra("lecture_pk", lecturePk);
    }
}
