/*
 * Builds a calendar adapter for December 2026 whose extra data maps one date to two events. It
 * finds that day's cell by scanning the adapter's date list and checks that the inflated view
 * shows the day number and one child view per event. It then passes the same view back as the
 * recycled view for the next day.
 */
package com.renrira.ssms.events.adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrira.ssms.R;
import com.renrira.ssms.events.model.Event;
import com.renrira.ssms.util.Util;
import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The event calendar grid: one mark per event on its day, none on other days. */
@RunWith(RobolectricTestRunner.class)
public class EventCalendarAdapterTest {

    @Test
    public void eventDaysCarryOneMarkPerEvent() {
        // The adapter inflates its cells with this activity, so the theme set here is the one the
        // cells are inflated under.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Default);
        Event holiday = Util.convert("{\"pk\": 1, \"holiday\": true}", Event.class);
        Event event = Util.convert("{\"pk\": 2, \"holiday\": false}", Event.class);
        Map<String, Object> extra = new HashMap<>();
        // Dates are keyed as "YYYY-MM-DD" strings, the same form the scan below formats each
        // cell's date in. Both events sit in one set, so a holiday and an ordinary event share the
        // day.
        extra.put(EventCalendarAdapter.EVENTS_BY_DATE, Map.of("2026-12-25", Set.of(holiday, event)));
        EventCalendarAdapter adapter = new EventCalendarAdapter(activity, 12, 2026, new CaldroidFragment().getCaldroidData(), extra);

        int christmas = 0;
        while (!adapter.getDatetimeList().get(christmas).format("YYYY-MM-DD").equals("2026-12-25")) christmas++;
        // A null recycled view makes the adapter inflate a fresh cell.
        View cell = adapter.getView(christmas, null, null);
        assertEquals("25", ((TextView) cell.findViewById(R.id.tv)).getText().toString());
        assertEquals(2, ((LinearLayout) cell.findViewById(R.id.event_layout)).getChildCount());
        // A recycled cell drops the marks of the day it showed before.
        View next = adapter.getView(christmas + 1, cell, null);
        assertEquals(0, ((LinearLayout) next.findViewById(R.id.event_layout)).getChildCount());
    }
}
