/*
 * Gives typed access to the registration-form class row layout, which declares no views or
 * variables of its own. Every inflate and bind overload passes this layout's id to
 * ViewDataBinding, and the short forms add the default binding component.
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
 * Data-binding holder for class_wise_reg_form_vh, a class row of the registration forms summary.
 */
public abstract class ClassWiseRegFormVhBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. Without fields, callers work through the root view.
   */
  protected ClassWiseRegFormVhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ClassWiseRegFormVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassWiseRegFormVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters to the inflated card.
    return ViewDataBinding.<ClassWiseRegFormVhBinding>inflateInternal(inflater, R.layout.class_wise_reg_form_vh, root, attachToRoot, component);
  }

  @NonNull
  public static ClassWiseRegFormVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassWiseRegFormVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller adds the result to a hierarchy.
    return ViewDataBinding.<ClassWiseRegFormVhBinding>inflateInternal(inflater, R.layout.class_wise_reg_form_vh, null, false, component);
  }

  public static ClassWiseRegFormVhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassWiseRegFormVhBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (ClassWiseRegFormVhBinding)bind(component, view, R.layout.class_wise_reg_form_vh);
  }
}
