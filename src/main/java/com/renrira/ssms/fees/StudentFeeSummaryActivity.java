/*
 * Lists per-student fee summaries for one group (class section, station or pick point) picked from
 * a class-level summary. start packs the class filter plus group-specific extras into the intent.
 * onCreate unpacks them into a StudentFeeSummaryFilter, which loadData2 sends to the repository;
 * the reply fills the header totals and the list. The Filter menu opens a dialog on the same
 * filter object. onFilter swaps in the edited filter and reloads through refreshData, which clears
 * the list first because loadData2 only appends rows.
 */
package com.renrira.ssms.fees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityStudentFeeSummaryBinding;
import com.renrira.ssms.databinding.StudentFeeSummaryListItemBinding;
import com.renrira.ssms.fees.dialog.StudentFeeSummaryFilterFragment;
import com.renrira.ssms.fees.model.StudentFeeSummaryFilter;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.model.ClassFeeSummary;
import com.renrira.ssms.model.StudentFeeSummary;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;

public class StudentFeeSummaryActivity extends BaseActivity implements StudentFeeSummaryFilterFragment.FilterListener {

    public static final String KEY_SECTION_PK = "section_pk";
    public static final String KEY_STATION_PK = "station_pk";
    public static final String KEY_PICK_POINT_PK = "route_pickpoint_pk";
    public static final String KEY_GROUP_NAME = "group_name";
    /**
     * This key and KEY_SELF_TRANSPORT hold a Boolean that may be null; getSerializableExtra reads
     * null back when no value was stored.
     */
    public static final String KEY_SEND_STATION_ASSIGNED = "key_send_station_assigned";
    public static final String KEY_SELF_TRANSPORT = "key_self_transport";

    private ActivityStudentFeeSummaryBinding binding;
    private ClassFeeSummaryFilter filter;
    private ArrayAdapter<StudentFeeSummary> adapter;
    private FeesRepository repository;

    private StudentFeeSummaryFilter studentFeeSummaryFilter = new StudentFeeSummaryFilter();

