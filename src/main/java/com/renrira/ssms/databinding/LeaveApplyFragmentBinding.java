/*
 * Typed references to the views of a leave application screen rooted at a RelativeLayout: a
 * ScrollView form, from and to date and period fields, two radio buttons and a radio group, a
 * reason field with its TextInputLayout, an apply button and a progress bar. inflate turns the
 * layout resource into a view tree and passes the root to bind. bind looks up fourteen children by
 * id in a fixed order. The first missing id stops the lookup and is reported in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * None of the public fields refers to the root; it is reachable only through getRoot.
 */
public final class LeaveApplyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView appForm;

  @NonNull
  public final MaterialButton applyLeaveBtn;

  @NonNull
  public final MaterialRadioButton dutyLeave;

  @NonNull
  public final TextInputEditText fromDatePeriod;

  @NonNull
  public final TextInputEditText fromDateText;

  @NonNull
  public final MaterialRadioButton generalLeave;

  @NonNull
  public final RadioGroup leaveRadioGroup;

  @NonNull
  public final LinearLayout leaveTypeContainer;

  @NonNull
  public final LinearLayout leaveTypeView;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Typed as AutoCompleteTextView, so it can show suggestions from an adapter; bind only checks
   * that it exists.
   */
  @NonNull
  public final AutoCompleteTextView reason;

  @NonNull
  public final TextInputLayout reasonInputLayout;

  @NonNull
  public final TextInputEditText toDatePeriod;

  @NonNull
  public final TextInputEditText toDateText;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private LeaveApplyFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView appForm,
      @NonNull MaterialButton applyLeaveBtn, @NonNull MaterialRadioButton dutyLeave,
      @NonNull TextInputEditText fromDatePeriod, @NonNull TextInputEditText fromDateText,
      @NonNull MaterialRadioButton generalLeave, @NonNull RadioGroup leaveRadioGroup,
      @NonNull LinearLayout leaveTypeContainer, @NonNull LinearLayout leaveTypeView,
      @NonNull ProgressBar progressIndicator, @NonNull AutoCompleteTextView reason,
      @NonNull TextInputLayout reasonInputLayout, @NonNull TextInputEditText toDatePeriod,
      @NonNull TextInputEditText toDateText) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.applyLeaveBtn = applyLeaveBtn;
    this.dutyLeave = dutyLeave;
    this.fromDatePeriod = fromDatePeriod;
    this.fromDateText = fromDateText;
    this.generalLeave = generalLeave;
    this.leaveRadioGroup = leaveRadioGroup;
    this.leaveTypeContainer = leaveTypeContainer;
    this.leaveTypeView = leaveTypeView;
    this.progressIndicator = progressIndicator;
    this.reason = reason;
    this.reasonInputLayout = reasonInputLayout;
    this.toDatePeriod = toDatePeriod;
    this.toDateText = toDateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static LeaveApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root afterwards, so the binding wraps the
   * RelativeLayout itself rather than the parent that LayoutInflater returns when attaching. A
   * null parent with attachToParent true makes addView throw.
   */
  @NonNull
  public static LeaveApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leave_apply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveApplyFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every break leaves this block with id set to the lookup that failed, which the code after
    // the block reports.
    missingId: {
      id = R.id.app_form;
      ScrollView appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.apply_leave_btn;
      MaterialButton applyLeaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyLeaveBtn == null) {
        break missingId;
      }

      id = R.id.duty_leave;
      MaterialRadioButton dutyLeave = ViewBindings.findChildViewById(rootView, id);
      if (dutyLeave == null) {
        break missingId;
      }

      id = R.id.from_date_period;
      TextInputEditText fromDatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (fromDatePeriod == null) {
        break missingId;
      }

      id = R.id.from_date_text;
      TextInputEditText fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.general_leave;
      MaterialRadioButton generalLeave = ViewBindings.findChildViewById(rootView, id);
      if (generalLeave == null) {
        break missingId;
      }

      id = R.id.leave_radio_group;
      RadioGroup leaveRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (leaveRadioGroup == null) {
        break missingId;
      }

      id = R.id.leave_type_container;
      LinearLayout leaveTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeContainer == null) {
        break missingId;
      }

      id = R.id.leave_type_view;
      LinearLayout leaveTypeView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The reason field and its reasonInputLayout are looked up separately, so each needs its own
      // id in the layout.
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

      id = R.id.to_date_period;
      TextInputEditText toDatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (toDatePeriod == null) {
        break missingId;
      }

      id = R.id.to_date_text;
      TextInputEditText toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for a root of another type, even when
      // all fourteen children are present.
      return new LeaveApplyFragmentBinding((RelativeLayout) rootView, appForm, applyLeaveBtn,
          dutyLeave, fromDatePeriod, fromDateText, generalLeave, leaveRadioGroup,
          leaveTypeContainer, leaveTypeView, progressIndicator, reason, reasonInputLayout,
          toDatePeriod, toDateText);
    }
    // For example, if to_date_text is absent, the thirteen earlier lookups succeed, id is
    // R.id.to_date_text and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
