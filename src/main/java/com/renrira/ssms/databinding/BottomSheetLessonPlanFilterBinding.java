/*
 * Holds typed references to the views of the lesson-plan filter bottom sheet. inflate creates the
 * layout, optionally attaches it to a parent, and then calls bind. bind looks up eleven views by
 * id beneath the root in a fixed order. The first missing view aborts with a NullPointerException
 * that names its id, so a constructed instance always has every field set.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class BottomSheetLessonPlanFilterBinding implements ViewBinding {
  /**
   * This is the layout root, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextInputLayout classSectionLayout;

  @NonNull
  public final TextInputLayout lessonGroupInput;

  /**
   * The chips one and two are kept as separate fields beside sessionGroup. Nothing here links them
   * to the group or tracks which one is selected.
   */
  @NonNull
  public final Chip one;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ChipGroup sessionGroup;

  @NonNull
  public final TextInputLayout subjectInput;

  @NonNull
  public final TextInputLayout teachersInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Chip two;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no field is ever
   * null.
   */
  private BottomSheetLessonPlanFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull TextInputLayout classSectionLayout, @NonNull TextInputLayout lessonGroupInput,
      @NonNull Chip one, @NonNull NestedScrollView scrollView, @NonNull ChipGroup sessionGroup,
      @NonNull TextInputLayout subjectInput, @NonNull TextInputLayout teachersInput,
      @NonNull MaterialToolbar toolbar, @NonNull Chip two) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.classSectionLayout = classSectionLayout;
    this.lessonGroupInput = lessonGroupInput;
    this.one = one;
    this.scrollView = scrollView;
    this.sessionGroup = sessionGroup;
    this.subjectInput = subjectInput;
    this.teachersInput = teachersInput;
    this.toolbar = toolbar;
    this.two = two;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLessonPlanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the sheet as a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLessonPlanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, but attaching is left to addView below.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_lesson_plan_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetLessonPlanFilterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the code after it, while id still holds the
    // failed id.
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

      id = R.id.classSectionLayout;
      TextInputLayout classSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (classSectionLayout == null) {
        break missingId;
      }

      id = R.id.lessonGroupInput;
      TextInputLayout lessonGroupInput = ViewBindings.findChildViewById(rootView, id);
      if (lessonGroupInput == null) {
        break missingId;
      }

      // Fails here if the layout has no view with id one. The lookup does not check that it is a
      // Chip, so a view of another type surfaces as a ClassCastException instead.
      id = R.id.one;
      Chip one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sessionGroup;
      ChipGroup sessionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionGroup == null) {
        break missingId;
      }

      id = R.id.subjectInput;
      TextInputLayout subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.teachersInput;
      TextInputLayout teachersInput = ViewBindings.findChildViewById(rootView, id);
      if (teachersInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two;
      Chip two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout. Binding a child view or a different layout
      // fails here, or at the first missing id.
      return new BottomSheetLessonPlanFilterBinding((FrameLayout) rootView, appBarLayout,
          applyButton, classSectionLayout, lessonGroupInput, one, scrollView, sessionGroup,
          subjectInput, teachersInput, toolbar, two);
    }
    // getResourceName produces a readable package:id/entry name for the error message. An id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
