package com.renrira.ssms.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * A class section as the server lists it, e.g. pk 1 "VIII-A". Pickers show it by name.
 */
public class ClassSection implements Serializable {

    private long pk;
    private String name;

    public long getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
