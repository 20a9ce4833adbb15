/*
 * Inflates an attachment-card layout whose root is a Material card and binds eleven of its views.
 * These are three buttons, three image views, two text views for a file name and size, and three
 * layout containers. Both inflate methods pass the root to bind, which checks the ids in field
 * order and builds the object through the private constructor only when every one is found.
 * Callers then reach the card through getRoot and its children through the public fields.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

@SuppressWarnings("unused")
public final class AddHomeworkAttachmentBinding implements ViewBinding {
  /**
   * Unlike the activity bindings, the root here is a MaterialCardView, and bind casts to that
   * type, so the layout must keep a card at its root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonOpen;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final LinearLayout endPart;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageviewLayout;

  @NonNull
  public final LinearLayout middlePart;

  @NonNull
  public final ImageView mimeTypeIcon;

  @NonNull
  public final ImageView playIcon;

  /**
   * Private; instances come only from bind after all eleven lookups succeeded.
   */
  private AddHomeworkAttachmentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonOpen, @NonNull ImageButton closeButton,
      @NonNull ImageButton downloadButton, @NonNull LinearLayout endPart,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull ImageView image,
      @NonNull RelativeLayout imageviewLayout, @NonNull LinearLayout middlePart,
      @NonNull ImageView mimeTypeIcon, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.buttonOpen = buttonOpen;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.endPart = endPart;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.image = image;
    this.imageviewLayout = imageviewLayout;
    this.middlePart = middlePart;
    this.mimeTypeIcon = mimeTypeIcon;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHomeworkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHomeworkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the check below attaches the card
    // with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.add_homework_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order from button_open to play_icon; with both file_size and play_icon
   * missing, the exception names file_size.
   */
  @NonNull
  public static AddHomeworkAttachmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // closeButton is the only id in camel case; the other multi-word ids use underscores, while
      // every field uses camel case.
      id = R.id.button_open;
      MaterialButton buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.end_part;
      LinearLayout endPart = ViewBindings.findChildViewById(rootView, id);
      if (endPart == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageview_layout;
      RelativeLayout imageviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLayout == null) {
        break missingId;
      }

      id = R.id.middle_part;
      LinearLayout middlePart = ViewBindings.findChildViewById(rootView, id);
      if (middlePart == null) {
        break missingId;
      }

      id = R.id.mime_type_icon;
      ImageView mimeTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mimeTypeIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // Reached only with all eleven references non-null.
      return new AddHomeworkAttachmentBinding((MaterialCardView) rootView, buttonOpen, closeButton,
          downloadButton, endPart, fileName, fileSize, image, imageviewLayout, middlePart,
          mimeTypeIcon, playIcon);
    }
    // id still holds the id that failed, which getResourceName expands into the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
