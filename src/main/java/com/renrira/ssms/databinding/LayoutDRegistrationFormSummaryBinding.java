/*
 * Abstract data-binding type for layout_d_registration_form_summary. It exposes the card, its
 * container and the total-forms text, plus one bindable RegistrationSummaryCount variable. Every
 * inflate and bind overload hands this layout's id to the ViewDataBinding helpers, and those
 * helpers return the concrete subclass built for the layout. setData is implemented by that
 * subclass.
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
 * Data-binding holder for layout_d_registration_form_summary: the dashboard card of registration form counts.
 */
public abstract class LayoutDRegistrationFormSummaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView totalForms;

  /**
   * Backing field for the data variable, read back by getData; it is null until a value is set.
   */
  @Bindable
  protected RegistrationSummaryCount mData;

  /**
   * The subclass passes in views taken from the inflated layout; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected LayoutDRegistrationFormSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, LinearLayout container, TextView totalForms) {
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
  public static LayoutDRegistrationFormSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component, so they act like
    // the deprecated overloads given that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDRegistrationFormSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns its binding. With
    // attachToRoot true the view is also added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutDRegistrationFormSummaryBinding>inflateInternal(inflater, R.layout.layout_d_registration_form_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDRegistrationFormSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDRegistrationFormSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDRegistrationFormSummaryBinding>inflateInternal(inflater, R.layout.layout_d_registration_form_summary, null, false, component);
  }

  public static LayoutDRegistrationFormSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDRegistrationFormSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to build for a view that is
    // already inflated.
    return (LayoutDRegistrationFormSummaryBinding)bind(component, view, R.layout.layout_d_registration_form_summary);
  }
}
