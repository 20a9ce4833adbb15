/*
 * Holds a student-list row parsed from server JSON, with some keys mapped to camel-case fields by
 * SerializedName; Lombok supplies getters and setters, and writeToParcel and CREATOR both go
 * through JsonParcel, so the row crosses intents as JSON text.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the student search list. showContact, totalStudents and checked are set on the device;
 * it travels in intents as its JSON.
 */
@Getter
@Setter
public class Student implements Parcelable {
    private long pk;
    private String name;
    private String mobile;
    private String image;
    private String status;
    private String roll_no;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("admission_no")
    private String admissionNo;
    @SerializedName("class_name")
    private String className;
    @SerializedName("class_section")
    private String classSection;
    @SerializedName("new_student")
    private boolean newStudent;
    private boolean showContact;
    private int totalStudents;
    private boolean checked;

    /**
     * Gives the father's name under this snake-case getter as well as under Lombok's
     * getFatherName; both read fatherName.
     */
    public String getFather_name() {
        return fatherName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Student> CREATOR = JsonParcel.creator(Student.class);
}
