/*
 * Exercises the transport attendance screen against the test server's seeded routes. One test adds
 * a drop record for today, launches the screen and reads the first route card's counts, then taps
 * its drop button. The other test taps the call buttons on both cards. The card helper waits until
 * the recycler holds two children before returning one, so both tests assume two seeded routes;
 * text reads a TextView inside a card by id.
 */
package com.renrira.ssms.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.fragments.BusOperatorsBottomSheetFragment;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;

import java.time.LocalDate;

/** Transport attendance: a card per route with its counts, the pick / drop screens and the operators' calls. */
public class TransportTest extends AppTest {

    /**
     * Waiting for exactly two children keeps positions 0 and 1 from indexing a list whose rows are
     * not yet bound; a seed with a different number of routes would leave this wait unmet.
     */
    private View card(TransportAttendanceActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        return list.getChildAt(position);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void routeCardsCountTodaysPicksAndDrops() {
        JsonObject drop = new JsonObject();
        // route_pk 1 ties this record to the first card, whose name is asserted as Route 1 below.
        drop.addProperty("route_pk", 1);
        drop.addProperty("type", "drop");
        drop.addProperty("date", LocalDate.now().toString());
        // The row is inserted before signing in and launching, so the screen's first load already
        // includes it.
        server.db.insert("transport_attendance", drop);
        signInStaff();
        TransportAttendanceActivity activity = launch(TransportAttendanceActivity.class);
        View route1 = card(activity, 0);
        assertEquals("Route 1", text(route1, R.id.route_name));
        assertEquals("12", text(route1, R.id.number_of_students));
        // Seeded: three picked today; yesterday's drop does not count, today's does.
        assertEquals("3・9", text(route1, R.id.total_picked));
        // In both pairs the two figures add up to the 12 shown as the route's student count: 3 + 9
        // and 1 + 11.
        assertEquals("1・11", text(route1, R.id.total_dropped));

        route1.findViewById(R.id.drop_button).performClick();
        Intent pickDrop = nextStarted();
        assertEquals(PickDropTransportAttendanceActivity.class.getName(), pickDrop.getComponent().getClassName());
        assertEquals(1, pickDrop.getLongExtra("route_pk", 0));
        // Passing true as the default makes a missing pick extra fail this check, so the drop
        // button must send pick false explicitly.
        assertEquals(false, pickDrop.getBooleanExtra("pick", true));
    }

    @Test
    public void callDialsTheOnlyOperatorOrOffersTheChoice() {
        signInStaff();
        TransportAttendanceActivity activity = launch(TransportAttendanceActivity.class);
        // Card 1's call starts a tel: URI at once, while card 0's call first shows a bottom sheet
        // tagged OperatorList.
        card(activity, 1).findViewById(R.id.call).performClick();
        assertEquals("tel:9700000003", nextStarted().getData().toString());

        card(activity, 0).findViewById(R.id.call).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OperatorList") != null);
        BusOperatorsBottomSheetFragment sheet = (BusOperatorsBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("OperatorList");
        String shown = texts(sheet.requireView());
        assertTrue(shown, shown.contains("Mohan Lal") && shown.contains("Conductor"));
        ((android.view.ViewGroup) sheet.requireView()).getChildAt(1).performClick();
        // Clicking the second child of the sheet's root dials a different number from card 1's, so
        // the sheet's rows choose between numbers.
        assertEquals("tel:9700000002", nextStarted().getData().toString());
    }
}
