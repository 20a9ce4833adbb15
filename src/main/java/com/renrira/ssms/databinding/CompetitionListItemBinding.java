/*
 * Declares the data-binding type for competition_list_item, which holds one bindable
 * CompetitionList in mData. CompetitionListItemBindingImpl implements setData and writes the
 * item's fields into the views. The static inflate and bind overloads either use the default
 * DataBindingComponent or take one explicitly, and each ends in ViewDataBinding's inflateInternal
 * or bind for this layout.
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
import com.renrira.ssms.competition_cert.model.CompetitionList;

public abstract class CompetitionListItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData and read back by getData. It stays null until a value is
   * set.
   */
  @Bindable
  protected CompetitionList mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks.
   * CompetitionListItemBindingImpl passes 0.
   */
  protected CompetitionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public CompetitionList getData() {
    return mData;
  }

  public abstract void setData(@Nullable CompetitionList data);

  @NonNull
  public static CompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered as the default, possibly null,
    // and it is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.competition_list_item and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<CompetitionListItemBinding>inflateInternal(inflater, R.layout.competition_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CompetitionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompetitionListItemBinding>inflateInternal(inflater, R.layout.competition_list_item, null, false, component);
  }

  public static CompetitionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompetitionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind looks up the binding for this layout ID, and the result is cast to this
    // type.
    return (CompetitionListItemBinding)bind(component, view, R.layout.competition_list_item);
  }
}
