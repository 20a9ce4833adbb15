/*
 * Shows leave requests in a sticky-header list in one of two modes chosen by flag. When flag is 1,
 * each row shows the student with their class and every header is a blank view. Otherwise rows
 * show only the name and are grouped under class-name headers. getView fills the date range, the
 * name, a status icon tinted by status and the reason. Row taps go back to LeaveRequestActivity
 * together with the flag. The constructor supplies no list, so items reach the adapter through
 * ArrayAdapter's own add methods.
 */
package com.renrira.ssms.attendance.student.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.LeaveRequestActivity;
import com.renrira.ssms.model.LeaveRequest;
import com.renrira.ssms.util.Util;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class LeaveRequestAdapter extends ArrayAdapter<LeaveRequest> implements StickyListHeadersAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * A value of 1 selects the flat mode with class names in rows; any other value groups rows
     * under class headers.
     */
    private final int flag;

    public LeaveRequestAdapter(Context context, int flag) {
        super(context, R.layout.leave_request_item);
        mContext = context;
        this.flag = flag;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.leave_request_item, parent, false);
            holder = new ViewHolder();
            holder.fromToDate = convertView.findViewById(R.id.leave_from_to_date);
            holder.studentName = convertView.findViewById(R.id.leave_student_name);
            holder.icon = convertView.findViewById(R.id.leave_icon);
            holder.reason = convertView.findViewById(R.id.leave_reason_text);
            holder.leave_layout = convertView.findViewById(R.id.leave_relative_layout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is not null-checked, so a null entry throws on the next line.
        LeaveRequest item = getItem(position);

        holder.fromToDate.setText(String.format("%s  to  %s", item.getFrom_date(), item.getTo_date()));

        if (flag == 1) {
            holder.studentName.setText(String.format("%s (%s)", item.getStudent_name(), item.getClass_name()));
        } else {
            holder.studentName.setText(item.getStudent_name());
        }
        holder.studentName.setTypeface(holder.studentName.getTypeface(), Typeface.BOLD);

        // The status is trimmed before matching, and a null status throws. A value matching none
        // of the four cases leaves the icon as the recycled row last had it.
        switch (item.getStatus().trim()) {
            case "Pending":
                Drawable pendingDrawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_info);

                setDrawableTint(pendingDrawable, Util.getColor(mContext, R.color.list_yellow));
                holder.icon.setImageDrawable(pendingDrawable);

                break;
            case "Approved":
                Drawable approvedDrawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_check);

                // The success colour is read from the theme attribute, and black is used when the
                // theme does not define it.
                setDrawableTint(approvedDrawable,
                        MaterialColors.getColor(parent.getContext(), R.attr.colorSuccess, Color.BLACK));
                holder.icon.setImageDrawable(approvedDrawable);
                break;
            case "Cancelled":
                Drawable cancelledDrawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_outline_remove_circle_outline_24);

                setDrawableTint(cancelledDrawable, Util.getAttributeColor(mContext, R.attr.colorError));
                holder.icon.setImageDrawable(cancelledDrawable);
                break;
            case "Rejected":
                Drawable rejectedDrawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_close_24dp);

                setDrawableTint(rejectedDrawable, Util.getAttributeColor(mContext, R.attr.colorError));
                holder.icon.setImageDrawable(rejectedDrawable);
                break;
        }

        // The reason must be non-null. An empty reason clears the text so a recycled row does not
        // keep an earlier request's reason.
        if (!item.getReason().isEmpty()) {
            holder.reason.setText(item.getReason());
            holder.reason.setTypeface(holder.reason.getTypeface(), Typeface.BOLD);
        } else {
            holder.reason.setText("");
        }

        // Replaced on every bind so it captures this row's item, and the cast requires the context
        // to be a LeaveRequestActivity.
        holder.leave_layout.setOnClickListener(v -> ((LeaveRequestActivity) mContext).leaveRequestDetail(item, flag));

        return convertView;
    }

    private void setDrawableTint(final Drawable drawable, final @ColorInt int tintColor) {
        // Goes through DrawableCompat so the tint also applies on platform versions without native
        // drawable tinting.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), tintColor);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        // In flat mode the header is an empty view, reused when one is supplied, so nothing
        // visible marks the groups.
        if (flag == 1) {
            return convertView != null ? convertView : new View(parent.getContext());
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.leave_request_list_header, parent, false);
            holder = new HeaderViewHolder();
            holder.ClassName = convertView.findViewById(R.id.leave_class_name);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        final LeaveRequest item = getItem(position);

        holder.ClassName.setText(item.getClass_name());

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive rows with the same class name share a header id and so a header, and a null
        // class name throws.
        return getItem(position).getClass_name().hashCode();
    }

    private static class ViewHolder {
        public TextView fromToDate, studentName, reason;
        public ImageView icon;
        public RelativeLayout leave_layout;
    }

    private static class HeaderViewHolder {
        public TextView ClassName;
    }
}
