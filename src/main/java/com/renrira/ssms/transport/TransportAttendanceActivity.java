/*
 * Shows one card per route in a RecyclerView, filled from the routeAttendance call for one date.
 * Routes are fetched on every onResume, which covers the first start and each return from a pick
 * or drop screen. TransportRouteListAdapter is given this activity and opens a route through
 * startPickDropActivity.
 */
package com.renrira.ssms.transport;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.RouteAttendance;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.transport.adapters.TransportRouteListAdapter;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import retrofit2.Response;

/**
 * Today's transport attendance, one card per route. The cards open the pick or drop screen of
 * their route; the counts reload whenever this screen comes back.
 */
public class TransportAttendanceActivity extends BaseActivity {
    /**
     * Computed once when the activity object is created. Every fetch and every pick or drop screen
     * opened from this instance uses that same day, even if the screen stays open past midnight.
     */
    private final String date = Util.formatDate(new Date(), "yyyy-MM-dd");
    private TransportRouteListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_attendance);
        setupToolbar("Transport Attendance", date, true);
        setUpProgressIndicator();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransportRouteListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this also performs the first load. It reloads the counts
        // after any pick or drop changes.
        fetchRoutes();
    }

    private void fetchRoutes() {
        showProgressIndicator(true);
        // The call is made with the fixed "mobile" platform, the signed-in user's token and the
        // screen's date.
        ServiceLoader.createService(AppService.class).routeAttendance("mobile", Util.getUser(this).getToken(), date)
                .enqueue(new CallbackHandlerImpl<RouteAttendance[]>(this, true, true, RouteAttendance[].class) {
                    @Override
                    protected void success(RouteAttendance[] routes) {
                        showProgressIndicator(false);
                        // Clearing first keeps a reload from duplicating cards. A null array
                        // leaves the list empty.
                        adapter.clear();
                        if (routes != null) adapter.addAll(Arrays.asList(routes));
                    }

                    // This and the next failure path only hide the progress indicator. The cards
                    // from the last successful load stay on screen.
                    @Override
                    protected void failure(Response<ZResponse> response) {
                        showProgressIndicator(false);
                    }

                    @Override
                    protected void failure(Throwable t) {
                        showProgressIndicator(false);
                    }
                });
    }

    /** Opens the route's pick (pick true) or drop screen for today. */
    public void startPickDropActivity(long routePk, boolean pick, String routeName) {
        Intent intent = new Intent(this, PickDropTransportAttendanceActivity.class);
        // The title is the route name plus the direction. For example, routeName "Route 1" with
        // pick true gives "Route 1 - Pick".
        intent.putExtra("title", routeName + (pick ? " - Pick" : " - Drop"));
        intent.putExtra("route_pk", routePk);
        intent.putExtra("pick", pick);
        // The screen's date is passed along, so the pick or drop screen works on the same day this
        // screen shows.
        intent.putExtra("date", date);
        startActivity(intent);
    }
}
