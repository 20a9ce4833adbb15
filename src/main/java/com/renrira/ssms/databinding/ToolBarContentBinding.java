/*
 * Binds tool_bar_content, a LinearLayout with no child views looked up by id, so the binding
 * carries only its root. inflate creates the layout and bind wraps the given view after a null
 * check.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrira.ssms.R;

/**
 * Content laid inside a toolbar; it has no views with ids, so the binding holds only its root.
 */
public final class ToolBarContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ToolBarContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout params only; the addView call attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tool_bar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarContentBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what rejects a null view, naming
    // rootView in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ToolBarContentBinding((LinearLayout) rootView);
  }
}
