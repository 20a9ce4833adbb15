package com.renrira.ssms.user.staff.permissions;

import com.google.gson.annotations.SerializedName;

/**
 * Staff rights from the "events_list" permission block. A flag missing from the block reads as
 * false.
 */
public class EventPermission {
    @SerializedName("delete_allowed")
    private boolean deleteAllowed;

    public boolean isDeleteAllowed() {
        return deleteAllowed;
    }
}
