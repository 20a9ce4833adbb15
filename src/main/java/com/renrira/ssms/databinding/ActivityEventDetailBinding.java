/*
 * Holds typed references to the views of the event detail screen. These are text views for title,
 * type, date, description, eventFor, classes and staff, the LinearLayouts named classes_view,
 * staff_view and event_detail_item_layout, an attachments container, and a FrameLayout with id
 * app_form. inflate reads activity_event_detail and passes the root to bind. bind finds all twelve
 * views by id in a fixed order and throws, naming the first one missing. Layout ids use
 * underscores, such as event_title, while the fields use camel case.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ActivityEventDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout appForm;

  @NonNull
  public final LinearLayout attachments;

  @NonNull
  public final TextView classesValue;

  @NonNull
  public final LinearLayout classesView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final LinearLayout eventDetailItemLayout;

  @NonNull
  public final TextView eventFor;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView staffValue;

  @NonNull
  public final LinearLayout staffView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout appForm, @NonNull LinearLayout attachments,
      @NonNull TextView classesValue, @NonNull LinearLayout classesView,
      @NonNull TextView eventDate, @NonNull TextView eventDescription,
      @NonNull LinearLayout eventDetailItemLayout, @NonNull TextView eventFor,
      @NonNull TextView eventTitle, @NonNull TextView eventType, @NonNull TextView staffValue,
      @NonNull LinearLayout staffView) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.attachments = attachments;
    this.classesValue = classesValue;
    this.classesView = classesView;
    this.eventDate = eventDate;
    this.eventDescription = eventDescription;
    this.eventDetailItemLayout = eventDetailItemLayout;
    this.eventFor = eventFor;
    this.eventTitle = eventTitle;
    this.eventType = eventType;
    this.staffValue = staffValue;
    this.staffView = staffView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups start here and follow the field order. The first null leaves the block with id
      // still set to the failing id.
      id = R.id.app_form;
      FrameLayout appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.attachments;
      LinearLayout attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.classes_value;
      TextView classesValue = ViewBindings.findChildViewById(rootView, id);
      if (classesValue == null) {
        break missingId;
      }

      // classes_view and classes_value are separate ids, a LinearLayout and a TextView, and both
      // are required.
      id = R.id.classes_view;
      LinearLayout classesView = ViewBindings.findChildViewById(rootView, id);
      if (classesView == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_detail_item_layout;
      LinearLayout eventDetailItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailItemLayout == null) {
        break missingId;
      }

      id = R.id.event_for;
      TextView eventFor = ViewBindings.findChildViewById(rootView, id);
      if (eventFor == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.staff_value;
      TextView staffValue = ViewBindings.findChildViewById(rootView, id);
      if (staffValue == null) {
        break missingId;
      }

      id = R.id.staff_view;
      LinearLayout staffView = ViewBindings.findChildViewById(rootView, id);
      if (staffView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root is cast to
      // CoordinatorLayout, which throws ClassCastException if the layout root has another type.
      return new ActivityEventDetailBinding((CoordinatorLayout) rootView, appForm, attachments,
          classesValue, classesView, eventDate, eventDescription, eventDetailItemLayout, eventFor,
          eventTitle, eventType, staffValue, staffView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in event_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
