/*
 * Shows a paged list of gate passes. It loads the next page when the adapter asks for more, and
 * reloads from the first page on swipe or on a local broadcast. Each request asks for offset page
 * * limit. A page shorter than limit ends paging. generation lets a refresh ignore success
 * responses from requests started before it.
 */
package com.renrira.ssms.student;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityGatepassBinding;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.pushnotificatons.NotificationHelper;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.student.adapter.GatePassAdapter;
import com.renrira.ssms.student.model.GatePass;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.EmptyViewProvider;
import com.renrira.ssms.util.SwipeRefreshLayoutTheme;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class GatePassActivity extends BaseActivity {

    ActivityGatepassBinding binding;
    private GatePassAdapter mAdapter;
    /**
     * Page size; the offset sent is page * limit, so page 2 starts at item 12.
     */
    int limit = 6;
    int page = 0;
    /**
     * Cleared when a non-empty page returns fewer than limit items. An empty page leaves it
     * unchanged.
     */
    boolean hasMoreData = true;
    /**
     * Incremented on every refresh; responses from requests started before it are dropped.
     */
    int generation = 0;

    /**
     * Reloads from the first page whenever a gate pass update broadcast arrives.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGatepassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Gate Pass", null, true);

        binding.recyclerView.setHasFixedSize(true);
        SwipeRefreshLayoutTheme.applyTo(binding.swipeRefreshLayout);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);

        limit = 6;
        page = 0;
        hasMoreData = true;
        // Called when the adapter wants more items. With no more data, removeItem(null) is posted
        // to run a millisecond later instead of during this callback.
        mAdapter = new GatePassAdapter(this, binding.recyclerView, new ArrayList<>(), () -> {
            if (hasMoreData) {
                fetchData(false);
            } else {
                new Handler().postDelayed(() -> mAdapter.removeItem(null), 1L);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        // Registered here and unregistered in onDestroy, so broadcasts reach only a live activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
                new IntentFilter("com.renrira.ssms.apsagroha.gate_pass_update"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only this first load shows the progress dialog; later pages and refreshes rely on the
        // swipe indicator.
        fetchData(true);
    }

    void refresh() {
        mAdapter.clear();
        // Bumped after clearing so any in-flight success response is ignored, then paging restarts
        // at offset 0.
        generation++;
        hasMoreData = true;
        page = 0;
        binding.swipeRefreshLayout.setRefreshing(true);
        fetchData(false);
    }

    private void fetchData(boolean showProgress) {
        User user = Util.getUser(this);
        // Captured so a success response can tell whether a refresh happened while it was in
        // flight.
        final int requestGeneration = generation;
        // page advances as soon as the request is built, before any response, so the next call
        // asks for the following offset; a failed request steps it back.
        Call<ZResponse> call = ServiceLoader.createService(AppService.class).gatePassList("mobile", user.getToken(), page * limit, limit);
        final int requestedPage = page;
        page++;
        if (showProgress)
            showProgress(true);
        call.enqueue(new CallbackHandlerImpl<GatePass[]>(this, true, true,
                GatePass[].class) {
            @Override
            protected void failure(Throwable t) {
                // Steps page back only if no later request has advanced it. Example: requestedPage
                // 2 with page 3 returns to 2, but page 4 is left as is.
                if (page == requestedPage + 1) page = requestedPage;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (showProgress)
                    showProgress(false);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                if (page == requestedPage + 1) page = requestedPage;
                binding.swipeRefreshLayout.setRefreshing(false);
                if (showProgress)
                    showProgress(false);
            }

            @Override
            protected void success(GatePass[] gatePasses) {

                if (showProgress)
                    showProgress(false);
                // A stale response still hides its own progress dialog but adds nothing to the
                // list.
                if (requestGeneration != generation)
                    return;
                binding.swipeRefreshLayout.setRefreshing(false);

                boolean isEmpty = gatePasses == null || gatePasses.length == 0;
                // The empty view follows only this page's result, so an empty later page also
                // shows it.
                EmptyViewProvider.setDefaultEmptyView(GatePassActivity.this, isEmpty);

                NotificationHelper.updateNotificationStatus(GatePassActivity.this,
                        "NewGatePass");
                mAdapter.removeItem(null);
                if (!isEmpty) {
                    mAdapter.addItems(new ArrayList<>(Arrays.asList(gatePasses)));
                    // A full page of 6 may mean more items; 4 means the end was reached.
                    hasMoreData = limit == gatePasses.length;
                }
            }
        });
    }

}
