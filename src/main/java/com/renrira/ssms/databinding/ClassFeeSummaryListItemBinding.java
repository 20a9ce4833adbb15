/*
 * Binds one fee summary row's eight TextViews, under a LinearLayout root, to fields without data
 * binding. inflate inflates the layout and hands the root to bind. bind looks each view up by id
 * in a fixed order and either builds the instance or throws on the first view it cannot find. The
 * fields are set once in the private constructor and never change.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

/**
 * Binding for class_fee_summary_list_item: one group's fee totals.
 */
public final class ClassFeeSummaryListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, so the root is reached through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView studentTotal;

  @NonNull
  public final TextView totalFee;

  @NonNull
  public final TextView feePaid;

  @NonNull
  public final TextView feeBalance;

  @NonNull
  public final TextView previousBalance;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final TextView totalBalance;

  private ClassFeeSummaryListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView className, @NonNull TextView studentTotal, @NonNull TextView totalFee, @NonNull TextView feePaid, @NonNull TextView feeBalance, @NonNull TextView previousBalance, @NonNull TextView currentBalance, @NonNull TextView totalBalance) {
    this.rootView = rootView;
    this.className = className;
    this.studentTotal = studentTotal;
    this.totalFee = totalFee;
    this.feePaid = feePaid;
    this.feeBalance = feeBalance;
    this.previousBalance = previousBalance;
    this.currentBalance = currentBalance;
    this.totalBalance = totalBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassFeeSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's own layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassFeeSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout's own root rather than
    // parent. parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.class_fee_summary_list_item, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassFeeSummaryListItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block: any missing view breaks out to the error path below, and reaching the return
    // means all eight views were found.
    missingId: {
      id = R.id.className;
      // findChildViewById searches below rootView and returns null when no view matches the id.
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.studentTotal;
      TextView studentTotal = ViewBindings.findChildViewById(rootView, id);
      if (studentTotal == null) {
        break missingId;
      }

      id = R.id.totalFee;
      TextView totalFee = ViewBindings.findChildViewById(rootView, id);
      if (totalFee == null) {
        break missingId;
      }

      id = R.id.feePaid;
      TextView feePaid = ViewBindings.findChildViewById(rootView, id);
      if (feePaid == null) {
        break missingId;
      }

      id = R.id.feeBalance;
      TextView feeBalance = ViewBindings.findChildViewById(rootView, id);
      if (feeBalance == null) {
        break missingId;
      }

      id = R.id.previousBalance;
      TextView previousBalance = ViewBindings.findChildViewById(rootView, id);
      if (previousBalance == null) {
        break missingId;
      }

      id = R.id.currentBalance;
      TextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.totalBalance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ClassFeeSummaryListItemBinding((LinearLayout) rootView, className, studentTotal, totalFee, feePaid, feeBalance, previousBalance, currentBalance, totalBalance);
    }
    // Example: if className, studentTotal and totalFee are found but feePaid is not, id still
    // holds R.id.feePaid, so the message ends with feePaid's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
