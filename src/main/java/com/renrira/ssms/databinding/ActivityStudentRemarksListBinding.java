/*
 * Gives typed entry points to the students' remarks list layout, which exposes no views or
 * variables of its own. Each inflate and bind overload funnels into ViewDataBinding with this
 * layout's resource id. The shorter forms fill in the default binding component.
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
 * Data-binding holder for activity_student_remarks_list, the students' remarks list screen.
 */
public abstract class ActivityStudentRemarksListBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. The class adds no fields, so the root view is the only
   * handle it offers.
   */
  protected ActivityStudentRemarksListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStudentRemarksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityStudentRemarksListBinding>inflateInternal(inflater, R.layout.activity_student_remarks_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentRemarksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRemarksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityStudentRemarksListBinding>inflateInternal(inflater, R.layout.activity_student_remarks_list, null, false, component);
  }

  public static ActivityStudentRemarksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentRemarksListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type.
    return (ActivityStudentRemarksListBinding)bind(component, view, R.layout.activity_student_remarks_list);
  }
}
