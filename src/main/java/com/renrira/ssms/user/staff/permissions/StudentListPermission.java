package com.renrira.ssms.user.staff.permissions;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.staff.StaffUserPermissions;

/**
 * Staff rights from the "student_list" permission block. A flag missing from the block reads as
 * false.
 */
public class StudentListPermission {
    @SerializedName("show_contact")
    private boolean showContact;

    @SerializedName("show_credential")
    private boolean showCredential;

    @SerializedName("edit_allowed")
    private boolean editAllowed;

    public boolean isShowContact() {
        return showContact;
    }

    public boolean isShowCredential() {
        return showCredential;
    }

    public boolean isEditAllowed() {
        return editAllowed;
    }

    /**
     * The current staff user's block. Never null: without one, an empty block denies every right.
     */
    public static StudentListPermission from(Context context) {
        StudentListPermission permission = StaffUserPermissions.from(context).getStudentListPermission();
        return permission != null ? permission : new StudentListPermission();
    }
}
