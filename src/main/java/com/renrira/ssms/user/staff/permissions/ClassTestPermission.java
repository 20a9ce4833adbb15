/*
 * Eight flags read independently, each through its own getter; none is derived from another, so a
 * block may, for example, allow publishing while denying scheduling.
 */
package com.renrira.ssms.user.staff.permissions;

import com.google.gson.annotations.SerializedName;

/**
 * Staff rights from the "class_test" permission block. A flag missing from the block reads as
 * false.
 */
public class ClassTestPermission {
    /**
     * Scheduling and editing are separate rights: a user with edit_allowed but not
     * schedule_allowed may edit tests without scheduling them.
     */
    @SerializedName("schedule_allowed")
    private boolean scheduleAllowed;

    @SerializedName("edit_allowed")
    private boolean editAllowed;

    @SerializedName("cancel_allowed")
    private boolean cancelAllowed;

    @SerializedName("upload_result_allowed")
    private boolean uploadResultAllowed;

    @SerializedName("can_publish")
    private boolean canPublish;

    @SerializedName("show_performance")
    private boolean showPerformance;

    /**
     * The SMS and notification flags are read separately, so one channel can be on while the other
     * is off.
     */
    @SerializedName("sms_enable")
    private boolean smsEnable;

    @SerializedName("notification_enable")
    private boolean notificationEnable;

    public boolean isScheduleAllowed() {
        return scheduleAllowed;
    }

    public boolean isEditAllowed() {
        return editAllowed;
    }

    public boolean isCancelAllowed() {
        return cancelAllowed;
    }

    public boolean isUploadResultAllowed() {
        return uploadResultAllowed;
    }

    public boolean isCanPublish() {
        return canPublish;
    }

    public boolean isShowPerformance() {
        return showPerformance;
    }

    public boolean isSmsEnable() {
        return smsEnable;
    }

    public boolean isNotificationEnable() {
        return notificationEnable;
    }
}
