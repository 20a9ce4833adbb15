/*
 * Holds one student row's views and a bindable StudentRemarksList. The row has text labels, an
 * image, and grade and remarks inputs inside TextInputLayouts. Instances come from the inflate and
 * bind overloads, all of which reach ViewDataBinding with activity_student_remarks_list_item_2.
 * setRemarks is left to a subclass, and getRemarks reads back the stored field.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemarksList;

/**
 * Data-binding holder for activity_student_remarks_list_item_2: a student row where a grade and remarks are entered.
 */
public abstract class ActivityStudentRemarksListItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView admissionNo;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView fatherName;

  /**
   * An AutoCompleteTextView, so the grade can be typed freely or chosen from suggestions once an
   * adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView grade;

  /**
   * TextInputLayout wrapper for grade. Hints and error messages for the grade are shown through
   * this layout.
   */
  @NonNull
  public final TextInputLayout gradeLayout;

  /**
   * The editable remarks text. Its wrapper, remarksTextViewLayout, carries the hint and error
   * state.
   */
  @NonNull
  public final TextInputEditText remarksTextView;

  @NonNull
  public final TextInputLayout remarksTextViewLayout;

  @NonNull
  public final ShapeableImageView studentImage;

  @NonNull
  public final TextView studentName;

  /**
   * Read by getRemarks. It is null until a subclass stores a value.
   */
  @Bindable
  protected StudentRemarksList mRemarks;

  /**
   * Keeps all nine views as public final fields so callers can read and fill the row without
   * findViewById.
   */
  protected ActivityStudentRemarksListItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView admissionNo, TextView className, TextView fatherName, AutoCompleteTextView grade, TextInputLayout gradeLayout, TextInputEditText remarksTextView, TextInputLayout remarksTextViewLayout, ShapeableImageView studentImage, TextView studentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admissionNo = admissionNo;
    this.className = className;
    this.fatherName = fatherName;
    this.grade = grade;
    this.gradeLayout = gradeLayout;
    this.remarksTextView = remarksTextView;
    this.remarksTextViewLayout = remarksTextViewLayout;
    this.studentImage = studentImage;
    this.studentName = studentName;
  }

  /**
   * Abstract, so how a StudentRemarksList reaches the views, and what null does, is decided by the
   * subclass.
   */
  public abstract void setRemarks(@Nullable StudentRemarksList remarks);

  @Nullable
  public StudentRemarksList getRemarks() {
    return mRemarks;
  }

  @NonNull
  public static ActivityStudentRemarksListItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksListItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout. With attachToRoot false, root only provides layout parameters and
    // the row is not added to it.
    return ViewDataBinding.<ActivityStudentRemarksListItem2Binding>inflateInternal(inflater, R.layout.activity_student_remarks_list_item_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentRemarksListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksListItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityStudentRemarksListItem2Binding>inflateInternal(inflater, R.layout.activity_student_remarks_list_item_2, null, false, component);
  }

  public static ActivityStudentRemarksListItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentRemarksListItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding this layout id has on the view and casts it to this type.
    return (ActivityStudentRemarksListItem2Binding)bind(component, view, R.layout.activity_student_remarks_list_item_2);
  }
}
