/*
 * Abstract data-binding type for registration_forms_summary_header, exposing a card, its container
 * and the total-forms text. It also declares one bindable RegistrationSummaryCount variable, whose
 * setter the concrete subclass implements. Each inflate and bind overload passes this layout's id
 * to the ViewDataBinding helpers, which construct that subclass.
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

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;
import com.renrira.ssms.staff.registration_forms.model.RegistrationSummaryCount;

/**
 * Data-binding holder for registration_forms_summary_header: the counts above the registration forms list.
 */
public abstract class RegistrationFormsSummaryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView totalForms;

  /**
   * Backing field behind getData; it returns null until a count object is set.
   */
  @Bindable
  protected RegistrationSummaryCount mData;

  /**
   * The subclass supplies views taken from the inflated layout; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected RegistrationFormsSummaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, LinearLayout container, TextView totalForms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.totalForms = totalForms;
  }

  public abstract void setData(@Nullable RegistrationSummaryCount data);

  @Nullable
  public RegistrationSummaryCount getData() {
    return mData;
  }

  @NonNull
  public static RegistrationFormsSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the same value a caller would pass to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFormsSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil; attachToRoot true also adds the header to
    // root, while false uses root only for layout params.
    return ViewDataBinding.<RegistrationFormsSummaryHeaderBinding>inflateInternal(inflater, R.layout.registration_forms_summary_header, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationFormsSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFormsSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so the inflated header gets no layout params from a parent.
    return ViewDataBinding.<RegistrationFormsSummaryHeaderBinding>inflateInternal(inflater, R.layout.registration_forms_summary_header, null, false, component);
  }

  public static RegistrationFormsSummaryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationFormsSummaryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The data-binding mapper uses this layout id to build the matching binding class for the
    // given view.
    return (RegistrationFormsSummaryHeaderBinding)bind(component, view, R.layout.registration_forms_summary_header);
  }
}
