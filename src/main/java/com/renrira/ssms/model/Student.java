package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A student as the student lists show one. totalStudents is the count of the student's class,
 * filled in by the list screen.
 */
@Getter
public class Student {

    private long pk;
    private String name;
    private String father_name;
    @SerializedName("class_name")
    private String className;
    private String class_section;
    private String admission_no;
    private String roll_no;
    private String mobile;
    @Setter
    private boolean showContact;
    @Setter
    private int totalStudents;
}
