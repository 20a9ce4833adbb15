/*
 * Loads the events of the month the Caldroid calendar shows and files them by day, so that the
 * grid adapter can mark day cells and a tap can find them. onCreate builds the fragment for the
 * current month and hands it the shared eventsByDate map as extra data. It also listens for taps
 * and month changes. Each month change calls fetchEvents, which refills the map and refreshes the
 * view. Staff open an event through a result launcher, so a RESULT_OK answer reloads the month on
 * show.
 */
package com.renrira.ssms.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.R;
import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.events.adapters.EventCalendarAdapter;
import com.renrira.ssms.events.model.Event;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.EventPermission;
import com.renrira.ssms.util.Util;
import com.renrira.ssms.views.MonthCalendarFragment;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CaldroidListener;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

/**
 * The school's events and holidays by month: a calendar with a mark per event on each of its
 * days. Tapping a day with events opens the event (a choice when there are several): its detail
 * for a student, for staff with its classes and departments and, when allowed, its deletion.
 */
public class EventCalendarActivity extends BaseActivity {

    /**
     * Keys are "yyyy-MM-dd" day strings, and each value holds the events covering that day. This
     * instance is handed to the adapter in onCreate, so it is always cleared and refilled in
     * place. Assigning a new map would leave the adapter reading the old one.
     */
    private final Map<String, Set<Event>> eventsByDate = new HashMap<>();
    private EventCalendarFragment calendar;
    private User user;

    /** A deleted event leaves the calendar. */
    private final ActivityResultLauncher<Intent> eventDetail = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The shown month is fetched again rather than one entry being removed, since one
                // event can sit under several days.
                if (result.getResultCode() == RESULT_OK) fetchEvents(calendar.getMonth(), calendar.getYear());
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_calendar);
        String title = getIntent().getStringExtra("title");
        setupToolbar(title != null ? title : "Event Calendar");
        user = Util.getUser(this);

        calendar = new EventCalendarFragment();
        Bundle args = new Bundle();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0 while Caldroid's MONTH counts from 1, so the first month
        // gives 0 here and is passed as 1.
        args.putInt(CaldroidFragment.MONTH, today.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, today.get(Calendar.YEAR));
        args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
        calendar.setArguments(args);
        Map<String, Object> extraData = new HashMap<>();
        extraData.put(EventCalendarAdapter.EVENTS_BY_DATE, eventsByDate);
        calendar.setExtraData(extraData);
        calendar.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                // The key format must match LocalDate.toString(), which fills the map. A day with
                // no events gives null, and the tap then does nothing.
                Set<Event> events = eventsByDate.get(Util.formatDate(date, "yyyy-MM-dd"));
                // The set is copied into a list so that the chooser's item index can pick an
                // event.
                if (events != null) openEvents(new ArrayList<>(events), Util.formatDate(date, "dd MMM yyyy"));
            }

            @Override
            public void onChangeMonth(int month, int year) {
                // Each month change starts its own request, so several can be in flight at once.
                // This is why success checks the month before using its answer.
                fetchEvents(month, year);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.event_calendar, calendar).commit();
    }

    /** The month's events, put on each day from their start to their end. */
    private void fetchEvents(int month, int year) {
        ServiceLoader.createService(AppService.class).events("mobile", user.getToken(), month, year)
                .enqueue(new CallbackHandlerImpl<Event[]>(this, true, true, Event[].class) {
                    @Override
                    protected void success(Event[] events) {
                        // An answer for a month the user has already left is dropped.
                        if (month != calendar.getMonth() || year != calendar.getYear()) return;
                        // The map is cleared only after the month check, so a late answer for
                        // another month leaves the current marks in place.
                        eventsByDate.clear();
                        for (Event event : events) {
                            // Only the first ten characters, the date part, are parsed, so values
                            // that carry a time as well still parse. An event with no end counts
                            // as one day, its start.
                            LocalDate end = LocalDate.parse((event.getEnd() != null ? event.getEnd() : event.getStart()).substring(0, 10));
                            // The range includes both ends. For example, an event from the 30th to
                            // the 2nd of the next month is filed under four keys, including days
                            // of the next month, which the six-week grid can also show. An end
                            // before the start files it under no day.
                            for (LocalDate day = LocalDate.parse(event.getStart().substring(0, 10)); !day.isAfter(end); day = day.plusDays(1)) {
                                // LinkedHashSet keeps the order in which events came from the
                                // server, and that is the order of titles in the chooser.
                                eventsByDate.computeIfAbsent(day.toString(), key -> new LinkedHashSet<>()).add(event);
                            }
                        }
                        // The adapter reads the refilled map when the view is redrawn.
                        calendar.refreshView();
                    }

                    // An empty handler: a refused answer leaves the map and the calendar as they
                    // were.
                    @Override
                    protected void failure(Response<ZResponse> response) {
                    }

                    // A failed call likewise leaves the last marks on show.
                    @Override
                    protected void failure(Throwable t) {
                    }
                });
    }

    private void openEvents(List<Event> events, String day) {
        // A single event skips the chooser.
        if (events.size() == 1) {
            open(events.get(0));
            return;
        }
        String[] titles = new String[events.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = events.get(i).getTitle();
        // which is an index into titles, and titles was built from events in the same order, so it
        // picks the matching event.
        new MaterialAlertDialogBuilder(this).setTitle(day).setItems(titles, (dialog, which) -> open(events.get(which))).show();
    }

    private void open(Event event) {
        // Any role other than staff gets the student detail. It is started without a result, so
        // nothing is reloaded when it closes.
        if (Module.of(user.getRole()) != Module.STAFF) {
            StudentEventDetailActivity.start(this, event);
            return;
        }
        EventPermission permission = StaffUserPermissions.from(this).getEvents();
        // Deletion is offered only when the staff permissions have an events entry that allows it.
        // A null entry means no delete.
        eventDetail.launch(EventDetailActivity.getIntent(this, event, permission != null && permission.isDeleteAllowed()));
    }

    /** Caldroid's month view, whose day cells show the events under EVENTS_BY_DATE. */
    public static class EventCalendarFragment extends MonthCalendarFragment {

        @Override
        public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
            // extraData is the map set in onCreate, so the grid adapter of every month gets the
            // same eventsByDate instance.
            return new EventCalendarAdapter(getActivity(), month, year, getCaldroidData(), extraData);
        }
    }
}
