package com.renrira.ssms.student.student_remarks;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** A remark as the student sees it in their remarks list. */
@Getter
public class Remarks {
    private String remarks;
    private String date;
    @SerializedName("subject_name")
    private String subjectName;
    private String category;
    private String grade;
    @SerializedName("created_by")
    private String createdBy;

    /** "Category - Grade", or whichever of the two is set. */
    public String getCategoryAndGrade() {
        return category == null ? grade : grade == null ? category : category + " - " + grade;
    }
}
