/*
 * Holds typed references for the class_attendance_item layout: eighteen child views found by ID,
 * plus the LinearLayout root. They cover the class and teacher text, the student count and a
 * count-text and layout pair for each of absent, holiday, leave, present and unmarked. They also
 * cover the attendance status, the availability percentage and its layout, the date card and the
 * action button. inflate builds the tree and passes it to bind, which resolves every child or
 * throws, naming the first ID it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

/**
 * Immutable holder: views are located once in bind, and callers then read the public fields.
 */
public final class ClassAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView absentCount;

  @NonNull
  public final LinearLayout absentView;

  @NonNull
  public final MaterialButton attendanceAction;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final TextView availabilityPer;

  @NonNull
  public final LinearLayout availabilityPerLayout;

  @NonNull
  public final TextView className;

  @NonNull
  public final MaterialCardView dateCardView;

  @NonNull
  public final TextView holidayCount;

  @NonNull
  public final LinearLayout holidayView;

  @NonNull
  public final TextView leaveCount;

  @NonNull
  public final LinearLayout leaveView;

  @NonNull
  public final TextView presentCount;

  @NonNull
  public final LinearLayout presentView;

  @NonNull
  public final TextView studentCount;

  /**
   * Not found by ID but taken from the root cast in bind, so it never causes the missing-view
   * exception and always equals getRoot().
   */
  @NonNull
  public final LinearLayout studentListItemLayout;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView unmarkedCount;

  @NonNull
  public final LinearLayout unmarkedView;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private ClassAttendanceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView absentCount,
      @NonNull LinearLayout absentView, @NonNull MaterialButton attendanceAction,
      @NonNull TextView attendanceStatus, @NonNull TextView availabilityPer,
      @NonNull LinearLayout availabilityPerLayout, @NonNull TextView className,
      @NonNull MaterialCardView dateCardView, @NonNull TextView holidayCount,
      @NonNull LinearLayout holidayView, @NonNull TextView leaveCount,
      @NonNull LinearLayout leaveView, @NonNull TextView presentCount,
      @NonNull LinearLayout presentView, @NonNull TextView studentCount,
      @NonNull LinearLayout studentListItemLayout, @NonNull TextView teacherName,
      @NonNull TextView unmarkedCount, @NonNull LinearLayout unmarkedView) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.absentView = absentView;
    this.attendanceAction = attendanceAction;
    this.attendanceStatus = attendanceStatus;
    this.availabilityPer = availabilityPer;
    this.availabilityPerLayout = availabilityPerLayout;
    this.className = className;
    this.dateCardView = dateCardView;
    this.holidayCount = holidayCount;
    this.holidayView = holidayView;
    this.leaveCount = leaveCount;
    this.leaveView = leaveView;
    this.presentCount = presentCount;
    this.presentView = presentView;
    this.studentCount = studentCount;
    this.studentListItemLayout = studentListItemLayout;
    this.teacherName = teacherName;
    this.unmarkedCount = unmarkedCount;
    this.unmarkedView = unmarkedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it supplies layout parameters for the
    // root, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.class_attendance_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAttendanceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break out of this labeled block leaves id holding
    // the ID of the first view that was not found. Later views are not searched once one is
    // missing.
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

      id = R.id.attendance_action;
      MaterialButton attendanceAction = ViewBindings.findChildViewById(rootView, id);
      if (attendanceAction == null) {
        break missingId;
      }

      id = R.id.attendance_status;
      TextView attendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatus == null) {
        break missingId;
      }

      id = R.id.availability_per;
      TextView availabilityPer = ViewBindings.findChildViewById(rootView, id);
      if (availabilityPer == null) {
        break missingId;
      }

      id = R.id.availability_per_layout;
      LinearLayout availabilityPerLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityPerLayout == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.date_card_view;
      MaterialCardView dateCardView = ViewBindings.findChildViewById(rootView, id);
      if (dateCardView == null) {
        break missingId;
      }

      id = R.id.holiday_count;
      TextView holidayCount = ViewBindings.findChildViewById(rootView, id);
      if (holidayCount == null) {
        break missingId;
      }

      id = R.id.holiday_view;
      LinearLayout holidayView = ViewBindings.findChildViewById(rootView, id);
      if (holidayView == null) {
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

      id = R.id.student_count;
      TextView studentCount = ViewBindings.findChildViewById(rootView, id);
      if (studentCount == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root is taken by
      // casting it instead. The cast throws ClassCastException if the root is not a LinearLayout.
      // id is left unchanged because no lookup can fail here, so a later miss still reports its
      // own ID.
      LinearLayout studentListItemLayout = (LinearLayout) rootView;

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.unmarked_count;
      TextView unmarkedCount = ViewBindings.findChildViewById(rootView, id);
      if (unmarkedCount == null) {
        break missingId;
      }

      id = R.id.unmarked_view;
      LinearLayout unmarkedView = ViewBindings.findChildViewById(rootView, id);
      if (unmarkedView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded. The root is cast again for
      // rootView, so rootView and studentListItemLayout end up as one object.
      return new ClassAttendanceItemBinding((LinearLayout) rootView, absentCount, absentView,
          attendanceAction, attendanceStatus, availabilityPer, availabilityPerLayout, className,
          dateCardView, holidayCount, holidayView, leaveCount, leaveView, presentCount, presentView,
          studentCount, studentListItemLayout, teacherName, unmarkedCount, unmarkedView);
    }
    // Converts the failing ID to its package:type/entry resource name so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
