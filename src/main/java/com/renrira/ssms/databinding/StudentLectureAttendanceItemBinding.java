/*
 * Binds one row of a lecture attendance list: text views for name, father's name, roll number and
 * status, plus a shaped image. The inflate methods create the row from its layout and pass it to
 * bind, which returns the binding only after each required child is found. The row's root also
 * serves as the studentAttendanceLayout field, so callers can reach the container through either
 * that field or getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class StudentLectureAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView rollNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout studentAttendanceLayout;

  @NonNull
  public final TextView studentName;

  /**
   * Private; bind is the only caller, so each reference passed here has already been checked for
   * null.
   */
  private StudentLectureAttendanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fatherName, @NonNull ShapeableImageView image, @NonNull TextView rollNo,
      @NonNull TextView status, @NonNull LinearLayout studentAttendanceLayout,
      @NonNull TextView studentName) {
    this.rootView = rootView;
    this.fatherName = fatherName;
    this.image = image;
    this.rollNo = rollNo;
    this.status = status;
    this.studentAttendanceLayout = studentAttendanceLayout;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentLectureAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentLectureAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_lecture_attendance_item, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentLectureAttendanceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one sets id first, so the exception names the earliest
    // missing view; with both roll_no and status missing, it reports roll_no.
    missingId: {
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

      id = R.id.roll_no;
      TextView rollNo = ViewBindings.findChildViewById(rootView, id);
      if (rollNo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The layout's own root is this container, so no child lookup is done and it cannot be
      // reported missing. The cast runs before the student_name check, so a root that is not a
      // LinearLayout throws ClassCastException even when student_name is also absent.
      LinearLayout studentAttendanceLayout = (LinearLayout) rootView;

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      return new StudentLectureAttendanceItemBinding((LinearLayout) rootView, fatherName, image,
          rollNo, status, studentAttendanceLayout, studentName);
    }
    // getResourceName gives a name like package:id/student_name, which the exception message
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
