/*
 * Lists lesson plans matching a LessonPlanFilter and lets staff open, add or filter them. The
 * date-range picker and the filter bottom sheet both go through apply, which replaces the filter,
 * clears the list and reloads it. The detail and add/edit screens are started through
 * refreshLauncher, and a RESULT_OK from either triggers a reload. Swipe-to-refresh also reloads
 * with the current filter.
 */
package com.renrira.ssms.lesson_plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Pair;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.rajat.pdfviewer.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityLessonPlanListBinding;
import com.renrira.ssms.lesson_plan.adapter.ManageLessonPlanAdapter;
import com.renrira.ssms.lesson_plan.model.LessonPlanFilter;
import com.renrira.ssms.lesson_plan.service.LessonPlanRepository;
import com.renrira.ssms.user.staff.permissions.LessonPlanPermissions;
import com.renrira.ssms.util.DateUtil;
import com.renrira.ssms.util.SwipeRefreshLayoutTheme;

public class ManageLessonPlanActivity extends BaseActivity implements LessonPlanFilterFragment.FilterListener {

    ActivityLessonPlanListBinding binding;

    LessonPlanRepository repository;
    /**
     * Starts as a default filter. apply replaces the whole object, so later reads always see the
     * most recently applied filter.
     */
    LessonPlanFilter filter = new LessonPlanFilter();
    ManageLessonPlanAdapter adapter = new ManageLessonPlanAdapter();
    /**
     * One builder is reused for every picker. Each open resets its selection and opening month
     * from the current filter before building.
     */
    private final MaterialDatePicker.Builder<Pair<Long, Long>> dateRangePicker = MaterialDatePicker.Builder.dateRangePicker();
    private final View.OnClickListener showCalendarClickListener = view -> {
        Pair<Long, Long> dateRange = filter.getDateRange();
        dateRangePicker.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
        dateRangePicker.setSelection(dateRange);
        // The calendar opens at the month of the range's end date.
        dateRangePicker.setCalendarConstraints(new CalendarConstraints.Builder().setOpenAt(dateRange.second).build());
        MaterialDatePicker<Pair<Long, Long>> picker = dateRangePicker.build();
        // The picker cannot be dismissed by tapping outside, so it closes only through its
        // buttons.
        picker.setCancelable(false);
        picker.addOnPositiveButtonClickListener(pair -> {
            if (pair != null) {
                // The new range is written into the current filter object, and that same object is
                // then passed to apply.
                filter.setDateRange(pair);
                apply(filter);
            }
        });
        picker.showNow(getSupportFragmentManager(), picker.toString());
    };

    /**
     * Registered as a field so registration happens before the activity is started. Only RESULT_OK
     * triggers a reload, as sent by the detail screen after a reopen, delete or complete.
     */
    ActivityResultLauncher<Intent> refreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            refresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonPlanListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Manage Lesson Plan");

        LessonPlanPermissions lessonPlanPermissions = AppContextHelper.getLessonPlanPermissions(this);

        SwipeRefreshLayoutTheme.applyTo(binding.swipeRefreshLayout);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        binding.recyclerView.setAdapter(adapter);

        adapter.registerClickListener(element -> {
            // The current filter travels with the pk, so the detail request uses the same criteria
            // as this list.
            Intent intent = LessonPlanDetailActivity.getIntent(this, element.getPk(), filter);
            refreshLauncher.launch(intent);
        });

        binding.fab.setVisibility(lessonPlanPermissions.isAddLessonPlan() ? View.VISIBLE : View.GONE);
        binding.fab.setOnClickListener(view -> {
            // A null plan is passed, unlike the detail screen's Edit, which passes the loaded
            // plan.
            Intent intent = AddEditLessonPlanActivity.getIntent(view.getContext(), null);
            refreshLauncher.launch(intent);
        });

        repository = new LessonPlanRepository(this);

        binding.dateFilterButton.setOnClickListener(showCalendarClickListener);
        setDateRangeViewText(binding.dateFilterButton, filter.getDateRange());

        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_OK) {
            refresh();
        }
    }

    /**
     * Swipe-refresh path: it clears the adapter itself and uses the swipe spinner instead of the
     * progress dialog that loadData shows.
     */
    void refresh() {
        adapter.clear();
        binding.swipeRefreshLayout.setRefreshing(true);
        repository.list(filter.toCriteriaModel(), list -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            adapter.addAll(list);
        });
    }

    /**
     * Clears the adapter before loadData because loadData only appends.
     */
    private void apply(LessonPlanFilter filter) {
        this.filter = filter;
        setDateRangeViewText(binding.dateFilterButton, filter.getDateRange());
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("Filter");
        item.setIcon(com.renrira.ssms.R.drawable.ic_filter);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(item1 -> {
            onFilterClicked();
            return true;
        });

        return super.onCreateOptionsMenu(menu);
    }

    private void onFilterClicked() {
        LessonPlanFilterFragment bottomSheetDialogFragment = LessonPlanFilterFragment.newInstance(filter);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.toString());
    }

    /**
     * Shows the range as "start - end", using DateUtil's formatting of the two epoch values.
     */
    private void setDateRangeViewText(TextView view, Pair<Long, Long> dateRange) {
        Pair<String, String> simpleDates = DateUtil.getDateRangeString2(dateRange.first, dateRange.second);
        view.setText(String.format("%s - %s", simpleDates.first, simpleDates.second));
    }

    private void loadData() {
        setLoading(true);
        repository.list(filter.toCriteriaModel(), list -> {
            setLoading(false);
            adapter.addAll(list);
        });
    }

    /**
     * The date button is disabled while a list request is pending, so a new range cannot be picked
     * until the current load finishes.
     */
    private void setLoading(boolean isLoading) {
        binding.dateFilterButton.setEnabled(!isLoading);
        if (isLoading) {
            showProgress("Loading...");
        } else {
            hideProgress();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ManageLessonPlanActivity.class));
    }

    @Override
    public void onFilter(LessonPlanFilter filter) {
        apply(filter);
    }
}
