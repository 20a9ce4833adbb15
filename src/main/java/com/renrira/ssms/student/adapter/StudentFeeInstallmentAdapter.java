/*
 * A ListView adapter over the session's installments. Each row shows the name, a due-date line,
 * the rupee amount and a check box. Neither setter refreshes the list; notifyDataSetChanged is
 * needed afterwards.
 */
package com.renrira.ssms.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.student.model.FeeInstallment;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's installments; those up to the selected index (and every due one) show checked.
 */
public class StudentFeeInstallmentAdapter extends BaseAdapter {

    private List<FeeInstallment> installments = new ArrayList<>();
    /**
     * -1 means nothing is chosen beyond the due installments. Any value k checks positions 0 to k.
     */
    private int selectedMaxIndex = -1;

    public void setInstallments(List<FeeInstallment> installments) {
        // A null list becomes an empty one, so getCount returns 0.
        this.installments = installments == null ? new ArrayList<>() : installments;
    }

    public void setSelectedMaxIndex(int selectedMaxIndex) {
        this.selectedMaxIndex = selectedMaxIndex;
    }

    @Override
    public int getCount() {
        return installments.size();
    }

    @Override
    public FeeInstallment getItem(int position) {
        return installments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.fee_installment_item, parent, false);
        // The box is checked when the installment is due or its position is at most
        // selectedMaxIndex. For example, with selectedMaxIndex 2, rows 0, 1 and 2 are checked,
        // plus any due row after them.
        FeeInstallment installment = getItem(position);
        // A due installment reads "Due since" and any other reads "Due on". The date is then
        // converted from the yyyy-MM-dd pattern to dd MMM yyyy.
        String due = installment.isDue() ? "Due since " : "Due on ";
        ((TextView) view.findViewById(R.id.name)).setText(installment.getName());
        ((TextView) view.findViewById(R.id.due_date)).setText(due + Util.changeDateFormat(installment.getDue_date(), "yyyy-MM-dd", "dd MMM yyyy"));
        ((TextView) view.findViewById(R.id.amount)).setText(Util.formatRupee(installment.getAmount()));
        ((CheckBox) view.findViewById(R.id.check)).setChecked(installment.isDue() || position <= selectedMaxIndex);
        return view;
    }
}
