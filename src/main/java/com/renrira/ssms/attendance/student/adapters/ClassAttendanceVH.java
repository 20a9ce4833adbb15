/*
 * Binds one class's daily attendance summary into a RecyclerView card and forwards presses of its
 * action button to the owning ClassAttendanceAdapter. createFrom inflates the layout, and the
 * constructor looks up every view once and registers this holder as the button's listener. bind
 * picks one of two layouts. When attendance is taken, it shows per-status counts, derives the
 * unmarked count and labels the button for editing or viewing. Otherwise it hides the counts and
 * shows a holiday or not-taken status, with a take button only when allowed. Clicks are resolved
 * to the current binding position before being passed on.
 */
package com.renrira.ssms.attendance.student.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;
import com.renrira.ssms.model.ClassAttendance;
import com.renrira.ssms.util.Util;

class ClassAttendanceVH extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Read by createFrom for every new holder.
     */
    public static int layoutResId = R.layout.class_attendance_item;

    private final TextView classNameView;
    private final TextView studentCountView;
    private final TextView presentCountView;
    private final TextView holidayCountView;
    private final TextView absentCountView;
    private final TextView leaveCountView;
    private final TextView unmarkedCountView;
    private final TextView percentageView;
    private final TextView attendanceStatus;
    private final TextView teacherName;

    private final View presentView;
    private final View absentView;
    private final View holidayView;
    private final View leaveView;
    private final View unmarkedView;
    private final View percentageViewLayout;
    private final MaterialButton attendanceActionView;
    /**
     * Cached by getClassAttendanceAdapter the first time the binding adapter has the expected
     * type.
     */
    private ClassAttendanceAdapter classAttendanceAdapter;


    ClassAttendanceVH(@NonNull View itemView) {
        super(itemView);
        classNameView = itemView.findViewById(R.id.class_name);
        studentCountView = itemView.findViewById(R.id.student_count);

        presentCountView = itemView.findViewById(R.id.present_count);
        holidayCountView = itemView.findViewById(R.id.holiday_count);
        presentView = itemView.findViewById(R.id.present_view);
        holidayView = itemView.findViewById(R.id.holiday_view);

        absentCountView = itemView.findViewById(R.id.absent_count);
        absentView = itemView.findViewById(R.id.absent_view);

        leaveCountView = itemView.findViewById(R.id.leave_count);
        unmarkedCountView = itemView.findViewById(R.id.unmarked_count);
        leaveView = itemView.findViewById(R.id.leave_view);
        unmarkedView = itemView.findViewById(R.id.unmarked_view);

        percentageView = itemView.findViewById(R.id.availability_per);
        percentageViewLayout = itemView.findViewById(R.id.availability_per_layout);

        attendanceActionView = itemView.findViewById(R.id.attendance_action);
        attendanceStatus = itemView.findViewById(R.id.attendance_status);
        teacherName = itemView.findViewById(R.id.teacher_name);
        // The holder is the listener for its whole life, so the position is looked up at click
        // time rather than captured at bind.
        attendanceActionView.setOnClickListener(this);
    }

    public static ClassAttendanceVH createFrom(final ViewGroup parent) {
        final View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        return new ClassAttendanceVH(layoutView);
    }

    @SuppressLint("SetTextI18n")
    public void bind(ClassAttendance classAttendance) {
        Context context = itemView.getContext();

        // Reset on every bind because the not-taken branch may hide the button on a holder that is
        // later reused.
        attendanceActionView.setVisibility(View.VISIBLE);

        if(classAttendance.isAttendance_taken()) {
            presentView.setVisibility(View.VISIBLE);
            holidayView.setVisibility(View.VISIBLE);
            absentView.setVisibility(View.VISIBLE);
            leaveView.setVisibility(View.VISIBLE);
            unmarkedView.setVisibility(View.VISIBLE);
            attendanceStatus.setVisibility(View.GONE);

            // Counts arrive as strings and are shown as they are; the same strings are parsed
            // below.
            presentCountView.setText(classAttendance.getPresent_count());
            absentCountView.setText(classAttendance.getAbsent_count());
            leaveCountView.setText(classAttendance.getLeave_count());
            holidayCountView.setText(classAttendance.getHoliday_count());

            // Unmarked is the student total minus the four marked statuses. For example, 40
            // students with 30 present, 5 absent, 2 on leave and 0 holiday gives 3. Null or
            // non-numeric strings make parseInt throw, and nothing stops a negative result.
            int unmarked = Integer.parseInt(classAttendance.getStudent_count()) -
                    Integer.parseInt(classAttendance.getPresent_count()) -
                    Integer.parseInt(classAttendance.getAbsent_count()) -
                    Integer.parseInt(classAttendance.getLeave_count()) -
                    Integer.parseInt(classAttendance.getHoliday_count());

            unmarkedCountView.setText(String.valueOf(unmarked));

            // Permission to edit decides the icon and label. The icon is cleared in view mode so a
            // reused holder does not keep the edit icon.
            if (classAttendance.isEditClassAttendance()) {
                Drawable editDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_edit);
                attendanceActionView.setIcon(editDrawable);
                attendanceActionView.setText("Change Attendance");
            }else {
                attendanceActionView.setIcon(null);
                attendanceActionView.setText("View Attendance");
            }
        } else {
            presentView.setVisibility(View.GONE);
            holidayView.setVisibility(View.GONE);
            absentView.setVisibility(View.GONE);
            leaveView.setVisibility(View.GONE);
            unmarkedView.setVisibility(View.GONE);

            // Without permission to take attendance, the card offers no action at all.
            if(classAttendance.isTakeClassAttendance()) {
                Drawable takeDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_access_time_black_24dp);
                attendanceActionView.setIcon(takeDrawable);
                attendanceActionView.setText("Take Attendance");
                attendanceActionView.setVisibility(View.VISIBLE);
            } else {
                attendanceActionView.setVisibility(View.GONE);
            }

            attendanceStatus.setVisibility(View.VISIBLE);
            // The holiday message is shown in blue and the not-taken message in red, so the two
            // states stand apart.
            if (classAttendance.isHoliday()) {
                attendanceStatus.setText("it's holiday");
                attendanceStatus.setTextColor(Util.getColor(context, R.color.material_blue_900));
            } else {
                attendanceStatus.setText("attendance not taken");
                attendanceStatus.setTextColor(Util.getColor(context, R.color.material_red_900));
            }
        }

        final String teacher_name = classAttendance.getTeacher_name();
        if (!TextUtils.isEmpty(teacher_name)) {
            teacherName.setVisibility(View.VISIBLE);
            final SpannableStringBuilder str = new SpannableStringBuilder("Incharge: " + teacher_name);
            // Indices 0 to 10 cover exactly "Incharge: ", so only the label is bold and the name
            // stays regular.
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            teacherName.setText(str);
        } else {
            teacherName.setVisibility(View.GONE);
        }

        classNameView.setText(classAttendance.getClass_name());
        studentCountView.setText(String.format("%s students", classAttendance.getStudent_count()));

        // The percentage row is hidden for a null or empty value, but its text is still set.
        percentageViewLayout.setVisibility(TextUtils.isEmpty(classAttendance.getAvailability_per()) ? View.GONE : View.VISIBLE);
        percentageView.setText(classAttendance.getAvailability_per());
    }

    /**
     * Falls back to the cached adapter, which may be null, when the binding adapter is absent or
     * of another type.
     */
    private ClassAttendanceAdapter getClassAttendanceAdapter() {
        final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = getBindingAdapter();
        if (adapter instanceof ClassAttendanceAdapter) {
            this.classAttendanceAdapter = (ClassAttendanceAdapter) adapter;
        }
        return classAttendanceAdapter;
    }

    @Override
    public void onClick(View v) {
        final int adapterPosition = getBindingAdapterPosition();
        // NO_POSITION means the holder is no longer bound to a valid item, so the click is
        // ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        final ClassAttendanceAdapter classAttendanceAdapter = getClassAttendanceAdapter();
        if (classAttendanceAdapter != null) {
            classAttendanceAdapter.onClickItemAt(adapterPosition);
        }
    }
}
