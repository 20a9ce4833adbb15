/*
 * A ListView adapter over a list of PreviousFee. Each row reuses the fee_structure_list_item
 * layout and shows the session name and the rupee-formatted amount. Replacing the list does not
 * refresh the view until notifyDataSetChanged is called.
 */
package com.renrira.ssms.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.student.model.PreviousFee;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Earlier sessions' dues, one row each.
 */
public class PreviousYearFeeAdapter extends BaseAdapter {

    private List<PreviousFee> previousFees = new ArrayList<>();

    public void setPreviousFees(List<PreviousFee> previousFees) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.previousFees = previousFees == null ? new ArrayList<>() : previousFees;
    }

    @Override
    public int getCount() {
        return previousFees.size();
    }

    @Override
    public PreviousFee getItem(int position) {
        return previousFees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused, and only a fresh row is inflated.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.fee_structure_list_item, parent, false);
        ((TextView) view.findViewById(R.id.name)).setText(getItem(position).getSession_name());
        ((TextView) view.findViewById(R.id.amount)).setText(Util.formatRupee(getItem(position).getAmount()));
        return view;
    }
}
