/*
 * Holds a ledger that parseJson builds from a JsonObject; writeToParcel writes it as JSON text
 * through JsonParcel, and CREATOR reads that text back through the same helper, so any field the
 * JSON mapping covers survives the trip through an Intent.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.renrira.ssms.util.Util;

import lombok.Getter;

/**
 * A fee ledger: its transactions, session by session, and the closing balance. It travels in a
 * Parcel as its JSON.
 */
@Getter
public class LedgerFee implements Parcelable {

    private String ledger_no;
    private String student_name;
    private double closing_balance;
    /**
     * Starts as an empty array, so a ledger whose JSON lacks the transaction key yields no rows
     * rather than null.
     */
    private Transaction[] transaction = new Transaction[0];

    @Getter
    public static class Transaction {
        private String session_name;
        private String date;
        private String particulars;
        private double debit;
        private double credit;
        private double balance;
    }

    public static LedgerFee parseJson(JsonObject object) {
        return Util.convert(object, LedgerFee.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }

    public static final Creator<LedgerFee> CREATOR = JsonParcel.creator(LedgerFee.class);
}
