package com.renrira.ssms.student.model;

import lombok.Getter;

/** A gate pass in the list: who goes out, when, why, and whether it is approved. */
@Getter
public class GatePass {
    private long pk;
    private String gate_pass_id;
    private String student_name;
    private String class_name;
    private String guardian_name;
    private String date;
    private String time;
    private String reason;
    private String status;
}
