package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

/** A subject's class-test average for the student, as a "72.5" text. */
public class ClassTestData {
    public String name;
    @SerializedName("avg_per")
    public String avgPer;
}
