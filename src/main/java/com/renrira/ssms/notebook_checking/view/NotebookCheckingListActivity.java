/*
 * Shows a paged, searchable, filterable list of notebook checking schedules, gated by the staff's
 * schedule permissions. Rows come from the repository in pages of PAGE_SIZE through fetchData,
 * which appends them to the schedule adapter; that adapter is joined with a trailing
 * progress-indicator adapter, and scrolling to the last item asks for the next page. Search text,
 * the filter dialog's onFilter callback and a local update broadcast each reset paging through
 * clearAdapter before fetching again. The loading flag, page counter and requestGeneration are
 * shared by these paths, so a page request is not repeated while one is pending and responses
 * superseded by a reset are ignored.
 */
package com.renrira.ssms.notebook_checking.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ConcatAdapter;

import com.google.android.material.color.MaterialColors;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.OnLastItemVisibleScrollListener;
import com.renrira.ssms.databinding.ActivityNotebookCheckingListBinding;
import com.renrira.ssms.fees.adapters.ProgressIndicatorAdapter;
import com.renrira.ssms.notebook_checking.adapter.NotebookCheckingListAdapter;
import com.renrira.ssms.notebook_checking.model.NotebookCheckingFilter;
import com.renrira.ssms.notebook_checking.service.NotebookCheckingListRepository;
import com.renrira.ssms.user.staff.permissions.NotebookSchedulePermission;
import com.renrira.ssms.user.staff.permissions.NotebookTypesPermission;

public class NotebookCheckingListActivity extends BaseActivity implements NotebookCheckingFilterFragment.FilterListener {

    /**
     * Serves both as the request limit and as the end-of-data test, since a page that returns
     * fewer than 20 rows ends paging.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Placed after the schedule adapter in a ConcatAdapter, so the spinner appears as the list's
     * last row while more pages may exist.
     */
    final ProgressIndicatorAdapter progressIndicatorAdapter = new ProgressIndicatorAdapter();
    ActivityNotebookCheckingListBinding binding;
    NotebookCheckingListRepository repository;

    private final NotebookCheckingListAdapter adapter = new NotebookCheckingListAdapter();
    private boolean isFirstTime;
    /**
     * Set from the size of the last page, and checked together with loading by the scroll listener
     * before it asks for another page.
     */
    private boolean hasMoreData = true;
    private boolean loading;
    /**
     * Zero-based page index; fetchData turns it into an offset and advances it when the request is
     * sent, and clearAdapter resets it.
     */
    private int page;
    /**
     * Increased by clearAdapter; each request captures the current value, so a response that
     * arrives after a reset is discarded.
     */
    private int requestGeneration;
    /**
     * Stays null until the user types, and is passed to the repository as it is.
     */
    private String searchQuery;
    private NotebookCheckingFilter filter = new NotebookCheckingFilter();
    /**
     * Runs when the last item becomes visible; the guards skip the fetch while a page is pending
     * or after a short page.
     */
    private final OnLastItemVisibleScrollListener SCROLL_LISTENER = new OnLastItemVisibleScrollListener(() -> {
        if (!loading && hasMoreData) {
            fetchData(false);
        }
    });

