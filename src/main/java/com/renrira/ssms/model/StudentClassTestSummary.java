package com.renrira.ssms.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** A student's class-test overview. */
public class StudentClassTestSummary {

    public static StudentClassTestSummary parse(JsonObject jsonObject) {
        return new Gson().fromJson(jsonObject, StudentClassTestSummary.class);
    }
}
