/*
 * Opens a simple screen. start launches it with a plain Intent that carries no extras.
 */
package com.renrira.ssms.attendance;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

public class AttendanceActivity extends SimpleScreenActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AttendanceActivity.class));
    }
}
