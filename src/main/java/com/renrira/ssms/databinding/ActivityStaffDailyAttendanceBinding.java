/*
 * Binds the staff daily attendance layout, whose CoordinatorLayout root holds a single
 * StickyListHeadersListView. The inflate overloads build the tree from
 * R.layout.activity_staff_daily_attendance and pass it to bind. bind looks up staff_list_view and
 * throws a NullPointerException naming it if it is absent.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityStaffDailyAttendanceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StickyListHeadersListView staffListView;

  private ActivityStaffDailyAttendanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StickyListHeadersListView staffListView) {
    this.rootView = rootView;
    this.staffListView = staffListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffDailyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffDailyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching happens on the next lines. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_staff_daily_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffDailyAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean staff_list_view is missing, so the throw below
    // always names that resource.
    missingId: {
      id = R.id.staff_list_view;
      StickyListHeadersListView staffListView = ViewBindings.findChildViewById(rootView, id);
      if (staffListView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityStaffDailyAttendanceBinding((CoordinatorLayout) rootView, staffListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
