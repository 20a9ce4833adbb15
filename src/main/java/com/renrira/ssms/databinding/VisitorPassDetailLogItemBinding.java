/*
 * Wraps the visitor_pass_detail_log_item layout, a LinearLayout row with status, time and visitTo
 * text views. inflate builds the row and hands it to bind, which looks up the three children and
 * throws if one is absent, so a returned binding has all three fields set.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class VisitorPassDetailLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView visitTo;

  private VisitorPassDetailLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView visitTo) {
    this.rootView = rootView;
    this.status = status;
    this.time = time;
    this.visitTo = visitTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorPassDetailLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorPassDetailLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. addView below attaches it only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.visitor_pass_detail_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorPassDetailLogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are searched in the order status, time, visitTo. The first one not found stops the
    // search and is named in the error.
    missingId: {
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.visitTo;
      TextView visitTo = ViewBindings.findChildViewById(rootView, id);
      if (visitTo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws a ClassCastException.
      return new VisitorPassDetailLogItemBinding((LinearLayout) rootView, status, time, visitTo);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
