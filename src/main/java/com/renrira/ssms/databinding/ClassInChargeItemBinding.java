/*
 * Binds the class_in_charge_item layout, whose root is a MaterialCardView, to its call button and
 * three text views: class name, designation and name. inflate builds the view tree and passes it
 * to bind. bind resolves each child by ID and throws with the resource name of the first ID it
 * cannot find.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

public final class ClassInChargeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind, after its null checks, is the only source of instances.
   */
  private ClassInChargeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton callButton, @NonNull TextView className, @NonNull TextView designation,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.className = className;
    this.designation = designation;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassInChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassInChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root, but attaching happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.class_in_charge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassInChargeItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order callButton, className, designation, name. id is updated before
    // each one, so a break reports the view that failed.
    missingId: {
      id = R.id.callButton;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Runs only after all four children are found. The cast throws ClassCastException when the
      // layout's top view is not a MaterialCardView.
      return new ClassInChargeItemBinding((MaterialCardView) rootView, callButton, className,
          designation, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
