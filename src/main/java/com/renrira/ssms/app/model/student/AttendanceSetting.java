package com.renrira.ssms.app.model.student;

import com.google.gson.annotations.SerializedName;

/**
 * Attendance options, from the "attendance" (student) and "my_attendance" (staff) blocks.
 */
public class AttendanceSetting {
    @SerializedName("mark_attendance")
    private boolean mark_attendance;

    public boolean isMark_attendance() {
        return mark_attendance;
    }
}
