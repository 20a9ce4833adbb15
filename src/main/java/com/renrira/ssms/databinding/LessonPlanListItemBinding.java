/*
 * Abstract data-binding type for lesson_plan_list_item. It declares no views or variables, so it
 * only adds typed inflate and bind entry points. Each overload passes this layout's id to the
 * ViewDataBinding helpers, which build the concrete subclass. The overloads without a component
 * use DataBindingUtil's default one.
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
 * Data-binding holder for lesson_plan_list_item, a lesson plan row.
 */
public abstract class LessonPlanListItemBinding extends ViewDataBinding {
  /**
   * Called by the concrete subclass; _localFieldCount is the number of observable fields the base
   * class tracks, and the subclass passes zero.
   */
  protected LessonPlanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LessonPlanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonPlanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is also added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<LessonPlanListItemBinding>inflateInternal(inflater, R.layout.lesson_plan_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LessonPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonPlanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LessonPlanListItemBinding>inflateInternal(inflater, R.layout.lesson_plan_list_item, null, false, component);
  }

  public static LessonPlanListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonPlanListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data-binding mapper build the matching binding class for an already
    // inflated row.
    return (LessonPlanListItemBinding)bind(component, view, R.layout.lesson_plan_list_item);
  }
}
