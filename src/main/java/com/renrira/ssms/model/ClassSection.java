package com.renrira.ssms.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** A class section, e.g. "VIII-A"; checked when picked in a selector. */
@Getter
public class ClassSection implements Serializable {
    private int pk;
    private String name;
    @Setter
    private boolean checked;

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
