package com.renrira.ssms.user.staff.permissions;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.staff.StaffUserPermissions;

/**
 * Staff rights from the "class_attendance" permission block. A flag missing from the block reads
 * as false.
 */
public class ClassAttendancePermission {
    @SerializedName("delete_student_attendance")
    private boolean deleteStudentAttendance;

    @SerializedName("add")
    private boolean add;

    @SerializedName("edit")
    private boolean edit;

    public boolean isAdd() {
        return add;
    }

    public boolean isEdit() {
        return edit;
    }

    public boolean getDeleteStudentAttendance() {
        return deleteStudentAttendance;
    }

    /**
     * The current staff user's block, or null when the user has none.
     */
    public static ClassAttendancePermission from(Context context) {
        return StaffUserPermissions.from(context).getClassAttendance();
    }
}
