/*
 * Binds a fixed array of late staff to a RecyclerView. Each row shows the name, designation with
 * department, the actual and expected in-times, and a photo. Tapping a row opens that person's
 * attendance screen. Only the in-times are shown here, and the out-times in the model are not
 * read. The array is kept as given, so its length is the item count and a position indexes it
 * directly.
 */
package com.renrira.ssms.attendance.staff.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.staff.StaffAttendanceActivity;
import com.renrira.ssms.attendance.staff.model.UnpunctualStaff;

/** Staff who came late: name, post, and the time they came against the expected time. */
public class UnpunctualStaffListAdapter extends RecyclerView.Adapter<UnpunctualStaffListAdapter.ViewHolder> {

    private final Context context;
    /**
     * The array's length sets the item count for the adapter's whole life.
     */
    private final UnpunctualStaff[] staffList;

    public UnpunctualStaffListAdapter(Context context, UnpunctualStaff[] staffList) {
        this.context = context;
        this.staffList = staffList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.unpunctual_staff_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnpunctualStaff staff = staffList[position];
        holder.name.setText(staff.getName());
        holder.info.setText(String.format("%s, %s", staff.getDesignation(), staff.getDepartment()));
        // Example: in_time 09:12 with expected 09:00 shows as "In: 09:12 (expected 09:00)".
        holder.time.setText(String.format("In: %s (expected %s)", staff.getIn_time(), staff.getExpected_in_time()));
        Glide.with(context.getApplicationContext()).load(staff.getImage()).placeholder(R.drawable.default_staff).into(holder.image);
        // The lambda captures the member bound at bind time and starts the attendance screen with
        // the view's own context, passing the pk, name, image and department.
        holder.itemView.setOnClickListener(v -> StaffAttendanceActivity.start(v.getContext(), staff.getStaff_pk(), staff.getName(),
                staff.getImage(), staff.getDepartment()));
    }

    @Override
    public int getItemCount() {
        return staffList.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, info, time;
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            info = view.findViewById(R.id.info);
            time = view.findViewById(R.id.time);
            image = view.findViewById(R.id.image);
        }
    }
}
