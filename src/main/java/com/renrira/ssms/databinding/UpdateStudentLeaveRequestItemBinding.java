/*
 * Declares the data-binding class for a leave-request card. It holds the card, five text views and
 * an icon as public fields, and it holds the bound LeaveRequest in mData. Instances come only from
 * inflate or bind, which go through ViewDataBinding for the update_student_leave_request_item
 * layout. setData is left to the concrete subclass, which records the change and schedules the
 * views to be refreshed.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.model.LeaveRequest;

public abstract class UpdateStudentLeaveRequestItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView uncheckedIcon;

  /**
   * Holds the item that the views show. It stays null until setData is called, and getData returns
   * it unchanged.
   */
  @Bindable
  protected LeaveRequest mData;

  protected UpdateStudentLeaveRequestItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, TextView className, TextView date, TextView name,
      TextView reason, TextView status, ImageView uncheckedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.className = className;
    this.date = date;
    this.name = name;
    this.reason = reason;
    this.status = status;
    this.uncheckedIcon = uncheckedIcon;
  }

  /**
   * Subclasses must store the value in mData and request a rebind, because the views are only
   * refreshed by a later binding pass.
   */
  public abstract void setData(@Nullable LeaveRequest data);

  @Nullable
  public LeaveRequest getData() {
    return mData;
  }

  @NonNull
  public static UpdateStudentLeaveRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The other overloads without a
    // component argument do the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateStudentLeaveRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step. attachToRoot behaves
    // as it does in LayoutInflater, so true needs a non-null root.
    return ViewDataBinding.<UpdateStudentLeaveRequestItemBinding>inflateInternal(inflater, R.layout.update_student_leave_request_item, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateStudentLeaveRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateStudentLeaveRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateStudentLeaveRequestItemBinding>inflateInternal(inflater, R.layout.update_student_leave_request_item, null, false, component);
  }

  public static UpdateStudentLeaveRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateStudentLeaveRequestItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (UpdateStudentLeaveRequestItemBinding)bind(component, view, R.layout.update_student_leave_request_item);
  }
}
