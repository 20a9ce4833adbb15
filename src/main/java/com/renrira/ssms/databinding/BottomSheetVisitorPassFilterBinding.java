/*
 * Wraps the views of the bottom_sheet_visitor_pass_filter layout in typed fields: the app bar, the
 * toolbar, the scroll view, the apply button and five text-input layouts. Callers either inflate
 * the layout through one of the inflate overloads, which pass the new view tree to bind, or pass
 * an existing tree straight to bind. bind finds each child by ID and builds an instance only when
 * all of them are present, so a constructed binding never holds a missing view.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class BottomSheetVisitorPassFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextInputLayout purposeInput;

  @NonNull
  public final TextInputLayout representingInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout statusLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout visitingInput;

  @NonNull
  public final TextInputLayout visitingToInput;

  private BottomSheetVisitorPassFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull TextInputLayout purposeInput, @NonNull TextInputLayout representingInput,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout statusLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout visitingInput,
      @NonNull TextInputLayout visitingToInput) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.purposeInput = purposeInput;
    this.representingInput = representingInput;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.visitingInput = visitingInput;
    this.visitingToInput = visitingToInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVisitorPassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVisitorPassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false. The parent still supplies layout parameters for the
    // root, while attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_visitor_pass_filter, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVisitorPassFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view that was not found. The lookups run in the order shown and
    // stop at the first miss.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.purposeInput;
      TextInputLayout purposeInput = ViewBindings.findChildViewById(rootView, id);
      if (purposeInput == null) {
        break missingId;
      }

      id = R.id.representingInput;
      TextInputLayout representingInput = ViewBindings.findChildViewById(rootView, id);
      if (representingInput == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      TextInputLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visitingInput;
      TextInputLayout visitingInput = ViewBindings.findChildViewById(rootView, id);
      if (visitingInput == null) {
        break missingId;
      }

      id = R.id.visitingToInput;
      TextInputLayout visitingToInput = ViewBindings.findChildViewById(rootView, id);
      if (visitingToInput == null) {
        break missingId;
      }

      return new BottomSheetVisitorPassFilterBinding((FrameLayout) rootView, appBarLayout,
          applyButton, purposeInput, representingInput, scrollView, statusLayout, toolbar,
          visitingInput, visitingToInput);
    }
    // Converts the numeric ID into its resource name in package:type/entry form, so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
