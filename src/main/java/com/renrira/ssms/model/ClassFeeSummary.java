package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The fee totals of one group of students: a section, a station or a pick point. A group id of 0
 * or less stands for the students with no station or pick point.
 */
@Getter
public class ClassFeeSummary {

    @SerializedName("group_id")
    private long groupId;
    @SerializedName("group_name")
    private String groupName;
    private int count;
    private double total;
    private double paid;
    private double balance;
    @SerializedName("previous_balance")
    private double previousBalance;
    @SerializedName("current_balance")
    private double currentBalance;
    @SerializedName("total_balance")
    private double totalBalance;
}
