/*
 * Inflates notification_item and resolves four views by id in the constructor: a PhotoView, a
 * message container, and title and message text views. There is no bind entry point, so instances
 * come only from inflate.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.renrira.ssms.R;

/** Binding for notification_item: one banner page (picture, title, message). */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull private final View rootView;
  /**
   * PhotoView, from the photoview library, is an ImageView that supports pinch zoom and panning.
   */
  @NonNull public final PhotoView imgPagerItem;
  @NonNull public final LinearLayout messageAreaView;
  @NonNull public final TextView message;
  @NonNull public final TextView title;

  private NotificationItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    imgPagerItem = rootView.findViewById(R.id.img_pager_item);
    messageAreaView = rootView.findViewById(R.id.messageAreaView);
    message = rootView.findViewById(R.id.message);
    title = rootView.findViewById(R.id.title);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is typed as a plain View, so no cast is made. The parent is used only for layout
    // params, and attachment happens on the next line.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) parent.addView(root);
    return new NotificationItemBinding(root);
  }
}
