/*
 * Declares the data-binding type for a remarks list item, holding the Remarks to display and
 * offering inflate and bind factories that all hand the remarks_item layout to the data-binding
 * framework. Overloads without a binding component pass the default component from
 * DataBindingUtil.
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
import com.renrira.ssms.student.student_remarks.Remarks;

public abstract class RemarksItemBinding extends ViewDataBinding {
  /**
   * Written by setRemarksData in the subclass and read back by getRemarksData; null until a value
   * is set.
   */
  @Bindable
  protected Remarks mRemarksData;

  protected RemarksItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind.
   */
  public abstract void setRemarksData(@Nullable Remarks remarksData);

  @Nullable
  public Remarks getRemarksData() {
    return mRemarksData;
  }

  @NonNull
  public static RemarksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemarksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates remarks_item and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RemarksItemBinding>inflateInternal(inflater, R.layout.remarks_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RemarksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemarksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<RemarksItemBinding>inflateInternal(inflater, R.layout.remarks_item, null, false, bindingComponent);
  }

  @NonNull
  public static RemarksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemarksItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for an existing view of the remarks_item layout; the cast relies on the
    // view coming from that layout.
    return (RemarksItemBinding)bind(bindingComponent, view, R.layout.remarks_item);
  }
}
