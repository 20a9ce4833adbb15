package com.renrira.ssms.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.Util;

import lombok.Getter;

/**
 * The fee totals of the students a criteria picks, and each one's summary. Total and balance come
 * as the server formats them.
 */
@Getter
public class ClassFeeDetail {

    private String total;
    private String balance;
    private double paid;
    private int count;
    @SerializedName("previous_balance")
    private double previousBalance;
    @SerializedName("current_balance")
    private double currentBalance;
    @SerializedName("total_balance")
    private double totalBalance;
    @SerializedName("paid_percentage")
    private double paidPercentage;
    @SerializedName("students")
    private StudentFeeSummary[] studentsSummary;

    public static ClassFeeDetail parse(JsonObject object) {
        return Util.convert(object, ClassFeeDetail.class);
    }
}
