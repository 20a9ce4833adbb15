/*
 * View binding for a student contact card, with a MaterialCardView root holding name and address
 * texts and a contact number button. The inflate overloads inflate the layout and pass it to bind.
 * bind looks up the three children in order and throws NullPointerException naming the first ID it
 * cannot find.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

/**
 * Final, with a private constructor, so instances come only from inflate or bind.
 */
public final class StudentContactDetailListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton contactNo;

  @NonNull
  public final TextView name;

  private StudentContactDetailListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView address, @NonNull MaterialButton contactNo, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.contactNo = contactNo;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentContactDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached card, which the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentContactDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without attaching.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.student_contact_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentContactDetailListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves this block with id holding the lookup that failed. Finishing the block means
    // all three views were found.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.contact_no;
      // The contact number is a MaterialButton, so the lookup expects that type for this ID.
      MaterialButton contactNo = ViewBindings.findChildViewById(rootView, id);
      if (contactNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new StudentContactDetailListItemBinding((MaterialCardView) rootView, address,
          contactNo, name);
    }
    // The resource name of the failed ID, for example contact_no, is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
