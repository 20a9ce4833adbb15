/*
 * Gives screens typed access to activity_add_student_remarks: the progress indicator and list
 * views, plus two bindable values, a loading flag and an adapter. Callers set the values through
 * the abstract setters, and the getters return what the fields hold. The inflate and bind
 * overloads without a component fill in the library's default component and forward to deprecated
 * twins, which pass the fixed layout id to ViewDataBinding.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;

/**
 * Data-binding holder for activity_add_student_remarks: the students' list and its progress indicator; loading switches between them.
 */
public abstract class ActivityAddStudentRemarksBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * As a boxed Boolean it has three states: null until it is set, then true or false.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * The raw adapter type lets any RecyclerView adapter be bound.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected ActivityAddStudentRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressIndicator = circularProgressIndicator;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is stored and when the views update.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityAddStudentRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddStudentRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<ActivityAddStudentRemarksBinding>inflateInternal(inflater, R.layout.activity_add_student_remarks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddStudentRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddStudentRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached, without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityAddStudentRemarksBinding>inflateInternal(inflater, R.layout.activity_add_student_remarks, null, false, component);
  }

  public static ActivityAddStudentRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddStudentRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddStudentRemarksBinding)bind(component, view, R.layout.activity_add_student_remarks);
  }
}
