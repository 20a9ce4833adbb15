/*
 * Holds typed references to the views of the staff attendance layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree from
 * R.layout.activity_staff_attendence and hand its root to bind. bind resolves all seventeen child
 * views by id and stops with a NullPointerException naming the first id it cannot find. Once
 * built, an instance never changes, and its root must be a CoordinatorLayout.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class ActivityStaffAttendenceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once in the constructor. None can be null, because bind
   * constructs an instance only after every lookup has returned a view.
   */
  @NonNull
  public final TextView absentCountText;

  @NonNull
  public final TextView absentPer;

  @NonNull
  public final TextView appSubtitle;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final LinearLayout attendanceCalendar;

  @NonNull
  public final TextView leaveCountText;

  @NonNull
  public final TextView leavePer;

  @NonNull
  public final TextView monthlyAbsentPer;

  @NonNull
  public final TextView monthlyLeavePer;

  @NonNull
  public final TextView monthlyPresentPer;

  @NonNull
  public final TextView presentCountText;

  @NonNull
  public final TextView presentPer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalAbsentCountText;

  @NonNull
  public final TextView totalLeaveCountText;

  @NonNull
  public final TextView totalPresentCountText;

  @NonNull
  public final ShapeableImageView userImage;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null. The parameters follow the same order as the lookups in bind.
   */
  private ActivityStaffAttendenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView absentCountText, @NonNull TextView absentPer,
      @NonNull TextView appSubtitle, @NonNull TextView appTitle,
      @NonNull LinearLayout attendanceCalendar, @NonNull TextView leaveCountText,
      @NonNull TextView leavePer, @NonNull TextView monthlyAbsentPer,
      @NonNull TextView monthlyLeavePer, @NonNull TextView monthlyPresentPer,
      @NonNull TextView presentCountText, @NonNull TextView presentPer,
      @NonNull MaterialToolbar toolbar, @NonNull TextView totalAbsentCountText,
      @NonNull TextView totalLeaveCountText, @NonNull TextView totalPresentCountText,
      @NonNull ShapeableImageView userImage) {
    this.rootView = rootView;
    this.absentCountText = absentCountText;
    this.absentPer = absentPer;
    this.appSubtitle = appSubtitle;
    this.appTitle = appTitle;
    this.attendanceCalendar = attendanceCalendar;
    this.leaveCountText = leaveCountText;
    this.leavePer = leavePer;
    this.monthlyAbsentPer = monthlyAbsentPer;
    this.monthlyLeavePer = monthlyLeavePer;
    this.monthlyPresentPer = monthlyPresentPer;
    this.presentCountText = presentCountText;
    this.presentPer = presentPer;
    this.toolbar = toolbar;
    this.totalAbsentCountText = totalAbsentCountText;
    this.totalLeaveCountText = totalLeaveCountText;
    this.totalPresentCountText = totalPresentCountText;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The caller then
   * decides where getRoot ends up.
   */
  @NonNull
  public static ActivityStaffAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent is still passed so that the root receives
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_staff_attendence, parent, false);
    // Attaching is done here by hand instead. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffAttendenceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id first and breaks out of this block if the view is not found. Falling
    // through to the end returns the binding, while a break skips the return and lands on the
    // throw below. Lookups run in the listed order, so when several views are missing only the
    // earliest one is reported.
    missingId: {
      id = R.id.absent_count_text;
      TextView absentCountText = ViewBindings.findChildViewById(rootView, id);
      if (absentCountText == null) {
        break missingId;
      }

      id = R.id.absentPer;
      TextView absentPer = ViewBindings.findChildViewById(rootView, id);
      if (absentPer == null) {
        break missingId;
      }

      id = R.id.app_subtitle;
      TextView appSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appSubtitle == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // Example: if absent_count_text, absentPer, app_subtitle and app_title are found but
      // attendance_calendar is not, the break leaves id equal to R.id.attendance_calendar. The
      // exception message then names that resource, and none of the later ids are looked up.
      id = R.id.attendance_calendar;
      LinearLayout attendanceCalendar = ViewBindings.findChildViewById(rootView, id);
      if (attendanceCalendar == null) {
        break missingId;
      }

      id = R.id.leave_count_text;
      TextView leaveCountText = ViewBindings.findChildViewById(rootView, id);
      if (leaveCountText == null) {
        break missingId;
      }

      id = R.id.leavePer;
      TextView leavePer = ViewBindings.findChildViewById(rootView, id);
      if (leavePer == null) {
        break missingId;
      }

      id = R.id.monthlyAbsentPer;
      TextView monthlyAbsentPer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyAbsentPer == null) {
        break missingId;
      }

      id = R.id.monthlyLeavePer;
      TextView monthlyLeavePer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLeavePer == null) {
        break missingId;
      }

      id = R.id.monthlyPresentPer;
      TextView monthlyPresentPer = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPresentPer == null) {
        break missingId;
      }

      id = R.id.present_count_text;
      TextView presentCountText = ViewBindings.findChildViewById(rootView, id);
      if (presentCountText == null) {
        break missingId;
      }

      id = R.id.presentPer;
      TextView presentPer = ViewBindings.findChildViewById(rootView, id);
      if (presentPer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_absent_count_text;
      TextView totalAbsentCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAbsentCountText == null) {
        break missingId;
      }

      id = R.id.total_leave_count_text;
      TextView totalLeaveCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveCountText == null) {
        break missingId;
      }

      id = R.id.total_present_count_text;
      TextView totalPresentCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalPresentCountText == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout, even
      // when every child was found.
      return new ActivityStaffAttendenceBinding((CoordinatorLayout) rootView, absentCountText,
          absentPer, appSubtitle, appTitle, attendanceCalendar, leaveCountText, leavePer,
          monthlyAbsentPer, monthlyLeavePer, monthlyPresentPer, presentCountText, presentPer,
          toolbar, totalAbsentCountText, totalLeaveCountText, totalPresentCountText, userImage);
    }
    // Turns the failing numeric id into its full resource name, so the message points at a layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
