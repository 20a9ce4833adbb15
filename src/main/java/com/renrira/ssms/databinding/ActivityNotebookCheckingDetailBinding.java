/*
 * Gives typed entry points for the notebook checking detail layout, which declares no views or
 * variables of its own. Each inflate overload passes activity_notebook_checking_detail to
 * ViewDataBinding.inflateInternal, and bind passes it to ViewDataBinding.bind. The overloads
 * without a component look it up through DataBindingUtil.getDefaultComponent and call the
 * deprecated forms that take one.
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
 * Data-binding holder for activity_notebook_checking_detail, the notebook checking detail screen.
 */
public abstract class ActivityNotebookCheckingDetailBinding extends ViewDataBinding {
  /**
   * Used only by the concrete binding; the field count goes straight to ViewDataBinding.
   */
  protected ActivityNotebookCheckingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNotebookCheckingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotebookCheckingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attachment follows attachToRoot and root exactly as the caller passed them.
    return ViewDataBinding.<ActivityNotebookCheckingDetailBinding>inflateInternal(inflater, R.layout.activity_notebook_checking_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotebookCheckingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, also using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotebookCheckingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the new view is never attached to a parent.
    return ViewDataBinding.<ActivityNotebookCheckingDetailBinding>inflateInternal(inflater, R.layout.activity_notebook_checking_detail, null, false, component);
  }

  public static ActivityNotebookCheckingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotebookCheckingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library creates for this layout id to this type.
    return (ActivityNotebookCheckingDetailBinding)bind(component, view, R.layout.activity_notebook_checking_detail);
  }
}
