package com.renrira.ssms.model;

import lombok.Getter;

/** A leave type with the staff member's balance for it, in days (halves allowed). */
@Getter
public class LeaveType {
    private long leave_type_pk;
    private String leave_type_name;
    private double leave_balance;
}
