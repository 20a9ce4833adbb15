/*
 * Builds the staff attendance summary card from flat widget data. Nine counters are read by key
 * through getAsString, and each of nine tiles opens a list screen. Seven tiles open
 * StaffDailyAttendanceActivity: the total tile passes no status, five tiles pass a single "status"
 * extra, and the half-day tile passes a "status_array" of six half-day statuses. The late-coming
 * and left-early tiles open their own list activities. Every launch forwards the widget options as
 * a JSON string under "options" when options exist.
 */
package com.renrira.ssms.dashboard.widgets;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.staff.LateComingStaffListActivity;
import com.renrira.ssms.attendance.staff.LeftEarlyStaffListActivity;
import com.renrira.ssms.attendance.staff.StaffDailyAttendanceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StaffAttendanceDashboardWidget extends DashboardWidget {

    public StaffAttendanceDashboardWidget(JsonObject data, JsonObject options) {
        super(data, options);
    }

    @Override
    protected View provideViewFor(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_d_staff_attendance, container, false);
        TextView presentCount = view.findViewById(R.id.present_count);
        TextView absentCount = view.findViewById(R.id.absent_count);
        TextView leaveCount = view.findViewById(R.id.leave_count);
        TextView notMarkCount = view.findViewById(R.id.not_marked_count);
        TextView totalCount = view.findViewById(R.id.total_count);

        TextView halfDayCount = view.findViewById(R.id.half_day_count);
        TextView holidayDayCount = view.findViewById(R.id.holiday_day_count);
        TextView lateComingCount = view.findViewById(R.id.late_coming_count);
        TextView leftEarlyCount = view.findViewById(R.id.left_early_count);


        View totalView = view.findViewById(R.id.total_view);
        View presentView = view.findViewById(R.id.present_view);
        View absentView = view.findViewById(R.id.absent_view);
        View leaveView = view.findViewById(R.id.leave_view);
        View notMarkView = view.findViewById(R.id.not_marked_view);
        View halfDayView = view.findViewById(R.id.half_day_view);
        View holidayView = view.findViewById(R.id.holiday_day_view);


        // Each key maps to one counter. A missing key or null value yields null, which TextView
        // displays as empty text.
        presentCount.setText(getAsString("present_count"));
        absentCount.setText(getAsString("absent_count"));
        leaveCount.setText(getAsString("leave_count"));
        notMarkCount.setText(getAsString("not_marked"));
        totalCount.setText(getAsString("total_count"));

        halfDayCount.setText(getAsString("half_day_count"));
        holidayDayCount.setText(getAsString("holiday_count"));

        lateComingCount.setText(getAsString("late_coming_count"));
        // The left-early counter reads the "leave_early_count" key.
        leftEarlyCount.setText(getAsString("leave_early_count"));


        // The total tile sends no status, so the target screen receives only the options.
        totalView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), StaffDailyAttendanceActivity.class);
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });

        presentView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), StaffDailyAttendanceActivity.class);
            intent.putExtra("status", "Present");
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });

        absentView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), StaffDailyAttendanceActivity.class);
            intent.putExtra("status", "Absent");
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });

        leaveView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), StaffDailyAttendanceActivity.class);
            intent.putExtra("status", "Leave");
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });

        notMarkView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), StaffDailyAttendanceActivity.class);
            intent.putExtra("status", "Not Marked");
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });

        holidayView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), StaffDailyAttendanceActivity.class);
            intent.putExtra("status", "Holiday");
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });

        halfDayView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), StaffDailyAttendanceActivity.class);
            // Half-day covers six statuses, present, absent or leave in either half, sent together
            // as a list rather than as one status string.
            List<String> statusList = Arrays.asList("First Half Present", "First Half Absent", "First Half Leave", "Second Half Present", "Second Half Absent", "Second Half Leave");
            intent.putStringArrayListExtra("status_array", new ArrayList<>(statusList));
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });

        View lateComingView = view.findViewById(R.id.late_coming_view);
        View leftEarlyView = view.findViewById(R.id.left_early_view);
        // These two tiles open their own activities and send only the options, with no status
        // extras.
        lateComingView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), LateComingStaffListActivity.class);
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });

        leftEarlyView.setOnClickListener(v -> {
            Intent intent = new Intent(container.getContext(), LeftEarlyStaffListActivity.class);
            if (getOptions() != null) {
                intent.putExtra("options", getOptions().toString());
            }
            container.getContext().startActivity(intent);
        });
        return view;
    }

    /**
     * Returns null in three cases: no widget data, an absent key, or a JSON null. For a primitive
     * it returns the string form, so a count of 12 becomes "12".
     */
    private String getAsString(String key) {
        JsonObject widgetData = getWidgetData();
        if (widgetData != null) {
            if (widgetData.has(key)) {
                JsonElement element = widgetData.get(key);
                return element != null && !element.isJsonNull() ? element.getAsString() : null ;
            }
        }
        return null;
    }
}
