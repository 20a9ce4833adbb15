package com.renrira.ssms.attendance.staff.model;

import lombok.Getter;

/** A staff member who came late (or left early) on a day: actual and expected times. */
@Getter
public class UnpunctualStaff {
    private long staff_pk;
    private String name;
    private String designation;
    private String department;
    private String image;
    private String in_time;
    private String expected_in_time;
    private String out_time;
    private String expected_out_time;
}
