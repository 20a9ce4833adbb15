/*
 * Declares the data-binding base for the remarks detail layout, holding one bindable StudentRemark
 * that the concrete subclass writes into its views. Every static inflate and bind overload ends in
 * a ViewDataBinding call with R.layout.activity_remarks_detail. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() instead. After inflating, callers hand over
 * the remark through setDetail; getDetail only returns the stored field.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;
import com.renrira.ssms.student_remarks.model.StudentRemark;

public abstract class ActivityRemarksDetailBinding extends ViewDataBinding {
  /**
   * Last remark given to setDetail, or null until one is set; the subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected StudentRemark mDetail;

  protected ActivityRemarksDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the remark, marks it dirty and requests a rebind, so the text
   * views update on the next binding pass.
   */
  public abstract void setDetail(@Nullable StudentRemark detail);

  @Nullable
  public StudentRemark getDetail() {
    return mDetail;
  }

  @NonNull
  public static ActivityRemarksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemarksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the layout id passed here is the one this class binds.
    return (ActivityRemarksDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remarks_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemarksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemarksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRemarksDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remarks_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one.
   */
  public static ActivityRemarksDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemarksDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemarksDetailBinding)bind(component, view, R.layout.activity_remarks_detail);
  }
}
