/*
 * Binds one row of a student list: admission number, name, father's name, a new-student label and
 * a status text, a shaped profile image and a mobile icon. inflate creates the row from its layout
 * and hands the root to bind, which looks up the children in order and returns a binding only when
 * all are present. The root is kept both as rootView and as studentListItemLayout. Callers fill
 * the row through the public fields once per bind.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class StudentListItemBinding implements ViewBinding {
  /**
   * Same object as studentListItemLayout; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView admissionNo;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView mobile;

  @NonNull
  public final TextView newStudent;

  @NonNull
  public final LinearLayout studentListItemLayout;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentStatus;

  /**
   * Private; bind supplies all arguments after its null checks, so no field of an instance is
   * null.
   */
  private StudentListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView admissionNo,
      @NonNull TextView fatherName, @NonNull ShapeableImageView image, @NonNull ImageView mobile,
      @NonNull TextView newStudent, @NonNull LinearLayout studentListItemLayout,
      @NonNull TextView studentName, @NonNull TextView studentStatus) {
    this.rootView = rootView;
    this.admissionNo = admissionNo;
    this.fatherName = fatherName;
    this.image = image;
    this.mobile = mobile;
    this.newStudent = newStudent;
    this.studentListItemLayout = studentListItemLayout;
    this.studentName = studentName;
    this.studentStatus = studentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored, so a row added to a list this
    // way uses default sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself; attaching happens
    // separately below when requested, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.student_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when one is absent the labeled break leaves id holding it;
    // with admission_no and mobile both missing, the message names admission_no.
    missingId: {
      id = R.id.admission_no;
      TextView admissionNo = ViewBindings.findChildViewById(rootView, id);
      if (admissionNo == null) {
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

      id = R.id.mobile;
      ImageView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.new_student;
      TextView newStudent = ViewBindings.findChildViewById(rootView, id);
      if (newStudent == null) {
        break missingId;
      }

      // The row's root is this layout, so it is cast rather than searched for among the children
      // and has no missing-id case. A non-LinearLayout root throws ClassCastException here, before
      // student_name and studentStatus are checked.
      LinearLayout studentListItemLayout = (LinearLayout) rootView;

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // This id is camel case while most ids in this layout use underscores, so changing the
      // layout must keep this exact id or bind will throw.
      id = R.id.studentStatus;
      TextView studentStatus = ViewBindings.findChildViewById(rootView, id);
      if (studentStatus == null) {
        break missingId;
      }

      return new StudentListItemBinding((LinearLayout) rootView, admissionNo, fatherName, image,
          mobile, newStudent, studentListItemLayout, studentName, studentStatus);
    }
    // getResourceName yields a name like package:id/new_student for the message; the
    // NullPointerException reports the first absent view by name instead of failing later with a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
