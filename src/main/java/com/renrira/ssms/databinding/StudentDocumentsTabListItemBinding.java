/*
 * Holds typed references to the views of one student documents list item: two chips, an image,
 * three text views and an upload button. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each child by id and returns the instance, and it
 * can also wrap a view inflated elsewhere. A layout that lacks any expected id makes bind throw
 * rather than return an object with null fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.renrira.ssms.R;

public final class StudentDocumentsTabListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip attachment;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView options;

  @NonNull
  public final Chip originalDocumentView;

  @NonNull
  public final TextView requiredView;

  @NonNull
  public final MaterialButton uploadButton;

  /**
   * Private, so instances come only from bind, which checks each argument for null before calling
   * this.
   */
  private StudentDocumentsTabListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Chip attachment, @NonNull ImageView documentImage, @NonNull TextView documentName,
      @NonNull TextView options, @NonNull Chip originalDocumentView,
      @NonNull TextView requiredView, @NonNull MaterialButton uploadButton) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.documentImage = documentImage;
    this.documentName = documentName;
    this.options = options;
    this.originalDocumentView = originalDocumentView;
    this.requiredView = requiredView;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentDocumentsTabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentDocumentsTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent still supplies
    // layout parameters while the returned view is the item's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.student_documents_tab_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentDocumentsTabListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found; with both attachment and uploadButton absent, the message names attachment because it
    // is checked first.
    missingId: {
      id = R.id.attachment;
      Chip attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.documentImage;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.originalDocumentView;
      Chip originalDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (originalDocumentView == null) {
        break missingId;
      }

      id = R.id.requiredView;
      TextView requiredView = ViewBindings.findChildViewById(rootView, id);
      if (requiredView == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      return new StudentDocumentsTabListItemBinding((LinearLayout) rootView, attachment,
          documentImage, documentName, options, originalDocumentView, requiredView, uploadButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/documentImage when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
