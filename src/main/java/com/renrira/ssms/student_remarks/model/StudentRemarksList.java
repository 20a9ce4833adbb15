package com.renrira.ssms.student_remarks.model;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.model.UniqueObject;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** A student's row in the remarks entry list: who it is, the grade picked and the remarks typed. */
@Getter
public class StudentRemarksList {
    private String name;
    @SerializedName("admission_no")
    private String admissionNo;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("class_name")
    private String className;
    @SerializedName("roll_no")
    private String rollNo;
    @SerializedName("student_image")
    private String studentImage;
    @Setter
    @SerializedName("grade_name")
    private String gradeName;
    @Setter
    private String remarks;
    @SerializedName("grade_list")
    private List<UniqueObject> gradeList;

    /** The class name, followed by the roll number when there is one. */
    public String getClassNameAndRollNoFormatted() {
        return rollNo == null || rollNo.isEmpty() ? className : className + " (Roll No. " + rollNo + ")";
    }
}
