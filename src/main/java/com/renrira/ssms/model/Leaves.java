package com.renrira.ssms.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.ToString;

/**
 * A staff member's leave request as the approvers' list shows it.
 */
@Getter
@ToString
public class Leaves implements Serializable {
    private long pk;
    private String staff_name, department, leave_type, from_date, to_date, reason, status;
}
