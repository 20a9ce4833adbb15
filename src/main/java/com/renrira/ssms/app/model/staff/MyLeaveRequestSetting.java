/*
 * Holds three switches for a staff member's own leave requests, filled by Gson from snake_case
 * JSON keys. They control whether the leave type is shown, whether it can be changed, and whether
 * duty leave is restricted.
 */
package com.renrira.ssms.app.model.staff;

import com.google.gson.annotations.SerializedName;

public class MyLeaveRequestSetting {

    /**
     * Primitive booleans default to false when a key is absent. Each switch is therefore off
     * unless the payload sends true.
     */
    @SerializedName("show_leave_type")
    private boolean showLeaveType;

    @SerializedName("can_change_leave_type")
    private boolean canChangeLeaveType;

    @SerializedName("restrict_duty_leave")
    private boolean restrictDutyLeave;

    public boolean isShowLeaveType() {
        return showLeaveType;
    }

    public void setShowLeaveType(boolean showLeaveType) {
        this.showLeaveType = showLeaveType;
    }

    public boolean isCanChangeLeaveType() {
        return canChangeLeaveType;
    }

    public void setCanChangeLeaveType(boolean canChangeLeaveType) {
        this.canChangeLeaveType = canChangeLeaveType;
    }

    public boolean isRestrictDutyLeave() {
        return restrictDutyLeave;
    }

    public void setRestrictDutyLeave(boolean restrictDutyLeave) {
        this.restrictDutyLeave = restrictDutyLeave;
    }
}
