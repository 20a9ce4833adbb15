/*
 * Binds the activity_lecture_attendance layout: an AppBarLayout holding a CollapsingToolbarLayout,
 * a MaterialToolbar, a RecyclerView, and an included header wrapped in its own
 * LectureAttendanceHeaderBinding. inflate builds the tree and passes its root to bind. bind checks
 * the ids in this order: appBarLayout, collapsingToolbar, lecture_attendance_header, recyclerView,
 * toolbar. A missing id ends the search with a NullPointerException naming it. Only when all five
 * are present is the private constructor called, with the root cast to CoordinatorLayout.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.renrira.ssms.R;

public final class ActivityLectureAttendanceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds a nested binding, not a View, so the views inside the header are reached through this
   * object.
   */
  @NonNull
  public final LectureAttendanceHeaderBinding lectureAttendanceHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLectureAttendanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LectureAttendanceHeaderBinding lectureAttendanceHeader,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.lectureAttendanceHeader = lectureAttendanceHeader;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLectureAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root comes back for bind. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_lecture_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLectureAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.lecture_attendance_header;
      // Found as a plain View and only null-checked here. Converting it into a typed object is
      // left to LectureAttendanceHeaderBinding.bind.
      View lectureAttendanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (lectureAttendanceHeader == null) {
        break missingId;
      }
      // Runs before recyclerView and toolbar are looked up, so any exception from this nested bind
      // surfaces first, even if later ids are also missing. The returned object, not the raw View,
      // is what gets stored.
      LectureAttendanceHeaderBinding binding_lectureAttendanceHeader = LectureAttendanceHeaderBinding.bind(lectureAttendanceHeader);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView is reached only after every lookup and the nested bind succeed.
      return new ActivityLectureAttendanceBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, binding_lectureAttendanceHeader, recyclerView, toolbar);
    }
    // id still holds the id whose lookup returned null, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
