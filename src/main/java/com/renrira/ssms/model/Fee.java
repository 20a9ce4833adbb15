/*
 * Holds seven fee amounts, each kept as the server's text rather than as a number.
 */
package com.renrira.ssms.model;

import lombok.Getter;

/** A student's fee position as amounts. */
@Getter
public class Fee {
    private String previous_fee;
    private String current_fee;
    private String late_fee;
    private String paid_fee;
    private String discount;
    private String due_fee;
    private String balance_fee;
}
