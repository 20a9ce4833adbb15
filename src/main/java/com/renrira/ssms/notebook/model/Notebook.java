package com.renrira.ssms.notebook.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One notebook a student has to hand in: its schedule's title, notebook type, subject, the teacher
 * it goes to, the due date (yyyy-MM-dd) and whether it was submitted and checked.
 */
@Getter
public class Notebook {

    private long pk;
    private String title;
    private String type;
    private String subject;
    @SerializedName("submitted_to")
    private String submittedTo;
    @SerializedName("due_date")
    private String dueDate;
    private boolean submitted;
    private boolean checked;
}
