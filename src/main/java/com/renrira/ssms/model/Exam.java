package com.renrira.ssms.model;

import lombok.Getter;

/** One exam term's results: the subjects and, per assessment, the percentage in each subject. */
@Getter
public class Exam {
    private String name;
    private String[] subject_data = {};
    private ExamData[] exam_data = {};
}
