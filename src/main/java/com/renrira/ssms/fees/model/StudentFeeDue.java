package com.renrira.ssms.fees.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A student's fee due on the report date. section_wise_due_fee is the class's total, filled in by
 * the screen from the class-wise totals.
 */
@Getter
public class StudentFeeDue {

    private long pk;
    private String name;
    private String father_name;
    private String class_name;
    private String admission_no;
    private String mobile;
    private double due_amount;
    private double paid_percentage;
    @Setter
    private Double section_wise_due_fee;
    @Setter
    private boolean showContact;
}
