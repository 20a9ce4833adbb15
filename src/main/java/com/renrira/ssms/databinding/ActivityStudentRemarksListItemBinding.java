/*
 * Holds the views of a read-only remark row, TextViews plus a ConstraintLayout Guideline, and a
 * bindable StudentRemark. The inflate and bind overloads resolve through ViewDataBinding with
 * activity_student_remarks_list_item, and the shorter ones fill in the default component.
 * setRemarks is abstract, and getRemarks only reads back the stored field.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemark;

/**
 * Data-binding holder for activity_student_remarks_list_item: one remark given to a student.
 */
public abstract class ActivityStudentRemarksListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView admissionNo;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView fatherName;

  /**
   * A plain TextView here, so the grade is display-only, not an input as in the list-item-2 row.
   */
  @NonNull
  public final TextView grade;

  /**
   * A Guideline only positions the views constrained to it and draws nothing. It is exposed so
   * callers can move it in code.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView remarksTextView;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView subject;

  /**
   * Holds one StudentRemark. It is null until a subclass stores one, and getRemarks returns it
   * unchanged.
   */
  @Bindable
  protected StudentRemark mRemarks;

  /**
   * Passes component, root and observed-field count up, then keeps the eight views as public final
   * fields.
   */
  protected ActivityStudentRemarksListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView admissionNo, TextView className, TextView fatherName, TextView grade, Guideline guideline, TextView remarksTextView, TextView studentName, TextView subject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admissionNo = admissionNo;
    this.className = className;
    this.fatherName = fatherName;
    this.grade = grade;
    this.guideline = guideline;
    this.remarksTextView = remarksTextView;
    this.studentName = studentName;
    this.subject = subject;
  }

  /**
   * Abstract, so how the remark's values reach the TextViews, and the handling of null, is up to
   * the subclass.
   */
  public abstract void setRemarks(@Nullable StudentRemark remarks);

  @Nullable
  public StudentRemark getRemarks() {
    return mRemarks;
  }

  @NonNull
  public static ActivityStudentRemarksListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the row. With attachToRoot false, root supplies only layout parameters.
    return ViewDataBinding.<ActivityStudentRemarksListItemBinding>inflateInternal(inflater, R.layout.activity_student_remarks_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentRemarksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row root comes back detached.
    return ViewDataBinding.<ActivityStudentRemarksListItemBinding>inflateInternal(inflater, R.layout.activity_student_remarks_list_item, null, false, component);
  }

  public static ActivityStudentRemarksListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentRemarksListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id on the view to this type.
    return (ActivityStudentRemarksListItemBinding)bind(component, view, R.layout.activity_student_remarks_list_item);
  }
}
