/*
 * Abstract data binding for the visitor pass list item layout, exposing one bindable Visitor
 * variable kept in mVisitor. Subclasses implement setVisitor to store the value and push it into
 * the views. Each factory without a component argument passes the default component to its
 * deprecated counterpart. Those counterparts hand off to ViewDataBinding's inflateInternal or
 * bind, together with the list item layout id.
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
import com.renrira.ssms.visitor_pass.model.Visitor;

public abstract class VisitorPassListItemBinding extends ViewDataBinding {
  @Bindable
  protected Visitor mVisitor;

  protected VisitorPassListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mVisitor, which getVisitor returns unchanged.
   */
  public abstract void setVisitor(@Nullable Visitor visitor);

  @Nullable
  public Visitor getVisitor() {
    return mVisitor;
  }

  @NonNull
  public static VisitorPassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorPassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be the parent that receives the inflated item.
    return ViewDataBinding.<VisitorPassListItemBinding>inflateInternal(inflater, R.layout.visitor_pass_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VisitorPassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorPassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VisitorPassListItemBinding>inflateInternal(inflater, R.layout.visitor_pass_list_item, null, false, component);
  }

  @NonNull
  public static VisitorPassListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorPassListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from visitor_pass_list_item, so the binding created
    // for that layout is this type.
    return (VisitorPassListItemBinding)bind(component, view, R.layout.visitor_pass_list_item);
  }
}
