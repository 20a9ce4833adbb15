package com.renrira.ssms.competition_cert.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** A student who took part in a competition, and the position taken. */
@Getter
public class StudentCompetition {
    @SerializedName("student_name")
    private String studentName;
    @SerializedName("class_name")
    private String className;
    private String position;
}
