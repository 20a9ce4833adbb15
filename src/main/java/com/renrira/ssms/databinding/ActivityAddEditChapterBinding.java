/*
 * Gives screens typed ways to inflate activity_add_edit_chapter, or to bind a view already
 * inflated from it, over the data-binding library's ViewDataBinding. Each overload without a
 * component supplies the library's default component and forwards to a deprecated twin. That twin
 * passes the fixed layout id to the library and casts the result to this type.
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
 * Data-binding holder for activity_add_edit_chapter, the screen that adds or edits a chapter.
 */
public abstract class ActivityAddEditChapterBinding extends ViewDataBinding {
  /**
   * The base class uses the local field count to size its tracking of observable fields for the
   * concrete binding.
   */
  protected ActivityAddEditChapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddEditChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEditChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only provides layout parameters; the caller must add the
    // returned view.
    return ViewDataBinding.<ActivityAddEditChapterBinding>inflateInternal(inflater, R.layout.activity_add_edit_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEditChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEditChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view comes back detached and takes no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityAddEditChapterBinding>inflateInternal(inflater, R.layout.activity_add_edit_chapter, null, false, component);
  }

  public static ActivityAddEditChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEditChapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddEditChapterBinding)bind(component, view, R.layout.activity_add_edit_chapter);
  }
}
