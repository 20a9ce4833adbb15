/*
 * View binding for a student birthday card, with the card view as its root. It holds the birth
 * date, info and name texts, a call button, a shaped image, an attendance row and an unchecked
 * icon. The inflate overloads inflate the layout and pass it to bind. bind looks up the seven
 * children in a fixed order and throws NullPointerException naming the first one that is absent.
 * Only a binding with every view present is ever built.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

/**
 * Final, with a private constructor, so the static inflate and bind methods are the only way to
 * get an instance.
 */
public final class StudentBdayCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout studentAttendanceLayout;

  @NonNull
  public final ImageView uncheckedIcon;

  private StudentBdayCellBinding(@NonNull MaterialCardView rootView, @NonNull TextView birthDate,
      @NonNull ImageButton callButton, @NonNull ShapeableImageView image, @NonNull TextView info,
      @NonNull TextView name, @NonNull LinearLayout studentAttendanceLayout,
      @NonNull ImageView uncheckedIcon) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.callButton = callButton;
    this.image = image;
    this.info = info;
    this.name = name;
    this.studentAttendanceLayout = studentAttendanceLayout;
    this.uncheckedIcon = uncheckedIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentBdayCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentBdayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false during inflation, so the parent only supplies layout params. The
    // optional addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.student_bday_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentBdayCellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Labelled block: a break skips construction and falls through to the error, with id holding
    // the child ID that failed.
    missingId: {
      // The lookups run in a fixed order, so when several views are missing the error names the
      // earliest in this sequence.
      id = R.id.birthDate;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.callButton;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.student_attendance_layout;
      LinearLayout studentAttendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentAttendanceLayout == null) {
        break missingId;
      }

      id = R.id.uncheckedIcon;
      ImageView uncheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new StudentBdayCellBinding((MaterialCardView) rootView, birthDate, callButton, image,
          info, name, studentAttendanceLayout, uncheckedIcon);
    }
    // Builds the error message from the resource name of the ID that failed, rather than from its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
