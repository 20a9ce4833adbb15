package com.renrira.ssms.attendance.student;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

public class AbsentReportActivity extends SimpleScreenActivity {

    public static void start(Context context, AbsentReportFilter filter) {
        context.startActivity(new Intent(context, AbsentReportActivity.class).putExtra("filter", filter));
    }
}
