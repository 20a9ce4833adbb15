package com.renrira.ssms.model;

import lombok.Getter;

/** A staff member's attendance or leave on one date. */
@Getter
public class AllStaffAttendance {
    private long pk;
    private String name;
    private String designation;
    private String department;
    private String image;
    private String mobile;
    private String status;
    private String leave_type;
    private String from_date;
    private String to_date;
    private String reason;
}
