package com.renrira.ssms.accounts.model;

import lombok.Getter;

/**
 * The fee receipts of a date range with their paid and discount totals.
 */
@Getter
public class DayFeeReceipts {

    private double total_paid_amount;
    private double total_discount;
    private Receipt[] receipts = new Receipt[0];

    @Getter
    public static class Receipt {
        private long pk;
        private String receipt_no;
        private String date;
        private String student_name;
        private String class_name;
        private String mode;
        private double paid_amount;
        private double discount;
    }
}
