package com.renrira.ssms.model;

import lombok.Getter;

/**
 * One day of a student's attendance as the calendar shows it: the day (yyyy-MM-dd), its status
 * (Present, Absent, Leave, Holiday, First/Second Half Present), the in/out times and remarks; a
 * holiday's holiday_status is "Event" for a declared holiday, anything else for a weekly off.
 */
@Getter
public class Attendance {
    private String date, status, in_time, out_time, remarks, holiday_status;
}
