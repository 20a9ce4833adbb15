package com.renrira.ssms.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import lombok.Getter;

/** A class test as the student sees it. */
@Getter
public class ClassTest {
    private long pk;
    private String name;

    public static ClassTest parse(JsonObject jsonObject) {
        return new Gson().fromJson(jsonObject, ClassTest.class);
    }
}
