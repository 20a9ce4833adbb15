/*
 * Holds the views of the remark detail layout and two bindable values, a loading flag and a
 * StudentRemark, for a concrete subclass to apply. Callers get an instance from an inflate or bind
 * overload. Each overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * resource id. The values are then passed in through the abstract setters, and the getters only
 * read back the stored fields.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemark;

/**
 * Data-binding holder for activity_student_remarks_detail_edit: a student's remark shown read-only.
 */
public abstract class ActivityStudentRemarksDetailEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView admNo;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView studentName;

  /**
   * Read by getLoading. This class never writes it, so it stays false unless a subclass stores a
   * value.
   */
  @Bindable
  protected boolean mLoading;

  /**
   * Also written only outside this class. It is null by default, and getRemark returns it as is.
   */
  @Bindable
  protected StudentRemark mRemark;

  /**
   * Passes the component, the root and the count of observed fields to ViewDataBinding, and keeps
   * the five views as public final fields so callers reach them without lookups.
   */
  protected ActivityStudentRemarksDetailEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView admNo, CircularProgressIndicator circularProgressIndicator, TextView grade, TextView remarks, TextView studentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admNo = admNo;
    this.circularProgressIndicator = circularProgressIndicator;
    this.grade = grade;
    this.remarks = remarks;
    this.studentName = studentName;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setRemark(@Nullable StudentRemark remark);

  @Nullable
  public StudentRemark getRemark() {
    return mRemark;
  }

  @NonNull
  public static ActivityStudentRemarksDetailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default binding component, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksDetailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. When attachToRoot is false, root only supplies layout
    // parameters and the row is not added to it.
    return ViewDataBinding.<ActivityStudentRemarksDetailEditBinding>inflateInternal(inflater, R.layout.activity_student_remarks_detail_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentRemarksDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksDetailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentRemarksDetailEditBinding>inflateInternal(inflater, R.layout.activity_student_remarks_detail_edit, null, false, component);
  }

  public static ActivityStudentRemarksDetailEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentRemarksDetailEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id on the given view and casts the result to
    // this type.
    return (ActivityStudentRemarksDetailEditBinding)bind(component, view, R.layout.activity_student_remarks_detail_edit);
  }
}
