/*
 * Gives typed entry points for the competition test detail layout, which declares no views or
 * variables of its own. Each inflate and bind overload passes the layout id to ViewDataBinding,
 * which builds the concrete binding. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent.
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
 * Data-binding holder for activity_competition_test_detail, the competition test detail screen.
 */
public abstract class ActivityCompetitionTestDetailBinding extends ViewDataBinding {
  /**
   * Only the concrete binding calls this; the count of observed fields it receives is passed on to
   * ViewDataBinding unchanged.
   */
  protected ActivityCompetitionTestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCompetitionTestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompetitionTestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to activity_competition_test_detail; root and attachToRoot are
    // handed on as given.
    return ViewDataBinding.<ActivityCompetitionTestDetailBinding>inflateInternal(inflater, R.layout.activity_competition_test_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompetitionTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompetitionTestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no root and attachToRoot false.
    return ViewDataBinding.<ActivityCompetitionTestDetailBinding>inflateInternal(inflater, R.layout.activity_competition_test_detail, null, false, component);
  }

  public static ActivityCompetitionTestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompetitionTestDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast narrows it to this type.
    return (ActivityCompetitionTestDetailBinding)bind(component, view, R.layout.activity_competition_test_detail);
  }
}
