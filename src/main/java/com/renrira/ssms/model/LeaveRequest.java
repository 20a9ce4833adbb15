package com.renrira.ssms.model;

import lombok.Getter;

/**
 * A student's leave request as the staff's review list shows it.
 */
@Getter
public class LeaveRequest {
    private long pk;
    private String student_name, class_name, from_date, to_date, request_date, reason, status, remarks;
}
