/*
 * View binding for one station row: a check box and a station name inside a LinearLayout root. The
 * inflate overloads inflate the row layout and then call bind. bind confirms that both children
 * exist and throws NullPointerException naming the first missing ID. studentListItemLayout is the
 * root view itself, not a child that is looked up.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class StationsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkStation;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final LinearLayout studentListItemLayout;

  private StationsLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkStation,
      @NonNull TextView stationName, @NonNull LinearLayout studentListItemLayout) {
    this.rootView = rootView;
    this.checkStation = checkStation;
    this.stationName = stationName;
    this.studentListItemLayout = studentListItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is done separately. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.stations_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. Reaching the end of the block means every child exists.
    missingId: {
      id = R.id.check_station;
      CheckBox checkStation = ViewBindings.findChildViewById(rootView, id);
      if (checkStation == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // The root itself fills this field, and the cast throws ClassCastException if the inflated
      // root is not a LinearLayout.
      LinearLayout studentListItemLayout = (LinearLayout) rootView;

      return new StationsLayoutBinding((LinearLayout) rootView, checkStation, stationName,
          studentListItemLayout);
    }
    // Converts the numeric ID into its resource name, so the message names the missing view, for
    // example station_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
