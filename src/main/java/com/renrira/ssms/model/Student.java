package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.Util;

import lombok.Getter;
import lombok.Setter;

/**
 * A student of a student list. showContact, totalStudents and checked are set by the screen:
 * whether the call button shows, how many students the student's class has, and whether the row is
 * ticked. It travels in intents as its JSON.
 */
@Getter
public class Student implements Parcelable {
    private long pk;
    @Setter
    private String name, mobile;
    private String image, roll_no, father_name, admission_no, class_section, status;
    @SerializedName("class_name")
    private String className;
    private boolean new_student;
    @Setter
    private transient boolean showContact;
    @Setter
    private transient int totalStudents;
    @Setter
    private transient boolean checked;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Util.json(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return Util.convert(in.readString(), Student.class);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };
}
