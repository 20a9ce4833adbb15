/*
 * Binds the fee structure detail layout to typed fields by hand, with no data binding variables. A
 * caller gets an instance from one of the two inflate methods or from bind on a view it already
 * has. bind looks up the toolbar, the filter chips, the class name, the two amounts and the heads
 * list in a fixed order and stops at the first one that is absent. Once construction succeeds,
 * every public field holds a view, and getRoot returns the LinearLayout the views were found
 * under.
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
import com.google.android.material.chip.ChipGroup;
import com.renrira.ssms.R;

/**
 * Binding for activity_class_wise_fee_structure_detail: the filters, the yearly totals and the heads.
 */
public final class ActivityClassWiseFeeStructureDetailBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ChipGroup filters;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView newStudentAmount;

  @NonNull
  public final TextView oldStudentAmount;

  @NonNull
  public final ListView headsList;

  private ActivityClassWiseFeeStructureDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ChipGroup filters, @NonNull TextView className, @NonNull TextView newStudentAmount, @NonNull TextView oldStudentAmount, @NonNull ListView headsList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.filters = filters;
    this.className = className;
    this.newStudentAmount = newStudentAmount;
    this.oldStudentAmount = oldStudentAmount;
    this.headsList = headsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static ActivityClassWiseFeeStructureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassWiseFeeStructureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so root stays the
    // layout's own root rather than the parent; when attachToParent is true, parent must not be
    // null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_class_wise_fee_structure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassWiseFeeStructureDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the first view
    // that was not found, and the code after the block reports that one.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.filters;
      ChipGroup filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.newStudentAmount;
      TextView newStudentAmount = ViewBindings.findChildViewById(rootView, id);
      if (newStudentAmount == null) {
        break missingId;
      }

      id = R.id.oldStudentAmount;
      TextView oldStudentAmount = ViewBindings.findChildViewById(rootView, id);
      if (oldStudentAmount == null) {
        break missingId;
      }

      id = R.id.headsList;
      ListView headsList = ViewBindings.findChildViewById(rootView, id);
      if (headsList == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the labelled block is left early on
      // the first miss.
      return new ActivityClassWiseFeeStructureDetailBinding((LinearLayout) rootView, toolbar, filters, className, newStudentAmount, oldStudentAmount, headsList);
    }
    // getResourceName turns the numeric id into its resource name for the message; only the first
    // missing view is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
