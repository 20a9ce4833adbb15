package com.renrira.ssms.onlinelecture.model;

import com.renrira.ssms.model.ClassSection;

import java.util.List;

import lombok.Getter;

/** A lecture as its teacher sees it; passed is true once its time is over. */
@Getter
public class StaffLectureDetail extends LectureDetail {
    private boolean passed;
    private String lecture_date;
    private List<ClassSection> sections;
}
