/*
 * Wraps an inflated online lecture list item so callers reach its card root and seventeen child
 * views through typed fields instead of repeated id lookups. Either inflate overload turns the
 * layout resource into a view tree and hands it to bind. Bind resolves every child by id and only
 * then calls the private constructor. Because bind refuses to build an instance when any child is
 * absent, every field of a returned binding holds a view. The object keeps no state beyond these
 * references.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

public final class OnlineLectureListItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its card type, so callers get the root without a
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView groups;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView lectureName;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView publishStatus;

  @NonNull
  public final LinearLayout rightSide;

  @NonNull
  public final TextView sections;

  @NonNull
  public final TextView staffName;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final MaterialButton takeAttendanceButton;

  @NonNull
  public final TextView time;

  /**
   * Private so that bind is the only way in; by the time it runs, every argument has already been
   * checked for null.
   */
  private OnlineLectureListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView duration, @NonNull TextView groups, @NonNull MaterialButton joinButton,
      @NonNull LinearLayout layoutContainer, @NonNull TextView lectureName,
      @NonNull ImageButton moreButton, @NonNull TextView publishStatus,
      @NonNull LinearLayout rightSide, @NonNull TextView sections, @NonNull TextView staffName,
      @NonNull MaterialButton startButton, @NonNull ImageView status,
      @NonNull TextView statusTextView, @NonNull LinearLayout statusView,
      @NonNull TextView subjectName, @NonNull MaterialButton takeAttendanceButton,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.duration = duration;
    this.groups = groups;
    this.joinButton = joinButton;
    this.layoutContainer = layoutContainer;
    this.lectureName = lectureName;
    this.moreButton = moreButton;
    this.publishStatus = publishStatus;
    this.rightSide = rightSide;
    this.sections = sections;
    this.staffName = staffName;
    this.startButton = startButton;
    this.status = status;
    this.statusTextView = statusTextView;
    this.statusView = statusView;
    this.subjectName = subjectName;
    this.takeAttendanceButton = takeAttendanceButton;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineLectureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not resolved
    // against any container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineLectureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the item's own root rather than
    // the parent; parent is still passed so the root gets layout parameters for that container
    // type.
    View root = inflater.inflate(R.layout.online_lecture_list_item, parent, false);
    // Attaching is done by hand after inflation; asking to attach with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineLectureListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block with id still set to the view just
    // sought, and the code after the block uses it for the message.
    missingId: {
      id = R.id.duration;
      // Searches rootView's descendants for the id and returns null when none matches, which
      // drives the break below.
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.groups;
      TextView groups = ViewBindings.findChildViewById(rootView, id);
      if (groups == null) {
        break missingId;
      }

      id = R.id.join_button;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.lecture_name;
      TextView lectureName = ViewBindings.findChildViewById(rootView, id);
      if (lectureName == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.publish_status;
      TextView publishStatus = ViewBindings.findChildViewById(rootView, id);
      if (publishStatus == null) {
        break missingId;
      }

      id = R.id.right_side;
      LinearLayout rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      id = R.id.sections;
      TextView sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.start_button;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.takeAttendanceButton;
      MaterialButton takeAttendanceButton = ViewBindings.findChildViewById(rootView, id);
      if (takeAttendanceButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView must itself be a MaterialCardView; any other root type makes this cast throw
      // ClassCastException even though all children were found.
      return new OnlineLectureListItemBinding((MaterialCardView) rootView, duration, groups,
          joinButton, layoutContainer, lectureName, moreButton, publishStatus, rightSide, sections,
          staffName, startButton, status, statusTextView, statusView, subjectName,
          takeAttendanceButton, time);
    }
    // getResourceName gives the full name, for example "com.renrira.ssms:id/duration", so the
    // message names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the failure is an unchecked NullPointerException, so a
    // mismatched layout crashes the caller unless it catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
