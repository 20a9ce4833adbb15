/*
 * Shows a grid of records filtered by a date range chosen from a toolbar menu item, leaving the
 * data loading to subclasses. onCreate inflates the grid layout, lets the subclass initialize,
 * installs a span lookup so header rows fill a whole row, and then calls fetchServerData. Picking
 * a new range in the Material date range picker stores it in dateRange, retitles the first toolbar
 * menu item and fetches again. The column count is kept in currentSpanCount, which both the layout
 * manager and the span lookup read.
 */
package com.renrira.ssms.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.rajat.pdfviewer.R;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.helper.util.StickyHeaderListAdapter;
import com.renrira.ssms.util.DateUtil;

import java.util.Date;

public abstract class UsersBirthdayActivity extends BaseActivity {

    /**
     * Both ends start at the current time in epoch milliseconds, so the first fetch covers a range
     * of a single day.
     */
    protected Pair<Long, Long> dateRange = Pair.create(new Date().getTime(), new Date().getTime());
    /**
     * One builder is shared by every click, so theme, selection and constraints are set again
     * before each build to reflect the latest dateRange.
     */
    protected MaterialDatePicker.Builder<Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker();

    public final View.OnClickListener DATE_CHOOSER_LISTENER = v -> {
        Pair<Long, Long> currentRange = dateRange;
        picker.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
        picker.setSelection(currentRange);
        // Open the calendar at the end of the current range
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setOpenAt(currentRange.second)
                .build();
        picker.setCalendarConstraints(constraints);
        MaterialDatePicker<Pair<Long, Long>> datePicker = picker.build();
        // The dialog cannot be dismissed by back press or an outside touch, only through its own
        // buttons.
        datePicker.setCancelable(false);
        datePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>) p -> {
            // Only a confirmed, non-null selection replaces the stored range and triggers a
            // reload; cancelling leaves everything unchanged.
            if (p != null) {
                dateRange = p;
                onDateChanged(p);
            }
        });
        // showNow commits the fragment transaction at once instead of queueing it.
        datePicker.showNow(getSupportFragmentManager(), datePicker.toString());
    };
    private int currentSpanCount = DensityUtils.calculateColumnsInDeviceScreen(120.0F);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, and initialize runs before
        // the grid is configured and data is fetched.
        setContentView(com.renrira.ssms.R.layout.activity_users_birthday_grid);
        setupToolbar(activityTitle(), null, true);
        initialize();
        RecyclerView recyclerView = findViewById(com.renrira.ssms.R.id.recyclerView);
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null)
            layoutManager.setSpanSizeLookup(new GridItemSpanSizeLookup());
        resetLayoutSpanCount();
        fetchServerData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputed from the new width in dp with 120-wide columns and no padding, then pushed to
        // the layout manager so the header span follows.
        currentSpanCount = DensityUtils.calculateColumnsInGrid(newConfig.screenWidthDp, 120.0F, 0.0F, 0.0F);
        resetLayoutSpanCount();
    }

    private void resetLayoutSpanCount() {
        RecyclerView recyclerView = findViewById(com.renrira.ssms.R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager)
            ((GridLayoutManager) layoutManager).setSpanCount(currentSpanCount);
    }

    // Header rows span the full width of the grid
    class GridItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // With 3 columns a header takes all 3 spans while each item takes 1.
            return isHeader(position) ? currentSpanCount : 1;
        }
    }

    private boolean isHeader(int position) {
        RecyclerView recyclerView = findViewById(com.renrira.ssms.R.id.recyclerView);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Any other adapter type makes every position an ordinary single-span cell.
        if (adapter instanceof StickyHeaderListAdapter)
            return ((StickyHeaderListAdapter) adapter).isHeader(position);
        return false;
    }

    public String activityTitle() {
        return "";
    }

    public void initialize() {
    }

    public abstract void fetchServerData();

    public final void registerGridViewAdapter(RecyclerView.Adapter<?> adapter){
        RecyclerView recyclerView = findViewById(com.renrira.ssms.R.id.recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String range = dateRangeString(dateRange);
        menu.add(TextUtils.isEmpty(range) ? "Date Filter" : range)
                .setOnMenuItemClickListener(item -> {
                    // The listener never reads its view argument, so a null action view does not
                    // matter here.
                    DATE_CHOOSER_LISTENER.onClick(item.getActionView());
                    return true;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void onDateChanged(Pair<Long, Long> value) {
        String range = dateRangeString(value);
        // Relies on the date item being the first item in the toolbar menu; with an empty menu
        // only the reload happens.
        MenuItem menuItem = getDateRangeItem();
        if (menuItem != null)
            menuItem.setTitle(range);
        fetchServerData();
    }

    private String dateRangeString(Pair<Long, Long> value) {
        Pair dateRange = DateUtil.getDateRangeString2(value.first, value.second);
        return String.format("%s - %s", dateRange.first, dateRange.second);
    }

    private MenuItem getDateRangeItem() {
        Menu menu = toolbar.getMenu();
        if (menu.size() == 0)
            return null;
        return menu.getItem(0);
    }
}
