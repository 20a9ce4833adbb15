/*
 * Holds typed references to the five views of the student list filter bottom sheet, whose root is
 * a FrameLayout. inflate builds R.layout.bottom_sheet_student_list_filter and hands the root to
 * bind. bind finds the app bar, apply button, scroll view, studentTypeGroup and toolbar in that
 * order. An instance exists only after all five are found, and the first missing id is reported in
 * a NullPointerException.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.renrira.ssms.R;

public final class BottomSheetStudentListFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only the ChipGroup is bound, not its chips, so code reaches individual chips through the
   * group, for example by its checked chip ids.
   */
  @NonNull
  public final ChipGroup studentTypeGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  private BottomSheetStudentListFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull NestedScrollView scrollView, @NonNull ChipGroup studentTypeGroup,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.scrollView = scrollView;
    this.studentTypeGroup = studentTypeGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStudentListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is then called on it.
   * Otherwise parent is used only for the root's layout params.
   */
  @NonNull
  public static BottomSheetStudentListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_student_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStudentListFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If studentTypeGroup is absent, id equals R.id.studentTypeGroup at the break and toolbar is
    // never looked up.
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.studentTypeGroup;
      ChipGroup studentTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (studentTypeGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout; any other root type fails
      // with a ClassCastException after all lookups have succeeded.
      return new BottomSheetStudentListFilterBinding((FrameLayout) rootView, appBarLayout,
          applyButton, scrollView, studentTypeGroup, toolbar);
    }
    // Only the break path gets here, so a returned binding never holds a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
