/*
 * One concession as Gson reads it from the list or detail answer. Snake_case keys map through
 * SerializedName, and the other fields map by their own names. The lists go through
 * CollectionsUtil.emptyOrList on the way out.
 */
package com.renrira.ssms.pending_fee_concession.model;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.CollectionsUtil;

import java.util.List;

import lombok.Getter;

/**
 * A fee concession requested for a student: its heads and periods, amount (as the server formats
 * it) and status ("PENDING", "APPROVED" or "CANCELLED").
 */
@Getter
public class PendingFeeConcessionListItem {

    /**
     * The adapter matches on this when a concession is removed from the list.
     */
    private long pk;
    /**
     * Kept as the server's yyyy-MM-dd text; the adapter re-formats it for its headers.
     */
    private String date;
    private String status;
    private String amount;
    @SerializedName("concession_head")
    private String concessionHead;
    @SerializedName("session_name")
    private String sessionName;
    @SerializedName("student_name")
    private String studentName;
    @SerializedName("student_adm_no")
    private String studentAdmNo;
    @SerializedName("student_class_name")
    private String studentClassName;
    @SerializedName("student_fathers_name")
    private String studentFathersName;
    private List<String> heads;
    private List<String> periods;

    public boolean isPending() {
        // Called on the constant, so a null status yields false rather than throwing, and
        // "pending" in any case counts.
        return "PENDING".equalsIgnoreCase(status);
    }

    public List<String> getHeads() {
        return CollectionsUtil.emptyOrList(heads);
    }

    public List<String> getPeriods() {
        return CollectionsUtil.emptyOrList(periods);
    }
}
