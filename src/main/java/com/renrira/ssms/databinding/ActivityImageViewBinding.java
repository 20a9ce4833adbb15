/*
 * Binds the activity_image_view layout to a PhotoView, a MaterialToolbar and the root
 * CoordinatorLayout. inflate builds the tree from that layout and hands its root to bind. bind
 * looks up imageView and then toolbar, and throws a NullPointerException naming the first id it
 * does not find. The root needs no id lookup, because bind uses the root view itself as the
 * coordinatorLayout field.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.renrira.ssms.R;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView. It comes from the cast in bind, not from an id lookup, so this
   * field and getRoot return one instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityImageViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull PhotoView imageView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned for bind. When
    // attachToParent is true, the next lines need a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting here, before any lookup, means a root that is not a CoordinatorLayout fails with
      // ClassCastException before imageView or toolbar is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // imageView is checked before toolbar, so if both are missing the message names imageView.
      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityImageViewBinding((CoordinatorLayout) rootView, coordinatorLayout, imageView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
