/*
 * Holds typed references to the exam result card of a student profile. The MaterialCardView has a
 * header row with a chevron and a detail button, and a content LinearLayout containing two
 * HIChartView bar charts, one per term. Either inflate overload builds the tree and delegates to
 * bind. bind resolves six views by id and constructs the binding, or throws, naming the first view
 * it could not find. The fields are final, so one binding always refers to the views of one
 * inflated card.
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
 * Typed references to the views of the exam result card: its header and the two term charts.
 */
public final class StudentProfileExamResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final MaterialButton examDetailButton;

  @NonNull
  public final LinearLayout examResultContent;

  @NonNull
  public final LinearLayout examResultHeader;

  @NonNull
  public final HIChartView hiBarChartTerm1;

  @NonNull
  public final HIChartView hiBarChartTerm2;

  private StudentProfileExamResultBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chevron,
      @NonNull MaterialButton examDetailButton,
      @NonNull LinearLayout examResultContent,
      @NonNull LinearLayout examResultHeader,
      @NonNull HIChartView hiBarChartTerm1,
      @NonNull HIChartView hiBarChartTerm2) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.examDetailButton = examDetailButton;
    this.examResultContent = examResultContent;
    this.examResultHeader = examResultHeader;
    this.hiBarChartTerm1 = hiBarChartTerm1;
    this.hiBarChartTerm2 = hiBarChartTerm2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; the card's root gets no parent-derived
   * layout params.
   */
  @NonNull
  public static StudentProfileExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProfileExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card root rather than parent because attachToRoot is false; with attachToParent
    // true it is then appended to parent.
    View root = inflater.inflate(R.layout.student_profile_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileExamResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path. id is set
    // before each search so that path can report which view was missing.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.exam_detail_button;
      MaterialButton examDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (examDetailButton == null) {
        break missingId;
      }

      id = R.id.exam_result_content;
      LinearLayout examResultContent = ViewBindings.findChildViewById(rootView, id);
      if (examResultContent == null) {
        break missingId;
      }

      id = R.id.exam_result_header;
      LinearLayout examResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (examResultHeader == null) {
        break missingId;
      }

      // The two charts have distinct ids and term1 is checked before term2, so a layout missing
      // both reports hi_bar_chart_term1.
      id = R.id.hi_bar_chart_term1;
      HIChartView hiBarChartTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (hiBarChartTerm1 == null) {
        break missingId;
      }

      id = R.id.hi_bar_chart_term2;
      HIChartView hiBarChartTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (hiBarChartTerm2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so every non-null constructor argument holds;
      // the root must be a MaterialCardView for the cast.
      return new StudentProfileExamResultBinding((MaterialCardView) rootView, chevron, examDetailButton, examResultContent, examResultHeader, hiBarChartTerm1, hiBarChartTerm2);
    }
    // Converting the id to its resource name makes the exception text readable, for example ending
    // in id/exam_result_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
