/*
 * Lists students with fee due in a RecyclerView with sticky class headers, built on
 * StickyHeaderListAdapter with list_header as the header layout. This subclass supplies the header
 * text for each item and a holder for the pending_fee_item row. It also binds the name with
 * admission number, father's name, due amount and mobile.
 */
package com.renrira.ssms.fees.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.extended.StickyHeaderListAdapter;
import com.renrira.ssms.fees.model.StudentFeeDue;
import com.renrira.ssms.util.Util;

/**
 * Students with fee due under their class, whose header shows the class's due total. The mobile
 * number shows, and a tap on the row dials it, only where contacts may be shown.
 */
public class PendingFeeListAdapter extends StickyHeaderListAdapter<StudentFeeDue> {

    public PendingFeeListAdapter() {
        super(R.layout.list_header);
    }

    @Override
    protected String headerOf(StudentFeeDue item) {
        Double total = item.getSection_wise_due_fee();
        // A null section total leaves only the class name. Otherwise the header reads the class
        // name, two spaces, a bullet, two spaces and the rupee total.
        return total == null ? item.getClass_name() : String.format("%s  •  %s", item.getClass_name(), Util.formatRupee(total));
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(@NonNull ViewGroup parent) {
        // The holder keeps no view references, so bindItem looks up each view by id on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_fee_item, parent, false)) {
        };
    }

    @Override
    protected void bindItem(@NonNull RecyclerView.ViewHolder holder, StudentFeeDue item) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.student_name)).setText(String.format("%s (%s)", item.getName(), item.getAdmission_no()));
        ((TextView) view.findViewById(R.id.father_name)).setText(item.getFather_name());
        ((TextView) view.findViewById(R.id.amount)).setText(Util.formatRupee(item.getDue_amount()));
        TextView mobile = view.findViewById(R.id.mobile);
        mobile.setText(item.getMobile());
        mobile.setVisibility(item.isShowContact() ? View.VISIBLE : View.GONE);
        // Set to null when contacts are hidden, so a recycled row does not keep another student's
        // dial action.
        view.setOnClickListener(item.isShowContact() ? v -> Util.dial(v.getContext(), item.getMobile()) : null);
    }
}
