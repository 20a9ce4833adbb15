/*
 * Holds typed references to the views of the fee summary filter bottom sheet, whose root is a
 * CoordinatorLayout. A caller either calls inflate or calls bind directly on a view tree it
 * already has; inflate builds R.layout.bottom_sheet_student_fee_summary_filter and passes the root
 * to bind. bind looks up each of the nineteen child views by id in a fixed order. It builds an
 * instance only once all of them are found, so every public field is non-null for the life of the
 * object. The first id that is absent makes bind throw a NullPointerException naming that id,
 * instead of returning a partly filled binding.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.renrira.ssms.R;

public final class BottomSheetStudentFeeSummaryFilterBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed through getRoot. bind casts it to
   * CoordinatorLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextView classSectionLabel;

  @NonNull
  public final TextInputLayout classSectionLayout;

  @NonNull
  public final TextInputLayout feeHeadLayout;

  @NonNull
  public final MaterialTextView labelLeft;

  @NonNull
  public final MaterialTextView labelRight;

  /**
   * A RangeSlider keeps a list of values, one per thumb, read through getValues, rather than the
   * single value of a plain Slider.
   */
  @NonNull
  public final RangeSlider paidAmountSlider;

  @NonNull
  public final TextInputLayout pickPointLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A MaterialButtonToggleGroup reports its selection as the ids of its checked buttons, and
   * selfTransportYes and selfTransportNo are held as separate fields alongside it.
   */
  @NonNull
  public final MaterialButtonToggleGroup selfTransport;

  @NonNull
  public final MaterialButton selfTransportNo;

  @NonNull
  public final MaterialButton selfTransportYes;

  @NonNull
  public final MaterialButtonToggleGroup sendStationAssigned;

  @NonNull
  public final MaterialButton stationAssignedNo;

  @NonNull
  public final MaterialButton stationAssignedYes;

  @NonNull
  public final TextInputLayout stationLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CircularProgressIndicator typeProgressBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * itself stores the references and checks nothing.
   */
  private BottomSheetStudentFeeSummaryFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull TextView classSectionLabel, @NonNull TextInputLayout classSectionLayout,
      @NonNull TextInputLayout feeHeadLayout, @NonNull MaterialTextView labelLeft,
      @NonNull MaterialTextView labelRight, @NonNull RangeSlider paidAmountSlider,
      @NonNull TextInputLayout pickPointLayout, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButtonToggleGroup selfTransport, @NonNull MaterialButton selfTransportNo,
      @NonNull MaterialButton selfTransportYes,
      @NonNull MaterialButtonToggleGroup sendStationAssigned,
      @NonNull MaterialButton stationAssignedNo, @NonNull MaterialButton stationAssignedYes,
      @NonNull TextInputLayout stationLayout, @NonNull MaterialToolbar toolbar,
      @NonNull CircularProgressIndicator typeProgressBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.classSectionLabel = classSectionLabel;
    this.classSectionLayout = classSectionLayout;
    this.feeHeadLayout = feeHeadLayout;
    this.labelLeft = labelLeft;
    this.labelRight = labelRight;
    this.paidAmountSlider = paidAmountSlider;
    this.pickPointLayout = pickPointLayout;
    this.scrollView = scrollView;
    this.selfTransport = selfTransport;
    this.selfTransportNo = selfTransportNo;
    this.selfTransportYes = selfTransportYes;
    this.sendStationAssigned = sendStationAssigned;
    this.stationAssignedNo = stationAssignedNo;
    this.stationAssignedYes = stationAssignedYes;
    this.stationLayout = stationLayout;
    this.toolbar = toolbar;
    this.typeProgressBar = typeProgressBar;
  }

  /**
   * Returns the same CoordinatorLayout that bind was given. Every field was found among its
   * descendants, so this is the one view to add to a dialog or container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent
   * and the caller must place getRoot() itself.
   */
  @NonNull
  public static BottomSheetStudentFeeSummaryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static BottomSheetStudentFeeSummaryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // rather than parent. When parent is given, it still supplies layout params for that root, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_student_fee_summary_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from app_bar_layout through typeProgressBar in a fixed order. If both
   * feeHeadLayout and toolbar are absent, for example, id still holds R.id.feeHeadLayout when the
   * block is left, so only that view is reported until it is restored.
   */
  @NonNull
  public static BottomSheetStudentFeeSummaryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when nothing matches; each null leads to a break below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.classSectionLabel;
      TextView classSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (classSectionLabel == null) {
        break missingId;
      }

      id = R.id.classSectionLayout;
      TextInputLayout classSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (classSectionLayout == null) {
        break missingId;
      }

      id = R.id.feeHeadLayout;
      TextInputLayout feeHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeHeadLayout == null) {
        break missingId;
      }

      id = R.id.labelLeft;
      MaterialTextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.labelRight;
      MaterialTextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = R.id.paidAmountSlider;
      RangeSlider paidAmountSlider = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountSlider == null) {
        break missingId;
      }

      id = R.id.pickPointLayout;
      TextInputLayout pickPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickPointLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selfTransport;
      MaterialButtonToggleGroup selfTransport = ViewBindings.findChildViewById(rootView, id);
      if (selfTransport == null) {
        break missingId;
      }

      id = R.id.selfTransportNo;
      MaterialButton selfTransportNo = ViewBindings.findChildViewById(rootView, id);
      if (selfTransportNo == null) {
        break missingId;
      }

      id = R.id.selfTransportYes;
      MaterialButton selfTransportYes = ViewBindings.findChildViewById(rootView, id);
      if (selfTransportYes == null) {
        break missingId;
      }

      id = R.id.sendStationAssigned;
      MaterialButtonToggleGroup sendStationAssigned = ViewBindings.findChildViewById(rootView, id);
      if (sendStationAssigned == null) {
        break missingId;
      }

      id = R.id.stationAssignedNo;
      MaterialButton stationAssignedNo = ViewBindings.findChildViewById(rootView, id);
      if (stationAssignedNo == null) {
        break missingId;
      }

      id = R.id.stationAssignedYes;
      MaterialButton stationAssignedYes = ViewBindings.findChildViewById(rootView, id);
      if (stationAssignedYes == null) {
        break missingId;
      }

      id = R.id.stationLayout;
      TextInputLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeProgressBar;
      CircularProgressIndicator typeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (typeProgressBar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast assumes the root of the
      // layout is a CoordinatorLayout.
      return new BottomSheetStudentFeeSummaryFilterBinding((CoordinatorLayout) rootView,
          appBarLayout, applyButton, classSectionLabel, classSectionLayout, feeHeadLayout,
          labelLeft, labelRight, paidAmountSlider, pickPointLayout, scrollView, selfTransport,
          selfTransportNo, selfTransportYes, sendStationAssigned, stationAssignedNo,
          stationAssignedYes, stationLayout, toolbar, typeProgressBar);
    }
    // getResourceName gives the full resource name, for example "com.renrira.ssms:id/toolbar", so
    // the message names the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the break path reaches this throw, so a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
