package com.renrira.ssms.user.staff.permissions;

import com.google.gson.annotations.SerializedName;

/**
 * Staff rights from the "notebook_checking_schedule" permission block. The flags are boxed:
 * a missing key reads as null, which callers count as allowed.
 */
public class NotebookSchedulePermission {
    @SerializedName("notebook_checking_schedule")
    private Boolean notebookCheckingSchedule;

    @SerializedName("add_notebook_checking_schedule")
    private Boolean addNotebookCheckingSchedule;

    public Boolean isNotebookCheckingSchedule() {
        return notebookCheckingSchedule;
    }

    public Boolean isAddNotebookCheckingSchedule() {
        return addNotebookCheckingSchedule;
    }
}
