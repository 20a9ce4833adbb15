/*
 * Bottom sheet for editing the lesson plan filter. The filter travels as JSON in the arguments and
 * is parsed into a new object in onCreateView, so the caller's own instance stays unchanged until
 * Apply hands the new one over through the activity's FilterListener. The drop-downs are bound
 * with that object's setters once their options load, while the session chips are read only when
 * Apply is pressed.
 */
package com.renrira.ssms.lesson_plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renrira.ssms.common.util.ChoiceFields;
import com.renrira.ssms.databinding.BottomSheetLessonPlanFilterBinding;
import com.renrira.ssms.lesson_plan.model.LessonPlanFilter;
import com.renrira.ssms.lesson_plan.service.LessonPlanRepository;
import com.renrira.ssms.util.Util;

/**
 * The lesson-plan filter sheet: session chips and class section, subject, teacher and group
 * drop-downs. It edits a copy of the filter, which Apply hands to the screen's FilterListener.
 */
public class LessonPlanFilterFragment extends BottomSheetDialogFragment {

    public interface FilterListener {
        void onFilter(LessonPlanFilter filter);
    }

    /**
     * The filter is stored under this key as JSON text.
     */
    private static final String KEY_FILTER = "filter";

    public static LessonPlanFilterFragment newInstance(LessonPlanFilter filter) {
        Bundle args = new Bundle();
        args.putString(KEY_FILTER, Util.json(filter));
        LessonPlanFilterFragment fragment = new LessonPlanFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetLessonPlanFilterBinding binding = BottomSheetLessonPlanFilterBinding.inflate(inflater, container, false);
        // Parsed again whenever the view is made, so after the sheet is recreated any unapplied
        // choices are gone and the filter from the arguments comes back.
        LessonPlanFilter filter = Util.convert(requireArguments().getString(KEY_FILTER), LessonPlanFilter.class);
        binding.toolbar.setTitle("Filter");
        // A chip is checked only when its label text equals the stored session exactly.
        binding.one.setChecked(binding.one.getText().toString().equals(filter.getSession()));
        binding.two.setChecked(binding.two.getText().toString().equals(filter.getSession()));
        // Options arrive asynchronously, and until then no drop-down is bound; each drop-down
        // takes the list stored under its own key in the returned map.
        new LessonPlanRepository(requireContext()).filterOptions(options -> {
            ChoiceFields.bind(binding.classSectionLayout, options.get("sections"), filter.getClassSection(), filter::setClassSection);
            ChoiceFields.bind(binding.subjectInput, options.get("subjects"), filter.getSubject(), filter::setSubject);
            ChoiceFields.bind(binding.teachersInput, options.get("teachers"), filter.getTeacher(), filter::setTeacher);
            ChoiceFields.bind(binding.lessonGroupInput, options.get("groups"), filter.getLessonPlanGroup(), filter::setLessonPlanGroup);
        });
        binding.applyButton.setOnClickListener(v -> {
            // The first chip wins if both are checked, and with neither checked the session
            // becomes null.
            filter.setSession(binding.one.isChecked() ? binding.one.getText().toString() : binding.two.isChecked() ? binding.two.getText().toString() : null);
            // Only an activity that implements FilterListener receives the filter; otherwise the
            // sheet just closes.
            if (getActivity() instanceof FilterListener) ((FilterListener) getActivity()).onFilter(filter);
            dismiss();
        });
        return binding.getRoot();
    }
}
