/*
 * Gives typed access to one lecture card in a student's lecture list: a card view and a relative
 * container that group subject, lecture, teacher, time, join-date and attendance texts, a status
 * icon and label, and a join button. inflate creates the card from its layout and passes its root
 * to bind. bind looks up all eighteen children in turn and builds the instance only when each one
 * is present. Callers fill and toggle these views through the public fields. getRoot returns the
 * FrameLayout the row adapter or parent inserts.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

public final class StudentLectureListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView by;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final TextView joinedOn;

  @NonNull
  public final TextView joinedOnLabel;

  @NonNull
  public final LinearLayout joinedOnLayout;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView lectureName;

  @NonNull
  public final TextView staffName;

  /**
   * An ImageView, separate from statusTextView and the statusView container, so the status icon,
   * its text and its wrapper are reached through different fields.
   */
  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final LinearLayout teacherNameLayout;

  @NonNull
  public final TextView time;

  /**
   * Private, and reached only from bind after all eighteen children are found; the argument order
   * must match the field order, or two views of the same type, such as joinedOn and joinedOnLabel,
   * could be swapped without a compile error.
   */
  private StudentLectureListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView attendanceStatus, @NonNull LinearLayout bottomLayout,
      @NonNull TextView by, @NonNull MaterialCardView cardView,
      @NonNull MaterialButton joinButton, @NonNull TextView joinedOn,
      @NonNull TextView joinedOnLabel, @NonNull LinearLayout joinedOnLayout,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView lectureName,
      @NonNull TextView staffName, @NonNull ImageView status, @NonNull TextView statusTextView,
      @NonNull LinearLayout statusView, @NonNull LinearLayout subjectLayout,
      @NonNull TextView subjectName, @NonNull LinearLayout teacherNameLayout,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.attendanceStatus = attendanceStatus;
    this.bottomLayout = bottomLayout;
    this.by = by;
    this.cardView = cardView;
    this.joinButton = joinButton;
    this.joinedOn = joinedOn;
    this.joinedOnLabel = joinedOnLabel;
    this.joinedOnLayout = joinedOnLayout;
    this.layoutContainer = layoutContainer;
    this.lectureName = lectureName;
    this.staffName = staffName;
    this.status = status;
    this.statusTextView = statusTextView;
    this.statusView = statusView;
    this.subjectLayout = subjectLayout;
    this.subjectName = subjectName;
    this.teacherNameLayout = teacherNameLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentLectureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied; a list adapter
    // should use the three-argument form with the list as parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentLectureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done below, so bind receives
    // the card's own root rather than the parent.
    View root = inflater.inflate(R.layout.student_lecture_list_item, parent, false);
    if (attachToParent) {
      // Adding a view that already has a parent throws IllegalStateException, so pass false when a
      // list will add the row itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentLectureListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out to the throw below; because id is set before each
    // search, the thrown message names the view that failed.
    missingId: {
      // Checked first, so when attendanceStatus is absent the error names it no matter how many
      // other views are missing.
      id = R.id.attendanceStatus;
      TextView attendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatus == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.by;
      TextView by = ViewBindings.findChildViewById(rootView, id);
      if (by == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.join_button;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.joined_on;
      TextView joinedOn = ViewBindings.findChildViewById(rootView, id);
      if (joinedOn == null) {
        break missingId;
      }

      id = R.id.joined_on_label;
      TextView joinedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (joinedOnLabel == null) {
        break missingId;
      }

      id = R.id.joined_on_layout;
      LinearLayout joinedOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinedOnLayout == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.lecture_name;
      TextView lectureName = ViewBindings.findChildViewById(rootView, id);
      if (lectureName == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      // A view with this id must be an ImageView; the generic lookup returns it without a type
      // check, so a different widget type under this id fails with ClassCastException at this
      // assignment.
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

      id = R.id.subject_layout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.teacher_name_layout;
      LinearLayout teacherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The eighteen views are passed in field order, with the root cast last, so a missing child
      // is reported before a wrong root type.
      return new StudentLectureListItemBinding((FrameLayout) rootView, attendanceStatus,
          bottomLayout, by, cardView, joinButton, joinedOn, joinedOnLabel, joinedOnLayout,
          layoutContainer, lectureName, staffName, status, statusTextView, statusView,
          subjectLayout, subjectName, teacherNameLayout, time);
    }
    // getResourceName converts the id to a name such as package:id/time; an id that isn't in the
    // app's resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
