package com.renrira.ssms.user.staff.permissions;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.staff.StaffUserPermissions;

/**
 * Staff rights from the "visitor_pass_list" permission block. A flag missing from the block reads
 * as false.
 */
public class VisitorPassPermission {
    @SerializedName("checkedin_visitor_pass")
    private boolean checkedinVisitorPass;

    @SerializedName("checkedout_visitor_pass")
    private boolean checkedoutVisitorPass;

    @SerializedName("left_visitor_pass")
    private boolean leftVisitorPass;

    @SerializedName("edit_visitor_pass")
    private boolean editVisitorPass;

    @SerializedName("delete_visitor_pass")
    private boolean deleteVisitorPass;

    public boolean isCheckedinVisitorPass() {
        return checkedinVisitorPass;
    }

    public boolean isCheckedoutVisitorPass() {
        return checkedoutVisitorPass;
    }

    public boolean isLeftVisitorPass() {
        return leftVisitorPass;
    }

    public boolean isEditVisitorPass() {
        return editVisitorPass;
    }

    public boolean isDeleteVisitorPass() {
        return deleteVisitorPass;
    }

    /**
     * The current staff user's block. Never null: without one, an empty block denies every right.
     */
    public static VisitorPassPermission from(Context context) {
        VisitorPassPermission permission = StaffUserPermissions.from(context).getVisitorPassPermission();
        return permission != null ? permission : new VisitorPassPermission();
    }
}
