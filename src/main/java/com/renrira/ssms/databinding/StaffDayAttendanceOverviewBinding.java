/*
 * Gives typed, non-null references to every view of the staff day attendance overview layout and
 * holds the attendance summary last handed to it. Each category has a count TextView and a
 * LinearLayout row, and there are also the card, the outer list and the total row. All the static
 * factories end in ViewDataBinding's inflateInternal or bind with this layout's resource, and they
 * supply DataBindingUtil's default component when the caller passes none. A concrete subclass
 * implements setData, which stores the summary in mData and writes its counts into the TextViews;
 * getData just returns mData.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.staff.model.DayAttendanceResponse;

/**
 * Instances come only from the factories below, because the constructor is protected and setData
 * is left to the subclass that maps the views.
 */
public abstract class StaffDayAttendanceOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView absentCount;

  @NonNull
  public final LinearLayout absentView;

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
   * Protected so the subclass's setData can assign it. It stays null until setData runs, so
   * getData returns null on a fresh binding.
   */
  @Bindable
  protected DayAttendanceResponse.Summary mData;

  /**
   * Only stores the views it is given. The subclass picks each one out of its mapped bindings
   * array by slot index, so the order of these parameters must match the order of its casts.
   */
  protected StaffDayAttendanceOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView absentCount, LinearLayout absentView, MaterialCardView cardView,
      TextView halfDayCount, LinearLayout halfDayView, TextView holidayDayCount,
      LinearLayout holidayDayView, TextView lateComingCount, LinearLayout lateComingView,
      TextView leaveCount, LinearLayout leaveView, TextView leftEarlyCount,
      LinearLayout leftEarlyView, TextView notMarkedCount, LinearLayout notMarkedView,
      TextView presentCount, LinearLayout presentView, LinearLayout studentAttendanceOverview,
      TextView totalCount, LinearLayout totalView) {
    // The superclass records the root and the binding component before any field is assigned,
    // because ViewDataBinding tracks rebinds through the root view.
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * The concrete binding stores the value, marks the data dirty and schedules a rebind, so the
   * TextViews change on the next binding pass and not during this call.
   */
  public abstract void setData(DayAttendanceResponse.Summary data);

  /**
   * Returns the stored reference, not a copy, so callers see later changes made to the same
   * summary object.
   */
  public DayAttendanceResponse.Summary getData() {
    return mData;
  }

  @NonNull
  public static StaffDayAttendanceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.staff_day_attendance_overview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StaffDayAttendanceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaches it only when attachToRoot is true,
    // and returns the binding that was created for the inflated view.
    return ViewDataBinding.<StaffDayAttendanceOverviewBinding>inflateInternal(inflater, R.layout.staff_day_attendance_overview, root, attachToRoot, component);
  }

  @NonNull
  public static StaffDayAttendanceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree starts detached, and the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.staff_day_attendance_overview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static StaffDayAttendanceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no parent layout params are applied while inflating.
    return ViewDataBinding.<StaffDayAttendanceOverviewBinding>inflateInternal(inflater, R.layout.staff_day_attendance_overview, null, false, component);
  }

  public static StaffDayAttendanceOverviewBinding bind(@NonNull View view) {
    // For a view that has already been inflated from this layout; it uses the default component
    // like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StaffDayAttendanceOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind looks up or creates the binding for this layout id on the view, and the
    // cast narrows that result to this type.
    return (StaffDayAttendanceOverviewBinding)bind(component, view, R.layout.staff_day_attendance_overview);
  }
}
