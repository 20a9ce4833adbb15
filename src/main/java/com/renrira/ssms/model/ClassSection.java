package com.renrira.ssms.model;

import androidx.annotation.NonNull;

import lombok.Getter;

/**
 * A class section such as "VIII-A"; a picker shows its name.
 */
@Getter
public class ClassSection {
    private long pk;
    private String name;

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
