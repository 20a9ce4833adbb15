package com.renrira.ssms.student.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.util.Util;

import lombok.Getter;

/**
 * One page of a student list, with the count of every class among all the matches.
 */
@Getter
public class StudentListModel {

    private Student[] students;
    @SerializedName("class_wise_counts")
    private ClassWiseCount[] classWiseCounts;

    public static StudentListModel parse(JsonObject object) {
        return Util.convert(object, StudentListModel.class);
    }

    @Getter
    public static class ClassWiseCount {
        @SerializedName("class_name")
        private String className;
        private int count;
    }
}
