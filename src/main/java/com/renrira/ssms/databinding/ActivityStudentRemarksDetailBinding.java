/*
 * Abstract data-binding holder for the student remarks detail screen, exposing eight views by id
 * and two bindable variables: a loading flag and a StudentRemark. The view fields are assigned
 * once in the constructor from references the concrete subclass has already found. The variable
 * setters are abstract and left to that subclass, while the getters here only read the protected
 * fields the subclass fills. Creation goes through inflate or bind, which pass
 * R.layout.activity_student_remarks_detail to ViewDataBinding so that the library chooses the
 * concrete class.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemark;

/**
 * Data-binding holder for activity_student_remarks_detail: a student's remark with editable category, grade and text.
 */
public abstract class ActivityStudentRemarksDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView admNo;

  @NonNull
  public final AutoCompleteTextView category;

  @NonNull
  public final TextInputLayout categoryTextInput;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final AutoCompleteTextView grade;

  @NonNull
  public final TextInputLayout gradeTextInput;

  @NonNull
  public final TextInputEditText remarks;

  @NonNull
  public final TextView studentName;

  @Bindable
  protected boolean mLoading;

  /**
   * Null until setRemark stores a remark, so getRemark can return null.
   */
  @Bindable
  protected StudentRemark mRemark;

  /**
   * The view arguments arrive already located; this constructor only stores them alongside the
   * base-class setup.
   */
  protected ActivityStudentRemarksDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView admNo, AutoCompleteTextView category, TextInputLayout categoryTextInput, CircularProgressIndicator circularProgressIndicator, AutoCompleteTextView grade, TextInputLayout gradeTextInput, TextInputEditText remarks, TextView studentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admNo = admNo;
    this.category = category;
    this.categoryTextInput = categoryTextInput;
    this.circularProgressIndicator = circularProgressIndicator;
    this.grade = grade;
    this.gradeTextInput = gradeTextInput;
    this.remarks = remarks;
    this.studentName = studentName;
  }

  /**
   * Abstract here; the concrete binding class supplies the body that records the flag.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setRemark(@Nullable StudentRemark remark);

  @Nullable
  public StudentRemark getRemark() {
    // Returns whatever was last stored, which may be null.
    return mRemark;
  }

  @NonNull
  public static ActivityStudentRemarksDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentRemarksDetailBinding>inflateInternal(inflater, R.layout.activity_student_remarks_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentRemarksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root is inflated detached.
    return ViewDataBinding.<ActivityStudentRemarksDetailBinding>inflateInternal(inflater, R.layout.activity_student_remarks_detail, null, false, component);
  }

  public static ActivityStudentRemarksDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentRemarksDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed is this class's own.
    return (ActivityStudentRemarksDetailBinding)bind(component, view, R.layout.activity_student_remarks_detail);
  }
}
