/*
 * Binds the student 360 screen, whose CoordinatorLayout root holds seven included card layouts and
 * a toolbar. For each include, bind finds the included view by its include id and passes it to
 * that card's own binding class. As a result, the card fields here are nested binding objects, and
 * the card views are reached through them. The lookups run in a fixed order and stop at the first
 * missing id, which is reported in a NullPointerException; the toolbar is checked last, after
 * every card has been bound.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.renrira.ssms.R;

/**
 * Typed references to the views of the student 360 view: the toolbar and the included cards.
 */
public final class ActivityStudent360ViewBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included attendance card rather than a View, built from the view that
   * carries the include's id; the other card fields work the same way.
   */
  @NonNull
  public final StudentAttendanceListItemBinding studentAttendanceListItem;

  @NonNull
  public final StudentContactDetailListItemBinding studentContactDetailListItem;

  @NonNull
  public final StudentProfileClassTestItemBinding studentProfileClassTestItem;

  @NonNull
  public final StudentProfileExamResultBinding studentProfileExamResult;

  @NonNull
  public final StudentProfileFeeDetailItemBinding studentProfileFeeDetailItem;

  @NonNull
  public final StudentProfileListItemBinding studentProfileListItem;

  @NonNull
  public final StudentSubjectsListItemBinding studentSubjectsListItem;

  /**
   * The only view field that belongs directly to this layout rather than to an include.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that only bind can build it, once every card binding and the toolbar have been
   * obtained.
   */
  private ActivityStudent360ViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StudentAttendanceListItemBinding studentAttendanceListItem,
      @NonNull StudentContactDetailListItemBinding studentContactDetailListItem,
      @NonNull StudentProfileClassTestItemBinding studentProfileClassTestItem,
      @NonNull StudentProfileExamResultBinding studentProfileExamResult,
      @NonNull StudentProfileFeeDetailItemBinding studentProfileFeeDetailItem,
      @NonNull StudentProfileListItemBinding studentProfileListItem,
      @NonNull StudentSubjectsListItemBinding studentSubjectsListItem,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.studentAttendanceListItem = studentAttendanceListItem;
    this.studentContactDetailListItem = studentContactDetailListItem;
    this.studentProfileClassTestItem = studentProfileClassTestItem;
    this.studentProfileExamResult = studentProfileExamResult;
    this.studentProfileFeeDetailItem = studentProfileFeeDetailItem;
    this.studentProfileListItem = studentProfileListItem;
    this.studentSubjectsListItem = studentSubjectsListItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudent360ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudent360ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the CoordinatorLayout itself,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_student360_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudent360ViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The include is looked up by the id set on the include tag, and the view is typed only as
      // View because the card's own bind handles it next.
      id = R.id.student_attendance_list_item;
      View studentAttendanceListItem = ViewBindings.findChildViewById(rootView, id);
      if (studentAttendanceListItem == null) {
        break missingId;
      }
      // Any exception thrown inside the card's bind propagates out of this bind unchanged.
      StudentAttendanceListItemBinding binding_studentAttendanceListItem = StudentAttendanceListItemBinding.bind(studentAttendanceListItem);

      id = R.id.student_contact_detail_list_item;
      View studentContactDetailListItem = ViewBindings.findChildViewById(rootView, id);
      if (studentContactDetailListItem == null) {
        break missingId;
      }
      // Same pattern as the attendance card: find the included root, then let its binding map its
      // children.
      StudentContactDetailListItemBinding binding_studentContactDetailListItem = StudentContactDetailListItemBinding.bind(studentContactDetailListItem);

      id = R.id.student_profile_class_test_item;
      View studentProfileClassTestItem = ViewBindings.findChildViewById(rootView, id);
      if (studentProfileClassTestItem == null) {
        break missingId;
      }
      StudentProfileClassTestItemBinding binding_studentProfileClassTestItem = StudentProfileClassTestItemBinding.bind(studentProfileClassTestItem);

      id = R.id.student_profile_exam_result;
      View studentProfileExamResult = ViewBindings.findChildViewById(rootView, id);
      if (studentProfileExamResult == null) {
        break missingId;
      }
      StudentProfileExamResultBinding binding_studentProfileExamResult = StudentProfileExamResultBinding.bind(studentProfileExamResult);

      id = R.id.student_profile_fee_detail_item;
      View studentProfileFeeDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (studentProfileFeeDetailItem == null) {
        break missingId;
      }
      // The fee detail card is bound the same way; a missing include id breaks out with id still
      // set to that include.
      StudentProfileFeeDetailItemBinding binding_studentProfileFeeDetailItem = StudentProfileFeeDetailItemBinding.bind(studentProfileFeeDetailItem);

      id = R.id.student_profile_list_item;
      View studentProfileListItem = ViewBindings.findChildViewById(rootView, id);
      if (studentProfileListItem == null) {
        break missingId;
      }
      StudentProfileListItemBinding binding_studentProfileListItem = StudentProfileListItemBinding.bind(studentProfileListItem);

      id = R.id.student_subjects_list_item;
      View studentSubjectsListItem = ViewBindings.findChildViewById(rootView, id);
      if (studentSubjectsListItem == null) {
        break missingId;
      }
      StudentSubjectsListItemBinding binding_studentSubjectsListItem = StudentSubjectsListItemBinding.bind(studentSubjectsListItem);

      // The toolbar is looked up only after all seven cards, so if both it and a card are missing,
      // the card's id is the one reported.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a CoordinatorLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityStudent360ViewBinding((CoordinatorLayout) rootView, binding_studentAttendanceListItem, binding_studentContactDetailListItem, binding_studentProfileClassTestItem, binding_studentProfileExamResult, binding_studentProfileFeeDetailItem, binding_studentProfileListItem, binding_studentSubjectsListItem, toolbar);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
