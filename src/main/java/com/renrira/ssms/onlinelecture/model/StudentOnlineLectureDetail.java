package com.renrira.ssms.onlinelecture.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** A lecture as a student sees it, with the student's attendance and when the student joined. */
@Getter
public class StudentOnlineLectureDetail extends LectureDetail {
    private String subject_name, date, joined_on;
    @SerializedName("attendance_status")
    private String attendanceStatus;
}
