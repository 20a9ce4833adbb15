/*
 * Holds typed references to the class test card of a student profile. The MaterialCardView root
 * has a header row carrying a chevron and a detail button, and a content LinearLayout holding a
 * HIChartView bar chart. Inflation leads to bind, which resolves the five child views by id in a
 * fixed order and fails with the first missing one. Callers read the public final fields to wire
 * clicks and feed the chart; those fields never change after construction.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.highsoft.highcharts.core.HIChartView;
import com.renrira.ssms.R;

/**
 * Typed references to the views of the class test card: its header and the subject averages chart.
 */
public final class StudentProfileClassTestItemBinding implements ViewBinding {
  /**
   * Private, and returned typed as MaterialCardView by getRoot, so callers get card methods
   * without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final MaterialButton classTestDetailButton;

  @NonNull
  public final LinearLayout classTestHeader;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HIChartView hiBarChartClassTest;

  private StudentProfileClassTestItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chevron,
      @NonNull MaterialButton classTestDetailButton,
      @NonNull LinearLayout classTestHeader,
      @NonNull LinearLayout content,
      @NonNull HIChartView hiBarChartClassTest) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.classTestDetailButton = classTestDetailButton;
    this.classTestHeader = classTestHeader;
    this.content = content;
    this.hiBarChartClassTest = hiBarChartClassTest;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProfileClassTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProfileClassTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the inflated card; adding the card to parent is done separately so
    // that bind receives the card itself.
    View root = inflater.inflate(R.layout.student_profile_class_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileClassTestItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the view that was not
    // found. If both chevron and content are absent, chevron is reported because it is checked
    // first.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.class_test_detail_button;
      MaterialButton classTestDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (classTestDetailButton == null) {
        break missingId;
      }

      id = R.id.class_test_header;
      LinearLayout classTestHeader = ViewBindings.findChildViewById(rootView, id);
      if (classTestHeader == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hi_bar_chart_class_test;
      HIChartView hiBarChartClassTest = ViewBindings.findChildViewById(rootView, id);
      if (hiBarChartClassTest == null) {
        break missingId;
      }

      // The cast relies on the layout root being a MaterialCardView; binding a view of another
      // type throws ClassCastException here.
      return new StudentProfileClassTestItemBinding((MaterialCardView) rootView, chevron, classTestDetailButton, classTestHeader, content, hiBarChartClassTest);
    }
    // getResourceName makes the message name the missing view, such as class_test_header, instead
    // of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
