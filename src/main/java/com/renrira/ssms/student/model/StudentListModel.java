package com.renrira.ssms.student.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.util.Util;

import lombok.Getter;

/**
 * One page of the student list and, per class, how many students match the whole search.
 */
@Getter
public class StudentListModel {
    private Student[] students = {};
    @SerializedName("class_wise_counts")
    private ClassWiseCount[] classWiseCounts = {};

    /** A null answer is an empty page. */
    public static StudentListModel parse(JsonObject jsonObject) {
        StudentListModel model = Util.convert(jsonObject, StudentListModel.class);
        return model != null ? model : new StudentListModel();
    }

    @Getter
    public static class ClassWiseCount {
        @SerializedName("class_name")
        private String className;
        private int count;
    }
}
