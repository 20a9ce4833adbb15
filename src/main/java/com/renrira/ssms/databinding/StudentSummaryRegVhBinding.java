/*
 * Declares the data-binding type for the student_summary_reg_vh layout;
 * StudentSummaryRegVhBindingImpl is its concrete subclass. Each non-deprecated inflate or bind
 * forwards to its deprecated twin with DataBindingUtil's default component. That twin names the
 * layout resource and lets ViewDataBinding create the binding.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;

/**
 * Data-binding holder for student_summary_reg_vh, a student row of the registration forms summary.
 */
public abstract class StudentSummaryRegVhBinding extends ViewDataBinding {
  /**
   * Passes the binding component, root view and number of observed local fields up to
   * ViewDataBinding.
   */
  protected StudentSummaryRegVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StudentSummaryRegVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudentSummaryRegVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates student_summary_reg_vh and returns its binding, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<StudentSummaryRegVhBinding>inflateInternal(inflater, R.layout.student_summary_reg_vh, root, attachToRoot, component);
  }

  @NonNull
  public static StudentSummaryRegVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudentSummaryRegVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attaching, so the row is returned detached.
    return ViewDataBinding.<StudentSummaryRegVhBinding>inflateInternal(inflater, R.layout.student_summary_reg_vh, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from student_summary_reg_vh, using the default
   * component.
   */
  public static StudentSummaryRegVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudentSummaryRegVhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id tells
    // it which binding to build.
    return (StudentSummaryRegVhBinding)bind(component, view, R.layout.student_summary_reg_vh);
  }
}
