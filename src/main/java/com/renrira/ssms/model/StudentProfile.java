package com.renrira.ssms.model;

import lombok.Getter;

/**
 * A student's profile as the fee screens show it.
 */
@Getter
public class StudentProfile {

    private long pk;
    private String name;
    private String class_name;
    private String section_name;
    private String admission_no;
    private String father_name;
}
