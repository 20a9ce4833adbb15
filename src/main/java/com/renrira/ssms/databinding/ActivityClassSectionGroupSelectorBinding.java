/*
 * Gives typed access to a class and section selector layout with a CoordinatorLayout root. Through
 * the public fields, callers reach a search field, a select-all checkbox, a done button and a
 * RecyclerView of classes. inflate builds the tree from
 * R.layout.activity_class_section_group_selector and passes it to bind. bind resolves six required
 * views by ID in a fixed order and builds the object, or throws a NullPointerException naming the
 * first missing view.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.renrira.ssms.R;

public final class ActivityClassSectionGroupSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appForm;

  @NonNull
  public final RecyclerView classesList;

  /**
   * Unlike a TextInputLayout, this field is the text field itself, so its text can be read
   * directly.
   */
  @NonNull
  public final TextInputEditText searchValue;

  /**
   * The checkbox's state is independent of the list, so keeping it in step with the rows'
   * selection is up to the caller.
   */
  @NonNull
  public final CheckBox selectAllAction;

  @NonNull
  public final MaterialButton selectionDoneAction;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityClassSectionGroupSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appForm, @NonNull RecyclerView classesList,
      @NonNull TextInputEditText searchValue, @NonNull CheckBox selectAllAction,
      @NonNull MaterialButton selectionDoneAction, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.classesList = classesList;
    this.searchValue = searchValue;
    this.selectAllAction = selectAllAction;
    this.selectionDoneAction = selectionDoneAction;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassSectionGroupSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSectionGroupSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and adding the root to the parent is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_class_section_group_selector, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSectionGroupSelectorBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor call and reaches the throw, with id naming the
    // view that failed.
    missingId: {
      id = R.id.app_form;
      LinearLayout appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.classes_list;
      RecyclerView classesList = ViewBindings.findChildViewById(rootView, id);
      if (classesList == null) {
        break missingId;
      }

      id = R.id.search_value;
      TextInputEditText searchValue = ViewBindings.findChildViewById(rootView, id);
      if (searchValue == null) {
        break missingId;
      }

      id = R.id.select_all_action;
      CheckBox selectAllAction = ViewBindings.findChildViewById(rootView, id);
      if (selectAllAction == null) {
        break missingId;
      }

      id = R.id.selection_done_action;
      MaterialButton selectionDoneAction = ViewBindings.findChildViewById(rootView, id);
      if (selectionDoneAction == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The bound view must be a CoordinatorLayout, or the cast throws a ClassCastException.
      return new ActivityClassSectionGroupSelectorBinding((CoordinatorLayout) rootView, appForm,
          classesList, searchValue, selectAllAction, selectionDoneAction, topLayout);
    }
    // The message holds the full resource name in "package:type/entry" form, which ties the
    // failure to a specific layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
