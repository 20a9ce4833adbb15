/*
 * A key-and-name pair that can be built directly, through of, or parsed from JSON with Gson, and
 * passed on as either Serializable or Parcelable. The Parcel constructor and writeToParcel both
 * use the order pk then name. equals compares both fields while hashCode uses only pk, so equal
 * objects always share a hash.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import java.io.Reader;
import java.io.Serializable;

@Keep
public class UniqueObject implements Serializable, Parcelable {

    private long pk;
    private String name;

    public UniqueObject() {
    }

    public UniqueObject(long pk, String name) {
        this.pk = pk;
        this.name = name;
    }

    public static UniqueObject of(long pk, String name){
        UniqueObject uniqueObject = new UniqueObject();
        uniqueObject.setPk(pk);
        uniqueObject.setName(name);
        return uniqueObject;
    }

    public static UniqueObject parse(JsonObject jsonObject) {
        return new Gson().fromJson(jsonObject, UniqueObject.class);
    }

    public static UniqueObject parse(String json) {
        return new Gson().fromJson(json, UniqueObject.class);
    }

    public static UniqueObject parse(Reader reader) {
        return new Gson().fromJson(reader, UniqueObject.class);
    }

    /**
     * Reads pk, then name, mirroring writeToParcel.
     */
    protected UniqueObject(Parcel in) {
        pk = in.readLong();
        name = in.readString();
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UniqueObject that = (UniqueObject) o;
        // Objects.equals lets two null names count as equal, as long as the pk values match.
        return pk == that.pk && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits: a pk of 4294967297 hashes to 1, the same hash as a pk of
        // 1. equals still tells them apart.
        return (int) pk;
    }

    public static final Creator<UniqueObject> CREATOR = new Creator<UniqueObject>() {
        @Override
        public UniqueObject createFromParcel(Parcel in) {
            return new UniqueObject(in);
        }

        @Override
        public UniqueObject[] newArray(int size) {
            return new UniqueObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pk);
        dest.writeString(name);
    }
}
