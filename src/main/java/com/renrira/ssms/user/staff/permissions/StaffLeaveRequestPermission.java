package com.renrira.ssms.user.staff.permissions;

import com.google.gson.annotations.SerializedName;

/**
 * Staff rights from the "daily_staff_leave_requests" permission block. A flag missing from the
 * block reads as false.
 */
public class StaffLeaveRequestPermission {
    @SerializedName("edit_allowed")
    private boolean editAllowed;

    public boolean isEditAllowed() {
        return editAllowed;
    }
}
