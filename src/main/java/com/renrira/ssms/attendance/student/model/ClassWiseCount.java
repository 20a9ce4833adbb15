package com.renrira.ssms.attendance.student.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * How many students of one class section the absent report holds.
 */
@Getter
public class ClassWiseCount {
    @SerializedName("class_name")
    private String className;
    @SerializedName("section_name")
    private String sectionName;
    private Integer count;
}
