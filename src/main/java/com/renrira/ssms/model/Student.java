package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A student of a student list. showContact and totalStudents are set by the screen: whether the
 * call button shows, and how many students the student's class has.
 */
@Getter
public class Student {
    private long pk;
    private String name, image, roll_no, father_name;
    @SerializedName("class_name")
    private String className;
    @Setter
    private transient boolean showContact;
    @Setter
    private transient int totalStudents;
}
