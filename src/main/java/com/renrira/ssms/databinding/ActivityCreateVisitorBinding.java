/*
 * Holds typed references to the views of the visitor creation form. These are the input layouts
 * for name, mobile, email, address, vehicle number, staff, department, purpose, representing and
 * remarks, plus the photo area with its image, text and required-photo label. inflate builds the
 * tree from activity_create_visitor and hands it to bind. bind looks each view up by id from the
 * root in a fixed order and throws at the first one it cannot find. The root also serves as the
 * coordinatorLayout field.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class ActivityCreateVisitorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addImageText;

  /**
   * The same object as the root, because bind reuses rootView here instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputLayout departmentTextInput;

  /**
   * A ConstraintLayout in the form whose id is parent. It is unrelated to the parent ViewGroup
   * argument of inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView photoRequiredText;

  @NonNull
  public final TextInputLayout purposeTextInput;

  @NonNull
  public final TextInputLayout remarksTextInput;

  @NonNull
  public final TextInputLayout representingTextInput;

  @NonNull
  public final TextInputLayout staffTextInput;

  @NonNull
  public final TextInputLayout visitorAddressTextInput;

  @NonNull
  public final TextInputLayout visitorEmailTextInput;

  @NonNull
  public final ShapeableImageView visitorImage;

  @NonNull
  public final LinearLayout visitorImageLayout;

  @NonNull
  public final TextInputLayout visitorMobileTextInput;

  @NonNull
  public final TextInputLayout visitorNameTextInput;

  @NonNull
  public final TextInputLayout visitorVehicleNoTextInput;

  /**
   * Receives each view after bind has found it; since the constructor is private, instances come
   * only from bind.
   */
  private ActivityCreateVisitorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addImageText, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputLayout departmentTextInput, @NonNull ConstraintLayout parent,
      @NonNull TextView photoRequiredText, @NonNull TextInputLayout purposeTextInput,
      @NonNull TextInputLayout remarksTextInput, @NonNull TextInputLayout representingTextInput,
      @NonNull TextInputLayout staffTextInput, @NonNull TextInputLayout visitorAddressTextInput,
      @NonNull TextInputLayout visitorEmailTextInput, @NonNull ShapeableImageView visitorImage,
      @NonNull LinearLayout visitorImageLayout, @NonNull TextInputLayout visitorMobileTextInput,
      @NonNull TextInputLayout visitorNameTextInput,
      @NonNull TextInputLayout visitorVehicleNoTextInput) {
    this.rootView = rootView;
    this.addImageText = addImageText;
    this.coordinatorLayout = coordinatorLayout;
    this.departmentTextInput = departmentTextInput;
    this.parent = parent;
    this.photoRequiredText = photoRequiredText;
    this.purposeTextInput = purposeTextInput;
    this.remarksTextInput = remarksTextInput;
    this.representingTextInput = representingTextInput;
    this.staffTextInput = staffTextInput;
    this.visitorAddressTextInput = visitorAddressTextInput;
    this.visitorEmailTextInput = visitorEmailTextInput;
    this.visitorImage = visitorImage;
    this.visitorImageLayout = visitorImageLayout;
    this.visitorMobileTextInput = visitorMobileTextInput;
    this.visitorNameTextInput = visitorNameTextInput;
    this.visitorVehicleNoTextInput = visitorVehicleNoTextInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because the view is added below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_create_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateVisitorBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.addImageText;
      TextView addImageText = ViewBindings.findChildViewById(rootView, id);
      if (addImageText == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is the CoordinatorLayout, so it can
      // never be missing. A root of another type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.departmentTextInput;
      TextInputLayout departmentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (departmentTextInput == null) {
        break missingId;
      }

      // This local parent is the ConstraintLayout found by id, not the ViewGroup passed to
      // inflate.
      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.photoRequiredText;
      TextView photoRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (photoRequiredText == null) {
        break missingId;
      }

      id = R.id.purposeTextInput;
      TextInputLayout purposeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (purposeTextInput == null) {
        break missingId;
      }

      id = R.id.remarksTextInput;
      TextInputLayout remarksTextInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksTextInput == null) {
        break missingId;
      }

      id = R.id.representingTextInput;
      TextInputLayout representingTextInput = ViewBindings.findChildViewById(rootView, id);
      if (representingTextInput == null) {
        break missingId;
      }

      id = R.id.staffTextInput;
      TextInputLayout staffTextInput = ViewBindings.findChildViewById(rootView, id);
      if (staffTextInput == null) {
        break missingId;
      }

      id = R.id.visitorAddressTextInput;
      TextInputLayout visitorAddressTextInput = ViewBindings.findChildViewById(rootView, id);
      if (visitorAddressTextInput == null) {
        break missingId;
      }

      id = R.id.visitorEmailTextInput;
      TextInputLayout visitorEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (visitorEmailTextInput == null) {
        break missingId;
      }

      // Assigning to a ShapeableImageView casts the result, so a view with this id but of another
      // type throws ClassCastException here.
      id = R.id.visitorImage;
      ShapeableImageView visitorImage = ViewBindings.findChildViewById(rootView, id);
      if (visitorImage == null) {
        break missingId;
      }

      id = R.id.visitorImageLayout;
      LinearLayout visitorImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorImageLayout == null) {
        break missingId;
      }

      id = R.id.visitorMobileTextInput;
      TextInputLayout visitorMobileTextInput = ViewBindings.findChildViewById(rootView, id);
      if (visitorMobileTextInput == null) {
        break missingId;
      }

      id = R.id.visitorNameTextInput;
      TextInputLayout visitorNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (visitorNameTextInput == null) {
        break missingId;
      }

      id = R.id.visitorVehicleNoTextInput;
      TextInputLayout visitorVehicleNoTextInput = ViewBindings.findChildViewById(rootView, id);
      if (visitorVehicleNoTextInput == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeeded. rootView is passed both as the private root
      // and as coordinatorLayout.
      return new ActivityCreateVisitorBinding((CoordinatorLayout) rootView, addImageText,
          coordinatorLayout, departmentTextInput, parent, photoRequiredText, purposeTextInput,
          remarksTextInput, representingTextInput, staffTextInput, visitorAddressTextInput,
          visitorEmailTextInput, visitorImage, visitorImageLayout, visitorMobileTextInput,
          visitorNameTextInput, visitorVehicleNoTextInput);
    }
    // Lookups run in order and stop at the first null, so the message names only the first missing
    // view. For example, if staffTextInput and visitorImage are both absent, only the staff id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
