package com.renrira.ssms.competition_cert.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** A competition with its certificate format; a view format pk above 0 means a certificate can be downloaded. */
@Getter
public class CompetitionDetail {
    private String title;
    private String description;
    @SerializedName("activity_date")
    private String activityDate;
    @SerializedName("view_format_pk")
    private long viewFormatPk;
}
