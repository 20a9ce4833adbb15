package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A subject taught in a class section. Parcelled as its JSON, so screens can hand lists of them on.
 */
public class Subject implements Parcelable {

    private long pk;
    private String name;

    public long getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Subject.class);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
