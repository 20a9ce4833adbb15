package com.renrira.ssms.user.staff.permissions;

import com.google.gson.annotations.SerializedName;

/**
 * Staff rights from the "lectures" permission block. A flag missing from the block reads as false.
 */
public class LecturePermission {
    @SerializedName("add_allowed")
    private boolean addAllowed;

    @SerializedName("edit_allowed")
    private boolean editAllowed;

    @SerializedName("delete_allowed")
    private boolean deleteAllowed;

    @SerializedName("send_reminder_allowed")
    private boolean sendReminderAllowed;

    public boolean isAddAllowed() {
        return addAllowed;
    }

    public boolean isEditAllowed() {
        return editAllowed;
    }

    public boolean isDeleteAllowed() {
        return deleteAllowed;
    }

    public boolean isSendReminderAllowed() {
        return sendReminderAllowed;
    }
}
