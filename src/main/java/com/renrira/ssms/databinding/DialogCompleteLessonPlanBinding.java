/*
 * Gives typed access to the twelve id-bearing children of the dialog_complete_lesson_plan layout:
 * two dividers, negative and positive buttons, a scroll container, and the class test, notebook,
 * completion date and reason controls. Both inflate overloads funnel into bind. bind resolves
 * every child in a fixed order before calling the private constructor, so a binding exists only
 * when all twelve views were found. The fields are final and set once, so callers read them
 * directly after inflating.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class DialogCompleteLessonPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final LinearLayout classTestTakenLayout;

  /**
   * Typed as MaterialCheckBox, like notebookCheckedSwitch, so its state is read through isChecked
   * rather than a switch API.
   */
  @NonNull
  public final MaterialCheckBox classTestTakenSwitch;

  /**
   * Holds the TextInputLayout wrapper, not the text field itself; the entered text is reached
   * through its getEditText.
   */
  @NonNull
  public final TextInputLayout completionDate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout notebookCheckedLayout;

  @NonNull
  public final MaterialCheckBox notebookCheckedSwitch;

  @NonNull
  public final TextInputLayout reasonInputLayout;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final MaterialDivider topDivider;

  private DialogCompleteLessonPlanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider bottomDivider, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive, @NonNull LinearLayout classTestTakenLayout,
      @NonNull MaterialCheckBox classTestTakenSwitch, @NonNull TextInputLayout completionDate,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout notebookCheckedLayout,
      @NonNull MaterialCheckBox notebookCheckedSwitch, @NonNull TextInputLayout reasonInputLayout,
      @NonNull LinearLayout reasonLayout, @NonNull MaterialDivider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.classTestTakenLayout = classTestTakenLayout;
    this.classTestTakenSwitch = classTestTakenSwitch;
    this.completionDate = completionDate;
    this.nestedScrollView = nestedScrollView;
    this.notebookCheckedLayout = notebookCheckedLayout;
    this.notebookCheckedSwitch = notebookCheckedSwitch;
    this.reasonInputLayout = reasonInputLayout;
    this.reasonLayout = reasonLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteLessonPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteLessonPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it derive the root's layout params
    // without attaching. The addView below then attaches the root when asked, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_complete_lesson_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteLessonPlanBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so when a break exits the block it still names the first
    // child not found. For example, if buttonPositive and reasonLayout are both absent, the search
    // stops at buttonPositive and only that id appears in the message.
    missingId: {
      id = R.id.bottomDivider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.classTestTakenLayout;
      LinearLayout classTestTakenLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTestTakenLayout == null) {
        break missingId;
      }

      id = R.id.classTestTakenSwitch;
      MaterialCheckBox classTestTakenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (classTestTakenSwitch == null) {
        break missingId;
      }

      id = R.id.completionDate;
      TextInputLayout completionDate = ViewBindings.findChildViewById(rootView, id);
      if (completionDate == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notebookCheckedLayout;
      LinearLayout notebookCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (notebookCheckedLayout == null) {
        break missingId;
      }

      id = R.id.notebookCheckedSwitch;
      MaterialCheckBox notebookCheckedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notebookCheckedSwitch == null) {
        break missingId;
      }

      id = R.id.reasonInputLayout;
      TextInputLayout reasonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputLayout == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.topDivider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogCompleteLessonPlanBinding((LinearLayout) rootView, bottomDivider,
          buttonNegative, buttonPositive, classTestTakenLayout, classTestTakenSwitch,
          completionDate, nestedScrollView, notebookCheckedLayout, notebookCheckedSwitch,
          reasonInputLayout, reasonLayout, topDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so
    // the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
