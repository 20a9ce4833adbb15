/*
 * Holds direct references to the views of the lecture attendance submit layout so callers can
 * reach them without repeated lookups. A caller gets an instance either by inflating the layout
 * through one of the inflate overloads or by handing an already inflated root to bind, and both
 * paths end in bind. bind looks up each required child by id in a fixed order. It either builds
 * the object with all nineteen views or throws naming the first one it could not find. The
 * references never change afterwards, since every field is final.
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

import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;

public final class ActivityLectureAttendanceSubmitBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it is given to CoordinatorLayout, so
   * a root of any other type fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView absentCount;

  @NonNull
  public final TextView absentCountNames;

  @NonNull
  public final LinearLayout absentCountNamesView;

  @NonNull
  public final LinearLayout absentView;

  @NonNull
  public final LinearLayout countView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView leaveCount;

  @NonNull
  public final TextView leaveCountNames;

  @NonNull
  public final LinearLayout leaveCountNamesView;

  @NonNull
  public final LinearLayout leaveView;

  @NonNull
  public final TextView lectureName;

  @NonNull
  public final TextView presentCount;

  @NonNull
  public final LinearLayout presentView;

  @NonNull
  public final LinearLayout studentCountNamesView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout unmarkView;

  @NonNull
  public final TextView unmarkedAttendance;

  @NonNull
  public final TextView unmarkedCount;

  /**
   * Private so that instances only come from bind, which has already checked every one of these
   * arguments for null.
   */
  private ActivityLectureAttendanceSubmitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView absentCount, @NonNull TextView absentCountNames,
      @NonNull LinearLayout absentCountNamesView, @NonNull LinearLayout absentView,
      @NonNull LinearLayout countView, @NonNull TextView date, @NonNull LinearLayout header,
      @NonNull TextView leaveCount, @NonNull TextView leaveCountNames,
      @NonNull LinearLayout leaveCountNamesView, @NonNull LinearLayout leaveView,
      @NonNull TextView lectureName, @NonNull TextView presentCount,
      @NonNull LinearLayout presentView, @NonNull LinearLayout studentCountNamesView,
      @NonNull MaterialButton submitButton, @NonNull LinearLayout unmarkView,
      @NonNull TextView unmarkedAttendance, @NonNull TextView unmarkedCount) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.absentCountNames = absentCountNames;
    this.absentCountNamesView = absentCountNamesView;
    this.absentView = absentView;
    this.countView = countView;
    this.date = date;
    this.header = header;
    this.leaveCount = leaveCount;
    this.leaveCountNames = leaveCountNames;
    this.leaveCountNamesView = leaveCountNamesView;
    this.leaveView = leaveView;
    this.lectureName = lectureName;
    this.presentCount = presentCount;
    this.presentView = presentView;
    this.studentCountNamesView = studentCountNamesView;
    this.submitButton = submitButton;
    this.unmarkView = unmarkView;
    this.unmarkedAttendance = unmarkedAttendance;
    this.unmarkedCount = unmarkedCount;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, suitable for setContentView or for
   * adding to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the view is not attached anywhere; the caller must place it, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityLectureAttendanceSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureAttendanceSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by hand
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_lecture_attendance_submit, parent, false);
    // With attachToParent true the parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all nineteen ids are found under rootView, otherwise throws.
   */
  @NonNull
  public static ActivityLectureAttendanceSubmitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checks run strictly in the listed order and stop at the first failure, so if both date and
    // header are absent from the layout the error reports date and never mentions header.
    missingId: {
      id = R.id.absent_count;
      TextView absentCount = ViewBindings.findChildViewById(rootView, id);
      if (absentCount == null) {
        break missingId;
      }

      id = R.id.absent_count_names;
      TextView absentCountNames = ViewBindings.findChildViewById(rootView, id);
      if (absentCountNames == null) {
        break missingId;
      }

      id = R.id.absent_count_names_view;
      LinearLayout absentCountNamesView = ViewBindings.findChildViewById(rootView, id);
      if (absentCountNamesView == null) {
        break missingId;
      }

      id = R.id.absent_view;
      LinearLayout absentView = ViewBindings.findChildViewById(rootView, id);
      if (absentView == null) {
        break missingId;
      }

      id = R.id.count_view;
      LinearLayout countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.leave_count;
      TextView leaveCount = ViewBindings.findChildViewById(rootView, id);
      if (leaveCount == null) {
        break missingId;
      }

      id = R.id.leave_count_names;
      TextView leaveCountNames = ViewBindings.findChildViewById(rootView, id);
      if (leaveCountNames == null) {
        break missingId;
      }

      id = R.id.leave_count_names_view;
      LinearLayout leaveCountNamesView = ViewBindings.findChildViewById(rootView, id);
      if (leaveCountNamesView == null) {
        break missingId;
      }

      id = R.id.leave_view;
      LinearLayout leaveView = ViewBindings.findChildViewById(rootView, id);
      if (leaveView == null) {
        break missingId;
      }

      id = R.id.lectureName;
      TextView lectureName = ViewBindings.findChildViewById(rootView, id);
      if (lectureName == null) {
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

      id = R.id.student_count_names_view;
      LinearLayout studentCountNamesView = ViewBindings.findChildViewById(rootView, id);
      if (studentCountNamesView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.unmark_view;
      LinearLayout unmarkView = ViewBindings.findChildViewById(rootView, id);
      if (unmarkView == null) {
        break missingId;
      }

      id = R.id.unmarked_attendance;
      TextView unmarkedAttendance = ViewBindings.findChildViewById(rootView, id);
      if (unmarkedAttendance == null) {
        break missingId;
      }

      id = R.id.unmarked_count;
      TextView unmarkedCount = ViewBindings.findChildViewById(rootView, id);
      if (unmarkedCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast additionally requires the root itself
      // to be a CoordinatorLayout.
      return new ActivityLectureAttendanceSubmitBinding((CoordinatorLayout) rootView, absentCount,
          absentCountNames, absentCountNamesView, absentView, countView, date, header, leaveCount,
          leaveCountNames, leaveCountNamesView, leaveView, lectureName, presentCount, presentView,
          studentCountNamesView, submitButton, unmarkView, unmarkedAttendance, unmarkedCount);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout lacking
    // submit_button produces a message naming that entry with its package and type rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
