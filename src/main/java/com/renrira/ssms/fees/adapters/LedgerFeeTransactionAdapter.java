/*
 * Shows ledger transactions grouped under session-name headers, with header handling and row reuse
 * supplied by HeaderArrayAdapter.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.view.View;

import com.renrira.ssms.R;
import com.renrira.ssms.model.LedgerFee;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * A ledger's transactions under their session: debit, credit and the running balance.
 */
public class LedgerFeeTransactionAdapter extends HeaderArrayAdapter<LedgerFee.Transaction> {

    public LedgerFeeTransactionAdapter(Context context, List<LedgerFee.Transaction> transactions) {
        super(context, transactions, R.layout.fee_ledger_item_layout, R.layout.list_header);
    }

    @Override
    protected String headerOf(LedgerFee.Transaction transaction) {
        return transaction.getSession_name();
    }

    @Override
    protected void bind(View view, LedgerFee.Transaction transaction) {
        // The yyyy-MM-dd date is reformatted to dd MMM yyyy and placed before the particulars,
        // separated by two spaces.
        setText(view, R.id.particulars, String.format("%s  %s", Util.changeDateFormat(transaction.getDate(), "yyyy-MM-dd", "dd MMM yyyy"), transaction.getParticulars()));
        // A debit or credit is shown, with its Dr or Cr prefix, only when it is above zero, so a
        // transaction with both at zero shows neither. The balance is always shown.
        setText(view, R.id.debit, transaction.getDebit() > 0 ? "Dr " + Util.formatRupee(transaction.getDebit()) : "");
        setText(view, R.id.credit, transaction.getCredit() > 0 ? "Cr " + Util.formatRupee(transaction.getCredit()) : "");
        setText(view, R.id.balance, Util.formatRupee(transaction.getBalance()));
    }
}
