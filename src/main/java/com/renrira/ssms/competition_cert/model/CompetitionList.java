package com.renrira.ssms.competition_cert.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** One competition in the student's competition list, with the position the student took. */
@Getter
public class CompetitionList {
    private String title;
    private String position;
    @SerializedName("activity_date")
    private String activityDate;
}
