/*
 * Holds the school-wide fee figures read from server JSON by Util.convert, with SerializedName
 * mapping the snake_case keys onto the fields, plus one ClassFeeSummary per group.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.model.ClassFeeSummary;
import com.renrira.ssms.util.Util;

import lombok.Getter;

/**
 * The school's fee totals, and one summary per group (class, station or pick point).
 */
@Getter
public class SchoolFeeSummary {

    private double total;
    private double paid;
    private double balance;
    @SerializedName("previous_balance")
    private double previousBalance;
    @SerializedName("current_balance")
    private double currentBalance;
    @SerializedName("total_balance")
    private double totalBalance;
    @SerializedName("paid_percentage")
    private double paidPercentage;
    /**
     * Read as sent; nothing here checks it against the length of classes.
     */
    private int count;
    private ClassFeeSummary[] classes;

    public static SchoolFeeSummary parse(JsonObject object) {
        return Util.convert(object, SchoolFeeSummary.class);
    }
}
