/*
 * Inflates the visitor-history layout and collects nine of its child views into final fields of
 * one object: a progress indicator, a table layout, an image view and six text views. Both inflate
 * methods end in bind, which looks the ids up in a fixed order. bind calls the private constructor
 * only after every lookup has found a view. No other state is kept, so callers read the fields as
 * soon as inflate or bind returns.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;

@SuppressWarnings("unused")
public final class ActivityVisitorHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to CoordinatorLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView visitTo;

  /**
   * Private, so an instance only comes from bind after all nine views were found.
   */
  private ActivityVisitorHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView date, @NonNull TextView name, @NonNull TextView phone,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView purpose,
      @NonNull TextView remarks, @NonNull TableLayout tableLayout,
      @NonNull ShapeableImageView userImage, @NonNull TextView visitTo) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.phone = phone;
    this.progressBar = progressBar;
    this.purpose = purpose;
    this.remarks = remarks;
    this.tableLayout = tableLayout;
    this.userImage = userImage;
    this.visitTo = visitTo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it; the addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_visitor_history, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id in lookup order that has no matching child decides the error; with both phone and
   * remarks absent, the message names phone.
   */
  @NonNull
  public static ActivityVisitorHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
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

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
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

      return new ActivityVisitorHistoryBinding((CoordinatorLayout) rootView, date, name, phone,
          progressBar, purpose, remarks, tableLayout, userImage, visitTo);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
