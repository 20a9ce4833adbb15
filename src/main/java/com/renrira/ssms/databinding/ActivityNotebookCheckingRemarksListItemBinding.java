/*
 * Gives typed creation and lookup for the notebook checking remarks list item layout. The inflate
 * overloads inflate R.layout.activity_notebook_checking_remarks_list_item through
 * ViewDataBinding.inflateInternal, and the bind overloads map an existing view of that layout. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() before
 * delegating to their deprecated counterparts.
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
 * Data-binding holder for activity_notebook_checking_remarks_list_item, a notebook checking remark row.
 */
public abstract class ActivityNotebookCheckingRemarksListItemBinding extends ViewDataBinding {
  /**
   * Protected so that only a concrete subclass can build it; the count sets how many observable
   * fields the base class tracks.
   */
  protected ActivityNotebookCheckingRemarksListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNotebookCheckingRemarksListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotebookCheckingRemarksListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For a list row, callers usually pass the parent with attachToRoot false and let the adapter
    // attach the view.
    return ViewDataBinding.<ActivityNotebookCheckingRemarksListItemBinding>inflateInternal(inflater, R.layout.activity_notebook_checking_remarks_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotebookCheckingRemarksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotebookCheckingRemarksListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the row is inflated without parent layout params and is not attached.
    return ViewDataBinding.<ActivityNotebookCheckingRemarksListItemBinding>inflateInternal(inflater, R.layout.activity_notebook_checking_remarks_list_item, null, false, component);
  }

  public static ActivityNotebookCheckingRemarksListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotebookCheckingRemarksListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed is always this class's own.
    return (ActivityNotebookCheckingRemarksListItemBinding)bind(component, view, R.layout.activity_notebook_checking_remarks_list_item);
  }
}
