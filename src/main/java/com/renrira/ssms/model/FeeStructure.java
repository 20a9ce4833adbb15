package com.renrira.ssms.model;

import lombok.Getter;

/**
 * One part of a student's fee (an installment, or the previous balance) with its heads.
 * total_amount is the sum of all parts, as the server formats it; every part carries it.
 */
@Getter
public class FeeStructure {

    private String name;
    private String due_date;
    private double amount;
    private String total_amount;
    private Head[] heads = new Head[0];

    @Getter
    public static class Head {
        private String name;
        private double amount;
    }
}
