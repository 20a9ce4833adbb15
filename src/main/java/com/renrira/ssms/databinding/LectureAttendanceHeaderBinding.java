/*
 * Wraps lecture_attendance_header, whose root is a LinearLayout, in a binding that exposes only
 * that root; both inflate overloads end in bind, which checks for null and casts.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrira.ssms.R;

/**
 * Header of the lecture attendance screen; it has no views with ids, so the binding holds only its root.
 */
public final class LectureAttendanceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LectureAttendanceHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureAttendanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureAttendanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so the parent only provides layout params. When
    // attachToParent is true the view is added by hand, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.lecture_attendance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureAttendanceHeaderBinding bind(@NonNull View rootView) {
    // The explicit check fails at once with the parameter name; a null passed to the cast below
    // would not throw, and the null would only surface later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LectureAttendanceHeaderBinding((LinearLayout) rootView);
  }
}
