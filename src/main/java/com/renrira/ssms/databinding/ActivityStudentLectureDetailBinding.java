/*
 * Gives typed access to the views of the student lecture detail screen, whose top view is a
 * CoordinatorLayout. inflate builds the layout and passes its top view to bind, and bind can also
 * be called directly on a tree that already exists. bind resolves twenty-one children by id, stops
 * at the first one that is absent and throws with its resource name, so any returned binding has
 * every public field set. Each lookup is assigned to a variable of the expected class, so a view
 * of the wrong class under a known id also makes binding fail.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;

public final class ActivityStudentLectureDetailBinding implements ViewBinding {
  /**
   * The outer CoordinatorLayout returned by getRoot; not the same view as the public root field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final LinearLayout attendanceContainer;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final TextView chapterTextView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final Chip joinButton;

  @NonNull
  public final TextView joinedOn;

  @NonNull
  public final LinearLayout joinedOnLayout;

  @NonNull
  public final LinearLayout lectureResourceLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * An inner RelativeLayout found under R.id.root; getRoot() does not return it but returns the
   * outer CoordinatorLayout kept in rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView staffName;

  @NonNull
  public final ImageView status;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityStudentLectureDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull LinearLayout attendanceContainer,
      @NonNull TextView attendanceStatus, @NonNull TextView chapterTextView,
      @NonNull TextView description, @NonNull TextView duration, @NonNull ImageView durationIcon,
      @NonNull LinearLayout headerView, @NonNull Chip joinButton, @NonNull TextView joinedOn,
      @NonNull LinearLayout joinedOnLayout, @NonNull LinearLayout lectureResourceLayout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RelativeLayout root,
      @NonNull NestedScrollView scrollView, @NonNull TextView staffName, @NonNull ImageView status,
      @NonNull LinearLayout statusView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.attendanceContainer = attendanceContainer;
    this.attendanceStatus = attendanceStatus;
    this.chapterTextView = chapterTextView;
    this.description = description;
    this.duration = duration;
    this.durationIcon = durationIcon;
    this.headerView = headerView;
    this.joinButton = joinButton;
    this.joinedOn = joinedOn;
    this.joinedOnLayout = joinedOnLayout;
    this.lectureResourceLayout = lectureResourceLayout;
    this.progressIndicator = progressIndicator;
    this.root = root;
    this.scrollView = scrollView;
    this.staffName = staffName;
    this.status = status;
    this.statusView = statusView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the top view gets no layout parameters
   * from one, and the caller must add it to a window or container.
   */
  @NonNull
  public static ActivityStudentLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated CoordinatorLayout, not the root field. Passing false keeps
    // inflate from returning the parent, so bind always receives the layout's own top view; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_student_lecture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView by id, and their order decides which id is reported
   * when several are absent.
   */
  @NonNull
  public static ActivityStudentLectureDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // For example, if both time and title are missing, the break at time fires first, title is
    // never looked up, and the exception names time.
    missingId: {
      // Layout ids mix snake_case and camelCase, such as attachment_container and
      // attendanceContainer, while every field is camelCase; renaming an id in the layout requires
      // the matching R.id reference here to change too.
      id = R.id.attachment_container;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.attendanceContainer;
      LinearLayout attendanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (attendanceContainer == null) {
        break missingId;
      }

      id = R.id.attendanceStatus;
      TextView attendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatus == null) {
        break missingId;
      }

      id = R.id.chapter_text_view;
      TextView chapterTextView = ViewBindings.findChildViewById(rootView, id);
      if (chapterTextView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_icon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.join_button;
      // The result is assigned to a Chip, so a view of another class under join_button throws
      // ClassCastException here instead of producing a binding.
      Chip joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.joined_on;
      TextView joinedOn = ViewBindings.findChildViewById(rootView, id);
      if (joinedOn == null) {
        break missingId;
      }

      id = R.id.joined_on_layout;
      LinearLayout joinedOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinedOnLayout == null) {
        break missingId;
      }

      id = R.id.lecture_resource_layout;
      LinearLayout lectureResourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lectureResourceLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all lookups have succeeded; passing a subtree whose top view is
      // not a CoordinatorLayout still fails at this point.
      return new ActivityStudentLectureDetailBinding((CoordinatorLayout) rootView,
          attachmentContainer, attendanceContainer, attendanceStatus, chapterTextView, description,
          duration, durationIcon, headerView, joinButton, joinedOn, joinedOnLayout,
          lectureResourceLayout, progressIndicator, root, scrollView, staffName, status, statusView,
          swipeRefreshLayout, time, title);
    }
    // id holds the value assigned just before the failing lookup, so the message names the view
    // that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
