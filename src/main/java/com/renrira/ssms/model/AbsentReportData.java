package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** Students absent within the last days: how many, and the first of them. */
@Getter
public class AbsentReportData {
    @SerializedName("last_days")
    private int lastDays;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("students")
    private AbsentStudent[] absentStudentList;

    @Getter
    public static class AbsentStudent {
        private long student_pk;
        private String name;
        private String class_section;
        private String image;
    }
}
