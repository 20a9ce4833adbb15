package com.renrira.ssms.student.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Setter;

/**
 * The student list's search: text, admission type ("Old"/"New"), status, sections and the page.
 * Sent as its JSON; null values are left out.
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
    private int offset;
    @SerializedName("page_size")
    private int pageSize;

    @NonNull
    @Override
    public String toString() {
        return Util.json(this);
    }
}
