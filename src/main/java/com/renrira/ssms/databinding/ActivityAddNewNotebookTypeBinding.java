/*
 * Gives screens typed ways to inflate activity_add_new_notebook_type, or to bind a view already
 * inflated from it, and exposes the layout's list view as a field. The overloads without a
 * component supply the library's default component to deprecated twins. Those twins pass the fixed
 * layout id to ViewDataBinding and cast what comes back.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;

/**
 * Data-binding holder for activity_add_new_notebook_type, the list of notebook types.
 */
public abstract class ActivityAddNewNotebookTypeBinding extends ViewDataBinding {
  /**
   * Non-null and final: it is set once from the view the concrete binding collected and is never
   * replaced.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the RecyclerView it found in the inflated layout; this constructor only
   * stores it beside the base setup.
   */
  protected ActivityAddNewNotebookTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddNewNotebookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewNotebookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false makes root a source of layout parameters only; the caller adds the view.
    return ViewDataBinding.<ActivityAddNewNotebookTypeBinding>inflateInternal(inflater, R.layout.activity_add_new_notebook_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewNotebookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewNotebookTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root detached and without parent-derived layout parameters.
    return ViewDataBinding.<ActivityAddNewNotebookTypeBinding>inflateInternal(inflater, R.layout.activity_add_new_notebook_type, null, false, component);
  }

  public static ActivityAddNewNotebookTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewNotebookTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddNewNotebookTypeBinding)bind(component, view, R.layout.activity_add_new_notebook_type);
  }
}
