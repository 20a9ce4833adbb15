/*
 * View binding for the first test-scheduling layout. It holds the root CoordinatorLayout and
 * thirteen views: two icons, text labels for category, class, subject and date, edit fields for
 * test name, description, maximum and pass marks, and the rows that contain them. inflate inflates
 * without attaching, adds the root to the parent only when requested, and passes the tree to bind.
 * bind resolves every view in field order and constructs the binding only if all thirteen exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ActivityScheduleTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView className;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText maxMarks;

  @NonNull
  public final EditText passMarks;

  @NonNull
  public final ImageView subjectIcon;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final LinearLayout subjectsLayout;

  @NonNull
  public final LinearLayout testCategoryLayout;

  @NonNull
  public final TextView testDate;

  @NonNull
  public final LinearLayout testDateLayout;

  @NonNull
  public final EditText testName;

  private ActivityScheduleTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryName, @NonNull TextView className,
      @NonNull EditText description, @NonNull EditText maxMarks, @NonNull EditText passMarks,
      @NonNull ImageView subjectIcon, @NonNull TextView subjectName,
      @NonNull LinearLayout subjectsLayout, @NonNull LinearLayout testCategoryLayout,
      @NonNull TextView testDate, @NonNull LinearLayout testDateLayout,
      @NonNull EditText testName) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.className = className;
    this.description = description;
    this.maxMarks = maxMarks;
    this.passMarks = passMarks;
    this.subjectIcon = subjectIcon;
    this.subjectName = subjectName;
    this.subjectsLayout = subjectsLayout;
    this.testCategoryLayout = testCategoryLayout;
    this.testDate = testDate;
    this.testDateLayout = testDateLayout;
    this.testName = testName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added afterwards, so the returned root is
    // the inflated view itself. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_schedule_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTestBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so breaking out leaves id on the view that was not found.
    // For example, a layout without test_date stops at that step with id equal to R.id.test_date,
    // and the later views are not searched.
    missingId: {
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      // Ids written in snake case, such as category_name, fill the camel-case fields, such as
      // categoryName.
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.description;
      // The declared type must match the view in the layout; a lookup that finds a view of another
      // class fails with ClassCastException, not the missing-view exception.
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.max_marks;
      EditText maxMarks = ViewBindings.findChildViewById(rootView, id);
      if (maxMarks == null) {
        break missingId;
      }

      id = R.id.passMarks;
      EditText passMarks = ViewBindings.findChildViewById(rootView, id);
      if (passMarks == null) {
        break missingId;
      }

      id = R.id.subjectIcon;
      ImageView subjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectIcon == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.subjects_layout;
      LinearLayout subjectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectsLayout == null) {
        break missingId;
      }

      id = R.id.testCategoryLayout;
      LinearLayout testCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (testCategoryLayout == null) {
        break missingId;
      }

      id = R.id.test_date;
      TextView testDate = ViewBindings.findChildViewById(rootView, id);
      if (testDate == null) {
        break missingId;
      }

      id = R.id.test_date_layout;
      LinearLayout testDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (testDateLayout == null) {
        break missingId;
      }

      id = R.id.test_name;
      EditText testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return a view.
      return new ActivityScheduleTestBinding((CoordinatorLayout) rootView, categoryIcon,
          categoryName, className, description, maxMarks, passMarks, subjectIcon, subjectName,
          subjectsLayout, testCategoryLayout, testDate, testDateLayout, testName);
    }
    // Resource name of the missing id, e.g. "com.renrira.ssms:id/test_date", used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here in bind, with its resource name, rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
