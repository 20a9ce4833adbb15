/*
 * Holds typed references to the views of the day-attendance filter bottom sheet. inflate creates
 * the layout, optionally adds it to a parent, and then calls bind. bind looks up 21 views by id in
 * a fixed order beneath the root. The first lookup that finds nothing ends the search with a
 * NullPointerException that names that id, so an instance exists only when every view was found.
 * After construction each field is final, and the object holds no other state.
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class BottomSheetDayAttendanceFilterBinding implements ViewBinding {
  /**
   * bind passes in the root cast to FrameLayout, and getRoot returns that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is assigned once by the constructor and is non-null, because bind
   * builds an instance only after all 21 lookups succeed.
   */
  @NonNull
  public final MaterialButton allLateComingOnTimeStaff;

  @NonNull
  public final MaterialButton allLeftEarlyOnTimeStaff;

  @NonNull
  public final MaterialButton allTeachingNonTeaching;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextInputLayout departmentCategoryLayout;

  @NonNull
  public final TextInputLayout departmentGroupLayout;

  @NonNull
  public final TextInputLayout departmentLayout;

  @NonNull
  public final TextInputLayout designationLayout;

  @NonNull
  public final MaterialButton lateComing;

  /**
   * The three toggle groups and the buttons before and after them are stored as separate fields.
   * This class does not record which button sits in which group.
   */
  @NonNull
  public final MaterialButtonToggleGroup lateComingButtonGroup;

  @NonNull
  public final MaterialButton leftEarly;

  @NonNull
  public final MaterialButtonToggleGroup leftEarlyButtonGroup;

  @NonNull
  public final MaterialButton nonTeaching;

  @NonNull
  public final MaterialButton onTimeLateComing;

  @NonNull
  public final MaterialButton onTimeLeftEarly;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout statusLayout;

  @NonNull
  public final MaterialButton teaching;

  @NonNull
  public final MaterialButtonToggleGroup teachingButtonGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null guarantee on
   * every field.
   */
  private BottomSheetDayAttendanceFilterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton allLateComingOnTimeStaff,
      @NonNull MaterialButton allLeftEarlyOnTimeStaff,
      @NonNull MaterialButton allTeachingNonTeaching, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton applyButton, @NonNull TextInputLayout departmentCategoryLayout,
      @NonNull TextInputLayout departmentGroupLayout, @NonNull TextInputLayout departmentLayout,
      @NonNull TextInputLayout designationLayout, @NonNull MaterialButton lateComing,
      @NonNull MaterialButtonToggleGroup lateComingButtonGroup, @NonNull MaterialButton leftEarly,
      @NonNull MaterialButtonToggleGroup leftEarlyButtonGroup, @NonNull MaterialButton nonTeaching,
      @NonNull MaterialButton onTimeLateComing, @NonNull MaterialButton onTimeLeftEarly,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout statusLayout,
      @NonNull MaterialButton teaching, @NonNull MaterialButtonToggleGroup teachingButtonGroup,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.allLateComingOnTimeStaff = allLateComingOnTimeStaff;
    this.allLeftEarlyOnTimeStaff = allLeftEarlyOnTimeStaff;
    this.allTeachingNonTeaching = allTeachingNonTeaching;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.departmentCategoryLayout = departmentCategoryLayout;
    this.departmentGroupLayout = departmentGroupLayout;
    this.departmentLayout = departmentLayout;
    this.designationLayout = designationLayout;
    this.lateComing = lateComing;
    this.lateComingButtonGroup = lateComingButtonGroup;
    this.leftEarly = leftEarly;
    this.leftEarlyButtonGroup = leftEarlyButtonGroup;
    this.nonTeaching = nonTeaching;
    this.onTimeLateComing = onTimeLateComing;
    this.onTimeLeftEarly = onTimeLeftEarly;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
    this.teaching = teaching;
    this.teachingButtonGroup = teachingButtonGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDayAttendanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the layout is inflated without a parent to resolve its
    // root layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDayAttendanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater build layout params for
    // the root without adding it. Adding is then done by hand, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_day_attendance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups search the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static BottomSheetDayAttendanceFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it still names the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; only a full
    // run of successful lookups reaches the return.
    missingId: {
      id = R.id.allLateComingOnTimeStaff;
      // The lookup searches the views beneath rootView for this id. A null result means the layout
      // passed to bind lacks this view.
      MaterialButton allLateComingOnTimeStaff = ViewBindings.findChildViewById(rootView, id);
      if (allLateComingOnTimeStaff == null) {
        break missingId;
      }

      id = R.id.allLeftEarlyOnTimeStaff;
      MaterialButton allLeftEarlyOnTimeStaff = ViewBindings.findChildViewById(rootView, id);
      if (allLeftEarlyOnTimeStaff == null) {
        break missingId;
      }

      id = R.id.allTeachingNonTeaching;
      MaterialButton allTeachingNonTeaching = ViewBindings.findChildViewById(rootView, id);
      if (allTeachingNonTeaching == null) {
        break missingId;
      }

      // Resource ids here mix styles: app_bar_layout, apply_button and scroll_view use
      // underscores, and the field names do not.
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

      id = R.id.departmentCategoryLayout;
      TextInputLayout departmentCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentCategoryLayout == null) {
        break missingId;
      }

      id = R.id.departmentGroupLayout;
      TextInputLayout departmentGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentGroupLayout == null) {
        break missingId;
      }

      id = R.id.departmentLayout;
      TextInputLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.designationLayout;
      TextInputLayout designationLayout = ViewBindings.findChildViewById(rootView, id);
      if (designationLayout == null) {
        break missingId;
      }

      id = R.id.lateComing;
      MaterialButton lateComing = ViewBindings.findChildViewById(rootView, id);
      if (lateComing == null) {
        break missingId;
      }

      id = R.id.lateComingButtonGroup;
      MaterialButtonToggleGroup lateComingButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (lateComingButtonGroup == null) {
        break missingId;
      }

      id = R.id.leftEarly;
      MaterialButton leftEarly = ViewBindings.findChildViewById(rootView, id);
      if (leftEarly == null) {
        break missingId;
      }

      id = R.id.leftEarlyButtonGroup;
      MaterialButtonToggleGroup leftEarlyButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftEarlyButtonGroup == null) {
        break missingId;
      }

      id = R.id.nonTeaching;
      MaterialButton nonTeaching = ViewBindings.findChildViewById(rootView, id);
      if (nonTeaching == null) {
        break missingId;
      }

      id = R.id.onTimeLateComing;
      MaterialButton onTimeLateComing = ViewBindings.findChildViewById(rootView, id);
      if (onTimeLateComing == null) {
        break missingId;
      }

      id = R.id.onTimeLeftEarly;
      MaterialButton onTimeLeftEarly = ViewBindings.findChildViewById(rootView, id);
      if (onTimeLeftEarly == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      TextInputLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.teaching;
      MaterialButton teaching = ViewBindings.findChildViewById(rootView, id);
      if (teaching == null) {
        break missingId;
      }

      id = R.id.teachingButtonGroup;
      MaterialButtonToggleGroup teachingButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (teachingButtonGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, so bind must be given
      // the root of this layout and not one of its children.
      return new BottomSheetDayAttendanceFilterBinding((FrameLayout) rootView,
          allLateComingOnTimeStaff, allLeftEarlyOnTimeStaff, allTeachingNonTeaching, appBarLayout,
          applyButton, departmentCategoryLayout, departmentGroupLayout, departmentLayout,
          designationLayout, lateComing, lateComingButtonGroup, leftEarly, leftEarlyButtonGroup,
          nonTeaching, onTimeLateComing, onTimeLeftEarly, scrollView, statusLayout, teaching,
          teachingButtonGroup, toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, a missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
