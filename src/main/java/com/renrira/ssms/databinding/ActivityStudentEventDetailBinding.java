/*
 * Holds typed references to the views of the student event detail screen, whose top view is a
 * CoordinatorLayout. Callers either call inflate, which builds the layout and passes its top view
 * to bind, or call bind directly on a view tree they already have. bind looks up eleven required
 * children by id and throws if any is absent, so a binding that is returned has every public field
 * filled.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ActivityStudentEventDetailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as CoordinatorLayout
   * rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout attachments;

  @NonNull
  public final LinearLayout attachmentsLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dotView;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final LinearLayout eventDescriptionLayout;

  @NonNull
  public final TextView eventHoliday;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final LinearLayout eventTypeLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStudentEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout attachments, @NonNull LinearLayout attachmentsLayout,
      @NonNull TextView date, @NonNull View dotView, @NonNull TextView eventDescription,
      @NonNull LinearLayout eventDescriptionLayout, @NonNull TextView eventHoliday,
      @NonNull TextView eventTitle, @NonNull TextView eventType,
      @NonNull LinearLayout eventTypeLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.attachmentsLayout = attachmentsLayout;
    this.date = date;
    this.dotView = dotView;
    this.eventDescription = eventDescription;
    this.eventDescriptionLayout = eventDescriptionLayout;
    this.eventHoliday = eventHoliday;
    this.eventTitle = eventTitle;
    this.eventType = eventType;
    this.eventTypeLayout = eventTypeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and attaches nothing, so the caller must put getRoot() into the view hierarchy
   * itself.
   */
  @NonNull
  public static ActivityStudentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own top view instead of the parent; a
    // given parent only supplies layout parameters. Attaching is then done by hand. With
    // attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_student_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose top view is a CoordinatorLayout containing every listed id; a top view of
   * another type makes the cast in the return throw ClassCastException.
   */
  @NonNull
  public static ActivityStudentEventDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves the labelled block as soon as a lookup returns null, and id still holds the
    // id that failed. For example, if date is missing, lookups stop at R.id.date, later children
    // are never searched, and the message names date.
    missingId: {
      id = R.id.attachments;
      LinearLayout attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.attachmentsLayout;
      LinearLayout attachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_description_layout;
      LinearLayout eventDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.event_holiday;
      TextView eventHoliday = ViewBindings.findChildViewById(rootView, id);
      if (eventHoliday == null) {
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

      id = R.id.event_type_layout;
      LinearLayout eventTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityStudentEventDetailBinding((CoordinatorLayout) rootView, attachments,
          attachmentsLayout, date, dotView, eventDescription, eventDescriptionLayout, eventHoliday,
          eventTitle, eventType, eventTypeLayout, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
