/*
 * Lets the user edit a fee due report filter in a bottom sheet and then returns it to the host.
 * newInstance puts the filter into the arguments as a string. onViewCreated rebuilds the filter
 * field from that string, fills the date button, head chips and slider from it, and writes every
 * edit back into that one object. A picked date updates the object and the button text at once.
 * Heads and percentage are read from the views only on Apply, which calls onFilter if the host
 * activity implements FilterListener and then dismisses the sheet.
 */
package com.renrira.ssms.fees;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.slider.Slider;
import com.renrira.ssms.R;
import com.renrira.ssms.fees.model.FeeDueFilterObj;
import com.renrira.ssms.util.ListUtils;
import com.renrira.ssms.util.Util;

import java.util.Date;

/**
 * The fee due report's filter sheet: report date (within the session), fee heads and the least due
 * percentage. Apply hands the filter to the host when it is a FilterListener.
 */
public class SchoolFeeDueFilterFragment extends BottomSheetDialogFragment {

    public interface FilterListener {
        void onFilter(FeeDueFilterObj filter);
    }

    private static final String KEY_FILTER = "filter";
    /**
     * Set only in onViewCreated; the picker callback, showDate and the Apply handler all read and
     * change this object, so none of them may run before the view exists.
     */
    private FeeDueFilterObj filter;

    public static SchoolFeeDueFilterFragment newInstance(FeeDueFilterObj filter) {
        SchoolFeeDueFilterFragment fragment = new SchoolFeeDueFilterFragment();
        Bundle args = new Bundle();
        // Only the string form is stored, so the filter is rebuilt from it each time the view is
        // created.
        args.putString(KEY_FILTER, Util.json(filter));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_fee_due_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        filter = Util.convert(requireArguments().getString(KEY_FILTER), FeeDueFilterObj.class);
        Button dateButton = view.findViewById(R.id.date_button);
        ChipGroup headsGroup = view.findViewById(R.id.heads_group);
        Slider percentage = view.findViewById(R.id.percentage);
        showDate(dateButton);
        dateButton.setOnClickListener(v -> {
            // The session's date range bounds the picker. The start, the end and the current
            // selection all pass through localToPicker, and the picked day passes back through
            // pickerToLocal before it is stored.
            androidx.core.util.Pair<Long, Long> range = filter.getSession().getSessionDateRange();
            MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(FeeFilters.localToPicker(filter.getDateInMillis()))
                    .setCalendarConstraints(new CalendarConstraints.Builder()
                            .setStart(FeeFilters.localToPicker(range.first)).setEnd(FeeFilters.localToPicker(range.second)).build())
                    .build();
            picker.addOnPositiveButtonClickListener(selection -> {
                filter.setDateInMillis(FeeFilters.pickerToLocal(selection));
                showDate(dateButton);
            });
            picker.show(getChildFragmentManager(), picker.toString());
        });
        FeeFilters.showChips(headsGroup, filter.getOriginalHeads(), filter.getHeads());
        // The stored percentage must lie within the slider's range and fit its step, because
        // Material's Slider checks values against both.
        percentage.setValue(filter.getPendingFeePercentage());
        view.findViewById(R.id.apply_button).setOnClickListener(v -> {
            // The checked chips replace the heads; with none checked the list is empty, which the
            // filter reads as all heads.
            filter.setHeads(ListUtils.mapTo(FeeFilters.checkedItems(headsGroup), FeeDueFilterObj.Head::new));
            filter.setPendingFeePercentage(percentage.getValue());
            // When the host is not a FilterListener, the edits go nowhere, but the sheet still
            // closes.
            if (getActivity() instanceof FilterListener) ((FilterListener) getActivity()).onFilter(filter);
            dismiss();
        });
    }

    private void showDate(Button dateButton) {
        dateButton.setText(String.format("Dues as on %s", Util.formatDate(new Date(filter.getDateInMillis()), "dd MMM yyyy")));
    }
}
