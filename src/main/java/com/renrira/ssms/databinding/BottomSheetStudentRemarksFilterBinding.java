/*
 * Holds typed references to the eighteen views of the student remarks filter bottom sheet, whose
 * root is a FrameLayout. inflate builds R.layout.bottom_sheet_student_remarks_filter and passes
 * its root to bind, or a caller binds a tree it already has. bind looks up each id in a fixed
 * order and builds the object only when every lookup succeeds, so all public fields are non-null
 * afterwards. The first absent id stops the lookups and is named in a NullPointerException.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class BottomSheetStudentRemarksFilterBinding implements ViewBinding {
  /**
   * The view bind was given, cast to FrameLayout, and reached from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextInputLayout categoryLayout;

  @NonNull
  public final TextView classSectionLabel;

  @NonNull
  public final TextInputLayout classSectionLayout;

  @NonNull
  public final MaterialButton dateRangeButton;

  @NonNull
  public final TextView dateRangeLabel;

  /**
   * one and two are the only Chip fields, while sessionGroup is bound separately as a ChipGroup.
   */
  @NonNull
  public final Chip one;

  /**
   * This is an android.widget.ScrollView, unlike the NestedScrollView held by the list and fee
   * summary filter bindings. NestedScrollView does not extend ScrollView, so swapping it into this
   * layout would need this type and the lookup in bind changed too.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ChipGroup sessionGroup;

  @NonNull
  public final TextView sessionLabel;

  @NonNull
  public final TextView studentLabel;

  @NonNull
  public final TextInputLayout studentLayout;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final TextInputLayout subjectLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Chip two;

  /**
   * Only bind calls this, after all eighteen lookups have succeeded; the arguments are stored as
   * given.
   */
  private BottomSheetStudentRemarksFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull TextView categoryLabel, @NonNull TextInputLayout categoryLayout,
      @NonNull TextView classSectionLabel, @NonNull TextInputLayout classSectionLayout,
      @NonNull MaterialButton dateRangeButton, @NonNull TextView dateRangeLabel, @NonNull Chip one,
      @NonNull ScrollView scrollView, @NonNull ChipGroup sessionGroup,
      @NonNull TextView sessionLabel, @NonNull TextView studentLabel,
      @NonNull TextInputLayout studentLayout, @NonNull TextView subjectLabel,
      @NonNull TextInputLayout subjectLayout, @NonNull MaterialToolbar toolbar, @NonNull Chip two) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.categoryLabel = categoryLabel;
    this.categoryLayout = categoryLayout;
    this.classSectionLabel = classSectionLabel;
    this.classSectionLayout = classSectionLayout;
    this.dateRangeButton = dateRangeButton;
    this.dateRangeLabel = dateRangeLabel;
    this.one = one;
    this.scrollView = scrollView;
    this.sessionGroup = sessionGroup;
    this.sessionLabel = sessionLabel;
    this.studentLabel = studentLabel;
    this.studentLayout = studentLayout;
    this.subjectLabel = subjectLabel;
    this.subjectLayout = subjectLayout;
    this.toolbar = toolbar;
    this.two = two;
  }

  /**
   * Returns the same FrameLayout bind received, and every field was found among its descendants.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStudentRemarksFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static BottomSheetStudentRemarksFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned, not parent. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_student_remarks_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both dateRangeLabel and subjectLayout are missing, the break after the dateRangeLabel
   * lookup leaves id as R.id.dateRangeLabel. The absence of subjectLayout then shows up only after
   * the first view is restored.
   */
  @NonNull
  public static BottomSheetStudentRemarksFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns null instead of throwing when no descendant of rootView has the
      // id, which is what each check below relies on.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      TextInputLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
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

      id = R.id.dateRangeButton;
      MaterialButton dateRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeButton == null) {
        break missingId;
      }

      id = R.id.dateRangeLabel;
      TextView dateRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLabel == null) {
        break missingId;
      }

      id = R.id.one;
      Chip one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sessionGroup;
      ChipGroup sessionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionGroup == null) {
        break missingId;
      }

      id = R.id.sessionLabel;
      TextView sessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionLabel == null) {
        break missingId;
      }

      id = R.id.studentLabel;
      TextView studentLabel = ViewBindings.findChildViewById(rootView, id);
      if (studentLabel == null) {
        break missingId;
      }

      id = R.id.studentLayout;
      TextInputLayout studentLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentLayout == null) {
        break missingId;
      }

      id = R.id.subjectLabel;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      TextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two;
      Chip two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast assumes the root of the layout is a
      // FrameLayout and throws a ClassCastException otherwise.
      return new BottomSheetStudentRemarksFilterBinding((FrameLayout) rootView, appBarLayout,
          applyButton, categoryLabel, categoryLayout, classSectionLabel, classSectionLayout,
          dateRangeButton, dateRangeLabel, one, scrollView, sessionGroup, sessionLabel,
          studentLabel, studentLayout, subjectLabel, subjectLayout, toolbar, two);
    }
    // Reports the full resource name, for example "com.renrira.ssms:id/two" when that chip is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the break path reaches this throw, so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
