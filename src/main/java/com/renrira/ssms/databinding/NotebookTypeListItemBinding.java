/*
 * Abstract data-binding type for notebook_type_list_item. It has no view fields or variables and
 * only supplies typed inflate and bind entry points. Every overload passes this layout's id to the
 * ViewDataBinding helpers, which return the concrete subclass. The overloads without a component
 * fall back to DataBindingUtil's default one.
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
 * Data-binding holder for notebook_type_list_item, a notebook type row.
 */
public abstract class NotebookTypeListItemBinding extends ViewDataBinding {
  /**
   * The concrete subclass calls this and passes zero for _localFieldCount, the number of
   * observable fields the base class tracks.
   */
  protected NotebookTypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NotebookTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is also added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<NotebookTypeListItemBinding>inflateInternal(inflater, R.layout.notebook_type_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotebookTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotebookTypeListItemBinding>inflateInternal(inflater, R.layout.notebook_type_list_item, null, false, component);
  }

  public static NotebookTypeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotebookTypeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to have the data-binding mapper build the right binding class for an
    // existing view.
    return (NotebookTypeListItemBinding)bind(component, view, R.layout.notebook_type_list_item);
  }
}
