/*
 * Gives screens typed ways to inflate activity_add_chapter_topic, or to attach to a view already
 * inflated from it, on top of the data-binding library's ViewDataBinding. The overloads without a
 * component fill in the library's default component and forward to their deprecated twins. Those
 * twins hand the fixed layout id to the library and cast what it returns to this type.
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
 * Data-binding holder for activity_add_chapter_topic, the screen that adds a topic to a chapter.
 */
public abstract class ActivityAddChapterTopicBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable fields the concrete binding
   * watches.
   */
  protected ActivityAddChapterTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddChapterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddChapterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<ActivityAddChapterTopicBinding>inflateInternal(inflater, R.layout.activity_add_chapter_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddChapterTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddChapterTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's root is inflated detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityAddChapterTopicBinding>inflateInternal(inflater, R.layout.activity_add_chapter_topic, null, false, component);
  }

  public static ActivityAddChapterTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddChapterTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddChapterTopicBinding)bind(component, view, R.layout.activity_add_chapter_topic);
  }
}
