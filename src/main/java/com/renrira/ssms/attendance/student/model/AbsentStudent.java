package com.renrira.ssms.attendance.student.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A student of the absent report, with the numbers to call and the count of absentees of the
 * student's class section (set from the report's class-wise counts).
 */
@Getter
public class AbsentStudent {
    private long pk;
    private String name, image, mobile;
    @SerializedName("admission_no")
    private String admissionNo;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("father_phone")
    private String fatherPhone;
    @SerializedName("mother_phone")
    private String motherPhone;
    @SerializedName("class_name")
    private String className;
    @SerializedName("section_name")
    private String sectionName;
    @SerializedName("show_contact")
    private boolean showContact;
    @Setter
    private transient String totalAbsentees;
}
