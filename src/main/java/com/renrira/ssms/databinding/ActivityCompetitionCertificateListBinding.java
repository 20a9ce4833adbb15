/*
 * Holds the root CoordinatorLayout of the competition certificate list screen and its one
 * RecyclerView, found by id. Both inflate variants end in bind, which checks that the RecyclerView
 * exists and throws with the missing id's name if it does not.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ActivityCompetitionCertificateListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCompetitionCertificateListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionCertificateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. When attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_competition_certificate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionCertificateListBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException.
      return new ActivityCompetitionCertificateListBinding((CoordinatorLayout) rootView,
          recyclerView);
    }
    // id still holds the id of the lookup that failed, so the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
