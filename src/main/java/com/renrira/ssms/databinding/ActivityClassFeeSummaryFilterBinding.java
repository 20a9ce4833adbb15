/*
 * Gives typed access to the views of a fee-summary filter layout with a CoordinatorLayout root.
 * inflate builds the tree from R.layout.activity_class_fee_summary_filter, and bind looks up six
 * required views by ID. bind passes them to the private constructor or throws a
 * NullPointerException naming the first view it cannot find. Callers use getRoot as the content
 * view and the public fields to reach the toolbar, the chip group, the range slider and the apply
 * button.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.RangeSlider;
import com.renrira.ssms.R;

public final class ActivityClassFeeSummaryFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ChipGroup headsGroup;

  /**
   * A RangeSlider can hold several thumb values, so callers read its values as a list rather than
   * as one number.
   */
  @NonNull
  public final RangeSlider percentage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityClassFeeSummaryFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull ChipGroup headsGroup, @NonNull RangeSlider percentage,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.headsGroup = headsGroup;
    this.percentage = percentage;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassFeeSummaryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassFeeSummaryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; whether the root is actually added is decided by
    // attachToParent on the next line.
    View root = inflater.inflate(R.layout.activity_class_fee_summary_filter, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassFeeSummaryFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, and
    // the throw below uses it for the message.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // This ID is camelCase while its neighbours use underscores, so the layout must declare
      // exactly headsGroup for the lookup to succeed.
      id = R.id.headsGroup;
      ChipGroup headsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headsGroup == null) {
        break missingId;
      }

      id = R.id.percentage;
      RangeSlider percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs the bound view to be a CoordinatorLayout, otherwise the cast throws.
      return new ActivityClassFeeSummaryFilterBinding((CoordinatorLayout) rootView, appBarLayout,
          applyButton, headsGroup, percentage, scrollView, toolbar);
    }
    // Reached only through a break, so id is always the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
