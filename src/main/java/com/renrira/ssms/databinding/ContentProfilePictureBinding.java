/*
 * Binds the content_profile_picture layout by holding its photo view, name text and progress bar
 * in final fields beside the RelativeLayout root. Both inflate overloads end in bind, which finds
 * each child by id and builds the binding only if all three are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.renrira.ssms.R;

public final class ContentProfilePictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView galleryImage;

  @NonNull
  public final TextView imageNameId;

  @NonNull
  public final ProgressBar progress;

  private ContentProfilePictureBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView galleryImage, @NonNull TextView imageNameId,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
    this.imageNameId = imageNameId;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfilePictureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing child. Because
    // the lookups run in field order, if both imageNameId and progress are absent only imageNameId
    // is reported.
    missingId: {
      id = R.id.gallery_image;
      PhotoView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.image_name_id;
      TextView imageNameId = ViewBindings.findChildViewById(rootView, id);
      if (imageNameId == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ContentProfilePictureBinding((RelativeLayout) rootView, galleryImage, imageNameId,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
