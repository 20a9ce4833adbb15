/*
 * Wraps the student_profile_list_item layout, whose root is a card holding nine child views, and
 * exposes each child as a public final field. Both inflate methods build the view tree and then
 * call bind, and callers can also call bind directly on a tree that already exists. bind either
 * returns a binding with every field filled or throws, so a binding object never holds a null
 * view.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class StudentProfileListItemBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the card so callers can use card
   * methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView motherName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView regNo;

  @NonNull
  public final TextView rollNo;

  @NonNull
  public final MaterialButton seeProfileButton;

  @NonNull
  public final ShapeableImageView userImage;

  private StudentProfileListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView birthDate, @NonNull TextView className, @NonNull TextView fatherName,
      @NonNull TextView motherName, @NonNull TextView name, @NonNull TextView regNo,
      @NonNull TextView rollNo, @NonNull MaterialButton seeProfileButton,
      @NonNull ShapeableImageView userImage) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.className = className;
    this.fatherName = fatherName;
    this.motherName = motherName;
    this.name = name;
    this.regNo = regNo;
    this.rollNo = rollNo;
    this.seeProfileButton = seeProfileButton;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the returned view is the card itself, which
    // bind must be able to cast. The attach step is done by the addView below, and attachToParent
    // true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.student_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so breaking out leaves the id of the first view not
    // found. Views are checked in this fixed order, and the views after a missing one are never
    // searched.
    missingId: {
      id = R.id.birth_date;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.mother_name;
      TextView motherName = ViewBindings.findChildViewById(rootView, id);
      if (motherName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reg_no;
      TextView regNo = ViewBindings.findChildViewById(rootView, id);
      if (regNo == null) {
        break missingId;
      }

      id = R.id.roll_no;
      TextView rollNo = ViewBindings.findChildViewById(rootView, id);
      if (rollNo == null) {
        break missingId;
      }

      id = R.id.seeProfileButton;
      MaterialButton seeProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (seeProfileButton == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with a ClassCastException, after all nine
      // children were found.
      return new StudentProfileListItemBinding((MaterialCardView) rootView, birthDate, className,
          fatherName, motherName, name, regNo, rollNo, seeProfileButton, userImage);
    }
    // getResourceName gives the id's "package:type/entry" name, so the message shows which child
    // is missing, for example the name ending in id/birth_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
