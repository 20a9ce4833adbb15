/*
 * Inflates the weekly-test detail layout and binds twenty of its views to final fields, plus a
 * nested binding for an included progress-bar layout. Either inflate method inflates the layout
 * and hands the root to bind. bind looks up every id in a fixed order and wraps the included view
 * with IncludeProgressBarBinding.bind. Only then does it build the object through the private
 * constructor. Callers reach the root through getRoot and everything else through the public
 * fields.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

@SuppressWarnings("unused")
public final class ActivityWeeklyTestDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it to CoordinatorLayout, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView appForm;

  @NonNull
  public final LinearLayout attendence;

  @NonNull
  public final LinearLayout attendenceBackground;

  @NonNull
  public final TextView attendenceText;

  @NonNull
  public final MaterialCardView description;

  @NonNull
  public final TextView descriptionText;

  /**
   * Holds a binding object rather than a view: the child with id include is handed to
   * IncludeProgressBarBinding.bind, and its result is stored here.
   */
  @NonNull
  public final IncludeProgressBarBinding include;

  @NonNull
  public final LinearLayout marksItem;

  @NonNull
  public final TextView maxMarks;

  @NonNull
  public final TextView myMarks;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final LinearLayout percentageItem;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkItem;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final LinearLayout teacherItem;

  @NonNull
  public final TextView testCategory;

  @NonNull
  public final TextView testDate;

  @NonNull
  public final LinearLayout testDateItem;

  @NonNull
  public final TextView testName;

  @NonNull
  public final RelativeLayout testView;

  /**
   * Private, so callers get an instance only from bind once all twenty-one lookups have succeeded;
   * the arguments are stored in field order.
   */
  private ActivityWeeklyTestDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView appForm, @NonNull LinearLayout attendence,
      @NonNull LinearLayout attendenceBackground, @NonNull TextView attendenceText,
      @NonNull MaterialCardView description, @NonNull TextView descriptionText,
      @NonNull IncludeProgressBarBinding include, @NonNull LinearLayout marksItem,
      @NonNull TextView maxMarks, @NonNull TextView myMarks, @NonNull TextView percentage,
      @NonNull LinearLayout percentageItem, @NonNull TextView remark,
      @NonNull LinearLayout remarkItem, @NonNull TextView teacher,
      @NonNull LinearLayout teacherItem, @NonNull TextView testCategory,
      @NonNull TextView testDate, @NonNull LinearLayout testDateItem, @NonNull TextView testName,
      @NonNull RelativeLayout testView) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.attendence = attendence;
    this.attendenceBackground = attendenceBackground;
    this.attendenceText = attendenceText;
    this.description = description;
    this.descriptionText = descriptionText;
    this.include = include;
    this.marksItem = marksItem;
    this.maxMarks = maxMarks;
    this.myMarks = myMarks;
    this.percentage = percentage;
    this.percentageItem = percentageItem;
    this.remark = remark;
    this.remarkItem = remarkItem;
    this.teacher = teacher;
    this.teacherItem = teacherItem;
    this.testCategory = testCategory;
    this.testDate = testDate;
    this.testDateItem = testDateItem;
    this.testName = testName;
    this.testView = testView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachment is done by the addView
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weekly_test_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order the fields are declared; the first one with no matching child
   * ends the block, so with both teacher and test_date absent the exception names teacher.
   */
  @NonNull
  public static ActivityWeeklyTestDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Layout ids use underscores, as in app_form, while fields use camel case; testCategory is
      // the one id here written in camel case.
      id = R.id.app_form;
      NestedScrollView appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.attendence;
      LinearLayout attendence = ViewBindings.findChildViewById(rootView, id);
      if (attendence == null) {
        break missingId;
      }

      id = R.id.attendence_background;
      LinearLayout attendenceBackground = ViewBindings.findChildViewById(rootView, id);
      if (attendenceBackground == null) {
        break missingId;
      }

      id = R.id.attendence_text;
      TextView attendenceText = ViewBindings.findChildViewById(rootView, id);
      if (attendenceText == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialCardView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View rather than a widget type, since what this class keeps is the
      // nested binding built from it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before marks_item and later ids are looked up, so if this nested bind throws, the
      // remaining views are never checked and that error is what the caller sees.
      IncludeProgressBarBinding binding_include = IncludeProgressBarBinding.bind(include);

      id = R.id.marks_item;
      LinearLayout marksItem = ViewBindings.findChildViewById(rootView, id);
      if (marksItem == null) {
        break missingId;
      }

      id = R.id.max_marks;
      TextView maxMarks = ViewBindings.findChildViewById(rootView, id);
      if (maxMarks == null) {
        break missingId;
      }

      id = R.id.my_marks;
      TextView myMarks = ViewBindings.findChildViewById(rootView, id);
      if (myMarks == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentage_item;
      LinearLayout percentageItem = ViewBindings.findChildViewById(rootView, id);
      if (percentageItem == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_item;
      LinearLayout remarkItem = ViewBindings.findChildViewById(rootView, id);
      if (remarkItem == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.teacher_item;
      LinearLayout teacherItem = ViewBindings.findChildViewById(rootView, id);
      if (teacherItem == null) {
        break missingId;
      }

      id = R.id.testCategory;
      TextView testCategory = ViewBindings.findChildViewById(rootView, id);
      if (testCategory == null) {
        break missingId;
      }

      id = R.id.test_date;
      TextView testDate = ViewBindings.findChildViewById(rootView, id);
      if (testDate == null) {
        break missingId;
      }

      id = R.id.test_date_item;
      LinearLayout testDateItem = ViewBindings.findChildViewById(rootView, id);
      if (testDateItem == null) {
        break missingId;
      }

      id = R.id.test_name;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      // test_view is looked up last, so it is only reported missing when all earlier views and the
      // nested binding were found.
      id = R.id.test_view;
      RelativeLayout testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      // Passes binding_include, not the raw included view, in the include slot.
      return new ActivityWeeklyTestDetailBinding((CoordinatorLayout) rootView, appForm, attendence,
          attendenceBackground, attendenceText, description, descriptionText, binding_include,
          marksItem, maxMarks, myMarks, percentage, percentageItem, remark, remarkItem, teacher,
          teacherItem, testCategory, testDate, testDateItem, testName, testView);
    }
    // id holds the last id tried, whose lookup came back null; getResourceName expands it into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
