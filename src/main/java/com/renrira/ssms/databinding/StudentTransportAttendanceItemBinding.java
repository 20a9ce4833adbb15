/*
 * Wraps the student_transport_attendance_item layout, whose root is a LinearLayout, and exposes
 * its text views, image and overlay as public fields. inflate builds the view tree and passes it
 * to bind, which looks up each required child by id and throws if any is absent.
 * studentAttendanceLayout is not looked up, because it is the root view itself.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class StudentTransportAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final LinearLayout studentAttendanceLayout;

  @NonNull
  public final TextView studentName;

  private StudentTransportAttendanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendanceStatus, @NonNull TextView className,
      @NonNull TextView fatherName, @NonNull ShapeableImageView image,
      @NonNull RelativeLayout overlay, @NonNull LinearLayout studentAttendanceLayout,
      @NonNull TextView studentName) {
    this.rootView = rootView;
    this.attendanceStatus = attendanceStatus;
    this.className = className;
    this.fatherName = fatherName;
    this.image = image;
    this.overlay = overlay;
    this.studentAttendanceLayout = studentAttendanceLayout;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentTransportAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentTransportAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the root comes back unattached and bind receives
    // the LinearLayout itself. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.student_transport_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentTransportAttendanceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break leaves the id of the first missing view.
    // attendanceStatus is searched first and student_name last.
    missingId: {
      id = R.id.attendanceStatus;
      TextView attendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatus == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // No lookup is needed because this field and rootView are the same object. A root of another
      // type fails with a ClassCastException here, before student_name is searched.
      LinearLayout studentAttendanceLayout = (LinearLayout) rootView;

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      return new StudentTransportAttendanceItemBinding((LinearLayout) rootView, attendanceStatus,
          className, fatherName, image, overlay, studentAttendanceLayout, studentName);
    }
    // The message names the missing view through its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
