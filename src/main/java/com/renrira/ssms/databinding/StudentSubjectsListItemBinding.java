/*
 * Wraps the subjects card: a MaterialCardView root with one TextView, subjects. inflate builds the
 * card and bind finds that TextView by id. A caller sets the subject text on the returned binding
 * or takes the card from getRoot.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

/**
 * Typed references to the views of the subjects card.
 */
public final class StudentSubjectsListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView subjects;

  private StudentSubjectsListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView subjects) {
    this.rootView = rootView;
    this.subjects = subjects;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentSubjectsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentSubjectsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the card, which bind casts; when asked to
    // attach, a separate addView on parent does it.
    View root = inflater.inflate(R.layout.student_subjects_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentSubjectsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the block returns on success and otherwise leaves for the error
    // path with id equal to R.id.subjects.
    missingId: {
      id = R.id.subjects;
      TextView subjects = ViewBindings.findChildViewById(rootView, id);
      if (subjects == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView.
      return new StudentSubjectsListItemBinding((MaterialCardView) rootView, subjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
