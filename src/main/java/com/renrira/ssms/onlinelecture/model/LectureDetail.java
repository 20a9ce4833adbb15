package com.renrira.ssms.onlinelecture.model;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.model.ResourceAttachment;

import java.util.List;

import lombok.Getter;

/**
 * What the staff and the student lecture detail share. type_id is the LectureType id; option_id
 * 1 offers Start, 2 offers Join.
 */
@Getter
public class LectureDetail {
    private long pk;
    private String title, start_time, duration, chapter_name, description, teacher_name;
    private int type_id;
    @SerializedName("option_id")
    private int option_Id;
    @SerializedName("live_lecture")
    private boolean liveLecture;
    private List<ResourceAttachment> resources;
}
