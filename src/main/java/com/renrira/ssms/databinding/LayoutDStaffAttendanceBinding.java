/*
 * Holds direct, typed references to the views of an attendance summary card whose root is a
 * MaterialCardView, so callers can set count texts and row containers without calling findViewById
 * themselves. The inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind looks up each required child by id and builds the object through the private
 * constructor. All fields are final and set once, so a binding always refers to the one tree it
 * was built from. If any id is absent, bind throws a NullPointerException naming that id instead
 * of returning a partly filled binding.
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

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other public member is a
 * view reference or a static factory.
 */
public final class LayoutDStaffAttendanceBinding implements ViewBinding {
  /**
   * The root card itself, kept private and exposed only through getRoot, which returns it with its
   * concrete MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView absentCount;

  @NonNull
  public final LinearLayout absentView;

  /**
   * Not a child lookup: bind fills it with the root view, so it is the same object that rootView
   * and getRoot hold.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView halfDayCount;

  @NonNull
  public final LinearLayout halfDayView;

  @NonNull
  public final TextView holidayDayCount;

  @NonNull
  public final LinearLayout holidayDayView;

  @NonNull
  public final TextView lateComingCount;

  @NonNull
  public final LinearLayout lateComingView;

  @NonNull
  public final TextView leaveCount;

  @NonNull
  public final LinearLayout leaveView;

  @NonNull
  public final TextView leftEarlyCount;

  @NonNull
  public final LinearLayout leftEarlyView;

  @NonNull
  public final TextView notMarkedCount;

  @NonNull
  public final LinearLayout notMarkedView;

  @NonNull
  public final TextView presentCount;

  @NonNull
  public final LinearLayout presentView;

  @NonNull
  public final LinearLayout studentAttendanceOverview;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final LinearLayout totalView;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private LayoutDStaffAttendanceBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView absentCount, @NonNull LinearLayout absentView,
      @NonNull MaterialCardView cardView, @NonNull TextView halfDayCount,
      @NonNull LinearLayout halfDayView, @NonNull TextView holidayDayCount,
      @NonNull LinearLayout holidayDayView, @NonNull TextView lateComingCount,
      @NonNull LinearLayout lateComingView, @NonNull TextView leaveCount,
      @NonNull LinearLayout leaveView, @NonNull TextView leftEarlyCount,
      @NonNull LinearLayout leftEarlyView, @NonNull TextView notMarkedCount,
      @NonNull LinearLayout notMarkedView, @NonNull TextView presentCount,
      @NonNull LinearLayout presentView, @NonNull LinearLayout studentAttendanceOverview,
      @NonNull TextView totalCount, @NonNull LinearLayout totalView) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.absentView = absentView;
    this.cardView = cardView;
    this.halfDayCount = halfDayCount;
    this.halfDayView = halfDayView;
    this.holidayDayCount = holidayDayCount;
    this.holidayDayView = holidayDayView;
    this.lateComingCount = lateComingCount;
    this.lateComingView = lateComingView;
    this.leaveCount = leaveCount;
    this.leaveView = leaveView;
    this.leftEarlyCount = leftEarlyCount;
    this.leftEarlyView = leftEarlyView;
    this.notMarkedCount = notMarkedCount;
    this.notMarkedView = notMarkedView;
    this.presentCount = presentCount;
    this.presentView = presentView;
    this.studentAttendanceOverview = studentAttendanceOverview;
    this.totalCount = totalCount;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no parent-generated layout params and is
   * attached nowhere.
   */
  @NonNull
  public static LayoutDStaffAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
   * parent rather than the inflated view when asked to attach; adding the root by hand keeps root
   * pointing at the card that bind expects. Passing the parent still lets the inflater build
   * matching layout params. When attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static LayoutDStaffAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_d_staff_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDStaffAttendanceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, where id still holds the
    // id that was being looked up.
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

      // The root needs no lookup; this cast throws ClassCastException if bind is given a view that
      // is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.half_day_count;
      TextView halfDayCount = ViewBindings.findChildViewById(rootView, id);
      if (halfDayCount == null) {
        break missingId;
      }

      id = R.id.half_day_view;
      LinearLayout halfDayView = ViewBindings.findChildViewById(rootView, id);
      if (halfDayView == null) {
        break missingId;
      }

      id = R.id.holiday_day_count;
      TextView holidayDayCount = ViewBindings.findChildViewById(rootView, id);
      if (holidayDayCount == null) {
        break missingId;
      }

      id = R.id.holiday_day_view;
      LinearLayout holidayDayView = ViewBindings.findChildViewById(rootView, id);
      if (holidayDayView == null) {
        break missingId;
      }

      id = R.id.late_coming_count;
      TextView lateComingCount = ViewBindings.findChildViewById(rootView, id);
      if (lateComingCount == null) {
        break missingId;
      }

      id = R.id.late_coming_view;
      LinearLayout lateComingView = ViewBindings.findChildViewById(rootView, id);
      if (lateComingView == null) {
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

      id = R.id.left_early_count;
      TextView leftEarlyCount = ViewBindings.findChildViewById(rootView, id);
      if (leftEarlyCount == null) {
        break missingId;
      }

      id = R.id.left_early_view;
      LinearLayout leftEarlyView = ViewBindings.findChildViewById(rootView, id);
      if (leftEarlyView == null) {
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

      id = R.id.student_attendance_overview;
      LinearLayout studentAttendanceOverview = ViewBindings.findChildViewById(rootView, id);
      if (studentAttendanceOverview == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_view;
      LinearLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null.
      return new LayoutDStaffAttendanceBinding((MaterialCardView) rootView, absentCount, absentView,
          cardView, halfDayCount, halfDayView, holidayDayCount, holidayDayView, lateComingCount,
          lateComingView, leaveCount, leaveView, leftEarlyCount, leftEarlyView, notMarkedCount,
          notMarkedView, presentCount, presentView, studentAttendanceOverview, totalCount,
          totalView);
    }
    // Turns the failing id back into its resource name for the message; for example, if the
    // half_day_view row is missing, the earlier lookups pass, id equals R.id.half_day_view and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
