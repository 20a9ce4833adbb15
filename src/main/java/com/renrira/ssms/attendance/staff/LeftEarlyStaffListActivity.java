package com.renrira.ssms.attendance.staff;

/** Today's staff who left before the duty hours end, on the daily attendance list. */
public class LeftEarlyStaffListActivity extends StaffDailyAttendanceActivity {

    @Override
    protected String title() {
        return "Left Early Staff";
    }

    @Override
    protected boolean leftEarly() {
        return true;
    }
}
