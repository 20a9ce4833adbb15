package com.renrira.ssms.student.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import lombok.Setter;

/**
 * What a student list asks for: a page of the students matching the text. toString() is the JSON
 * sent as the "criteria" query value.
 */
@Setter
public class StudentListCriteriaApiModel {

    private Integer offset;
    @SerializedName("page_size")
    private Integer pageSize;
    private String query;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
