/*
 * Wraps the staff lecture-report tab layout: a FrameLayout root containing a SwipeRefreshLayout, a
 * StickyListHeadersListView, and TextViews and LinearLayouts whose names tie them to present,
 * absent, leave, not-marked, student, view and join counts. inflate builds the tree from the
 * layout resource and passes its root to bind. bind resolves seventeen child views by ID in a
 * fixed order and stops with an exception at the first one absent. Once constructed, the object
 * exposes every view as a final, non-null field that the fragment can fill with text and show or
 * hide.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Callers hold this binding and use its fields instead of calling findViewById again; instances
 * come only from bind.
 */
public final class FragmentStaffLectureReportTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView absentCount;

  @NonNull
  public final LinearLayout absentView;

  @NonNull
  public final LinearLayout joinedCountView;

  @NonNull
  public final TextView leaveCount;

  @NonNull
  public final LinearLayout leaveView;

  @NonNull
  public final TextView lectureJoin;

  @NonNull
  public final TextView lectureViews;

  @NonNull
  public final TextView notMarkedCount;

  @NonNull
  public final LinearLayout notMarkedView;

  @NonNull
  public final TextView presentCount;

  @NonNull
  public final LinearLayout presentView;

  /**
   * Distinct from rootView: this is a LinearLayout inside the tree whose ID is root, while getRoot
   * returns the outer FrameLayout, so confusing the two would act on the wrong view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final StickyListHeadersListView stickyList;

  @NonNull
  public final LinearLayout studentCountView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView totalStudents;

  @NonNull
  public final LinearLayout viewsCountView;

  /**
   * Parameter order must match the call at the end of bind exactly; many parameters share the
   * types TextView and LinearLayout, so a swapped argument would still compile and bind the wrong
   * view.
   */
  private FragmentStaffLectureReportTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView absentCount, @NonNull LinearLayout absentView,
      @NonNull LinearLayout joinedCountView, @NonNull TextView leaveCount,
      @NonNull LinearLayout leaveView, @NonNull TextView lectureJoin,
      @NonNull TextView lectureViews, @NonNull TextView notMarkedCount,
      @NonNull LinearLayout notMarkedView, @NonNull TextView presentCount,
      @NonNull LinearLayout presentView, @NonNull LinearLayout root,
      @NonNull StickyListHeadersListView stickyList, @NonNull LinearLayout studentCountView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView totalStudents,
      @NonNull LinearLayout viewsCountView) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.absentView = absentView;
    this.joinedCountView = joinedCountView;
    this.leaveCount = leaveCount;
    this.leaveView = leaveView;
    this.lectureJoin = lectureJoin;
    this.lectureViews = lectureViews;
    this.notMarkedCount = notMarkedCount;
    this.notMarkedView = notMarkedView;
    this.presentCount = presentCount;
    this.presentView = presentView;
    this.root = root;
    this.stickyList = stickyList;
    this.studentCountView = studentCountView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalStudents = totalStudents;
    this.viewsCountView = viewsCountView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffLectureReportTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the returned root has no parent layout params until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffLectureReportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root itself, while
    // passing parent still lets the inflater build the root's LayoutParams from that container.
    View root = inflater.inflate(R.layout.fragment_staff_lecture_report_tab, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffLectureReportTabBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit: each absent view breaks out with id still set
    // to the ID just searched. The search stops at the first failure, so if absent_count and all
    // later views were absent, only absent_count is reported.
    missingId: {
      id = R.id.absent_count;
      TextView absentCount = ViewBindings.findChildViewById(rootView, id);
      if (absentCount == null) {
        break missingId;
      }

      id = R.id.absent_view;
      LinearLayout absentView = ViewBindings.findChildViewById(rootView, id);
      if (absentView == null) {
        break missingId;
      }

      id = R.id.joined_count_view;
      LinearLayout joinedCountView = ViewBindings.findChildViewById(rootView, id);
      if (joinedCountView == null) {
        break missingId;
      }

      id = R.id.leave_count;
      TextView leaveCount = ViewBindings.findChildViewById(rootView, id);
      if (leaveCount == null) {
        break missingId;
      }

      id = R.id.leave_view;
      LinearLayout leaveView = ViewBindings.findChildViewById(rootView, id);
      if (leaveView == null) {
        break missingId;
      }

      id = R.id.lecture_join;
      TextView lectureJoin = ViewBindings.findChildViewById(rootView, id);
      if (lectureJoin == null) {
        break missingId;
      }

      id = R.id.lecture_views;
      TextView lectureViews = ViewBindings.findChildViewById(rootView, id);
      if (lectureViews == null) {
        break missingId;
      }

      id = R.id.not_marked_count;
      TextView notMarkedCount = ViewBindings.findChildViewById(rootView, id);
      if (notMarkedCount == null) {
        break missingId;
      }

      id = R.id.not_marked_view;
      LinearLayout notMarkedView = ViewBindings.findChildViewById(rootView, id);
      if (notMarkedView == null) {
        break missingId;
      }

      id = R.id.present_count;
      TextView presentCount = ViewBindings.findChildViewById(rootView, id);
      if (presentCount == null) {
        break missingId;
      }

      id = R.id.present_view;
      LinearLayout presentView = ViewBindings.findChildViewById(rootView, id);
      if (presentView == null) {
        break missingId;
      }

      // Resolves the element with ID root inside the tree, which is a different view from the
      // FrameLayout passed in as rootView.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sticky_list;
      StickyListHeadersListView stickyList = ViewBindings.findChildViewById(rootView, id);
      if (stickyList == null) {
        break missingId;
      }

      id = R.id.student_count_view;
      LinearLayout studentCountView = ViewBindings.findChildViewById(rootView, id);
      if (studentCountView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.total_students;
      TextView totalStudents = ViewBindings.findChildViewById(rootView, id);
      if (totalStudents == null) {
        break missingId;
      }

      id = R.id.views_count_view;
      LinearLayout viewsCountView = ViewBindings.findChildViewById(rootView, id);
      if (viewsCountView == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a FrameLayout; any other root type
      // fails here with ClassCastException even though every lookup succeeded.
      return new FragmentStaffLectureReportTabBinding((FrameLayout) rootView, absentCount,
          absentView, joinedCountView, leaveCount, leaveView, lectureJoin, lectureViews,
          notMarkedCount, notMarkedView, presentCount, presentView, root, stickyList,
          studentCountView, swipeRefreshLayout, totalStudents, viewsCountView);
    }
    // Only reached through a break; getResourceName converts the failing ID to its package:id/name
    // form, so the exception names the view, such as the one with ID sticky_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
