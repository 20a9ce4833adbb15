package com.renrira.ssms.skills.model;

import android.text.TextUtils;

import lombok.Getter;
import lombok.Setter;

/**
 * One student's marks in a child skill of an exam term. Empty marks are allowed (not graded yet).
 */
@Getter
@Setter
public class ExamSkillResult {
    private long pk;
    private long student_pk;
    private long term_pk;
    private long child_skill_pk;
    private String name;
    private String roll_no;
    private String father_name;
    private String admission_no;
    private String marks;
    private Double max_marks;

    /** Empty marks, or a number from 0 up to max_marks (any number when it has none). */
    public boolean isValid() {
        if (TextUtils.isEmpty(marks)) return true;
        try {
            double value = Double.parseDouble(marks);
            return value >= 0 && (max_marks == null || value <= max_marks);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
