/*
 * Holds one student's fee totals read from server JSON: total, paid and balance arrive as numbers,
 * while the three named balances stay the server's formatted text, and admNo is read from
 * admission_no.
 */
package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One student's fee totals; the balances come as the server formats them.
 */
@Getter
public class StudentFeeSummary {

    private long pk;
    private String name;
    @SerializedName("admission_no")
    private String admNo;
    @SerializedName("class_name")
    private String className;
    private String father_name;
    private double total;
    private double paid;
    private double balance;
    @SerializedName("previous_balance")
    private String previousBalance;
    @SerializedName("current_balance")
    private String currentBalance;
    @SerializedName("total_balance")
    private String totalBalance;
}
