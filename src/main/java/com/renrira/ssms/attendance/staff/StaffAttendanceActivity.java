/*
 * Opens a simple screen for one staff member. start passes the staff pk, name, image and
 * department as Intent extras under those keys.
 */
package com.renrira.ssms.attendance.staff;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

public class StaffAttendanceActivity extends SimpleScreenActivity {

    public static void start(Context context, long staffPk, String name, String image, String department) {
        context.startActivity(new Intent(context, StaffAttendanceActivity.class).putExtra("staff_pk", staffPk)
                .putExtra("name", name).putExtra("image", image).putExtra("department", department));
    }
}
