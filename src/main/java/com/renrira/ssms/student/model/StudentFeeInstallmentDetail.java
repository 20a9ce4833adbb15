package com.renrira.ssms.student.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * What a fee challan can cover: the session's installments, the earlier sessions' dues and the
 * late fee. payableAmount is worked out by the screen for the installments chosen.
 */
@Getter
public class StudentFeeInstallmentDetail {

    private String end_date;
    private double late_fee;
    private List<FeeInstallment> installments;
    private List<PreviousFee> previous_fee;
    @Setter
    private double payableAmount;
}
