/*
 * Holds typed references to eight views of the activity_visitor_detail layout, whose root is a
 * CoordinatorLayout. inflate always inflates without attaching, adds the root to the parent only
 * when asked, and then hands it to bind. bind looks up each required id in turn and builds the
 * binding only when all are found; the first missing one ends the lookup with a
 * NullPointerException naming that resource.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class ActivityVisitorDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton history;

  @NonNull
  public final LinearLayout logsContainer;

  @NonNull
  public final ExtendedFloatingActionButton printFab;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout visitDetailColumn;

  @NonNull
  public final LinearLayout visitorDetailColumn;

  @NonNull
  public final ShapeableImageView visitorImage;

  /**
   * Private, so instances come only from bind after every view is found.
   */
  private ActivityVisitorDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton history, @NonNull LinearLayout logsContainer,
      @NonNull ExtendedFloatingActionButton printFab, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout visitDetailColumn,
      @NonNull LinearLayout visitorDetailColumn, @NonNull ShapeableImageView visitorImage) {
    this.rootView = rootView;
    this.history = history;
    this.logsContainer = logsContainer;
    this.printFab = printFab;
    this.status = status;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.visitDetailColumn = visitDetailColumn;
    this.visitorDetailColumn = visitorDetailColumn;
    this.visitorImage = visitorImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the root by hand, so the returned root is
    // the layout's own view and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorDetailBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the code after the labeled block can name the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call at its end.
    missingId: {
      id = R.id.history;
      MaterialButton history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.logsContainer;
      LinearLayout logsContainer = ViewBindings.findChildViewById(rootView, id);
      if (logsContainer == null) {
        break missingId;
      }

      id = R.id.printFab;
      ExtendedFloatingActionButton printFab = ViewBindings.findChildViewById(rootView, id);
      if (printFab == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.visitDetailColumn;
      LinearLayout visitDetailColumn = ViewBindings.findChildViewById(rootView, id);
      if (visitDetailColumn == null) {
        break missingId;
      }

      id = R.id.visitorDetailColumn;
      LinearLayout visitorDetailColumn = ViewBindings.findChildViewById(rootView, id);
      if (visitorDetailColumn == null) {
        break missingId;
      }

      id = R.id.visitorImage;
      ShapeableImageView visitorImage = ViewBindings.findChildViewById(rootView, id);
      if (visitorImage == null) {
        break missingId;
      }

      // The root must be the layout's CoordinatorLayout, or the cast throws ClassCastException.
      return new ActivityVisitorDetailBinding((CoordinatorLayout) rootView, history, logsContainer,
          printFab, status, swipeRefreshLayout, visitDetailColumn, visitorDetailColumn,
          visitorImage);
    }
    // Reached only through a break, and the message uses the resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
