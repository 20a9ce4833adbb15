/*
 * Gives typed access to a list screen laid out under a CoordinatorLayout. inflate builds the tree
 * from R.layout.activity_class_in_charge_list and passes the root to bind. bind finds the
 * RecyclerView, the search field and the toolbar by ID and constructs the object, or throws when
 * any of them is missing.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class ActivityClassInChargeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is the TextInputLayout wrapper, not the text field itself, so the typed text is
   * reached through its getEditText.
   */
  @NonNull
  public final TextInputLayout searchEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityClassInChargeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout searchEditText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassInChargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassInChargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only when attachToParent asks for it,
    // and a null parent is fine only when it is false.
    View root = inflater.inflate(R.layout.activity_class_in_charge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassInChargeListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break carries the ID of the first missing
    // view to the exception message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputLayout searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed to bind must be a CoordinatorLayout, or this cast throws a
      // ClassCastException.
      return new ActivityClassInChargeListBinding((CoordinatorLayout) rootView, recyclerView,
          searchEditText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
