package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import lombok.Getter;
import lombok.Setter;

/**
 * A class section such as "VIII-A"; a picker shows its name, checked marks it chosen in a selector.
 * It travels in Intents (a screen's chosen sections).
 */
@Getter
public class ClassSection implements Parcelable {
    private int pk;
    private String name;
    @Setter
    private boolean checked;

    public static final Creator<ClassSection> CREATOR = JsonParcel.creator(ClassSection.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
