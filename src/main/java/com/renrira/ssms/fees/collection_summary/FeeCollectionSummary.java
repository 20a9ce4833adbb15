package com.renrira.ssms.fees.collection_summary;

import com.google.gson.JsonObject;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Getter;

/**
 * The fee collected over a date range, in all and per payment mode.
 */
@Getter
public class FeeCollectionSummary {

    private int receipt_count;
    private double total_paid_amount;
    private double total_discount;
    private List<ModeAmount> modes;

    public static FeeCollectionSummary parse(JsonObject object) {
        return Util.convert(object, FeeCollectionSummary.class);
    }

    @Getter
    public static class ModeAmount {
        private String mode;
        private int count;
        private double amount;
    }
}
