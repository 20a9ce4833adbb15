package com.renrira.ssms.visitor_pass.model;

import com.google.gson.annotations.SerializedName;

/** One status entry in a visitor pass's log: the status, when it was set and whom the visit was to. */
public class VisitorLog {
    public Long pk;
    @SerializedName("visitor_pass_pk")
    public Long visitorPassPk;
    public String status;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("visiting_to")
    public Long visitingTo;
    @SerializedName("visiting_to_name")
    public String visitingToName;
}
