package com.renrira.ssms.student.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.util.Util;

import lombok.Getter;

/**
 * One page of a student list, with the number of students of each class.
 */
@Getter
public class StudentListModel {
    private Student[] students;
    @SerializedName("class_wise_counts")
    private ClassWiseCount[] classWiseCounts;

    /** An absent object gives an empty page. */
    public static StudentListModel parse(JsonObject jsonObject) {
        return jsonObject == null ? new StudentListModel() : Util.convert(jsonObject, StudentListModel.class);
    }

    @Getter
    public static class ClassWiseCount {
        @SerializedName("class_name")
        private String className;
        private Integer count;
    }
}
