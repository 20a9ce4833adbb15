/*
 * Holds a pick or drop station that crosses between screens as a hand-written Parcelable, with a
 * checked flag set on the device. Equality and hashing use pk alone, so name and checked play no
 * part in comparisons or in set and map lookups.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import lombok.Getter;
import lombok.Setter;

/** A transport station (a pick / drop point); two stations are the same when their pks are. */
@Getter
public class Station implements Parcelable {
    private long pk;
    private String name;
    @Setter
    private boolean checked;

    protected Station(Parcel in) {
        pk = in.readLong();
        name = in.readString();
        // checked travels as one byte: 1 for true, 0 for false, and any non-zero byte reads back
        // as true.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pk);
        dest.writeString(name);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof Station && ((Station) o).pk == pk;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(pk);
    }

    @NonNull
    @Override
    public String toString() {
        // String.valueOf turns a null name into the text "null" instead of returning null, which
        // the NonNull contract rules out.
        return String.valueOf(name);
    }
}
