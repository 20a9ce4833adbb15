package com.renrira.ssms.student.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Setter;

/**
 * The filter of a student list request: search text, admission type ("Old"/"New"), status,
 * sections and the page. toString() is its JSON, which is sent as the criteria; null filters are
 * left out.
 */
@Setter
public class StudentListCriteriaApiModel {
    private String query;
    @SerializedName("student_type")
    private String studentType;
    @SerializedName("student_status")
    private String studentStatus;
    @SerializedName("section_pk_list")
    private List<? extends Number> sectionPkList;
    private Integer offset;
    @SerializedName("page_size")
    private Integer pageSize;

    @NonNull
    @Override
    public String toString() {
        return Util.json(this);
    }
}
