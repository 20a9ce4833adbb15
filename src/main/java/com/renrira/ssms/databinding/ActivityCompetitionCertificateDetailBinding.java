/*
 * Declares the data-binding class for the competition certificate detail layout. It holds three
 * view references plus a bindable CompetitionDetail that setData stores and getData returns. The
 * inflate and bind methods delegate to ViewDataBinding, which inflates or binds
 * R.layout.activity_competition_certificate_detail and returns the binding for it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and those taking a
 * component are marked deprecated.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renrira.ssms.R;
import com.renrira.ssms.competition_cert.model.CompetitionDetail;

public abstract class ActivityCompetitionCertificateDetailBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton downloadFab;

  /**
   * Despite its name, this view is a NestedScrollView, not a RecyclerView.
   */
  @NonNull
  public final NestedScrollView recyclerView;

  @NonNull
  public final LinearLayout studentsContainer;

  /**
   * Written only by setData implementations. It stays null until data is set, and getData returns
   * whatever was last stored.
   */
  @Bindable
  protected CompetitionDetail mData;

  /**
   * Protected, so instances come from the static inflate and bind methods rather than direct
   * construction; the first three arguments go unchanged to ViewDataBinding.
   */
  protected ActivityCompetitionCertificateDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedFloatingActionButton downloadFab, NestedScrollView recyclerView,
      LinearLayout studentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadFab = downloadFab;
    this.recyclerView = recyclerView;
    this.studentsContainer = studentsContainer;
  }

  /**
   * Abstract here, so a subclass must store the value in mData for getData to see it.
   */
  public abstract void setData(@Nullable CompetitionDetail data);

  @Nullable
  public CompetitionDetail getData() {
    return mData;
  }

  @NonNull
  public static ActivityCompetitionCertificateDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attaching to root is left to inflateInternal instead of a
    // separate addView call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompetitionCertificateDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompetitionCertificateDetailBinding>inflateInternal(inflater, R.layout.activity_competition_certificate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompetitionCertificateDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompetitionCertificateDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the result is never attached and gets no parent
    // LayoutParams.
    return ViewDataBinding.<ActivityCompetitionCertificateDetailBinding>inflateInternal(inflater, R.layout.activity_competition_certificate_detail, null, false, component);
  }

  @NonNull
  public static ActivityCompetitionCertificateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompetitionCertificateDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID, and casts the result to
    // this type.
    return (ActivityCompetitionCertificateDetailBinding)bind(component, view, R.layout.activity_competition_certificate_detail);
  }
}
