/*
 * Abstract data-binding type for layout_document_part_item. It has no public view fields, only two
 * bindable variables: a click listener and a Document.Part. The inflate and bind overloads pass
 * this layout's id to the ViewDataBinding helpers, which return the concrete subclass that
 * implements both setters.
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
import com.renrira.ssms.model.Document;

/**
 * Data-binding holder for layout_document_part_item: a document part's name and picture.
 */
public abstract class LayoutDocumentPartItemBinding extends ViewDataBinding {
  /**
   * Backing field read by getOnClickListener; it is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Backing field for the part shown by this item, read by getPart; it is null until set.
   */
  @Bindable
  protected Document.Part mPart;

  protected LayoutDocumentPartItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setPart(@Nullable Document.Part part);

  @Nullable
  public Document.Part getPart() {
    return mPart;
  }

  @NonNull
  public static LayoutDocumentPartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This short overload supplies DataBindingUtil's default component; the deprecated overload
    // takes the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDocumentPartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<LayoutDocumentPartItemBinding>inflateInternal(inflater, R.layout.layout_document_part_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDocumentPartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDocumentPartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDocumentPartItemBinding>inflateInternal(inflater, R.layout.layout_document_part_item, null, false, component);
  }

  public static LayoutDocumentPartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDocumentPartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data-binding mapper pick the binding class for a view that is already
    // inflated.
    return (LayoutDocumentPartItemBinding)bind(component, view, R.layout.layout_document_part_item);
  }
}
