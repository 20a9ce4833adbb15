/*
 * Adapts an array of fee parts to an expandable list. Each FeeStructure is a group row showing its
 * name, an optional due date and its amount, and the group's heads are its child rows. Counts and
 * items are read straight from the array by position. hideHeads makes every group report zero
 * children, so an expanded group shows nothing.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.model.FeeStructure;
import com.renrira.ssms.util.Util;

/**
 * A student's fee, part by part (groups), each opening to its heads (children) unless the heads
 * are hidden.
 */
public class FeeStructureExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final FeeStructure[] fees;
    private final boolean hideHeads;

    public FeeStructureExpandableListAdapter(Context context, FeeStructure[] fees, boolean hideHeads) {
        this.context = context;
        // A null array becomes an empty one, so the counts and lookups below never meet null.
        this.fees = fees == null ? new FeeStructure[0] : fees;
        this.hideHeads = hideHeads;
    }

    @Override
    public int getGroupCount() {
        return fees.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Heads are read per group, so getHeads must return an array whenever hideHeads is false.
        return hideHeads ? 0 : fees[groupPosition].getHeads().length;
    }

    @Override
    public FeeStructure getGroup(int groupPosition) {
        return fees[groupPosition];
    }

    @Override
    public FeeStructure.Head getChild(int groupPosition, int childPosition) {
        return fees[groupPosition].getHeads()[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds reports false, so the list keeps no state tied
        // to ids when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is refilled completely, so each call must set every field.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.fee_structure_list_group, parent, false);
        FeeStructure fee = getGroup(groupPosition);
        // A due date given as yyyy-MM-dd is appended as dd MMM yyyy in brackets after the name. An
        // empty or null date adds nothing.
        String due = TextUtils.isEmpty(fee.getDue_date()) ? "" : " (due " + Util.changeDateFormat(fee.getDue_date(), "yyyy-MM-dd", "dd MMM yyyy") + ")";
        ((TextView) view.findViewById(R.id.name)).setText(fee.getName() + due);
        ((TextView) view.findViewById(R.id.amount)).setText(Util.formatRupee(fee.getAmount()));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.fee_structure_list_item, parent, false);
        FeeStructure.Head head = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.name)).setText(head.getName());
        ((TextView) view.findViewById(R.id.amount)).setText(Util.formatRupee(head.getAmount()));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Head rows are for reading only and cannot be selected.
        return false;
    }
}
