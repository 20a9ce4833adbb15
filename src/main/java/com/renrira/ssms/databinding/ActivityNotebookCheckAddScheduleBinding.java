/*
 * Gives typed entry points for the layout that schedules a notebook check, which declares no views
 * or variables of its own. The inflate overloads pass activity_notebook_check_add_schedule to
 * ViewDataBinding.inflateInternal, and bind passes it to ViewDataBinding.bind. The overloads
 * without a component use DataBindingUtil.getDefaultComponent and delegate to the deprecated forms
 * that take one.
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
 * Data-binding holder for activity_notebook_check_add_schedule, the screen that schedules a notebook check.
 */
public abstract class ActivityNotebookCheckAddScheduleBinding extends ViewDataBinding {
  /**
   * Called only by the concrete binding; the count of observed fields is passed on to
   * ViewDataBinding unchanged.
   */
  protected ActivityNotebookCheckAddScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNotebookCheckAddScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotebookCheckAddScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so whether the view is attached is the caller's
    // choice.
    return ViewDataBinding.<ActivityNotebookCheckAddScheduleBinding>inflateInternal(inflater, R.layout.activity_notebook_check_add_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotebookCheckAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotebookCheckAddScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always returns a detached view, since root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityNotebookCheckAddScheduleBinding>inflateInternal(inflater, R.layout.activity_notebook_check_add_schedule, null, false, component);
  }

  public static ActivityNotebookCheckAddScheduleBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotebookCheckAddScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library builds for this layout id.
    return (ActivityNotebookCheckAddScheduleBinding)bind(component, view, R.layout.activity_notebook_check_add_schedule);
  }
}
