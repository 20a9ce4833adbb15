/*
 * Wraps the activity_all_stations layout, whose root is a LinearLayout, in an object holding its
 * four views with ids as typed final fields. inflate creates the tree and passes it to bind. bind
 * looks up each view and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.renrira.ssms.R;

public final class ActivityAllStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appForm;

  @NonNull
  public final EditText searchValue;

  @NonNull
  public final MaterialCheckBox selectAll;

  @NonNull
  public final ListView stationsList;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityAllStationsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout appForm,
      @NonNull EditText searchValue, @NonNull MaterialCheckBox selectAll,
      @NonNull ListView stationsList) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.searchValue = searchValue;
    this.selectAll = selectAll;
    this.stationsList = stationsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout's own root comes back, while parent
    // still supplies its LayoutParams. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_all_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllStationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order app_form, search_value, select_all, stations_list. If the last two
    // are both missing, the message names only select_all.
    missingId: {
      id = R.id.app_form;
      FrameLayout appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.search_value;
      EditText searchValue = ViewBindings.findChildViewById(rootView, id);
      if (searchValue == null) {
        break missingId;
      }

      id = R.id.select_all;
      MaterialCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.stations_list;
      ListView stationsList = ViewBindings.findChildViewById(rootView, id);
      if (stationsList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException, but only after all
      // four lookups have succeeded.
      return new ActivityAllStationsBinding((LinearLayout) rootView, appForm, searchValue,
          selectAll, stationsList);
    }
    // The message carries the resource name of the first id not found, e.g.
    // com.renrira.ssms:id/app_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
