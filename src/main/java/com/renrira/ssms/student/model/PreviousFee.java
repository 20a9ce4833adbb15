package com.renrira.ssms.student.model;

import lombok.Getter;

/**
 * Fee still due from an earlier session.
 */
@Getter
public class PreviousFee {

    private String session_name;
    private double amount;
}
