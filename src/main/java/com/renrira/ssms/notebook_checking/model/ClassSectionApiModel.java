package com.renrira.ssms.notebook_checking.model;

import androidx.annotation.NonNull;

import lombok.Getter;

/** A class section as the server lists it; shown as "VIII-A". */
@Getter
public class ClassSectionApiModel {
    private long pk;
    private String class_name;
    private String section_name;

    @NonNull
    @Override
    public String toString() {
        return class_name + "-" + section_name;
    }
}
