/*
 * Binds a fee structure row's drop-down icon and three TextViews, under a LinearLayout root, to
 * final fields. inflate builds the layout and passes the root to bind. bind checks the four ids in
 * order and constructs the binding only when every one is found. Otherwise it throws with the
 * missing id's resource name.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

/**
 * Binding for class_wise_fee_structure_list_item: one head's fee for new and old students.
 */
public final class ClassWiseFeeStructureListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed only. This class sets no image, listener or rotation on it.
   */
  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView newStudentsFee;

  @NonNull
  public final TextView oldStudentsFee;

  private ClassWiseFeeStructureListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropDownIcon, @NonNull TextView className, @NonNull TextView newStudentsFee, @NonNull TextView oldStudentsFee) {
    this.rootView = rootView;
    this.dropDownIcon = dropDownIcon;
    this.className = className;
    this.newStudentsFee = newStudentsFee;
    this.oldStudentsFee = oldStudentsFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassWiseFeeStructureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWiseFeeStructureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the row root, not parent. Attaching happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.class_wise_fee_structure_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassWiseFeeStructureListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view. For example, with dropDownIcon
    // present but className absent, the exception names className.
    missingId: {
      id = R.id.dropDownIcon;
      ImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.newStudentsFee;
      TextView newStudentsFee = ViewBindings.findChildViewById(rootView, id);
      if (newStudentsFee == null) {
        break missingId;
      }

      id = R.id.oldStudentsFee;
      TextView oldStudentsFee = ViewBindings.findChildViewById(rootView, id);
      if (oldStudentsFee == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ClassWiseFeeStructureListItemBinding((LinearLayout) rootView, dropDownIcon, className, newStudentsFee, oldStudentsFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, which is appended to the message of the
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
