/*
 * Inflates layout_d_my_attendance, casts its root to a MaterialCardView and resolves six text
 * views and the mark-attendance button once in the constructor. There is no bind entry point, so
 * instances come only from inflate. Every lookup is a findViewById call on the card.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

/**
 * Binding for layout_d_my_attendance: the staff member's own attendance card.
 */
public final class LayoutDMyAttendanceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;
  /**
   * Six text views share one declaration; the constructor looks up each one by its own id, and
   * this class writes nothing into them.
   */
  @NonNull
  public final TextView status, inTime, outTime, expectedIn, expectedOut, attendanceNote;
  @NonNull
  public final MaterialButton markAttendanceButton;

  private LayoutDMyAttendanceBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    status = rootView.findViewById(R.id.status);
    inTime = rootView.findViewById(R.id.in_time);
    outTime = rootView.findViewById(R.id.out_time);
    expectedIn = rootView.findViewById(R.id.expected_in);
    expectedOut = rootView.findViewById(R.id.expected_out);
    attendanceNote = rootView.findViewById(R.id.attendance_note);
    markAttendanceButton = rootView.findViewById(R.id.mark_attendance_button);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDMyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDMyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the card itself, which the constructor's
    // cast relies on; a given parent supplies only layout params.
    View root = inflater.inflate(R.layout.layout_d_my_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutDMyAttendanceBinding((MaterialCardView) root);
  }
}
