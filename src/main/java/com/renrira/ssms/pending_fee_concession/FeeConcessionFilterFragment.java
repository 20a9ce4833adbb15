/*
 * Bottom sheet that edits a concession filter held in a field and hands it to the host activity.
 * Views are wired in onViewCreated. A range picker writes both dates and refreshes the button
 * label. Fee head chips appear once the heads load, and session chips are built at once from the
 * user's sessions. Chip choices are read back only on Apply, each reduced to its first checked
 * item. Dates, by contrast, are written into the filter as soon as a range is confirmed.
 */
package com.renrira.ssms.pending_fee_concession;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.renrira.ssms.R;
import com.renrira.ssms.fees.FeeFilters;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.pending_fee_concession.model.ConcessionFilter;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.ListUtils;
import com.renrira.ssms.util.Util;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The pending concession list's filter sheet: date range, one fee head and one session. Apply
 * hands the filter to the host when it is a FilterListener; Clear unsets everything.
 */
public class FeeConcessionFilterFragment extends BottomSheetDialogFragment {

    public interface FilterListener {
        void onFilter(ConcessionFilter filter);
    }

    private static final String KEY_FILTER = "filter";
    /**
     * Read from the arguments in onViewCreated; the date picker and Apply write into this same
     * object.
     */
    private ConcessionFilter filter;
    private Button dateButton;

    public static FeeConcessionFilterFragment newInstance(ConcessionFilter filter) {
        FeeConcessionFilterFragment fragment = new FeeConcessionFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_FILTER, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_fee_concession_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        filter = (ConcessionFilter) requireArguments().getSerializable(KEY_FILTER);
        // A null argument starts from an empty filter, so the rest of the method never checks for
        // null.
        if (filter == null) filter = new ConcessionFilter();
        dateButton = view.findViewById(R.id.date_button);
        ChipGroup headsGroup = view.findViewById(R.id.heads_group);
        ChipGroup sessionsGroup = view.findViewById(R.id.sessions_group);
        showDates();
        dateButton.setOnClickListener(v -> {
            // The picker opens with no preset selection. Its selection holds the first and last
            // day as UTC-midnight milliseconds, which pass through FeeFilters.pickerToLocal before
            // becoming Dates.
            MaterialDatePicker<Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker().build();
            picker.addOnPositiveButtonClickListener(selection -> {
                filter.setStartDate(new Date(FeeFilters.pickerToLocal(selection.first)));
                filter.setEndDate(new Date(FeeFilters.pickerToLocal(selection.second)));
                showDates();
            });
            picker.show(getChildFragmentManager(), picker.toString());
        });
        new FeesRepository(requireContext()).classFeeSummaryHeads(heads -> {
            // The isAdded check skips building chips when the sheet is no longer attached by the
            // time the heads arrive.
            if (isAdded()) FeeFilters.showChips(headsGroup, heads, single(filter.getHead()));
        });
        List<Session> sessions = CollectionsUtil.emptyOrList(Util.getUser(requireContext()).getSessions());
        // Each session becomes a UniqueObject of its pk and name, so sessions and heads share the
        // same chip code. The filter's current head or session is passed as the only preselected
        // item.
        FeeFilters.showChips(sessionsGroup, ListUtils.mapTo(sessions, s -> UniqueObject.of(s.getPk(), s.getName())), single(filter.getSession()));
        view.findViewById(R.id.clear_button).setOnClickListener(v -> apply(new ConcessionFilter()));
        view.findViewById(R.id.apply_button).setOnClickListener(v -> {
            // Only the first checked chip is used, so any other checked chips are ignored. With
            // none checked, the part is set to null and no longer filters.
            filter.setHead(first(FeeFilters.checkedItems(headsGroup)));
            filter.setSession(first(FeeFilters.checkedItems(sessionsGroup)));
            apply(filter);
        });
    }

    private void apply(ConcessionFilter filter) {
        if (getActivity() instanceof FilterListener) ((FilterListener) getActivity()).onFilter(filter);
        dismiss();
    }

    private void showDates() {
        // The label checks only the start date, since a confirmed range sets both dates together.
        // Both dates use the dd MMM yyyy pattern.
        dateButton.setText(filter.getStartDate() == null ? "Any date" : String.format("%s - %s",
                filter.getStartDateAsString("dd MMM yyyy"), filter.getEndDateAsString("dd MMM yyyy")));
    }

    private static List<UniqueObject> single(UniqueObject item) {
        // Wraps the one current choice in the list form that showChips takes for its preselection.
        // Nothing chosen gives an empty list.
        return item == null ? Collections.emptyList() : Collections.singletonList(item);
    }

    private static UniqueObject first(List<UniqueObject> items) {
        // Returns null when nothing is checked, which unsets that part of the filter.
        return items.isEmpty() ? null : items.get(0);
    }
}
