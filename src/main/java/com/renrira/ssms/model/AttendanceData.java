package com.renrira.ssms.model;

import lombok.Getter;

/** One month of a student's attendance: the month's name and its days present, absent and on leave. */
@Getter
public class AttendanceData {
    private String name;
    private Integer present;
    private Integer absent;
    private Integer leave;
}
