/*
 * Declares the data-binding class for a birthday-card-format item layout, which holds one bindable
 * BirthdayCardFormat. Its static methods inflate or bind R.layout.birthday_card_format_item
 * through ViewDataBinding, using the default binding component unless one is passed to the
 * deprecated overloads. setFormat is abstract, so a concrete subclass decides how a new format
 * reaches the views.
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
import com.renrira.ssms.student.model.BirthdayCardFormat;

public abstract class BirthdayCardFormatItemBinding extends ViewDataBinding {
  @Bindable
  protected BirthdayCardFormat mFormat;

  protected BirthdayCardFormatItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFormat(@Nullable BirthdayCardFormat format);

  @Nullable
  public BirthdayCardFormat getFormat() {
    return mFormat;
  }

  @NonNull
  public static BirthdayCardFormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthdayCardFormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BirthdayCardFormatItemBinding>inflateInternal(inflater, R.layout.birthday_card_format_item, root, attachToRoot, component);
  }

  @NonNull
  public static BirthdayCardFormatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthdayCardFormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the inflate above but with no parent and no attachment.
    return ViewDataBinding.<BirthdayCardFormatItemBinding>inflateInternal(inflater, R.layout.birthday_card_format_item, null, false, component);
  }

  public static BirthdayCardFormatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthdayCardFormatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns its own type, so the result is cast to this class.
    return (BirthdayCardFormatItemBinding)bind(component, view, R.layout.birthday_card_format_item);
  }
}
