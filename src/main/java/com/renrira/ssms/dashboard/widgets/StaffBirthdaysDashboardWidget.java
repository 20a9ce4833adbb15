/*
 * Builds the staff birthday card from the "staff_birthdays" array in getData(). When the array has
 * entries, it shows up to four overlapping round photos, plus a "+N" badge when there are more
 * than four. When it is empty, it shows the no-birthday view instead. Tapping the photo row opens
 * StaffBirthdayActivity.
 */
package com.renrira.ssms.dashboard.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.StaffBirthdayActivity;
import com.renrira.ssms.util.Util;

public class StaffBirthdaysDashboardWidget extends DashboardWidget {

    public StaffBirthdaysDashboardWidget(JsonObject data, JsonObject options) {
        super(data, options);
    }

    @Override
    protected View provideViewFor(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_d_staff_birthdays, container, false);
        JsonArray staffBirthdays = getData().getAsJsonArray("staff_birthdays");

        View birthdayList = view.findViewById(R.id.birthday_list);
        TextView pendingCount = view.findViewById(R.id.pending_count);
        View noBirthdayToday = view.findViewById(R.id.no_birthday_today);
        // The array length alone decides between the photo row and the empty-state view.
        int size = staffBirthdays.size();
        FrameLayout imageContainer = view.findViewById(R.id.image_container);

        // Step between photo left edges, 42 by default and 30 when a badge follows. For example, 7
        // entries give photos at 0, 30, 60 and 90, and a badge at 120 showing "+" plus
        // getRoughNumber(3).
        int px = 42;
        if (size > 0) {
            noBirthdayToday.setVisibility(View.GONE);
            birthdayList.setVisibility(View.VISIBLE);
            final int maxLimit = 4;
            int loopCount = Math.min(size, maxLimit);
            if (size > maxLimit) {
                pendingCount.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pendingCount.getLayoutParams();
                // The badge sits one step past the last shown photo: 4 * 30 = 120 before
                // conversion through Util.pxConversion.
                params.leftMargin = Util.pxConversion(container.getContext(), loopCount *30);
                String count = String.format("+%s", Util.getRoughNumber(size - 4));
                pendingCount.setText(count);
                px = 30;
            } else {
                pendingCount.setVisibility(View.GONE);
            }

            for (int i = 0; i < loopCount; i++) {
                // Each element must be a JSON object, and only its "photo" field is used.
                JsonObject absentStudent = staffBirthdays.get(i).getAsJsonObject();
                View imageView = LayoutInflater.from(container.getContext()).inflate(R.layout.round_image_view, null, false);
                ImageView image = imageView.findViewById(R.id.image);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Util.pxConversion(container.getContext(), 40), Util.pxConversion(container.getContext(), 40));
                if (i > 0) {
                    // The first photo stays at the left edge, and later ones shift by px times
                    // their index so they overlap.
                    params.setMargins(Util.pxConversion(container.getContext(), px * i), 0, 0, 0);
                }
                // Glide runs only when a "photo" key exists. The default_staff placeholder shows
                // while the image loads.
                if (absentStudent.has("photo")) {
                    Glide.with(container.getContext().getApplicationContext())
                            .load(absentStudent.get("photo").getAsString())
                            .placeholder(R.drawable.default_staff)
                            .into(image);
                }
                // Inserting at index i keeps any existing container children, such as a badge,
                // drawn above the photos.
                imageContainer.addView(imageView, i, params);
            }
        } else {
            birthdayList.setVisibility(View.GONE);
            noBirthdayToday.setVisibility(View.VISIBLE);
        }
        // The listener is attached to the photo container only, not to the whole card.
        imageContainer.setOnClickListener(v -> {
            StaffBirthdayActivity.start(view.getContext());
        });
        return view;
    }
}
