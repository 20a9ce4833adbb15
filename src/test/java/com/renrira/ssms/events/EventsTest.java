/*
 * Tests the event calendar and the staff and student event detail screens. Event rows from the
 * test server are converted to Event with Util.convert and passed in the launch intent. The staff
 * detail checks which class and department targets are shown and how many attachments appear.
 * Deleting goes through the toolbar item when the staff role allows it, and the server refuses it
 * otherwise. tapDay steps the Caldroid calendar to December 2025 with its arrow buttons and finds
 * the grid adapter for that month. It waits for the day's event markers, calls the date click
 * listener, and returns the intent started, which the staff and student tests then check.
 */
package com.renrira.ssms.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.events.model.Event;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.util.Util;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import hirondelle.date4j.DateTime;

/** The event calendar, and staff and student event detail: targets, attachments, delete by permission. */
public class EventsTest extends AppTest {

    private Event event(int pk) {
        // Reads the server's stored row and converts it into the same Event the app receives.
        return Util.convert(server.db.find("events", "pk", pk), Event.class);
    }

    private EventDetailActivity staffDetail(int pk) {
        signInStaff();
        return launch(EventDetailActivity.class, EventDetailActivity.getIntent(app(), event(pk), false));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void staffEventShowsClassesDepartmentsAndAttachments() {
        EventDetailActivity activity = staffDetail(1);
        // The fields fill in after launch, so the title is awaited before the other views are
        // read.
        waitFor(() -> text(activity, R.id.event_title).equals("Annual Sports Day"));
        // A two-day event shows both dates joined by "to"; a single-day event shows one date.
        assertEquals("12 Dec 2025 to 13 Dec 2025", text(activity, R.id.event_date));
        assertEquals("VIII-A, VIII-B", text(activity, R.id.classes_value));
        assertEquals("Mathematics", text(activity, R.id.staff_value));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.classes_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.staff_view).getVisibility());
        // Three attachments give three child views in R.id.attachments.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.attachments)).getChildCount());
    }

    @Test
    public void targetsFollowEventFor() {
        // Staff only: departments, no classes; empty lists read as everyone.
        EventDetailActivity staff = staffDetail(3);
        waitFor(() -> text(staff, R.id.event_title).equals("Staff training"));
        assertEquals(View.GONE, staff.findViewById(R.id.classes_view).getVisibility());
        assertEquals(View.VISIBLE, staff.findViewById(R.id.staff_view).getVisibility());
        EventDetailActivity students = staffDetail(4);
        waitFor(() -> text(students, R.id.event_title).equals("Class VIII picnic"));
        assertEquals(View.GONE, students.findViewById(R.id.staff_view).getVisibility());
        // The hidden staff view still holds the all-departments text, because an empty department
        // list reads as everyone.
        assertEquals("All Departments", text(students, R.id.staff_value));
        EventDetailActivity all = staffDetail(2);
        waitFor(() -> text(all, R.id.event_title).equals("Christmas"));
        assertEquals("25 Dec 2025", text(all, R.id.event_date));
        assertEquals("All Classes", text(all, R.id.classes_value));
        // With no description and no attachments, both of their views are gone.
        assertEquals(View.GONE, all.findViewById(R.id.event_description).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.attachments).getVisibility());
    }

    @Test
    public void deleteAllowedRemovesEventAndCloses() {
        EventDetailActivity activity = staffDetail(4);
        waitFor(() -> text(activity, R.id.event_title).equals("Class VIII picnic"));
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        // Deletion finishes the screen after the server's answer, so the test waits for it.
        waitFor(activity::isFinishing);
        // The result code is set to RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(server.db.find("events", "pk", 4));
    }

    @Test
    public void deleteNeedsPermission() throws Exception {
        // Turns off delete_allowed under the staff role's events_list permissions.
        server.db.find("roles", "role", "staff").getAsJsonObject("permissions").getAsJsonObject("events_list").addProperty("delete_allowed", false);
        EventDetailActivity activity = staffDetail(1);
        // Without that right, the delete item is never added to the toolbar menu.
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_delete));
        // The server refuses it too, and a student in any case.
        JsonObject answer = ServiceLoader.createService(AppService.class).eventDeletion("mobile", signInStudent().getToken(), 1).execute().body();
        // The refusal comes back as an error flag in the JSON body, and the event row stays.
        assertTrue(answer.get("error").getAsBoolean());
        assertFalse(server.db.where("events", "pk", 1).isEmpty());
    }

    /** Taps the day of December 2025 on the event calendar, moved there with its arrows. */
    private Intent tapDay(int day) {
        EventCalendarActivity activity = launch(EventCalendarActivity.class);
        CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.event_calendar);
        // Months are compared as year*12+month so that one integer spans year boundaries. December
        // 2025 is 24312, and January 2026 is 24313, which is above it and so moves back.
        while (calendar.getYear() * 12 + calendar.getMonth() != 2025 * 12 + 12) {
            boolean back = calendar.getYear() * 12 + calendar.getMonth() > 2025 * 12 + 12;
            (back ? calendar.getLeftArrowButton() : calendar.getRightArrowButton()).performClick();
            // Idles the main looper so the month change settles before the loop checks again.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // Several pager adapters exist at once, and each grid includes days from the neighbouring
        // months. Cell 14 lies in the grid's third week, which always falls inside the month being
        // shown, so it identifies December's adapter.
        CaldroidGridAdapter month = calendar.getDatePagerAdapters().stream().filter(a -> a.getDatetimeList().get(14).format("YYYY-MM").equals("2025-12")).findFirst().get();
        // position is the grid cell holding that day at midnight.
        int position = month.getDatetimeList().indexOf(new DateTime(2025, 12, day, 0, 0, 0, 0));
        // Waits until that day's cell shows event markers, meaning the month's events have loaded.
        waitFor(() -> ((LinearLayout) month.getView(position, null, null).findViewById(R.id.event_layout)).getChildCount() > 0);
        // Calls the click listener directly, passing the cell position as both position and id.
        calendar.getDateItemClickListener().onItemClick(null, null, position, position);
        return nextStarted();
    }

    @Test
    public void staffTapOnTheCalendarOpensTheEventDeletable() {
        signInStaff();
        Intent intent = tapDay(25);
        assertEquals(EventDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Christmas", ((Event) intent.getParcelableExtra("event")).getTitle());
        // For staff, the calendar opens the event with editable set.
        assertTrue(intent.getBooleanExtra("editable", false));
    }

    @Test
    public void leavingTheCalendarDestroysItsMonthView() {
        signInStudent();
        // Caldroid's own onDetach would leave AndroidX without the child fragment manager.
        Robolectric.buildActivity(EventCalendarActivity.class).setup().pause().stop().destroy();
    }

    @Test
    public void studentEventDetail() {
        signInStudent();
        // Day 13 is the second day of the two-day event, so a tap on its last day still finds it.
        StudentEventDetailActivity activity = launch(StudentEventDetailActivity.class, tapDay(13));
        assertEquals("Event Detail", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        String shown = texts(activity);
        // The student screen writes the date range with two spaces on each side of the dash.
        assertTrue(shown.contains("Annual Sports Day\nFri 12 Dec, 2025  -  Sat 13 Dec, 2025\nSports\nEvent\n"));
        assertTrue(shown.contains("Track and field events"));
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.attachments)).getChildCount());
        StudentEventDetailActivity.start(activity, event(2));
        // start launches through the activity, and nextStarted picks up the intent it sent.
        StudentEventDetailActivity holiday = launch(StudentEventDetailActivity.class, nextStarted());
        assertEquals("Holiday", text(holiday, R.id.event_holiday));
        // A holiday without a description or attachments hides both sections.
        assertEquals(View.GONE, holiday.findViewById(R.id.event_description_layout).getVisibility());
        assertEquals(View.GONE, holiday.findViewById(R.id.attachmentsLayout).getVisibility());
    }
}
