package com.renrira.ssms.fees.model;

import com.google.gson.JsonObject;
import com.renrira.ssms.accounts.model.DayFeeReceipts;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Getter;

/**
 * One page of the receipts collected over a date range, with the count and totals of all of them.
 */
@Getter
public class FeeReceiptCollectionSummary {

    private int count;
    private double total_paid_amount;
    private double total_discount;
    private List<DayFeeReceipts.Receipt> receipts;

    public static FeeReceiptCollectionSummary parse(JsonObject object) {
        return Util.convert(object, FeeReceiptCollectionSummary.class);
    }
}
