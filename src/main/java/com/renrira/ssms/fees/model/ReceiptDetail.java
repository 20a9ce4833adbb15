/*
 * Adds the session name and a head-by-head breakdown to the day's receipt model, all read by parse
 * from one JSON object; each HeadAmount pairs a fee head's name with the amount paid under it.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.JsonObject;
import com.renrira.ssms.accounts.model.DayFeeReceipts;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Getter;

/**
 * A receipt with what it paid, head by head.
 */
@Getter
public class ReceiptDetail extends DayFeeReceipts.Receipt {

    private String session_name;
    private List<HeadAmount> heads;

    public static ReceiptDetail parse(JsonObject object) {
        return Util.convert(object, ReceiptDetail.class);
    }

    @Getter
    public static class HeadAmount {
        private String name;
        private double amount;
    }
}
