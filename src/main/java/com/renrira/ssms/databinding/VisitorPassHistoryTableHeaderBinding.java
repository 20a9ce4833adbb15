/*
 * Wraps the visitor_pass_history_table_header layout, whose root is a TableRow with no child views
 * exposed. bind only rejects a null root and casts it.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrira.ssms.R;

public final class VisitorPassHistoryTableHeaderBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private VisitorPassHistoryTableHeaderBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorPassHistoryTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorPassHistoryTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated unattached. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.visitor_pass_history_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorPassHistoryTableHeaderBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only input rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TableRow throws a ClassCastException.
    return new VisitorPassHistoryTableHeaderBinding((TableRow) rootView);
  }
}
