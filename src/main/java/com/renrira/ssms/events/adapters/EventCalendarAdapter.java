/*
 * Draws each day cell of a Caldroid month grid: the day number, grey text for days outside the
 * shown month, backgrounds for disabled, selected and today states, and one small coloured bar for
 * each event on that date. Events come from extraData under EVENTS_BY_DATE as a map from
 * "YYYY-MM-DD" keys to sets of Event.
 */
package com.renrira.ssms.events.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.renrira.ssms.R;
import com.renrira.ssms.events.model.Event;

import hirondelle.date4j.DateTime;

import java.util.Map;
import java.util.Set;

public class EventCalendarAdapter extends CaldroidGridAdapter {
    /**
     * Key in extraData. Its value must be a Map<String, Set<Event>> keyed by date4j's "YYYY-MM-DD"
     * format; any other type fails the unchecked cast with a ClassCastException when a cell is
     * drawn.
     */
    public static final String EVENTS_BY_DATE = "events_by_date";

    public EventCalendarAdapter(Context context, int month, int year, Map<String, Object> caldroidData, Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View cellView = convertView;

        // For reuse
        if (convertView == null) {
            // A new cell is inflated only when the grid has no view to recycle; otherwise the old
            // cell is re-bound.
            cellView = inflater.inflate(R.layout.custom_event_calendar_cell, null);
        }

        // Padding is saved here because setting a background drawable can replace a view's padding
        // with the drawable's own. It is put back at the end.
        int topPadding = cellView.getPaddingTop();
        int leftPadding = cellView.getPaddingLeft();
        int bottomPadding = cellView.getPaddingBottom();
        int rightPadding = cellView.getPaddingRight();

        TextView tv = cellView.findViewById(R.id.tv);
        LinearLayout event_layout = cellView.findViewById(R.id.event_layout);
        // A recycled cell may still hold the event bars and text colour of the date it showed
        // before, so both are reset.
        event_layout.removeAllViews();
        tv.setTextColor(Color.BLACK);

        DateTime dateTime = this.datetimeList.get(position);
        Resources resources = context.getResources();

        // Days from the neighbouring months that fill the grid are drawn in darker grey.
        if (dateTime.getMonth() != month) {
            tv.setTextColor(resources
                    .getColor(com.caldroid.R.color.caldroid_darker_gray));
        }

        boolean shouldResetDiabledView = false;
        boolean shouldResetSelectedView = false;

        // Customize for disabled dates and date outside min/max dates
        if ((minDateTime != null && dateTime.lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates.indexOf(dateTime) != -1)) {
            tv.setTextColor(CaldroidFragment.disabledTextColor);
            if (CaldroidFragment.disabledBackgroundDrawable == -1) {
                cellView.setBackgroundResource(com.caldroid.R.drawable.disable_cell);
            } else {
                cellView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable);
            }

            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(R.color.material_grey_300);
            }
        } else {
            shouldResetDiabledView = true;
        }

        // Selection is checked after the disabled state, so a selected disabled date ends up with
        // the sky-blue background and black text.
        if (this.selectedDates != null && this.selectedDates.indexOf(dateTime) != -1) {
            cellView.setBackgroundColor(resources
                    .getColor(com.caldroid.R.color.caldroid_sky_blue));

            tv.setTextColor(Color.BLACK);
        } else {
            shouldResetSelectedView = true;
        }

        // Only dates that are neither disabled nor selected get the plain cell background, or grey
        // if the date is today.
        if (shouldResetDiabledView && shouldResetSelectedView) {
            // Customize for today
            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(R.color.material_grey_300);
            } else {
                cellView.setBackgroundResource(com.caldroid.R.drawable.cell_bg);
            }
        }

        //Adding Events
        if (extraData != null && extraData.containsKey(EVENTS_BY_DATE)) {
            Map<String, Set<Event>> eventMap = (Map<String, Set<Event>>) extraData.get(EVENTS_BY_DATE);
            // A date with no entry in the map gets no bars.
            Set<Event> events = eventMap.get(dateTime.format("YYYY-MM-DD"));
            if (events != null && events.size() > 0) {
                for (Event event : events) {
                    View view = inflater.inflate(R.layout.event_view, event_layout, false);
                    // getColor() is used as a resource id for the bar's background, not as a
                    // packed ARGB value.
                    view.setBackgroundResource(event.getColor());
                    event_layout.addView(view);
                }
            }
        }

        // The empty-string concatenation turns the day number into text; passing an int to setText
        // would be read as a string resource id.
        tv.setText("" + dateTime.getDay());

        // Restore the padding read before the background was changed
        cellView.setPadding(leftPadding, topPadding, rightPadding,
                bottomPadding);

        // Set custom color if required
        setCustomResources(dateTime, cellView, tv);

        return cellView;
    }
}
