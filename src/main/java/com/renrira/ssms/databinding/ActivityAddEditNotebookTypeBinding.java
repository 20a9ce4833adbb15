/*
 * Gives screens typed ways to inflate activity_add_edit_notebook_type, or to attach to a view
 * already inflated from it, through the data-binding library's ViewDataBinding. The overloads that
 * take no component pass the library's default component to their deprecated counterparts. Those
 * counterparts supply the fixed layout id to the library and cast the returned binding to this
 * type.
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
 * Data-binding holder for activity_add_edit_notebook_type, the screen that adds or edits a notebook type.
 */
public abstract class ActivityAddEditNotebookTypeBinding extends ViewDataBinding {
  /**
   * The local field count is how many observable fields the base class tracks for the concrete
   * binding.
   */
  protected ActivityAddEditNotebookTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddEditNotebookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEditNotebookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root serves only for layout parameters, and adding the view is
    // left to the caller.
    return ViewDataBinding.<ActivityAddEditNotebookTypeBinding>inflateInternal(inflater, R.layout.activity_add_edit_notebook_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEditNotebookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEditNotebookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root is detached and has no layout parameters derived from
    // a parent.
    return ViewDataBinding.<ActivityAddEditNotebookTypeBinding>inflateInternal(inflater, R.layout.activity_add_edit_notebook_type, null, false, component);
  }

  public static ActivityAddEditNotebookTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEditNotebookTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddEditNotebookTypeBinding)bind(component, view, R.layout.activity_add_edit_notebook_type);
  }
}
