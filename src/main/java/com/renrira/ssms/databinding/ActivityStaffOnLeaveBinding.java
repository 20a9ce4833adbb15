/*
 * Binds the staff on-leave layout, whose root is a LinearLayout, to twelve typed child references,
 * including two spinners, a date card and a StickyListHeadersListView. Both inflate overloads
 * inflate R.layout.activity_staff_on_leave and pass the root to bind. bind looks up each id in
 * turn and throws a NullPointerException naming the first one not found. The resulting object
 * holds no state beyond these views and never reassigns them.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityStaffOnLeaveBinding implements ViewBinding {
  /**
   * Unlike the coordinator-rooted attendance bindings, the root here is a LinearLayout, and
   * getRoot returns that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appForm;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialCardView dateCardView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final AppCompatSpinner departmentSpinner;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final LinearLayout overview;

  /**
   * Typed as plain View, as is top, so callers get only what View offers unless they cast.
   */
  @NonNull
  public final View second;

  @NonNull
  public final StickyListHeadersListView staffListView;

  @NonNull
  public final AppCompatSpinner statusSpinner;

  @NonNull
  public final View top;

  /**
   * Private, so bind is the only path to an instance. Every argument arrives already checked for
   * null, in the same order as the lookups.
   */
  private ActivityStaffOnLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appForm, @NonNull TextView date,
      @NonNull MaterialCardView dateCardView, @NonNull ImageView dateIcon,
      @NonNull RelativeLayout dateView, @NonNull AppCompatSpinner departmentSpinner,
      @NonNull LinearLayout first, @NonNull LinearLayout overview, @NonNull View second,
      @NonNull StickyListHeadersListView staffListView, @NonNull AppCompatSpinner statusSpinner,
      @NonNull View top) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.date = date;
    this.dateCardView = dateCardView;
    this.dateIcon = dateIcon;
    this.dateView = dateView;
    this.departmentSpinner = departmentSpinner;
    this.first = first;
    this.overview = overview;
    this.second = second;
    this.staffListView = staffListView;
    this.statusSpinner = statusSpinner;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffOnLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffOnLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent
    // without adding it. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_staff_on_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffOnLeaveBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks out with id still set to it.
    // Example: if app_form through department_spinner resolve but first does not, id equals
    // R.id.first and the message reports that name. In that case overview and the later ids are
    // never looked up.
    missingId: {
      id = R.id.app_form;
      RelativeLayout appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_card_view;
      MaterialCardView dateCardView = ViewBindings.findChildViewById(rootView, id);
      if (dateCardView == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_view;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.department_spinner;
      AppCompatSpinner departmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (departmentSpinner == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.overview;
      LinearLayout overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.staff_list_view;
      StickyListHeadersListView staffListView = ViewBindings.findChildViewById(rootView, id);
      if (staffListView == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      AppCompatSpinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still requires the root itself to
      // be a LinearLayout, or ClassCastException is thrown.
      return new ActivityStaffOnLeaveBinding((LinearLayout) rootView, appForm, date, dateCardView,
          dateIcon, dateView, departmentSpinner, first, overview, second, staffListView,
          statusSpinner, top);
    }
    // Resolves the failing id to its resource name, so the exception points at the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
