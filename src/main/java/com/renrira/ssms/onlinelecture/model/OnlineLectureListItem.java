package com.renrira.ssms.onlinelecture.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * One row of the staff lecture list. lecture_id is the LectureType id; option_id 1 offers Start,
 * 2 offers Join. start_date_time is the row's date header.
 */
@Getter
public class OnlineLectureListItem {
    private long pk;
    private String name, subject, start_time, duration, teacher_name;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("start_date_time")
    private String startDateTime;
    @SerializedName("publish_status")
    private String publishStatus;
    @SerializedName("lecture_id")
    private int lectureId;
    @SerializedName("option_id")
    private int option_Id;
    private List<String> sections, groups;
    @SerializedName("edit_lecture_attendance")
    private boolean editLectureAttendance;
    @SerializedName("take_lecture_attendance")
    private boolean takeLectureAttendance;

    @Override
    public String toString() {
        return "OnlineLectureListItem{pk=" + pk + ", name=" + name + ", start=" + startDateTime + "}";
    }
}
