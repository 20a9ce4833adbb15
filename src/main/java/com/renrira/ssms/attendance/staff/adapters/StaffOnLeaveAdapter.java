/*
 * Fills a sticky-header list with staff on leave, grouped under department headers. Each row shows
 * the name, designation, leave type with its date range, and a photo. Both row and header views
 * are reused when the list hands one back. Headers are grouped by getHeaderId, so rows of one
 * department need to be next to each other to share one header.
 */
package com.renrira.ssms.attendance.staff.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.model.AllStaffAttendance;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/** Staff on leave on a date, under a header for each department. */
public class StaffOnLeaveAdapter extends ArrayAdapter<AllStaffAttendance> implements StickyListHeadersAdapter {

    public StaffOnLeaveAdapter(Context context, List<AllStaffAttendance> list) {
        super(context, R.layout.staff_on_leave_item, list);
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        // A reused row keeps its old views, and every field below is set again so no old text
        // stays on screen.
        if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.staff_on_leave_item, parent, false);
        AllStaffAttendance staff = getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(staff.getName());
        ((TextView) view.findViewById(R.id.info)).setText(staff.getDesignation());
        ((TextView) view.findViewById(R.id.leave)).setText(String.format("%s: %s to %s", staff.getLeave_type(), staff.getFrom_date(), staff.getTo_date()));
        // Glide is given the application context, so the load is tied to the app rather than to
        // this screen; the placeholder shows while the image loads.
        Glide.with(getContext().getApplicationContext()).load(staff.getImage()).placeholder(R.drawable.default_staff)
                .into((ImageView) view.findViewById(R.id.image));
        return view;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.all_staff_attendance_list_header, parent, false);
        ((TextView) view.findViewById(R.id.department_name)).setText(getItem(position).getDepartment());
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows next to each other share a header when their ids match. String.valueOf turns a null
        // department into "null", so such rows still get one stable id.
        return String.valueOf(getItem(position).getDepartment()).hashCode();
    }
}
