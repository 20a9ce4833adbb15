/*
 * Builds the dashboard card for recently absent students. setData parses the "absent_students"
 * object into the absentReportData field, and provideViewFor reads that field, so setData must
 * have stored a non-null value before the view is built. The card shows a title with the day span,
 * a total, and a row of up to four overlapping round avatars with a "+N" badge for the rest.
 * Tapping the card opens the absent report in day-wise mode, and shouldShowWidget hides the card
 * when nothing was parsed or the total is zero.
 */
package com.renrira.ssms.dashboard.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.AbsentReportActivity;
import com.renrira.ssms.attendance.student.AbsentReportFilter;
import com.renrira.ssms.model.AbsentReportData;
import com.renrira.ssms.util.Util;

public class AbsentReportWidget extends DashboardWidget {

    /**
     * Parsed report that setData replaces each time; it is null when the data or its
     * "absent_students" entry is missing.
     */
    private AbsentReportData absentReportData;

    public AbsentReportWidget(JsonObject data, JsonObject options) {
        super(data, options);
    }

    @Override
    public void setData(JsonObject data) {
        // The base class stores the raw JSON first, and then the typed copy is derived from the
        // same object.
        super.setData(data);
        absentReportData = getAbsentReportData(data);
    }

    private AbsentReportData getAbsentReportData(JsonObject data) {
        if (data == null) return null;
        // Gson's getAsJsonObject returns null for an absent key, so a missing entry falls through
        // to the null return below.
        JsonObject absentStudents = data.getAsJsonObject("absent_students");
        if (absentStudents != null) {
            return Util.convert(absentStudents.toString(), AbsentReportData.class);
        }
        return null;
    }

    @Override
    protected View provideViewFor(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_d_absent_report, container, false);

        TextView title = view.findViewById(R.id.title);
        TextView studentCount = view.findViewById(R.id.student_count);
        TextView pendingCount = view.findViewById(R.id.pending_count);
        View absentList = view.findViewById(R.id.absent_list);

        // The day count in the title comes from the parsed data, not from this class.
        title.setText(String.format(Util.getDefaultLocale(), "Absent Students From Last %d Days", absentReportData.getLastDays()));

        // Avatars and the badge are driven by the list length, while the text below shows
        // getTotalCount, so the two numbers can differ.
        int size = absentReportData.getAbsentStudentList().length;

        FrameLayout imageContainer = view.findViewById(R.id.image_container);

        // Horizontal step between avatar left edges before conversion through Util.pxConversion.
        // It stays 42 when all avatars fit and shrinks to 30 when a badge must fit after them.
        int px = 42;
        if (size > 0) {
            absentList.setVisibility(View.VISIBLE);
            studentCount.setVisibility(View.VISIBLE);
            studentCount.setText(String.format(Util.getDefaultLocale(), "Total absent students: %d", absentReportData.getTotalCount()));
            final int maxLimit = 4;
            int loopCount = Math.min(size, maxLimit);


            // Example: with 6 students, loopCount is 4, the badge sits at 4*30 = 120 and shows "+"
            // plus getRoughNumber(2), and the avatars start at 0, 30, 60 and 90. With 3 students
            // there is no badge and the avatars start at 0, 42 and 84.
            if (size > maxLimit) {
                pendingCount.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pendingCount.getLayoutParams();
                params.leftMargin = Util.pxConversion(container.getContext(), loopCount *30);
                String count = String.format("+%s", Util.getRoughNumber(size - 4));
                pendingCount.setText(count);
                // Must be set before the loop below so every avatar uses the tighter step.
                px = 30;
            } else {
                pendingCount.setVisibility(View.GONE);
            }


            for (int i = 0; i < loopCount; i++) {
                AbsentReportData.AbsentStudent absentStudent = absentReportData.getAbsentStudentList()[i];
                // Inflated without a parent, so the size and offset come only from the params
                // passed to addView.
                View imageView = LayoutInflater.from(container.getContext()).inflate(R.layout.round_image_view, null, false);

                ImageView image = imageView.findViewById(R.id.image);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Util.pxConversion(container.getContext(), 40), Util.pxConversion(container.getContext(), 40));

                // The first avatar keeps a zero margin, and each later one is pushed right by px
                // times its index, which makes them overlap.
                if (i > 0) {
                    params.setMargins(Util.pxConversion(container.getContext(), px * i), 0, 0, 0);
                }

                Glide.with(container.getContext().getApplicationContext())
                        .load(absentStudent.getImage())
                        .placeholder(R.drawable.default_student)
                        .into(image);

                // Inserting at index i instead of appending keeps any children the container
                // already holds after the avatars, so FrameLayout draws those children on top.
                imageContainer.addView(imageView, i, params);
            }

        } else {
            absentList.setVisibility(View.GONE);
            studentCount.setVisibility(View.GONE);
        }

        view.setOnClickListener(v -> {
            // Builds a filter from AbsentReportFilter.DEFAULT through Util.convert, then turns on
            // day-wise mode before opening the report screen.
            AbsentReportFilter filter = Util.convert(AbsentReportFilter.DEFAULT, AbsentReportFilter.class);
            filter.setDayWise(true);
            AbsentReportActivity.start(v.getContext(), filter);
        });

        return view;
    }

    @Override
    public boolean shouldShowWidget() {
        // A zero total hides the card even when parsing succeeded.
        return absentReportData != null && absentReportData.getTotalCount() > 0;
    }

}
