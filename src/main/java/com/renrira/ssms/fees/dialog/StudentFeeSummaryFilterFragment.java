/*
 * Shows a full-height bottom sheet where the user narrows a student fee summary by a paid-amount
 * percentage range, yes/no choices for station assignment and self transport, and multi-select
 * lists of class sections, stations, fee heads and pick points. The starting filter travels in the
 * argument bundle built by newInstance and is rebuilt in onCreate, and every control then edits
 * that one filter object in place. Option lists for the pickers load asynchronously from four
 * repositories and replace the empty lists held in fields. Pressing apply dismisses the sheet and
 * passes the edited filter to the host context, which receives it only if it implements
 * FilterListener.
 */
package com.renrira.ssms.fees.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.TransitionManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.RangeSlider;
import com.renrira.ssms.R;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.common.util.MultiChoiceDialogBuilder;
import com.renrira.ssms.common.util.ViewUtility;
import com.renrira.ssms.databinding.BottomSheetStudentFeeSummaryFilterBinding;
import com.renrira.ssms.fees.model.StudentFeeSummaryFilter;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.helper.util.TextInputLayoutHelper;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AppServiceRepository;
import com.renrira.ssms.student.service.StudentServiceRepository;
import com.renrira.ssms.transport.service.TransportRepository;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StudentFeeSummaryFilterFragment extends BottomSheetDialogFragment {

    /**
     * Fallback slider range when no filter exists; 0 to 100 matches the percent labels made by
     * sliderLabelFormatter.
     */
    public static final Range<Integer> DEFAULT_RANGE = Range.create(0, 100);
    private StudentFeeSummaryFilter filter;

    private BottomSheetStudentFeeSummaryFilterBinding binding;
    private FeesRepository feesRepository;
    private AppServiceRepository appServiceRepository;
    private TransportRepository transportRepository;
    private StudentServiceRepository studentServiceRepository;
    private FilterListener filterListener;
    /**
     * The four option lists start empty and are replaced wholesale when their loader answers, so a
     * picker opened before loading finishes offers no items.
     */
    private List<UniqueObject> classSectionList = new ArrayList<>();
    private List<UniqueObject> stationsList = new ArrayList<>();
    private List<UniqueObject> pickPointsList = new ArrayList<>();
    private List<UniqueObject> feeHeadsList = new ArrayList<>();

    public StudentFeeSummaryFilterFragment() {
        // The style is set in the constructor so it is already in place when the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_eduCare_BottomSheetDialog_NoInset_Bottom);
    }

    /**
     * A null filter leaves the bundle empty, so onCreate gets whatever
     * StudentFeeSummaryFilter.fromBundle builds from an empty bundle.
     */
    public static StudentFeeSummaryFilterFragment newInstance(StudentFeeSummaryFilter filter) {
        StudentFeeSummaryFilterFragment fragment = new StudentFeeSummaryFilterFragment();
        Bundle args = new Bundle();
        if (filter != null) {
            filter.putToBundle(args);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studentServiceRepository = new StudentServiceRepository(requireContext());
        feesRepository = new FeesRepository(requireContext());
        appServiceRepository = new AppServiceRepository(requireContext());
        transportRepository = new TransportRepository(requireContext());
        filter = StudentFeeSummaryFilter.fromBundle(getArguments());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host context implementing FilterListener is kept; otherwise filterListener stays
        // null and apply just closes the sheet.
        if (context instanceof FilterListener) {
            filterListener = (FilterListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep a detached context reachable.
        filterListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_student_fee_summary_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        binding = BottomSheetStudentFeeSummaryFilterBinding.bind(view);
        ViewUtility.applyWindowInsetsPadding(binding.getRoot());

        binding.toolbar.setTitle("Filter");
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        // The listener receives the same filter instance the controls have been editing, not a
        // copy.
        binding.applyButton.setOnClickListener(v -> {
            dismiss();
            notifyFilterListener();
        });

        // Without a filter the thumbs cover the whole default 0 to 100 range.
        Range<Integer> paidAmountRange = (filter != null) ? filter.getPaidAmountRange() : DEFAULT_RANGE;

        // RangeSlider takes floats, so the integer bounds are widened; they must lie inside the
        // slider's valueFrom and valueTo.
        binding.paidAmountSlider.setValues((float) paidAmountRange.getLower(), (float) paidAmountRange.getUpper());
        binding.paidAmountSlider.setLabelFormatter(sliderLabelFormatter);
        binding.paidAmountSlider.addOnChangeListener((slider, value, fromUser) -> onPaidAmountSliderChanged(slider, value, fromUser));
        binding.paidAmountSlider.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull RangeSlider slider) {
                // Thumb index 0 is the lower bound and pairs with labelLeft; raising the dragged
                // thumb's label keeps it visible when the two labels overlap.
                TextView label = slider.getActiveThumbIndex() == 0 ? binding.labelLeft : binding.labelRight;
                label.bringToFront();
            }

            @Override
            public void onStopTrackingTouch(@NonNull RangeSlider slider) {

            }
        });
        // Posting waits until the slider has been laid out, because the label and track widths
        // used for positioning are 0 before layout.
        binding.paidAmountSlider.post(() -> {
            setValueForSliderLabel(binding.labelLeft, (float) paidAmountRange.getLower());
            setValueForSliderLabel(binding.labelRight, (float) paidAmountRange.getUpper());
        });

        // Each checked event maps to true or false; any other event, such as a button being
        // unchecked, stores null, meaning no station-assigned constraint.
        binding.sendStationAssigned.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.stationAssignedYes && isChecked) {
                filter.setSendStationAssigned(true);
            } else if (checkedId == R.id.stationAssignedNo && isChecked) {
                filter.setSendStationAssigned(false);
            } else {
                filter.setSendStationAssigned(null);
            }
        });

        // A null value becomes -1 so that neither button is chosen; the listener is added first,
        // so any change event raised by this check writes the same value back.
        int checkedId = (filter.getSendStationAssigned() == null) ? -1 :
                (filter.getSendStationAssigned()) ? R.id.stationAssignedYes : R.id.stationAssignedNo;
        binding.sendStationAssigned.check(checkedId);

        binding.selfTransport.addOnButtonCheckedListener((group, checkedId1, isChecked) -> {
            if (checkedId1 == R.id.selfTransportYes && isChecked) {
                filter.setSelfTransport(true);
            } else if (checkedId1 == R.id.selfTransportNo && isChecked) {
                filter.setSelfTransport(false);
            } else {
                filter.setSelfTransport(null);
            }
        });

        int selfTransportCheckedId = (filter.getSelfTransport() == null) ? -1 :
                (filter.getSelfTransport()) ? R.id.selfTransportYes : R.id.selfTransportNo;
        binding.selfTransport.check(selfTransportCheckedId);

        // The picker opens over whatever classSectionList holds at click time, preselecting the
        // filter's current sections.
        binding.classSectionLayout.getEditText().setOnClickListener(v -> new MultiChoiceDialogBuilder<>(getContext(), classSectionList, filter.getSections())
                .setShowSelectionButton(true)
                .setOnItemsSelectedListener(sections -> {
                    filter.setSections(sections);
                    String sectionSelected = CollectionsUtil.toStringJoining(filter.getSections(), ", ");
                    binding.classSectionLayout.getEditText().setText(sectionSelected);
                })
                .setTitle("Select Class Sections")
                .show());

        // listener.onSuccess ends the field's loading state, and the list field is swapped so
        // later clicks see the loaded items.
        new TextInputLayoutHelper()
                .asyncLoadingIn(binding.classSectionLayout, listener -> {
                    studentServiceRepository.classSections(classSections -> {
                        listener.onSuccess(true);
                        classSectionList = classSections;
                    });
                });
        // Shows the sections already in the incoming filter without waiting for the list to load.
        String sectionSelected = CollectionsUtil.toStringJoining(filter.getSections(), ", ");
        binding.classSectionLayout.getEditText().setText(sectionSelected);

        binding.stationLayout.getEditText().setOnClickListener(v -> new MultiChoiceDialogBuilder<>(getContext(), stationsList, filter.getStations())
                .setShowSelectionButton(true)
                .setOnItemsSelectedListener(stations -> {
                    filter.setStations(stations);
                    String stationsSelected = CollectionsUtil.toStringJoining(filter.getStations(), ", ");
                    binding.stationLayout.getEditText().setText(stationsSelected);
                })
                .setTitle("Select Stations")
                .show());
        new TextInputLayoutHelper()
                .asyncLoadingIn(binding.stationLayout, listener -> {
                    appServiceRepository.stations(stations -> {
                        listener.onSuccess(true);
                        // A null answer becomes an empty list so the picker never receives null.
                        stationsList = (stations == null) ? new ArrayList<>() : stations;
                    });
                });
        String stationsSelected = CollectionsUtil.toStringJoining(filter.getStations(), ", ");
        binding.stationLayout.getEditText().setText(stationsSelected);

        binding.feeHeadLayout.getEditText().setOnClickListener(v -> new MultiChoiceDialogBuilder<>(getContext(), feeHeadsList, filter.getFeeHeads())
                .setShowSelectionButton(true)
                .setOnItemsSelectedListener(feeHeads -> {
                    filter.setFeeHeads(feeHeads);
                    String feeHeadsSelected = CollectionsUtil.toStringJoining(filter.getFeeHeads(), ", ");
                    binding.feeHeadLayout.getEditText().setText(feeHeadsSelected);
                })
                .setTitle("Select Fee Heads")
                .show());
        new TextInputLayoutHelper()
                .asyncLoadingIn(binding.feeHeadLayout, listener -> {
                    feesRepository.classFeeSummaryHeads(heads -> {
                        listener.onSuccess(true);
                        feeHeadsList = (heads == null) ? new ArrayList<>() : heads;
                    });
                });
        String feeHeadsSelected = CollectionsUtil.toStringJoining(filter.getFeeHeads(), ", ");
        binding.feeHeadLayout.getEditText().setText(feeHeadsSelected);

        binding.pickPointLayout.getEditText().setOnClickListener(v -> new MultiChoiceDialogBuilder<>(getContext(), pickPointsList, filter.getPickPoints())
                .setShowSelectionButton(true)
                .setOnItemsSelectedListener(pickPoints -> {
                    filter.setPickPoints(pickPoints);
                    String feeHeadsSelected1 = CollectionsUtil.toStringJoining(filter.getPickPoints(), ", ");
                    binding.pickPointLayout.getEditText().setText(feeHeadsSelected1);
                })
                .setTitle("Select Pick Points")
                .show());
        new TextInputLayoutHelper()
                .asyncLoadingIn(binding.pickPointLayout, listener -> {
                    transportRepository.pickPoints(points -> {
                        listener.onSuccess(true);
                        pickPointsList = (points == null) ? new ArrayList<>() : points;
                    });
                });
        String pickPointsSelected = CollectionsUtil.toStringJoining(filter.getPickPoints(), ", ");
        binding.pickPointLayout.getEditText().setText(pickPointsSelected);
    }

    /**
     * fromUser skips changes made by code, such as the initial setValues. intValue truncates, so a
     * thumb at 42.9 stores 42 in the filter while its label, rounded by the formatter, reads "43
     * %".
     */
    private void onPaidAmountSliderChanged(RangeSlider slider, float value, boolean fromUser) {
        if (fromUser) {
            List<Float> values = slider.getValues();
            filter.setPaidAmountRange(Range.create(values.get(0).intValue(), values.get(1).intValue()));
            this.setValueForSliderLabel(binding.labelLeft, binding.paidAmountSlider.getValues().get(0));
            this.setValueForSliderLabel(binding.labelRight, binding.paidAmountSlider.getValues().get(1));
        }
    }

    /**
     * Shows the label, formats it as a whole percentage, then moves it over the thumb.
     */
    private void setValueForSliderLabel(TextView label, Float value) {
        label.setVisibility(View.VISIBLE);
        label.setText(sliderLabelFormatter.getFormattedValue(value));
        positionSliderLabel(label, value);
    }

    // Centers the label horizontally over the thumb position on the track
    private void positionSliderLabel(TextView label, Float value) {
        // Example: track side padding 24, track width 300, value 40 on a 0 to 100 slider and a 40
        // px label give x = px + 24 + 120 - 20, where px is 18 dp converted for the screen
        // density.
        int trackSidePadding = binding.paidAmountSlider.getTrackSidePadding();
        int trackWidth = binding.paidAmountSlider.getTrackWidth();
        int px = (int) DensityUtils.dpToPx(18.0F);
        int labelWidth = label.getWidth();
        Log.e("labelWidth:::", label.getText() + " -- " + labelWidth);
        int x = px + trackSidePadding + (int) (normalizeValue(value) * trackWidth) - labelWidth / 2;

        // Cancelling any running animation before a zero-duration translation keeps fast drags
        // from leaving the label at a stale position.
        label.animate().cancel();
        label.animate().setDuration(0).translationX(x).start();
    }

    /**
     * Maps a value to its fraction of the track: on 0 to 100, 25 gives 0.25, and in right-to-left
     * layouts the fraction is mirrored to 0.75 because the track runs the other way.
     */
    private float normalizeValue(float value) {
        float valueFrom = binding.paidAmountSlider.getValueFrom();
        float range = binding.paidAmountSlider.getValueTo() - valueFrom;
        float normalizedValue = (value - valueFrom) / range;
        return ViewUtility.isRtl(binding.paidAmountSlider) ? 1 - normalizedValue : normalizedValue;
    }

    private void notifyFilterListener() {
        if (filterListener != null) {
            filterListener.onFilter(filter);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The behaviour is only configured when the base class actually returned a
        // BottomSheetDialog.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            behavior.setSaveFlags(-1);
            // Turning off fit-to-contents lets the sheet stop at a half-expanded height as well as
            // collapsed and expanded.
            behavior.setFitToContents(false);
            // The callback toggles the toolbar's close icon as the sheet changes state.
            behavior.addBottomSheetCallback(new DefaultBottomSheetCallback());
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The material bottom sheet container exists only once the dialog is started, so its
        // height is forced to fill the window here.
        View bottomSheet = requireDialog().findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Rounds to a whole number in the default locale and appends a percent sign: 42.6 becomes "43
     * %".
     */
    public static final LabelFormatter sliderLabelFormatter = value -> String.format(Locale.getDefault(), "%.0f %%", value);

    /**
     * Implemented by the host context to receive the filter when apply is pressed.
     */
    public interface FilterListener {
        void onFilter(StudentFeeSummaryFilter filter);
    }

    /**
     * Shows a close icon on the toolbar only while the sheet is fully expanded; onSlide does
     * nothing.
     */
    static class DefaultBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Every state other than fully expanded, including half expanded and dragging, counts
            // as not expanded and hides the icon.
            boolean isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED;
            Toolbar toolbar = bottomSheet.findViewById(R.id.toolbar);

            // Ending any running transition before starting a new one keeps quick state changes
            // from stacking animations on the toolbar.
            TransitionManager.endTransitions(toolbar);
            TransitionManager.beginDelayedTransition(toolbar);

            if (isExpanded) {
                toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
            } else {
                toolbar.setNavigationIcon(null);
            }
        }
    }
}
