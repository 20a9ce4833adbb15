package com.renrira.ssms.student.model;

import android.os.Bundle;

import lombok.Getter;
import lombok.Setter;

/**
 * The student list's filter: the student status ("ACTIVE", "TEMPORARY", "LEFT"), or null for any.
 */
@Getter
@Setter
public class StudentListFilter {
    private static final String KEY_STUDENT_STATUS = "student_status";

    private String studentStatus;

    public void putToBundle(Bundle bundle) {
        bundle.putString(KEY_STUDENT_STATUS, studentStatus);
    }

    public static StudentListFilter fromBundle(Bundle bundle) {
        StudentListFilter filter = new StudentListFilter();
        filter.setStudentStatus(bundle.getString(KEY_STUDENT_STATUS));
        return filter;
    }
}
