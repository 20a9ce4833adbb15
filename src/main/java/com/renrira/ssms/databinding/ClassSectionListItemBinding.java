/*
 * Binds the class_section_list_item layout: a LinearLayout root and one CheckedTextView found by
 * the ID class_name. The root is also exposed as studentListItemLayout, so that field and
 * getRoot() are the same object. bind throws, naming class_name, when that view is absent.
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

public final class ClassSectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView className;

  @NonNull
  public final LinearLayout studentListItemLayout;

  private ClassSectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView className, @NonNull LinearLayout studentListItemLayout) {
    this.rootView = rootView;
    this.className = className;
    this.studentListItemLayout = studentListItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the root is attached by addView below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.class_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSectionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, and so the only ID the missing-view exception can report.
      id = R.id.class_name;
      CheckedTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      // The root is cast rather than searched for. The cast runs only after class_name is found
      // and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout studentListItemLayout = (LinearLayout) rootView;

      return new ClassSectionListItemBinding((LinearLayout) rootView, className,
          studentListItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
