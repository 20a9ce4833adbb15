/*
 * Binds the student fee summary screen: text views named for fee totals, paid amounts and
 * balances, a linear progress indicator with a percentage text beside it, a student count, and a
 * ListView, all under a LinearLayout root. inflate inflates the layout unattached and optionally
 * adds it to a parent before calling bind. bind looks up the eleven children by id in a fixed
 * order and throws a NullPointerException naming the first absent one. This class only holds the
 * references; setting their values and the list's adapter is left to the caller.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renrira.ssms.R;

/**
 * Binding for activity_student_fee_summary: the group totals above the list of students.
 */
public final class ActivityStudentFeeSummaryBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalFee;

  @NonNull
  public final TextView feePaid;

  @NonNull
  public final TextView feeBalance;

  @NonNull
  public final TextView prevFee;

  @NonNull
  public final TextView currentFee;

  @NonNull
  public final TextView totalBal;

  /**
   * A LinearProgressIndicator whose progress is set by the caller; this binding only stores the
   * reference.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView feePaidPercentage;

  @NonNull
  public final TextView studentTotal;

  /**
   * A plain ListView; no adapter is attached here.
   */
  @NonNull
  public final ListView list;

  /**
   * Private: bind is the only caller, and it has checked every view for null first.
   */
  private ActivityStudentFeeSummaryBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView totalFee, @NonNull TextView feePaid, @NonNull TextView feeBalance, @NonNull TextView prevFee, @NonNull TextView currentFee, @NonNull TextView totalBal, @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView feePaidPercentage, @NonNull TextView studentTotal, @NonNull ListView list) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.totalFee = totalFee;
    this.feePaid = feePaid;
    this.feeBalance = feeBalance;
    this.prevFee = prevFee;
    this.currentFee = currentFee;
    this.totalBal = totalBal;
    this.progressIndicator = progressIndicator;
    this.feePaidPercentage = feePaidPercentage;
    this.studentTotal = studentTotal;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentFeeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, ready for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentFeeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_student_fee_summary, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentFeeSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns the id before its lookup so that a break leaves the missing view's id in
    // place for the error.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.prevFee;
      TextView prevFee = ViewBindings.findChildViewById(rootView, id);
      if (prevFee == null) {
        break missingId;
      }

      id = R.id.currentFee;
      TextView currentFee = ViewBindings.findChildViewById(rootView, id);
      if (currentFee == null) {
        break missingId;
      }

      id = R.id.totalBal;
      TextView totalBal = ViewBindings.findChildViewById(rootView, id);
      if (totalBal == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.feePaidPercentage;
      TextView feePaidPercentage = ViewBindings.findChildViewById(rootView, id);
      if (feePaidPercentage == null) {
        break missingId;
      }

      id = R.id.studentTotal;
      TextView studentTotal = ViewBindings.findChildViewById(rootView, id);
      if (studentTotal == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though all
      // lookups succeeded.
      return new ActivityStudentFeeSummaryBinding((LinearLayout) rootView, toolbar, totalFee, feePaid, feeBalance, prevFee, currentFee, totalBal, progressIndicator, feePaidPercentage, studentTotal, list);
    }
    // Maps the numeric id to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
