/*
 * View binding for the second test-scheduling layout. It holds the root CoordinatorLayout and
 * seven TextInputLayout fields: class name, date, description, maximum marks, subject, test
 * category and test name. inflate inflates without attaching, adds the root to the parent only
 * when asked, and hands the tree to bind. bind looks each required view up in a fixed order and
 * builds the binding only when all seven are found. The first one missing stops the lookups and
 * raises a NullPointerException naming its id.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class ActivityScheduleTest2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout classNameLayout;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextInputLayout maxMarksLayout;

  @NonNull
  public final TextInputLayout subjectLayout;

  @NonNull
  public final TextInputLayout testCategoryLayout;

  @NonNull
  public final TextInputLayout testNameLayout;

  private ActivityScheduleTest2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout classNameLayout, @NonNull TextInputLayout dateLayout,
      @NonNull TextInputLayout descriptionLayout, @NonNull TextInputLayout maxMarksLayout,
      @NonNull TextInputLayout subjectLayout, @NonNull TextInputLayout testCategoryLayout,
      @NonNull TextInputLayout testNameLayout) {
    this.rootView = rootView;
    this.classNameLayout = classNameLayout;
    this.dateLayout = dateLayout;
    this.descriptionLayout = descriptionLayout;
    this.maxMarksLayout = maxMarksLayout;
    this.subjectLayout = subjectLayout;
    this.testCategoryLayout = testCategoryLayout;
    this.testNameLayout = testNameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTest2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added afterwards, so the returned root
    // stays the inflated view rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_schedule_test2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTest2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id on the view that was not
    // found. For example, if dateLayout is absent, id holds R.id.dateLayout and the message names
    // it.
    missingId: {
      id = R.id.classNameLayout;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches.
      TextInputLayout classNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (classNameLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.maxMarksLayout;
      TextInputLayout maxMarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxMarksLayout == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      TextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.testCategoryLayout;
      TextInputLayout testCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (testCategoryLayout == null) {
        break missingId;
      }

      id = R.id.testNameLayout;
      TextInputLayout testNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (testNameLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups return a view.
      return new ActivityScheduleTest2Binding((CoordinatorLayout) rootView, classNameLayout,
          dateLayout, descriptionLayout, maxMarksLayout, subjectLayout, testCategoryLayout,
          testNameLayout);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.renrira.ssms:id/dateLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here in bind, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
