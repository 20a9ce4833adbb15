/*
 * Bottom sheet that edits a notebook checking filter and passes the result back to its host
 * activity. The filter arrives serialized in the arguments and is copied, so the date pickers and
 * drop-downs write only into the copy until Apply hands it over. The date fields work at once. The
 * four choice drop-downs are bound only after the filter options come back from the repository.
 */
package com.renrira.ssms.notebook_checking.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.common.util.ChoiceFields;
import com.renrira.ssms.notebook_checking.model.NotebookCheckingFilter;
import com.renrira.ssms.notebook_checking.service.NotebookCheckingListRepository;
import com.renrira.ssms.util.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.function.Consumer;

/**
 * The notebook checking filter sheet: a due-date range and class section, teacher, subject and
 * notebook type drop-downs. It edits a copy of the filter, which Apply hands to the screen's
 * FilterListener; Clear hands it an empty filter.
 */
public class NotebookCheckingFilterFragment extends BottomSheetDialogFragment {

    public interface FilterListener {
        void onFilter(NotebookCheckingFilter filter);
    }

    private static final String KEY_FILTER = "filter";

    public static NotebookCheckingFilterFragment newInstance(NotebookCheckingFilter filter) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_FILTER, filter);
        NotebookCheckingFilterFragment fragment = new NotebookCheckingFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_notebook_checking_filter, container, false);
        // requireArguments throws if the sheet was created without newInstance. copy() is called
        // on the argument straight away, so callers must pass a non-null filter.
        NotebookCheckingFilter filter = ((NotebookCheckingFilter) requireArguments().getSerializable(KEY_FILTER)).copy();
        ((Toolbar) view.findViewById(R.id.toolbar)).setTitle("Filter");
        datePicker(view.findViewById(R.id.start_date), filter.getStartDate(), filter::setStartDate);
        datePicker(view.findViewById(R.id.end_date), filter.getEndDate(), filter::setEndDate);
        // The options map is read under the keys "sections", "teachers", "subjects" and
        // "notebook_types". Each drop-down is given the filter's current choice, plus a setter
        // that writes the user's pick back into the copy.
        new NotebookCheckingListRepository(requireContext()).filterOptions(options -> {
            ChoiceFields.bind(view.findViewById(R.id.section_layout), options.get("sections"), filter.getSection(), filter::setSection);
            ChoiceFields.bind(view.findViewById(R.id.teacher_layout), options.get("teachers"), filter.getTeacher(), filter::setTeacher);
            ChoiceFields.bind(view.findViewById(R.id.subject_layout), options.get("subjects"), filter.getSubject(), filter::setSubject);
            ChoiceFields.bind(view.findViewById(R.id.notebook_type_layout), options.get("notebook_types"), filter.getNotebookType(), filter::setNotebookType);
        });
        view.findViewById(R.id.apply_button).setOnClickListener(v -> apply(filter));
        // Clear sends a fresh filter with every part unset instead of resetting the edited copy,
        // so the host receives a filter that filters nothing.
        view.findViewById(R.id.clear_button).setOnClickListener(v -> apply(new NotebookCheckingFilter()));
        return view;
    }

    private void apply(NotebookCheckingFilter filter) {
        // If the host activity is not a FilterListener, the filter is dropped, but the sheet still
        // closes.
        if (getActivity() instanceof FilterListener) ((FilterListener) getActivity()).onFilter(filter);
        dismiss();
    }

    private void datePicker(TextInputLayout layout, Date date, Consumer<Date> setter) {
        EditText field = layout.getEditText();
        field.setText(Util.formatDate(date, "yyyy-MM-dd"));
        Calendar calendar = Calendar.getInstance();
        // With no date set, the picker opens on today. The calendar is captured by the click
        // listener and reused, so reopening the dialog starts from the last picked day.
        if (date != null) calendar.setTime(date);
        field.setOnClickListener(v -> new DatePickerDialog(requireContext(), (picker, y, m, d) -> {
            // Only year, month and day are set, so the stored Date keeps the calendar's time of
            // day, for example the current time on a field that started empty. m is zero-based, as
            // in both DatePickerDialog and Calendar, so March arrives as 2.
            calendar.set(y, m, d);
            setter.accept(calendar.getTime());
            field.setText(Util.formatDate(calendar.getTime(), "yyyy-MM-dd"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
    }
}
