/*
 * Binds the pending fee concession list screen: a toolbar, a RecyclerView and a circular progress
 * indicator under a LinearLayout root. inflate inflates the layout unattached, optionally adds it
 * to the parent, then calls bind. bind looks each child up by id and throws a NullPointerException
 * naming the first one missing.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;

/**
 * Binding for activity_pending_fee_concession_list.
 */
public final class ActivityPendingFeeConcessionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * Private; bind is the only caller, after confirming all three views exist.
   */
  private ActivityPendingFeeConcessionListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull CircularProgressIndicator circularProgressIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.circularProgressIndicator = circularProgressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingFeeConcessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingFeeConcessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, which bind
    // expects; attaching is done separately.
    View root = inflater.inflate(R.layout.activity_pending_fee_concession_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingFeeConcessionListBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so on a break it identifies the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPendingFeeConcessionListBinding((LinearLayout) rootView, toolbar, recyclerView, circularProgressIndicator);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
