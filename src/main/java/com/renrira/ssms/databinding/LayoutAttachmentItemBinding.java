/*
 * Binds the attachment-item layout, whose LinearLayout root holds two ImageViews and an
 * ImageButton, a RelativeLayout, a third ImageView, and size and title TextViews. inflate produces
 * the view tree from the layout resource. bind resolves the seven children by ID and throws an
 * exception at the first one it cannot find, so a binding that exists always has every field set.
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

import com.renrira.ssms.R;

/**
 * View fields are public and final so callers can set text, images and listeners directly;
 * rootView stays private and is reached through getRoot.
 */
public final class LayoutAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final RelativeLayout imageviewLayout;

  @NonNull
  public final ImageView mimeTypeIcon;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  private LayoutAttachmentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageThumb,
      @NonNull RelativeLayout imageviewLayout, @NonNull ImageView mimeTypeIcon,
      @NonNull ImageButton moreButton, @NonNull ImageView playIcon, @NonNull TextView size,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageThumb = imageThumb;
    this.imageviewLayout = imageviewLayout;
    this.mimeTypeIcon = mimeTypeIcon;
    this.moreButton = moreButton;
    this.playIcon = playIcon;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns this layout's own root, which is
    // what bind expects; passing parent still gives the root layout params from that container.
    View root = inflater.inflate(R.layout.layout_attachment_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.image_thumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.imageview_layout;
      RelativeLayout imageviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLayout == null) {
        break missingId;
      }

      id = R.id.mime_type_icon;
      ImageView mimeTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mimeTypeIcon == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new LayoutAttachmentItemBinding((LinearLayout) rootView, imageThumb, imageviewLayout,
          mimeTypeIcon, moreButton, playIcon, size, title);
    }
    // Converts the failing ID into its resource name so the exception message names the absent
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
