/*
 * Feeds a sticky-header list with Leaves, one row per leave under a header for its department.
 * Rows are grouped by a header id taken from the department text. A tap hands the row's leave and
 * the same flag back to the hosting LeavesActivity.
 */
package com.renrira.ssms.attendance.student.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.attendance.staff.LeavesActivity;
import com.renrira.ssms.model.Leaves;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Staff leave requests under their department's header: who, which leave, the dates (with the
 * status once decided, flag 1) and the reason. A row opens its detail.
 */
public class LeavesAdapter extends ArrayAdapter<Leaves> implements StickyListHeadersAdapter {
    /**
     * Shapes the date line only when it is 1, and goes unchanged to leavesDetail. A flag of 1
     * gives, for example, "01-05  to  03-05  (Approved)".
     */
    private final int flag;

    public LeavesAdapter(Context context, List<Leaves> leaves, int flag) {
        super(context, R.layout.leave_request_item, leaves);
        this.flag = flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. Every text and the click listener are set again below, so a reused
        // row never keeps another leave's data.
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.leave_request_item, parent, false);
        Leaves item = getItem(position);
        String dates = String.format("%s  to  %s", item.getFrom_date(), item.getTo_date());
        ((TextView) convertView.findViewById(R.id.leave_from_to_date)).setText(flag == 1 ? dates + "  (" + item.getStatus() + ")" : dates);
        ((TextView) convertView.findViewById(R.id.leave_student_name)).setText(String.format("%s (%s)", item.getStaff_name(), item.getLeave_type()));
        ((TextView) convertView.findViewById(R.id.leave_reason_text)).setText(item.getReason());
        // The adapter's context must be a LeavesActivity, or the cast throws on tap. The lambda
        // captures this position's item, which replaces the listener left from the row's previous
        // use.
        convertView.setOnClickListener(v -> ((LeavesActivity) getContext()).leavesDetail(item, flag));
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.leave_request_list_header, parent, false);
        ((TextView) convertView.findViewById(R.id.leave_class_name)).setText(getItem(position).getDepartment());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // String.valueOf turns a null department into "null", so such rows still get one shared id
        // instead of throwing. The list starts a header wherever the id changes between
        // neighbours, so leaves should arrive sorted by department.
        return String.valueOf(getItem(position).getDepartment()).hashCode();
    }
}
