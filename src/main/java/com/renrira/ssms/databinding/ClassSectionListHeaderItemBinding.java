/*
 * Binds the class_section_list_header_item layout: a LinearLayout root and a single
 * CheckedTextView found by the ID tv. The root is also exposed as studentListItemLayout, so that
 * field and getRoot() return the same object. bind throws, naming tv's resource, when that view is
 * absent.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ClassSectionListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout studentListItemLayout;

  @NonNull
  public final CheckedTextView tv;

  private ClassSectionListHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout studentListItemLayout, @NonNull CheckedTextView tv) {
    this.rootView = rootView;
    this.studentListItemLayout = studentListItemLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassSectionListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSectionListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_section_list_header_item, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSectionListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by casting it rather than by an ID search, so this step cannot reach the
      // missing-view path. It throws ClassCastException if the root is not a LinearLayout.
      LinearLayout studentListItemLayout = (LinearLayout) rootView;

      id = R.id.tv;
      // The only break follows the assignment of id, so the error path always reports tv's ID.
      CheckedTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ClassSectionListHeaderItemBinding((LinearLayout) rootView, studentListItemLayout,
          tv);
    }
    // Resolves the failing ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
