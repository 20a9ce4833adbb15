package com.renrira.ssms.student.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.model.Transport;
import com.renrira.ssms.model.JsonParcel;

import lombok.Getter;

/**
 * A student's profile as its tabs show it: identity, admission numbers and transport. Travels in
 * fragment arguments as its JSON.
 */
@Getter
public class Student implements Parcelable {
    private long pk;
    private String name;
    private String class_name;
    private String image;
    private String sr_no;
    private String national_code;
    private String registeration_no;
    private String roll_no;
    private String board_reg_no;
    private String board_roll_no;
    private Transport transport;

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
