package com.renrira.ssms.helper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.model.Student;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;

import lombok.Getter;

/**
 * The contacts picked in the contact book: class sections, students and staff. Every tab edits
 * the same holder; it travels in intents as its JSON.
 */
@Getter
public class ContactDataHolder implements Parcelable {
    private final ArrayList<UniqueObject> classSections = new ArrayList<>();
    private final ArrayList<Student> students = new ArrayList<>();
    private final ArrayList<UniqueObject> staff = new ArrayList<>();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Util.json(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactDataHolder> CREATOR = new Creator<ContactDataHolder>() {
        @Override
        public ContactDataHolder createFromParcel(Parcel in) {
            return Util.convert(in.readString(), ContactDataHolder.class);
        }

        @Override
        public ContactDataHolder[] newArray(int size) {
            return new ContactDataHolder[size];
        }
    };
}