    /**
     * group must be one of "Class", "Station" or "Pick Points"; any other value sends only the
     * filter and the group name.
     */
    public static void start(Context context, String group, ClassFeeSummary summary, ClassFeeSummaryFilter filter) {
        Intent intent = new Intent(context, StudentFeeSummaryActivity.class);
        filter.putToIntent(intent);

        if (group.equals("Class")) {
            intent.putExtra(KEY_SECTION_PK, summary.getGroupId());
        }

        if (group.equals("Station")) {
            // The Boolean result goes through the Serializable overload of putExtra, so null is
            // kept. A station id of 0 or less yields false, meaning students without an assigned
            // station; a real id yields null.
            intent.putExtra(KEY_SEND_STATION_ASSIGNED, summary.getGroupId() <= 0 ? false : null);
            intent.putExtra(KEY_STATION_PK, summary.getGroupId());
        }

        if (group.equals("Pick Points")) {
            // Likewise, a pick point id of 0 or less yields true, meaning self-transport students;
            // a real id yields null.
            intent.putExtra(KEY_SELF_TRANSPORT, summary.getGroupId() <= 0 ? true : null);
            intent.putExtra(KEY_PICK_POINT_PK, summary.getGroupId());
        }

        intent.putExtra(KEY_GROUP_NAME, summary.getGroupName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentFeeSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        filter = ClassFeeSummaryFilter.fromIntent(getIntent());

        studentFeeSummaryFilter.setFeeHeads(filter.getHeads());

        studentFeeSummaryFilter.setSelfTransport(getSelfTransport(getIntent()));
        studentFeeSummaryFilter.setSendStationAssigned(getSendStationAssigned(getIntent()));
        studentFeeSummaryFilter.setPaidAmountRange(filter.getPercentRange());

        long pickPointPk = getPickPointPk(getIntent());
        long sectionPk = getSectionPkFrom(getIntent());
        long stationPk = getStationPkFrom(getIntent());
        String groupName = getGroupNameFrom(getIntent());

        // Only positive ids become list filters. The pick point default is -1 and the others
        // default to 0, so a missing extra or a 0-or-less group id adds no list. The Boolean flags
        // set above then carry that case.
        if (pickPointPk > 0) {
            studentFeeSummaryFilter.setPickPoints(CollectionsUtil.modifiableList(UniqueObject.of(pickPointPk, groupName)));
        }

        if (sectionPk > 0) {
            studentFeeSummaryFilter.setSections(CollectionsUtil.modifiableList(UniqueObject.of(sectionPk, groupName)));
        }

        if (stationPk > 0) {
            studentFeeSummaryFilter.setStations(CollectionsUtil.modifiableList(UniqueObject.of(stationPk, groupName)));
        }

        setupToolbar("Student Fee Detail", getGroupNameFrom(getIntent()), true);

        repository = new FeesRepository(this);

        // The resource id -1 is never used because getView inflates its own binding; a recycled
        // view is rebound rather than re-inflated.
        adapter = new ArrayAdapter<StudentFeeSummary>(this, -1, new ArrayList<>()) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
                StudentFeeSummary summary = getItem(position);
                StudentFeeSummaryListItemBinding binding = null;
                View retView;
                if (view == null) {
                    binding = StudentFeeSummaryListItemBinding.inflate(getLayoutInflater(), parent, false);
                    retView = binding.getRoot();
                } else {
                    binding = StudentFeeSummaryListItemBinding.bind(view);
                    retView = view;
                }

                bind(summary, binding);
                return retView;
            }
        };
        loadData2();
    }

    @Deprecated
    private void loadData() {
        showProgress("Loading..");
        Long[] feeHeadPks = filter.getHeads().stream().map(UniqueObject::getPk).toArray(Long[]::new);
        repository.studentFeeSummary(getSectionPkFrom(getIntent()), getStationPkFrom(getIntent()), getPickPointPk(getIntent()), feeHeadPks, result -> {
            hideProgress();
            if (result == null) return;

            binding.list.setAdapter(adapter);

            binding.totalFee.setText(result.getTotal());
            binding.feeBalance.setText(result.getBalance());
            binding.feePaid.setText(Util.formatRupee(this, result.getPaid()));
            binding.studentTotal.setText(String.format("(%s Students)", result.getCount()));

            binding.prevFee.setText(Util.formatRupee(this, result.getPreviousBalance()));
            binding.currentFee.setText(Util.formatRupee(this, result.getCurrentBalance()));
            binding.totalBal.setText(Util.formatRupee(this, result.getTotalBalance()));

            binding.progressIndicator.setProgressCompat((int) result.getPaidPercentage(), true);
            binding.feePaidPercentage.setText(String.format(Util.getDefaultLocale(), "%.2f %%", result.getPaidPercentage()));

            if (result.getStudentsSummary() != null) {
                adapter.addAll(result.getStudentsSummary());
            }
        });
    }

    /**
     * A null result only hides progress and leaves the screen as it was. The adapter is attached
     * on each success, and rows are appended, so callers must clear it first to avoid duplicates.
     */
    private void loadData2() {
        showProgress("Loading..");
        repository.studentFeeSummary2(studentFeeSummaryFilter.toApiModel(), result -> {
            hideProgress();
            if (result == null) return;

            binding.list.setAdapter(adapter);

            binding.totalFee.setText(result.getTotal());
            binding.feeBalance.setText(result.getBalance());
            binding.feePaid.setText(Util.formatRupee(this, result.getPaid()));
            binding.studentTotal.setText(String.format("(%s Students)", result.getCount()));

            binding.prevFee.setText(Util.formatRupee(this, result.getPreviousBalance()));
            binding.currentFee.setText(Util.formatRupee(this, result.getCurrentBalance()));
            binding.totalBal.setText(Util.formatRupee(this, result.getTotalBalance()));

            // The progress bar takes the percentage truncated to an int while the text keeps two
            // decimals: 67.89 gives a bar at 67 and the text "67.89 %".
            binding.progressIndicator.setProgressCompat((int) result.getPaidPercentage(), true);
            binding.feePaidPercentage.setText(String.format(Util.getDefaultLocale(), "%.2f %%", result.getPaidPercentage()));

            if (result.getStudentsSummary() != null) {
                adapter.addAll(result.getStudentsSummary());
            }
        });
    }

    /**
     * Defaults to -1 when absent, where the section and station getters default to 0; both fail
     * the positive-id checks in onCreate.
     */
    private Long getPickPointPk(Intent intent) {
        return intent.getLongExtra(KEY_PICK_POINT_PK, -1);
    }

    private Boolean getSelfTransport(Intent intent) {
        return (Boolean) intent.getSerializableExtra(KEY_SELF_TRANSPORT);
    }

    private Boolean getSendStationAssigned(Intent intent) {
        return (Boolean) intent.getSerializableExtra(KEY_SEND_STATION_ASSIGNED);
    }

    private Long getSectionPkFrom(Intent intent) {
        return intent.getLongExtra(KEY_SECTION_PK, 0);
    }

    private Long getStationPkFrom(Intent intent) {
        return intent.getLongExtra(KEY_STATION_PK, 0);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs every time the menu is prepared, so the group is removed
        // first; without it a new Filter item would be added each time.
        menu.removeGroup(Menu.FIRST);
        menu.add(Menu.FIRST, Menu.NONE, Menu.NONE, "Filter")
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            .setIcon(R.drawable.ic_filter)
            .setOnMenuItemClickListener(item -> {
                onFilterClicked();
                return true;
            });
        return super.onPrepareOptionsMenu(menu);
    }

    private void onFilterClicked() {
        StudentFeeSummaryFilterFragment fragment = StudentFeeSummaryFilterFragment.newInstance(studentFeeSummaryFilter);
        fragment.show(getSupportFragmentManager(), fragment.toString());
    }

    private void refreshData() {
        adapter.clear();
        loadData2();
    }

    private String getGroupNameFrom(Intent intent) {
        return intent.getStringExtra(KEY_GROUP_NAME);
    }

    /**
     * The admission number is appended in brackets only when present, giving "Name (AdmNo)".
     */
    private void bind(StudentFeeSummary summary, StudentFeeSummaryListItemBinding binding) {
        binding.totalFee.setText(Util.formatRupee(summary.getTotal()));
        binding.feeBalance.setText(Util.formatRupee(summary.getBalance()));
        binding.feePaid.setText(Util.formatRupee(summary.getPaid()));
        String name = summary.getName();
        if (!TextUtils.isEmpty(summary.getAdmNo())) {
            name += " (" + summary.getAdmNo() + ")";
        }
        binding.className.setText(summary.getClassName());
        binding.studentName.setText(name);
        binding.fatherName.setText(summary.getFather_name());

        binding.previousBalance.setText(summary.getPreviousBalance());
        binding.currentBalance.setText(summary.getCurrentBalance());
        binding.totalBalance.setText(summary.getTotalBalance());
    }

    @Override
    public void onFilter(StudentFeeSummaryFilter filter) {
        // The edited filter replaces the one built from the intent. The subtitle set from the
        // group name is cleared, since the filter may no longer match that single group.
        this.studentFeeSummaryFilter = filter;
        setToolbarSubtitle("");
        refreshData();
    }
}
