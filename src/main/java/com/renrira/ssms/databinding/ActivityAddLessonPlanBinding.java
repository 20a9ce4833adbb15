/*
 * Gives screens typed ways to inflate activity_add_lesson_plan, or to bind to a view already
 * inflated from it, over ViewDataBinding. The overloads without a component add the library's
 * default component and forward to deprecated twins. Those twins pass the fixed layout id to the
 * library and cast its result to this type.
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
 * Data-binding holder for activity_add_lesson_plan, the screen that adds a lesson plan.
 */
public abstract class ActivityAddLessonPlanBinding extends ViewDataBinding {
  /**
   * The base class sizes its observable-field tracking from the local field count the concrete
   * binding passes.
   */
  protected ActivityAddLessonPlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddLessonPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLessonPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters; the caller attaches the
    // view.
    return ViewDataBinding.<ActivityAddLessonPlanBinding>inflateInternal(inflater, R.layout.activity_add_lesson_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLessonPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLessonPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root is returned detached, without parent-based layout
    // parameters.
    return ViewDataBinding.<ActivityAddLessonPlanBinding>inflateInternal(inflater, R.layout.activity_add_lesson_plan, null, false, component);
  }

  public static ActivityAddLessonPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLessonPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddLessonPlanBinding)bind(component, view, R.layout.activity_add_lesson_plan);
  }
}
