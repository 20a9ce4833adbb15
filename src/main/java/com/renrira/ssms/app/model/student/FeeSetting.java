package com.renrira.ssms.app.model.student;

import com.google.gson.annotations.SerializedName;

/**
 * Fee options, from the "fees" (student) and "student_fee_ledger" (staff) blocks.
 */
public class FeeSetting {
    @SerializedName("open_pay_fee_from_fee_reminder_notification")
    private boolean openPayFeeFromFeeReminderNotification;

    public boolean isOpenPayFeeFromFeeReminderNotification() {
        return openPayFeeFromFeeReminderNotification;
    }
}
