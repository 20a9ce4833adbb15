package com.renrira.ssms.student_remarks.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/** One remark given to a student, as the remarks screens show and edit it. */
@Getter
public class StudentRemark {
    private String name;
    @SerializedName("adm_no")
    private String admNo;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("class_name")
    private String className;
    private String subject;
    @SerializedName("category_name")
    private String categoryName;
    @Setter
    private String grade;
    @Setter
    private String remarks;
    private String date;
    @SerializedName("created_by")
    private String createdBy;

    /** "Category - Grade", or whichever of the two is set. */
    public String getCategoryAndGrade() {
        return categoryName == null ? grade : grade == null ? categoryName : categoryName + " - " + grade;
    }
}
