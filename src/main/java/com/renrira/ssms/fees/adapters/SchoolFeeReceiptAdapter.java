/*
 * Lists fee receipts grouped by collection day, with each header showing the date as dd MMM yyyy,
 * through HeaderArrayAdapter. Each row shows the student, a line with receipt number, class and
 * payment mode, and the paid amount. A discount line appears only when the discount is above zero.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.view.View;

import com.renrira.ssms.R;
import com.renrira.ssms.accounts.model.DayFeeReceipts;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * Fee receipts under the day they were collected.
 */
public class SchoolFeeReceiptAdapter extends HeaderArrayAdapter<DayFeeReceipts.Receipt> {

    public SchoolFeeReceiptAdapter(Context context, List<DayFeeReceipts.Receipt> receipts) {
        super(context, receipts, R.layout.school_fee_receipt_item, R.layout.list_header);
    }

    @Override
    protected String headerOf(DayFeeReceipts.Receipt receipt) {
        // The header is the reformatted date string, so receipts share a header only when they sit
        // next to each other and carry the same date.
        return Util.changeDateFormat(receipt.getDate(), "yyyy-MM-dd", "dd MMM yyyy");
    }

    @Override
    protected void bind(View view, DayFeeReceipts.Receipt receipt) {
        setText(view, R.id.student_name, receipt.getStudent_name());
        setText(view, R.id.class_name, String.format("%s  •  %s  •  %s", receipt.getReceipt_no(), receipt.getClass_name(), receipt.getMode()));
        setText(view, R.id.amount, Util.formatRupee(receipt.getPaid_amount()));
        setText(view, R.id.discount, receipt.getDiscount() > 0 ? "Discount " + Util.formatRupee(receipt.getDiscount()) : "");
    }
}