    NotebookTypesPermission notebookTypesPermission;
    boolean notebookScheduleEnabled = true;
    boolean addNotebookScheduleEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotebookCheckingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Notebook Checking");
        repository = new NotebookCheckingListRepository(this);
        NotebookSchedulePermission permission = AppContextHelper.getNotebookSchedulePermission(this);
        notebookTypesPermission = NotebookTypesPermission.from(this);
        // A missing permission object or a null flag counts as allowed; only an explicit false
        // turns the schedule list or the add button off.
        notebookScheduleEnabled = permission == null || permission.isNotebookCheckingSchedule() == null || permission.isNotebookCheckingSchedule();
        addNotebookScheduleEnabled = permission == null || permission.isAddNotebookCheckingSchedule() == null || permission.isAddNotebookCheckingSchedule();
        binding.addButton.setVisibility(addNotebookScheduleEnabled ? View.VISIBLE : View.GONE);
        // Without view permission the list is never wired or loaded, and the menu and the
        // broadcast receiver also skip their work.
        if (notebookScheduleEnabled) {
            binding.recyclerView.addOnScrollListener(SCROLL_LISTENER);
            binding.setAdapter(new ConcatAdapter(adapter, progressIndicatorAdapter));
            fetchData(true);
        }
        // Registered whatever the permission, because the receiver checks notebookScheduleEnabled
        // itself; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateListReceiver, new IntentFilter("com.renrira.ssms.apsagroha.notebook_checking_schedule_update"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateListReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without schedule permission, no search, filter or types menu is built.
        if (!notebookScheduleEnabled) return super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_school_fee, menu);
        configureSearchMenuItem();
        // Staff who can add or edit notebook types reach the types screen from the overflow menu.
        if (notebookTypesPermission.isAddNotebookType() || notebookTypesPermission.isEditNotebookType()) {
            menu.add("Notebook Types")
                    .setOnMenuItemClickListener(item -> {
                        NotebookTypeListActivity.start(this);
                        return true;
                    }).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            item.expandActionView();
            return true;
        } else if (id == R.id.action_filter) {
            // The dialog receives the current filter and reports the chosen one back through
            // onFilter.
            NotebookCheckingFilterFragment f = NotebookCheckingFilterFragment.newInstance(filter);
            f.show(getSupportFragmentManager(), f.toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBack() {
        // Back first collapses an open search view before it leaves the screen.
        if (toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
        } else super.onBack();
    }

    private void fetchData(boolean showProgress) {
        // Blocks overlapping page requests; the flag clears only in the response callback or in
        // clearAdapter.
        if (loading) return;
        loading = true;
        if (showProgress)
            showProgressView(true);

        String startDate = filter.getStartDateAsString("yyyy-MM-dd");
        String endDate = filter.getEndDateAsString("yyyy-MM-dd");
        final int generation = requestGeneration;
        // The offset is page times PAGE_SIZE, taken before the increment, so the first call asks
        // for rows 0–19 and the next for 20–39. Each optional filter id is cast to int, or passed
        // as null when that filter is unset.
        repository.scheduleList(searchQuery, page++ * PAGE_SIZE, PAGE_SIZE, startDate, endDate,
                filter.getSection() != null ? (int) filter.getSection().getPk() : null,
                filter.getTeacher() != null ? (int) filter.getTeacher().getPk() : null,
                filter.getSubject() != null ? (int) filter.getSubject().getPk() : null,
                filter.getNotebookType() != null ? (int) filter.getNotebookType().getPk() : null,
                checkingSchedules -> {
                    // A response to a request superseded by clearAdapter is dropped. Otherwise no
                    // further page can be fetched until this callback runs.
                    if (generation != requestGeneration) return;
                    loading = false;
                    showProgressView(false);
                    adapter.addAll(checkingSchedules);
                    // A full page of 20 means more rows may follow; if the last page holds exactly
                    // 20 rows, one extra request returns an empty page and ends paging.
                    hasMoreData = PAGE_SIZE == checkingSchedules.size();
                    if (hasMoreData) {
                        progressIndicatorAdapter.showProgressIndicator();
                    } else progressIndicatorAdapter.hideProgressIndicator();
                });
    }

    private void clearAdapter() {
        // Invalidates any pending response and clears loading, so the fetch that follows a reset
        // is not blocked by the old request.
        requestGeneration++;
        loading = false;
        page = 0;
        hasMoreData = true;
        adapter.clear();
        progressIndicatorAdapter.hideProgressIndicator();
    }

    private void showProgressView(boolean show) {
        Log.e(getTAG(), "showProgressView: showValue: " + show);
        if (show) {
            // INVISIBLE rather than GONE keeps the list's layout space while the spinner is shown.
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.circularProgressIndicator.setVisibility(View.VISIBLE);
            binding.circularProgressIndicator.show();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.circularProgressIndicator.setVisibility(View.INVISIBLE);
        }
    }

    private void configureSearchMenuItem() {
        // Hides the filter action while the search view is expanded and restores it on collapse;
        // both callbacks return true so the expand or collapse goes ahead.
        getSearchMenuItem(R.id.action_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                MenuItem filterItem = getSearchMenuItem(R.id.action_filter);
                if (filterItem != null) filterItem.setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                MenuItem filterItem = getSearchMenuItem(R.id.action_filter);
                if (filterItem != null) filterItem.setVisible(true);
                return true;
            }
        });
        initSearchView(getSearchView());
    }

    private void initSearchView(SearchView searchView) {
        // Initialize Search View
        LinearLayout searchEditFrame = searchView.findViewById(com.razorpay.R.id.search_edit_frame);
        // Zeroing the edit frame's left margin and removing the width cap let the search field
        // span the toolbar.
        LinearLayout.LayoutParams paramsSearchEditFrame = (LinearLayout.LayoutParams) searchEditFrame.getLayoutParams();
        paramsSearchEditFrame.leftMargin = 0;
        searchView.setSubmitButtonEnabled(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        ImageView closeBtn = searchView.findViewById(com.razorpay.R.id.search_close_btn);
        closeBtn.setImageResource(R.drawable.ic_close_24dp);
        // The close icon is wrapped and tinted with the theme's colorOnSurface, or with
        // transparent if that attribute cannot be resolved.
        Drawable wrappedDrawable = DrawableCompat.wrap(closeBtn.getDrawable());
        DrawableCompat.setTint(wrappedDrawable, MaterialColors.getColor(this, com.rajat.pdfviewer.R.attr.colorOnSurface, Color.TRANSPARENT));
        closeBtn.setImageDrawable(wrappedDrawable);
        AutoCompleteTextView textView = searchView.findViewById(com.razorpay.R.id.search_src_text);
        textView.setHint("Search...");
        // Listen for search text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String q) {
                // Both submit and every text change reset paging and reload with the new text;
                // submit also drops focus from the field.
                callSearch(q);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String q) {
                callSearch(q);
                return true;
            }

            public void callSearch(String q) {
                if (!isFirstTime) {
                    searchQuery = q;
                    clearAdapter();
                    fetchData(false);
                }
                isFirstTime = false;
            }
        });
    }

    private SearchView getSearchView() {
        return (SearchView) getSearchMenuItem(R.id.action_search).getActionView();
    }

    /**
     * Looks the item up on the toolbar's menu and returns null when the id is absent, which the
     * expand listener guards against.
     */
    private MenuItem getSearchMenuItem(int id) {
        return toolbar.getMenu().findItem(id);
    }

    private final BroadcastReceiver updateListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A schedule update broadcast reloads from the first page, but only when the list is
            // enabled.
            if (notebookScheduleEnabled) {
                clearAdapter();
                fetchData(true);
            }
        }
    };

    @Override
    public void onFilter(NotebookCheckingFilter filter) {
        // The new filter replaces the old one, then paging restarts from the first page with the
        // full-screen progress.
        this.filter = filter;
        clearAdapter();
        fetchData(true);
    }
}
