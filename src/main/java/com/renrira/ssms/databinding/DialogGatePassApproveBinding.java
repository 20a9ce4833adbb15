/*
 * Binds the dialog_gate_pass_approve layout by holding nine named children beside its LinearLayout
 * root: top and bottom dividers, negative and positive buttons, a scroll container, and a row and
 * checkbox each for notification and SMS sending. inflate builds the view tree, and bind looks up
 * each child in turn. The binding is constructed only when every lookup succeeds, so its final
 * fields are never null for a caller. A missing child ends bind with a NullPointerException naming
 * it.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.renrira.ssms.R;

public final class DialogGatePassApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Wraps sendNotificationSwitch; the row and its checkbox are kept as separate fields, so callers
   * can show or hide the whole row or only read the check state.
   */
  @NonNull
  public final LinearLayout sendNotificationLayout;

  @NonNull
  public final MaterialCheckBox sendNotificationSwitch;

  /**
   * Same pairing as the notification row, here for sendSMSSwitch.
   */
  @NonNull
  public final LinearLayout sendSMSLayout;

  @NonNull
  public final MaterialCheckBox sendSMSSwitch;

  @NonNull
  public final MaterialDivider topDivider;

  private DialogGatePassApproveBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider bottomDivider, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout sendNotificationLayout,
      @NonNull MaterialCheckBox sendNotificationSwitch, @NonNull LinearLayout sendSMSLayout,
      @NonNull MaterialCheckBox sendSMSSwitch, @NonNull MaterialDivider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.nestedScrollView = nestedScrollView;
    this.sendNotificationLayout = sendNotificationLayout;
    this.sendNotificationSwitch = sendNotificationSwitch;
    this.sendSMSLayout = sendSMSLayout;
    this.sendSMSSwitch = sendSMSSwitch;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGatePassApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGatePassApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting it take layout params
    // from parent. Attaching happens only through the addView below, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gate_pass_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGatePassApproveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The block exits early through break on the first null lookup, and id is left on that child.
    // With sendSMSLayout and topDivider both absent, the message names sendSMSLayout, since it is
    // checked first.
    missingId: {
      id = R.id.bottomDivider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sendNotificationLayout;
      LinearLayout sendNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationLayout == null) {
        break missingId;
      }

      id = R.id.sendNotificationSwitch;
      MaterialCheckBox sendNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.sendSMSLayout;
      LinearLayout sendSMSLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendSMSLayout == null) {
        break missingId;
      }

      id = R.id.sendSMSSwitch;
      MaterialCheckBox sendSMSSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendSMSSwitch == null) {
        break missingId;
      }

      id = R.id.topDivider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // All nine children were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogGatePassApproveBinding((LinearLayout) rootView, bottomDivider, buttonNegative,
          buttonPositive, nestedScrollView, sendNotificationLayout, sendNotificationSwitch,
          sendSMSLayout, sendSMSSwitch, topDivider);
    }
    // The id is turned into its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
