package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.util.Util;

import java.lang.reflect.Array;

/**
 * Parcels a model as its JSON text, the form the server sends it in, so that models with nested
 * objects travel in an Intent without field-by-field parcel code.
 */
public final class JsonParcel {

    private JsonParcel() {
    }

    public static void write(Parcel dest, Object model) {
        dest.writeString(Util.json(model));
    }

    public static <T> Parcelable.Creator<T> creator(Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return Util.convert(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
