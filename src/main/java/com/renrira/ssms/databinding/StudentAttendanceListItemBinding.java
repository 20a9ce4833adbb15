/*
 * Wraps student_attendance_list_item, a MaterialCardView, in a typed binding holding eleven child
 * views. These are a header row with a chevron, a content area, two Highcharts chart views each
 * paired with a progress bar, three total-count text views and a calendar button. Inflation defers
 * to bind, which resolves every view by id in a fixed order and throws on the first one missing. A
 * returned binding therefore has all eleven fields non-null.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.highsoft.highcharts.core.HIChartView;
import com.renrira.ssms.R;

/**
 * Typed references to the views of the attendance card: its header, the monthly and annual charts and the totals.
 */
public final class StudentAttendanceListItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach the card through getRoot, which returns it typed as
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout attendanceCardContent;

  @NonNull
  public final LinearLayout attendanceHeader;

  /**
   * Progress bar paired with hiBarChart; this class only holds both references and switches
   * neither.
   */
  @NonNull
  public final ProgressBar barChartProgressBar;

  @NonNull
  public final ImageView chevron;

  /**
   * HIChartView is the Highcharts Android view that renders a chart from its options; this one is
   * the bar chart.
   */
  @NonNull
  public final HIChartView hiBarChart;

  @NonNull
  public final HIChartView hiPieChart;

  /**
   * Progress bar paired with hiPieChart, held alongside it in the same way as the bar chart's.
   */
  @NonNull
  public final ProgressBar pieChartProgressBar;

  /**
   * One of three count text views, with present and leave; this class sets none of their text.
   */
  @NonNull
  public final TextView totalAbsentCount;

  @NonNull
  public final TextView totalLeaveCount;

  @NonNull
  public final TextView totalPresentCount;

  @NonNull
  public final MaterialButton viewInCalendarButton;

  /**
   * Private, so a binding is built only by bind, after every lookup has succeeded.
   */
  private StudentAttendanceListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout attendanceCardContent,
      @NonNull LinearLayout attendanceHeader,
      @NonNull ProgressBar barChartProgressBar,
      @NonNull ImageView chevron,
      @NonNull HIChartView hiBarChart,
      @NonNull HIChartView hiPieChart,
      @NonNull ProgressBar pieChartProgressBar,
      @NonNull TextView totalAbsentCount,
      @NonNull TextView totalLeaveCount,
      @NonNull TextView totalPresentCount,
      @NonNull MaterialButton viewInCalendarButton) {
    this.rootView = rootView;
    this.attendanceCardContent = attendanceCardContent;
    this.attendanceHeader = attendanceHeader;
    this.barChartProgressBar = barChartProgressBar;
    this.chevron = chevron;
    this.hiBarChart = hiBarChart;
    this.hiPieChart = hiPieChart;
    this.pieChartProgressBar = pieChartProgressBar;
    this.totalAbsentCount = totalAbsentCount;
    this.totalLeaveCount = totalLeaveCount;
    this.totalPresentCount = totalPresentCount;
    this.viewInCalendarButton = viewInCalendarButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself is the view passed to bind; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.student_attendance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentAttendanceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, a layout lacking the pie chart fails on hi_pie_chart after the bar chart lookup
    // succeeds.
    missingId: {
      id = R.id.attendance_card_content;
      LinearLayout attendanceCardContent = ViewBindings.findChildViewById(rootView, id);
      if (attendanceCardContent == null) {
        break missingId;
      }

      id = R.id.attendance_header;
      LinearLayout attendanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHeader == null) {
        break missingId;
      }

      id = R.id.bar_chart_progress_bar;
      ProgressBar barChartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (barChartProgressBar == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.hi_bar_chart;
      // The generic result is cast to HIChartView on assignment, so a view with this id but
      // another type fails with a ClassCastException.
      HIChartView hiBarChart = ViewBindings.findChildViewById(rootView, id);
      if (hiBarChart == null) {
        break missingId;
      }

      id = R.id.hi_pie_chart;
      HIChartView hiPieChart = ViewBindings.findChildViewById(rootView, id);
      if (hiPieChart == null) {
        break missingId;
      }

      id = R.id.pie_chart_progress_bar;
      ProgressBar pieChartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pieChartProgressBar == null) {
        break missingId;
      }

      id = R.id.total_absent_count;
      TextView totalAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (totalAbsentCount == null) {
        break missingId;
      }

      id = R.id.total_leave_count;
      TextView totalLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveCount == null) {
        break missingId;
      }

      id = R.id.total_present_count;
      TextView totalPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (totalPresentCount == null) {
        break missingId;
      }

      id = R.id.view_in_calendar_button;
      MaterialButton viewInCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (viewInCalendarButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout's root element
      // to be a MaterialCardView.
      return new StudentAttendanceListItemBinding((MaterialCardView) rootView, attendanceCardContent, attendanceHeader, barChartProgressBar, chevron, hiBarChart, hiPieChart, pieChartProgressBar, totalAbsentCount, totalLeaveCount, totalPresentCount, viewInCalendarButton);
    }
    // Converts the failing id to its full resource name, such as com.renrira.ssms:id/chevron,
    // which becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
