/*
 * Binds the leave application form: from-date and to-date input layouts with their text fields, a
 * reason field with its input layout, an apply button, an instruction box, a progress bar and the
 * scrolling form container. A caller inflates through one of the inflate methods, or wraps an
 * existing tree with bind, and then reaches each view through the public fields. The instance is
 * built only after all ten lookups succeed. The fields are final, so one binding stays tied to the
 * single view tree it was created from.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class StudentLeaveApplyFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollView appForm;

  @NonNull
  public final Button applyLeaveBtn;

  @NonNull
  public final TextInputLayout fromDateSelector;

  @NonNull
  public final TextInputEditText fromDateText;

  @NonNull
  public final LinearLayout instructionBox;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final AutoCompleteTextView reason;

  @NonNull
  public final TextInputLayout reasonInputLayout;

  @NonNull
  public final TextInputLayout toDateSelector;

  @NonNull
  public final TextInputEditText toDateText;

  /**
   * Only bind calls this, after confirming all ten child views exist, so each public field holds a
   * view.
   */
  private StudentLeaveApplyFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollView appForm, @NonNull Button applyLeaveBtn,
      @NonNull TextInputLayout fromDateSelector, @NonNull TextInputEditText fromDateText,
      @NonNull LinearLayout instructionBox, @NonNull ProgressBar progressIndicator,
      @NonNull AutoCompleteTextView reason, @NonNull TextInputLayout reasonInputLayout,
      @NonNull TextInputLayout toDateSelector, @NonNull TextInputEditText toDateText) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.applyLeaveBtn = applyLeaveBtn;
    this.fromDateSelector = fromDateSelector;
    this.fromDateText = fromDateText;
    this.instructionBox = instructionBox;
    this.progressIndicator = progressIndicator;
    this.reason = reason;
    this.reasonInputLayout = reasonInputLayout;
    this.toDateSelector = toDateSelector;
    this.toDateText = toDateText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentLeaveApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params, so the
    // root's layout_width and layout_height attributes are dropped; use the three-argument form
    // when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentLeaveApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed so the root gets proper layout params, but attachment is deferred:
    // inflating with attach set to true would return the parent instead of this layout's root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.student_leave_apply_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentLeaveApplyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit: a null from any of the ten lookups skips
    // the return and falls through to the throw.
    missingId: {
      id = R.id.app_form;
      ScrollView appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.apply_leave_btn;
      Button applyLeaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyLeaveBtn == null) {
        break missingId;
      }

      id = R.id.from_date_selector;
      TextInputLayout fromDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (fromDateSelector == null) {
        break missingId;
      }

      id = R.id.from_date_text;
      TextInputEditText fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.instruction_box;
      LinearLayout instructionBox = ViewBindings.findChildViewById(rootView, id);
      if (instructionBox == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.reason;
      AutoCompleteTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonInputLayout;
      TextInputLayout reasonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputLayout == null) {
        break missingId;
      }

      id = R.id.to_date_selector;
      TextInputLayout toDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (toDateSelector == null) {
        break missingId;
      }

      id = R.id.to_date_text;
      TextInputEditText toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      // Casting only after every lookup succeeds means a missing child is reported before a wrong
      // root type would be.
      return new StudentLeaveApplyFragmentBinding((CoordinatorLayout) rootView, appForm,
          applyLeaveBtn, fromDateSelector, fromDateText, instructionBox, progressIndicator, reason,
          reasonInputLayout, toDateSelector, toDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a form with a missing field from failing later, far from its cause, the
    // first time a caller touches that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
