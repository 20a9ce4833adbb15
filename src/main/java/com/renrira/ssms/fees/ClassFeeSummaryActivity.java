/*
 * Shows school-wide fee totals and a breakdown list grouped by class, station or pick point. Every
 * reload clears the list, sends the current grouping and selected head ids to
 * FeesRepository.classFeeSummary, and updateView fills the totals and appends the groups. The head
 * filter is edited in ClassFeeSummaryFilterActivity and comes back through an activity-result
 * launcher, after which apply stores it and reloads. At start-up, the list of all heads is fetched
 * and stored as the filter's original heads. Tapping a row opens StudentFeeSummaryActivity with
 * the current grouping and filter.
 */
package com.renrira.ssms.fees;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityClassFeeSummaryBinding;
import com.renrira.ssms.databinding.ClassFeeSummaryListItemBinding;
import com.renrira.ssms.fees.model.SchoolFeeSummary;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.model.ClassFeeSummary;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;

public class ClassFeeSummaryActivity extends BaseActivity {

    /**
     * These strings are both the overflow menu titles and the grouping values; the menu handler
     * reads the title back as groupingBy.
     */
    public static final String GROUP_CLASS = "Class";
    public static final String GROUP_STATION = "Station";
    public static final String GROUP_PICK_POINTS = "Pick Points";
    public static void start(Context context, JsonObject options) {
        Intent starter = new Intent(context, ClassFeeSummaryActivity.class);
        // The options travel as their JSON text under the "options" extra.
        starter.putExtra("options", options.toString());
        context.startActivity(starter);
    }

    private ActivityClassFeeSummaryBinding binding;
    private FeesRepository feesRepository;
    private ClassFeeSummaryFilter filter = new ClassFeeSummaryFilter();
    private String groupingBy = GROUP_CLASS;
    /**
     * Registered in a field initializer, because AndroidX requires registration before the
     * activity is started. Only RESULT_OK applies a filter, so a cancelled filter screen keeps the
     * current one.
     */
    private final ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            ClassFeeSummaryFilter classFeeSummaryFilter = ClassFeeSummaryFilter.fromIntent(data);
            apply(classFeeSummaryFilter);
        }
    });
    private ArrayAdapter<ClassFeeSummary> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityClassFeeSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Class Fee Summary", null, true);

        // The resource id is -1 because getView is overridden and inflates the row layout itself.
        adapter = new ArrayAdapter<>(this, -1, new ArrayList<>()) {

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                ClassFeeSummary summary = getItem(position);
                // A recycled row is rebound rather than inflated again; bind then overwrites every
                // field and the click listener.
                var b = (convertView == null) ? ClassFeeSummaryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) : ClassFeeSummaryListItemBinding.bind(convertView);
                var rowView = (convertView == null) ? b.getRoot() : convertView;
                bind(summary, b);
                return rowView;
            }
        };
        binding.list.setAdapter(adapter);

        feesRepository = new FeesRepository(this);

        // The callback reads the filter field when it runs, so the heads are stored on whichever
        // filter is current at that moment.
        feesRepository.classFeeSummaryHeads(heads -> {
            filter.setOriginalHeads(CollectionsUtil.emptyOrList(heads));
        });

        // First load, with no heads selected and the grouping "Class".
        apply(new ClassFeeSummaryFilter());
    }

    public void apply(ClassFeeSummaryFilter filter) {
        this.filter = filter;
        // updateView appends with addAll, so the old rows must be removed first or the new groups
        // would be added after them.
        adapter.clear();
        fetchClassFeeSummary();
    }

    private void fetchClassFeeSummary() {
        showProgress("Loading..");
        // The repository takes the selected heads as an array of primary keys; no selection gives
        // an empty array.
        Long[] headIds = filter.getHeads().stream()
                .map(UniqueObject::getPk)
                .toArray(Long[]::new);

        feesRepository.classFeeSummary(groupingBy, headIds, summary -> {
            hideProgress();
            // A null summary is treated as a failed load: the progress dialog is hidden and the
            // list stays cleared.
            if (summary == null) return;
            updateView(summary);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Filter stays in the toolbar; the three grouping choices go to the overflow menu.
        MenuItem item = menu.add("Filter");
        item.setIcon(R.drawable.ic_filter);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(menuItem -> {
            onFilterClicked();
            return true;
        });

        addFilterMenuItem(menu, GROUP_CLASS);
        addFilterMenuItem(menu, GROUP_STATION);
        addFilterMenuItem(menu, GROUP_PICK_POINTS);

        return super.onCreateOptionsMenu(menu);
    }

    private void addFilterMenuItem(Menu menu, String title) {
        MenuItem menuItem = menu.add(title);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menuItem.setOnMenuItemClickListener(item -> {
            // Switches grouping but keeps the head filter, then reloads from scratch.
            this.groupingBy = (String) item.getTitle();
            adapter.clear();
            fetchClassFeeSummary();
            return true;
        });
    }

    private void onFilterClicked() {
        // Passes the current filter so the filter screen opens with it; the edited result comes
        // back through filterLauncher.
        filterLauncher.launch(ClassFeeSummaryFilterActivity.getIntent(this, filter));
    }

    private void updateView(SchoolFeeSummary summary) {
        binding.totalFee.setText(Util.formatRupee(this, summary.getTotal()));
        binding.feeBalance.setText(Util.formatRupee(this, summary.getBalance()));
        binding.feePaid.setText(Util.formatRupee(this, summary.getPaid()));

        binding.currentFee.setText(Util.formatRupee(this, summary.getCurrentBalance()));
        binding.prevFee.setText(Util.formatRupee(this, summary.getPreviousBalance()));
        binding.totalBal.setText(Util.formatRupee(this, summary.getTotalBalance()));

        // The progress bar takes an int, so the fraction is dropped (72.9 becomes 72), while the
        // label keeps two decimals, "72.90 %".
        binding.progressIndicator.setProgressCompat((int) summary.getPaidPercentage(), true);
        binding.feePaidPercentage.setText(String.format(Util.getDefaultLocale(), "%.2f %%", summary.getPaidPercentage()));
        binding.studentTotal.setText(String.format("(%s Students)", summary.getCount()));

        ClassFeeSummary[] classes = summary.getClasses();
        // With no classes in the response, the list stays empty and only the totals change.
        if (classes != null) {
            adapter.addAll(classes);
        }
    }

    private void bind(ClassFeeSummary summary, ClassFeeSummaryListItemBinding binding) {
        // The click listener takes the summary from the row's tag, so it opens the group bound to
        // that row.
        binding.getRoot().setTag(summary);
        binding.totalFee.setText(Util.formatRupee(this, summary.getTotal()));
        binding.feeBalance.setText(Util.formatRupee(this, summary.getBalance()));
        binding.feePaid.setText(Util.formatRupee(this, summary.getPaid()));
        binding.studentTotal.setText(String.format("(%s Students)", summary.getCount()));
        binding.className.setText(summary.getGroupName());
        binding.previousBalance.setText(Util.formatRupee(this, summary.getPreviousBalance()));
        binding.currentBalance.setText(Util.formatRupee(this, summary.getCurrentBalance()));
        binding.totalBalance.setText(Util.formatRupee(this, summary.getTotalBalance()));
        binding.getRoot().setOnClickListener(view -> {
            ClassFeeSummary clz = (ClassFeeSummary) view.getTag();
            if (clz == null) return;
            // groupingBy and filter are read at click time, so a later grouping change applies to
            // taps on rows still on screen.
            StudentFeeSummaryActivity.start(view.getContext(), groupingBy, clz, filter);
        });
    }
}
