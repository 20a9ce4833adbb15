package com.renrira.ssms.student.model;

import lombok.Getter;

/**
 * One installment of the current session's fee; due when its due date has passed unpaid.
 */
@Getter
public class FeeInstallment {

    private String name;
    private String start_date;
    private String due_date;
    private double amount;
    private boolean due;
}
