/*
 * Declares the data-binding base for the remarks list layout. It exposes the category chip group,
 * progress indicator, RecyclerView and toolbar as public final fields, and holds two bindable
 * variables: an adapter and a RemarksListViewModel. The subclass resolves the views and passes
 * them to the protected constructor, and it also implements the two setters. The getters only
 * return the stored fields. The static inflate and bind overloads go through ViewDataBinding with
 * R.layout.activity_remarks_list, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;
import com.renrira.ssms.student.student_remarks.RemarksListViewModel;

public abstract class ActivityRemarksListBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup categoryGroup;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RemarksListViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The view references arrive already resolved from the subclass's binding slots and are fixed
   * for the life of the binding.
   */
  protected ActivityRemarksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup categoryGroup, CircularProgressIndicator circularProgressIndicator,
      RecyclerView recyclerView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryGroup = categoryGroup;
    this.circularProgressIndicator = circularProgressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * In the concrete binding, this marks the adapter dirty and requests a rebind that hands it to
   * recyclerView.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  /**
   * In the concrete binding, this only stores the field.
   */
  public abstract void setViewModel(@Nullable RemarksListViewModel viewModel);

  @Nullable
  public RemarksListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityRemarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the layout id passed here is the one this class binds.
    return (ActivityRemarksListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remarks_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemarksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRemarksListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remarks_list, null, false, component);
  }

  /**
   * Binds an existing, already inflated view tree using the default component.
   */
  public static ActivityRemarksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemarksListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemarksListBinding)bind(component, view, R.layout.activity_remarks_list);
  }
}
