/*
 * Binds each StaffDayAttendance to a list row with name, designation, in and out times, a status
 * coloured by its text, a photo and a call button, reusing row views through a ViewHolder kept in
 * the view tag. It also serves StickyListHeaders, grouping rows under a header that shows the
 * department name. The call button builds up to two numbers from the record; one number opens the
 * dialer, after a CALL_PHONE permission check when the context is a BaseActivity, and two open a
 * contact selector dialog. Tapping a photo shows it enlarged in a dialog, and tapping that opens
 * ProfilePictureActivity. Tapping the row opens StaffAttendanceActivity for that staff member.
 */
package com.renrira.ssms.attendance.staff.adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnPermissionGrantedListener;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.staff.StaffAttendanceActivity;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.StaffDayAttendance;
import com.renrira.ssms.util.DialogContactSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AllStaffDailyAttendanceAdapter extends ArrayAdapter<StaffDayAttendance> implements StickyListHeadersAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Created on the first tap that finds more than one number, then reused for later taps.
     */
    private DialogContactSelectorUtils selectorUtils;
    /**
     * Shared by every row: it holds the most recently created photo dialog, and that is the one
     * the enlarged photo's click listener dismisses.
     */
    private AlertDialog dialog;

    public AllStaffDailyAttendanceAdapter(@NonNull Context context, List<StaffDayAttendance> dataList) {
        super(context, R.layout.staff_daily_attendance_item, dataList);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Delegates to ArrayAdapter, which returns the position as the id.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once and cached in the tag; a recycled
        // row takes its cached holder back.
        if (view == null) {
            view = mInflater.inflate(R.layout.staff_daily_attendance_item, parent, false);
            holder = new ViewHolder();
            holder.itemView = view;
            holder.designationName = view.findViewById(R.id.staff_designation);
            holder.staffName = view.findViewById(R.id.staff_name);
            holder.status = view.findViewById(R.id.status);
            holder.inTime = view.findViewById(R.id.in_time);
            holder.outTime = view.findViewById(R.id.out_time);
            holder.imageView = view.findViewById(R.id.image);
            holder.call = view.findViewById(R.id.mobile);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        StaffDayAttendance attendance = getItem(position);
        // A recycled row may still have the photo listener from another record, so it is cleared
        // and set again below only when this record has an image.
        holder.imageView.setOnClickListener(null);
        if (attendance != null && attendance.isCallingAvailable()) {
            holder.call.setVisibility(View.VISIBLE);
            holder.call.setOnClickListener(null);
            // The position goes into the view's tag, and the listener reads the tag when clicked,
            // so it uses the item at that position at click time.
            holder.call.setTag(position);
            holder.call.setOnClickListener(v -> {
                if (v.getTag() == null || !(v.getTag() instanceof Integer))
                    return;
                StaffDayAttendance attendance1 = getItem((int) v.getTag());
                List<JsonObject> contacts = null;
                if (attendance1 != null) {
                    contacts = getContactNos(attendance1);
                }
                // contacts is null only when there is no item at that position; if both numbers
                // are blank the list is empty and neither branch below runs, so the tap does
                // nothing.
                if (contacts == null) {
                    return;
                }
                if (contacts.size() == 1) {
                    // From a BaseActivity the dial is deferred until CALL_PHONE is granted; from
                    // any other context the dialer opens at once. ACTION_DIAL opens the dialer
                    // with the number filled in and does not place the call.
                    if (mContext instanceof BaseActivity) {
                        List<JsonObject> finalContacts = contacts;
                        ((BaseActivity) mContext).checkPermission(Manifest.permission.CALL_PHONE, new OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Uses the "mobile" property of the only entry, which holds
                                // whichever of the two numbers was present.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalContacts.get(0).getAsJsonObject().get("mobile").getAsString()));
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contacts.get(0).getAsJsonObject().get("mobile").getAsString()));
                        mContext.startActivity(intent);
                    }
                } else if (contacts.size() > 1) {
                    if (selectorUtils == null) {
                        selectorUtils = new DialogContactSelectorUtils(this.mContext);
                    }
                    selectorUtils.showDialog(contacts);
                }
            });
        } else {
            holder.call.setVisibility(View.GONE);
        }
        // Glide loads through the application context and shows default_staff as the placeholder
        // while the image loads.
        Glide.with(parent.getContext().getApplicationContext()).load(attendance.getStaffImage()).placeholder(R.drawable.default_staff).into(holder.imageView);
        // Only a non-blank image URL gets the tap that enlarges the photo; rows without one keep
        // the null listener set earlier.
        if (attendance.getStaffImage() != null && attendance.getStaffImage().trim().length() > 0) {
            holder.imageView.setOnClickListener(v -> {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);
                ImageView imageView = new ImageView(getContext());

                imageView.setOnClickListener(v12 -> {
                    Intent intent = new Intent(getContext(), ProfilePictureActivity.class);
                    intent.putExtra("image", attendance.getStaffImage());
                    intent.putExtra("imageInfo", attendance.getName());
                    getContext().startActivity(intent);
                    dialog.dismiss();
                });
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // override(500, 700) sets the target size in pixels for the decoded image, and
                // fitCenter scales it to fit inside that box while keeping its aspect ratio.
                Glide.with(parent.getContext().getApplicationContext()).load(attendance.getStaffImage()).placeholder(R.drawable.default_staff)
                        .fitCenter()
                        .override(500, 700)
                        .into(imageView);
                dialogBuilder.setView(imageView);

                dialog = dialogBuilder.create();
                dialog.show();
            });
        }
        // String.valueOf turns a null name or designation into the text "null" rather than
        // failing.
        holder.staffName.setText(String.valueOf(attendance.getName()));
        holder.designationName.setText(String.valueOf(attendance.getDesignation()));
        // A null or empty time shows as "--:--"; the out time below follows the same rule.
        if (attendance.getStaffInTime() != null && !attendance.getStaffInTime().isEmpty()) {
            holder.inTime.setText(attendance.getStaffInTime());
        } else {
            holder.inTime.setText("--:--");
        }
        if (attendance.getStaffOutTime() != null && !attendance.getStaffOutTime().isEmpty()) {
            holder.outTime.setText(attendance.getStaffOutTime());
        } else {
            holder.outTime.setText("--:--");
        }
        // The status is trimmed and matched exactly. Each case shows the same text and only the
        // colour changes, so any status not listed, such as one spelled in another case, is shown
        // in light blue.
        String status = attendance.getStatus().trim();
        switch (status) {
            case "First Half Absent":
                holder.status.setText(status);
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_pink_600));
                break;
            case "Second Half Leave":
                holder.status.setText(status);
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_texture));
                break;
            case "Leave":
                holder.status.setText(status);
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_yellow_600));
                break;
            case "Present":
                holder.status.setText(status);
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_green_600));
                break;
            case "First Half Leave":
                holder.status.setText(status);
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_orange_600));
                break;
            case "Second Half Absent":
                holder.status.setText(status);
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.red_texture));
                break;
            case "Absent":
                holder.status.setText(status);
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_red_600));
                break;
            default:
                holder.status.setText(status);
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.material_light_blue_600));
                break;

        }
        // Passes the staff pk, name, image and department name of the record bound to this row.
        holder.itemView.setOnClickListener(v -> StaffAttendanceActivity.start(v.getContext(), attendance.getStaffPk(), attendance.getName(), attendance.getStaffImage(),
                attendance.getDepartmentName()));
        return view;
    }

    /**
     * Returns zero, one or two entries in a fixed order: the mobile number as "Primary", then the
     * phone number as "Secondary". Each entry keeps its number under the "mobile" key, which the
     * dial code reads; blank or null numbers are skipped.
     */
    private List<JsonObject> getContactNos(@NonNull StaffDayAttendance attendance) {
        List<JsonObject> numbers = new ArrayList<>();
        String mobileNo = attendance.getStaffMobile();
        String phoneNo = attendance.getStaffPhone();
        if (!TextUtils.isEmpty(mobileNo)) {
            JsonObject object = new JsonObject();
            object.addProperty("mobile", mobileNo);
            object.addProperty("type", "Primary");
            numbers.add(object);
        }
        if (!TextUtils.isEmpty(phoneNo)) {
            JsonObject object = new JsonObject();
            object.addProperty("mobile", phoneNo);
            object.addProperty("type", "Secondary");
            numbers.add(object);
        }
        return numbers;
    }

    @NonNull
    @Override
    public View getHeaderView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        HeaderViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.all_staff_attendance_list_header, parent, false);
            holder = new HeaderViewHolder();
            holder.DepartmentName = view.findViewById(R.id.department_name);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        // The header shows the department name of the item at this position.
        holder.DepartmentName.setText(String.valueOf(getItem(position).getDepartmentName()));
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose department names have the same hash get the same id; StickyListHeaders groups
        // adjacent rows with equal ids, so same-department rows share one header only when they
        // come next to each other.
        return getItem(position).getDepartmentName().hashCode();
    }

    /**
     * Cached in the row's tag so getView looks up each child view only when the row is first
     * inflated.
     */
    private static class ViewHolder {
        View itemView;
        TextView staffName;
        TextView designationName;
        public TextView status;
        TextView inTime;
        TextView outTime;
        public ImageView imageView;
        View call;
    }

    private static class HeaderViewHolder {
        public TextView DepartmentName;

    }
}
