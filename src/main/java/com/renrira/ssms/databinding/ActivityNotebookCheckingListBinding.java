/*
 * Gives typed access to the notebook checking list screen: its add button, progress indicator and
 * list, plus the adapter variable. The concrete binding passes the three views to the constructor
 * and implements setAdapter, which stores the adapter in mAdapter. getAdapter reads that field
 * back. The inflate and bind overloads pass activity_notebook_checking_list to ViewDataBinding,
 * filling in the default component when the caller gives none.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;

/**
 * Data-binding holder for activity_notebook_checking_list: the schedules' list, its progress indicator and the add button.
 */
public abstract class ActivityNotebookCheckingListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the concrete binding has already looked up.
   */
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * The concrete binding supplies the three views in this order: add button, progress indicator,
   * then list.
   */
  protected ActivityNotebookCheckingListBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton addButton, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.circularProgressIndicator = circularProgressIndicator;
    this.recyclerView = recyclerView;
  }

  /**
   * Storing the adapter and scheduling the rebind that hands it to the list are both done by the
   * concrete binding.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  /**
   * Returns null until an adapter has been set.
   */
  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityNotebookCheckingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotebookCheckingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Honours root and attachToRoot as passed.
    return ViewDataBinding.<ActivityNotebookCheckingListBinding>inflateInternal(inflater, R.layout.activity_notebook_checking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotebookCheckingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotebookCheckingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityNotebookCheckingListBinding>inflateInternal(inflater, R.layout.activity_notebook_checking_list, null, false, component);
  }

  public static ActivityNotebookCheckingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotebookCheckingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library builds for this layout id.
    return (ActivityNotebookCheckingListBinding)bind(component, view, R.layout.activity_notebook_checking_list);
  }
}
