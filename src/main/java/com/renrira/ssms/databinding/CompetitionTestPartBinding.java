/*
 * Abstract binding for a competition test part layout. It exposes no views directly, only a
 * bindable CompetitionTestPart. Callers get an instance from an inflate or bind overload, each
 * reaching ViewDataBinding with competition_test_part. They then supply the part through setPart,
 * whose body a subclass provides, and getPart returns what was stored.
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
import com.renrira.ssms.competition.model.CompetitionTestPart;

/**
 * Data-binding holder for competition_test_part: one part of a competition test.
 */
public abstract class CompetitionTestPartBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a part. This class only reads it, in getPart.
   */
  @Bindable
  protected CompetitionTestPart mPart;

  /**
   * Declares no view fields, so views are reached through getRoot or through the subclass.
   */
  protected CompetitionTestPartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * What a null part does to the views is left to the implementing subclass.
   */
  public abstract void setPart(@Nullable CompetitionTestPart part);

  @Nullable
  public CompetitionTestPart getPart() {
    return mPart;
  }

  @NonNull
  public static CompetitionTestPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompetitionTestPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<CompetitionTestPartBinding>inflateInternal(inflater, R.layout.competition_test_part, root, attachToRoot, component);
  }

  @NonNull
  public static CompetitionTestPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompetitionTestPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root is detached.
    return ViewDataBinding.<CompetitionTestPartBinding>inflateInternal(inflater, R.layout.competition_test_part, null, false, component);
  }

  public static CompetitionTestPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompetitionTestPartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id on the view to this type.
    return (CompetitionTestPartBinding)bind(component, view, R.layout.competition_test_part);
  }
}
