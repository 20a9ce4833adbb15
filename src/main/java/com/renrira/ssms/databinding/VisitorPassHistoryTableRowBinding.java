/*
 * Wraps an inflated visitor pass history table row, holding typed references to the row root and
 * its seven child views: six text views and one shaped image view. Both inflate methods end in
 * bind, and callers that already hold an inflated row can call bind directly. bind looks up each
 * child by id in a fixed order and builds the binding only when every one is found. The first
 * missing child ends the lookup with an exception that names its resource.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class VisitorPassHistoryTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView visitTo;

  private VisitorPassHistoryTableRowBinding(@NonNull TableRow rootView, @NonNull TextView date,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView purpose,
      @NonNull TextView remarks, @NonNull ShapeableImageView userImage,
      @NonNull TextView visitTo) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.phone = phone;
    this.purpose = purpose;
    this.remarks = remarks;
    this.userImage = userImage;
    this.visitTo = visitTo;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorPassHistoryTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorPassHistoryTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is always told not to attach, so it returns the row itself rather than the parent,
    // and any attaching is done on the next lines.
    View root = inflater.inflate(R.layout.visitor_pass_history_table_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorPassHistoryTableRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, leaving id set
    // to the id that was not found.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.purpose;
      TextView purpose = ViewBindings.findChildViewById(rootView, id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.visitTo;
      TextView visitTo = ViewBindings.findChildViewById(rootView, id);
      if (visitTo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a TableRow.
      return new VisitorPassHistoryTableRowBinding((TableRow) rootView, date, name, phone, purpose,
          remarks, userImage, visitTo);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
