package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/** A class section such as "VIII-A"; checked marks it chosen in a selector. Shown by its name. */
@Getter
@Setter
public class ClassSection implements Parcelable {
    private int pk;
    private String name;
    private boolean checked;

    protected ClassSection(Parcel in) {
        pk = in.readInt();
        name = in.readString();
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pk);
        dest.writeString(name);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassSection> CREATOR = new Creator<ClassSection>() {
        @Override
        public ClassSection createFromParcel(Parcel in) {
            return new ClassSection(in);
        }

        @Override
        public ClassSection[] newArray(int size) {
            return new ClassSection[size];
        }
    };

    @Override
    public String toString() {
        return name;
    }
}
