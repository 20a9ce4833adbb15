package com.renrira.ssms.staff.registration_forms.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** Counts of registration forms: all of them and those processing, rejected and selected. */
@Getter
public class RegistrationSummaryCount {
    private int total;
    @SerializedName("processing_count")
    private int processingCount;
    @SerializedName("rejected_count")
    private int rejectedCount;
    @SerializedName("selected_count")
    private int selectedCount;
}
