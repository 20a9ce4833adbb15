package com.renrira.ssms.model;

import lombok.Getter;

/**
 * The leave types a staff member may take between two dates, the duty leave type, and how many
 * holidays fall in those dates.
 */
@Getter
public class LeaveTypeData {
    private LeaveType[] leave_types;
    private String duty_leave_name;
    private long duty_leave_pk;
    private String holiday_count;
}
