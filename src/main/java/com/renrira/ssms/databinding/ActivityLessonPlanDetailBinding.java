/*
 * Declares the typed data binding for the lesson plan detail screen: public references to the
 * views with ids that callers use, plus the bindable LessonPlan the screen displays. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the detail layout, and both bind overloads
 * go through the library's bind with the same layout id. setData is abstract; the implementing
 * class stores the value in mData, which getData returns and which it reads when rebinding.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.renrira.ssms.R;
import com.renrira.ssms.lesson_plan.model.LessonPlan;

public abstract class ActivityLessonPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView startEndDate;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * The last value passed to setData, null until the first call; the subclass reads it on each
   * rebind pass.
   */
  @Bindable
  protected LessonPlan mData;

  protected ActivityLessonPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerLayout, ChipGroup chipGroup, TextView className, TextView startEndDate,
      TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.chipGroup = chipGroup;
    this.className = className;
    this.startEndDate = startEndDate;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setData(@Nullable LessonPlan data);

  @Nullable
  public LessonPlan getData() {
    return mData;
  }

  @NonNull
  public static ActivityLessonPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil's default component, which
    // is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLessonPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding class it associates with that layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lesson_plan_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLessonPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLessonPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the same as the four-argument overload called
    // with null and false.
    return ViewDataBinding.<ActivityLessonPlanDetailBinding>inflateInternal(inflater, R.layout.activity_lesson_plan_detail, null, false, component);
  }

  public static ActivityLessonPlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLessonPlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this abstract type; the concrete class it creates is chosen
    // from the layout id.
    return (ActivityLessonPlanDetailBinding)bind(component, view, R.layout.activity_lesson_plan_detail);
  }
}
