package com.renrira.ssms.user.staff.permissions;

import com.google.gson.annotations.SerializedName;

/**
 * Staff rights from the "fee_receipt_register" permission block. A flag missing from the block
 * reads as false.
 */
public class FeeReceiptRegisterPermission {
    @SerializedName("show_only_current_day_fee_collection")
    private boolean showOnlyCurrentDayFeeCollection;

    public boolean isShowOnlyCurrentDayFeeCollection() {
        return showOnlyCurrentDayFeeCollection;
    }
}
