/*
 * Offers a full-height bottom-sheet dialog for choosing a student status filter from ACTIVE,
 * TEMPORARY and LEFT. newInstance writes a StudentListFilter into the arguments, and onCreate
 * rebuilds it from them. The status chips update that filter as they change. The Apply button
 * dismisses the sheet and hands the filter to a FilterListener, which is the host context when it
 * implements the interface. onCreateDialog and onStart size the sheet, and a sheet callback shows
 * a close icon only while the sheet is expanded.
 */
package com.renrira.ssms.student.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.TransitionManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.renrira.ssms.R;
import com.renrira.ssms.databinding.BottomSheetStudentListFilterBinding;
import com.renrira.ssms.student.model.StudentListFilter;

public class StudentListFilterFragment extends BottomSheetDialogFragment {

    /**
     * Each string is both a chip's label and, through hashCode, its view id; the check listener
     * and the initial check() map back with the same hashCode, so "ACTIVE".hashCode() is the
     * ACTIVE chip's id.
     */
    private static final String[] STUDENT_TYPES = {"ACTIVE", "TEMPORARY", "LEFT"};
    private BottomSheetStudentListFilterBinding binding;
    /**
     * Initialised so the field is non-null even when no arguments are supplied.
     */
    private StudentListFilter filter = new StudentListFilter();
    private FilterListener filterListener;

    public StudentListFilterFragment() {
        // Set in the constructor so the style is in place before onCreateDialog builds the dialog.
        this.setStyle(STYLE_NORMAL, R.style.ThemeOverlay_eduCare_BottomSheetDialog_NoInset_Bottom);
    }

    public static StudentListFilterFragment newInstance(@NonNull StudentListFilter filter) {
        Bundle bundle = new Bundle();
        filter.putToBundle(bundle);
        StudentListFilterFragment fragment = new StudentListFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filter = StudentListFilter.fromBundle(getArguments());
        }
        // Ensures filter is non-null for the view and chip code, whatever fromBundle returns.
        if (filter == null) {
            filter = new StudentListFilter();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the host context does not implement FilterListener, filterListener stays null and
        // Apply only dismisses the sheet.
        if (context instanceof FilterListener)
            filterListener = (FilterListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment does not keep a reference to its former host.
        filterListener = null;
    }

    private void notifyFilterListener() {
        if (filterListener != null) {
            filterListener.onFilter(this.filter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_student_list_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        this.binding = BottomSheetStudentListFilterBinding.bind(view);
        //Apply window insets so content is not covered by the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(windowInsets.left, windowInsets.top, windowInsets.right, windowInsets.bottom);
            // Consume the insets so child views don't apply them again.
            return WindowInsetsCompat.CONSUMED;
        });

        Context context = view.getContext();
        binding.toolbar.setTitle("Filter");
        binding.toolbar.setNavigationOnClickListener(v -> this.dismiss());

        // The listener receives this.filter as the chips have already left it, since the chip
        // listener writes each change straight into it.
        binding.applyButton.setOnClickListener(v -> {
            this.dismiss();
            notifyFilterListener();
        });

        // Cleared first so the chips are not added twice when the view is created again.
        binding.studentTypeGroup.removeAllViews();
        for (String type : STUDENT_TYPES) {
            binding.studentTypeGroup.addView(createChipView(context, type.hashCode(), type));
        }

        // Cleared before the listener is attached, so this reset does not write into the filter.
        binding.studentTypeGroup.clearCheck();
        binding.studentTypeGroup.setOnCheckedStateChangeListener((group, checkedIds) -> {
            // Reset first so that clearing every chip leaves the status null; otherwise the first
            // checked type, in STUDENT_TYPES order, is stored.
            filter.setStudentStatus(null);
            for (String type : STUDENT_TYPES) {
                if (checkedIds.contains(type.hashCode())) {
                    filter.setStudentStatus(type);
                    break;
                }
            }
        });

        // Restores the starting status; check() fires the listener just set, which writes the same
        // value back.
        if (filter.getStudentStatus() != null) {
            binding.studentTypeGroup.check(filter.getStudentStatus().hashCode());
        }
    }

    private View createChipView(Context context, int id, String type) {
        // chipStyleChoice gives a checkable choice chip, so the group can report it as checked.
        Chip chip = new Chip(context, null, R.attr.chipStyleChoice);
        chip.setId(id);
        chip.setText(type);
        return chip;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bsDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior<FrameLayout> behavior = bsDialog.getBehavior();

            // SAVE_ALL keeps the behaviour's settings across state restoration; with
            // fit-to-contents off the sheet can also rest in a half-expanded state.
            behavior.setSaveFlags(BottomSheetBehavior.SAVE_ALL);
            behavior.setFitToContents(false);
            behavior.addBottomSheetCallback(new DefaultBottomSheetCallback());
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Let the bottom sheet take the full height.
        View sheet = requireDialog().findViewById(com.rajat.pdfviewer.R.id.design_bottom_sheet);
        sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public interface FilterListener {
        void onFilter(StudentListFilter filter);
    }

    static class DefaultBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            // The close icon appears only in the expanded state and is removed in every other
            // state.
            boolean isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED;

            Toolbar toolbar = bottomSheet.findViewById(R.id.toolbar);
            // Ends any running transition on the toolbar before starting a new one, so quick state
            // changes do not overlap animations.
            TransitionManager.endTransitions(toolbar);
            TransitionManager.beginDelayedTransition(toolbar);
            if (isExpanded) {
                toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
            } else {
                toolbar.setNavigationIcon(null);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    }
}
