package com.renrira.ssms.user.staff.permissions;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.staff.StaffUserPermissions;

/**
 * Staff rights from the "notebook_types" permission block. A flag missing from the block reads as
 * false.
 */
public class NotebookTypesPermission {
    @SerializedName("add_notebook_type")
    private boolean addNotebookType;

    @SerializedName("edit_notebook_type")
    private boolean editNotebookType;

    public boolean isAddNotebookType() {
        return addNotebookType;
    }

    public boolean isEditNotebookType() {
        return editNotebookType;
    }

    /**
     * The current staff user's block. Never null: without one, an empty block denies every right.
     */
    public static NotebookTypesPermission from(Context context) {
        NotebookTypesPermission permission = StaffUserPermissions.from(context).getNotebookTypesPermission();
        return permission != null ? permission : new NotebookTypesPermission();
    }
}
