package com.renrira.ssms.fees.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One class's (or section's) yearly fee for new and old students.
 */
@Getter
public class ClassWiseFeeStructure {

    private long pk;
    private String name;
    @SerializedName("new_amount")
    private double newAmount;
    @SerializedName("old_amount")
    private double oldAmount;
}
