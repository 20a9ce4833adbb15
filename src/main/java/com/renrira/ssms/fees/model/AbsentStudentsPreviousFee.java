package com.renrira.ssms.fees.model;

import lombok.Getter;
import lombok.Setter;

/**
 * An absent student and the fee due from before.
 */
@Getter
public class AbsentStudentsPreviousFee {

    private long pk;
    private String name;
    private String father_name;
    private String class_name;
    private String mobile;
    private double amount;
    @Setter
    private boolean showContact;
}
