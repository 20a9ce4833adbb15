package com.renrira.ssms.notebook_checking.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A notebook checking schedule: which notebooks of a class section a teacher checks by a due
 * date, with how many students submitted and how many were checked.
 */
@Getter
public class NotebookCheckingSchedule {

    private long pk;
    private String title;
    @SerializedName("section_name")
    private String sectionName;
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("staff_name")
    private String staffName;
    @SerializedName("notebook_type")
    private String notebookType;
    @SerializedName("due_date")
    private String dueDate;
    @SerializedName("total_students")
    private int totalStudents;
    private int submitted;
    private int checked;
}
