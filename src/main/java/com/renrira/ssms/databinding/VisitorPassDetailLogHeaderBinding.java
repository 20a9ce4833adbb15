/*
 * Wraps the visitor_pass_detail_log_header layout, a LinearLayout with no child views exposed.
 * bind only checks for null and casts the root.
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

public final class VisitorPassDetailLogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VisitorPassDetailLogHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorPassDetailLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorPassDetailLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.visitor_pass_detail_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorPassDetailLogHeaderBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only case rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a LinearLayout throws a ClassCastException here.
    return new VisitorPassDetailLogHeaderBinding((LinearLayout) rootView);
  }
}
