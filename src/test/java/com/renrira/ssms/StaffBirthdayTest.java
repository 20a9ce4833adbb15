/*
 * Tests the staff birthday grid. A first load shows one header and one cell, and the header spans
 * the full row. The test then sets the date range directly and reloads. It checks that four items
 * are shown and that two names appear in the expected order.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.base.UsersBirthdayActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;

/** Staff birthdays of the chosen dates, a full-width header over each day's cells. */
public class StaffBirthdayTest extends AppTest {

    @Test
    public void birthdaysOfTodayThenOfTheNextDays() throws Exception {
        signInStaff();
        StaffBirthdayActivity activity = launch(StaffBirthdayActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // Position 0 is the header, which takes every span. Position 1 is a cell, which takes one.
        assertEquals(layout.getSpanCount(), layout.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(1));

        // The range picker's choice: today and the next three days (UTC midnights).
        Field range = UsersBirthdayActivity.class.getDeclaredField("dateRange");
        range.setAccessible(true);
        LocalDate today = LocalDate.now();
        // Each end of the pair is epoch milliseconds at UTC midnight, from today to three days
        // later.
        range.set(activity, Pair.create(today.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
                today.plusDays(3).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()));
        activity.fetchServerData();
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Waiting for four laid-out children ensures the rows are bound before their texts are
        // read.
        waitFor(() -> grid.getChildCount() == 4);
        String texts = texts(activity);
        // The rendered text is the failure message, so a failing order shows what was on screen.
        assertTrue(texts, texts.indexOf("Sunita Rao") < texts.indexOf("Deepak Joshi"));
    }
}
