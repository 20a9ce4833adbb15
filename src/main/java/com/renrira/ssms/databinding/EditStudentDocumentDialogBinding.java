/*
 * Holds typed references to the views of the edit-student-document dialog layout: a
 * CoordinatorLayout root with three TextInputLayouts, a FlexboxLayout, a LinearLayout and three
 * SwitchCompat toggles. The inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each child by ID and throws at the first one it cannot find. A
 * binding that exists therefore has every field set, and callers can use the views without null
 * checks.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * Instances come only from inflate or bind because the constructor is private; every view field is
 * final and non-null after a successful bind.
 */
public final class EditStudentDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout attachmentLayout;

  @NonNull
  public final FlexboxLayout attachmentPartsLayout;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final LinearLayout documentPartsLayout;

  @NonNull
  public final TextInputLayout documentTypeLayout;

  @NonNull
  public final SwitchCompat originalSwitch;

  @NonNull
  public final SwitchCompat requiredSwitch;

  @NonNull
  public final SwitchCompat submittedSwitch;

  /**
   * Stores views that bind has already checked; bind is its only caller, so no checks are repeated
   * here.
   */
  private EditStudentDocumentDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout attachmentLayout, @NonNull FlexboxLayout attachmentPartsLayout,
      @NonNull TextInputLayout dateLayout, @NonNull LinearLayout documentPartsLayout,
      @NonNull TextInputLayout documentTypeLayout, @NonNull SwitchCompat originalSwitch,
      @NonNull SwitchCompat requiredSwitch, @NonNull SwitchCompat submittedSwitch) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.attachmentPartsLayout = attachmentPartsLayout;
    this.dateLayout = dateLayout;
    this.documentPartsLayout = documentPartsLayout;
    this.documentTypeLayout = documentTypeLayout;
    this.originalSwitch = originalSwitch;
    this.requiredSwitch = requiredSwitch;
    this.submittedSwitch = submittedSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStudentDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStudentDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned View is the layout's own root,
    // which bind needs to search under; attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.edit_student_document_dialog, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStudentDocumentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a view is absent the break leaves
    // id holding exactly the failing ID for the code after the block to report.
    missingId: {
      id = R.id.attachmentLayout;
      TextInputLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachmentPartsLayout;
      FlexboxLayout attachmentPartsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPartsLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.documentPartsLayout;
      LinearLayout documentPartsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentPartsLayout == null) {
        break missingId;
      }

      id = R.id.documentTypeLayout;
      TextInputLayout documentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeLayout == null) {
        break missingId;
      }

      id = R.id.originalSwitch;
      SwitchCompat originalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (originalSwitch == null) {
        break missingId;
      }

      id = R.id.requiredSwitch;
      SwitchCompat requiredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (requiredSwitch == null) {
        break missingId;
      }

      id = R.id.submittedSwitch;
      SwitchCompat submittedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (submittedSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // throws ClassCastException here, after all lookups succeeded.
      return new EditStudentDocumentDialogBinding((CoordinatorLayout) rootView, attachmentLayout,
          attachmentPartsLayout, dateLayout, documentPartsLayout, documentTypeLayout,
          originalSwitch, requiredSwitch, submittedSwitch);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its package:id/name
    // form, so an absent dateLayout is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
