/*
 * Wraps the views of the activity_add_or_edit_online_lecture layout in one object, with a
 * CoordinatorLayout as root and a typed public field for each view that has an id. Both inflate
 * methods build the view tree and pass its root to bind. bind finds every required view by id and
 * only then calls the private constructor. If any lookup fails, bind throws instead of returning a
 * partly filled binding, so every field of a returned instance holds a non-null view. The fields
 * are final and set once, so the object has no state that changes after construction.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * Implements ViewBinding so getRoot can be used wherever that interface is expected. The class is
 * final and has no public constructor, so bind is the only way to get an instance.
 */
public final class ActivityAddOrEditOnlineLectureBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is the same View that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is assigned once, from the lookup of the matching R.id in bind. Its
   * declared type must match the view class in the layout, because a mismatch shows up as a
   * ClassCastException when bind assigns the found view to its typed local.
   */
  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final TextView attachmentTitle;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final LinearLayout categoryView;

  @NonNull
  public final TextView chapterTextView;

  @NonNull
  public final LinearLayout chapterView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final LinearLayout dateTimeView;

  @NonNull
  public final TextView dateTimeViewLabel;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final LinearLayout durationView;

  @NonNull
  public final MaterialButton extractDetailsButton;

  @NonNull
  public final TextInputLayout lectureDescription;

  @NonNull
  public final TextInputLayout lectureLinkInputLayout;

  @NonNull
  public final TextInputLayout lectureName;

  @NonNull
  public final SwitchMaterial liveLectureSwitch;

  @NonNull
  public final MaterialRadioButton off;

  @NonNull
  public final MaterialRadioButton on;

  @NonNull
  public final TextView platformTextView;

  @NonNull
  public final LinearLayout platformView;

  @NonNull
  public final RadioGroup publishStatusRadio;

  @NonNull
  public final TextView repeatModeTextView;

  @NonNull
  public final LinearLayout repeatModeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButtonToggleGroup sectionButtonGroup;

  @NonNull
  public final TextView sectionGroupTextView;

  @NonNull
  public final LinearLayout sectionGroupView;

  @NonNull
  public final MaterialButton sectionGroupWise;

  @NonNull
  public final ViewSwitcher sectionViewSwitcher;

  @NonNull
  public final MaterialButton sectionWise;

  @NonNull
  public final TextView sectionsTextView;

  @NonNull
  public final LinearLayout sectionsView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final LinearLayout startTimeView;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final LinearLayout subjectView;

  @NonNull
  public final TextInputLayout zoomMeetingIdInputLayout;

  @NonNull
  public final TextInputLayout zoomPassworkInputLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The arguments are positional and many share a type, such as the TextView and
   * LinearLayout pairs. Swapping two of them here or in the call inside bind would still compile
   * but would wire a field to the wrong view.
   */
  private ActivityAddOrEditOnlineLectureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull TextView attachmentTitle,
      @NonNull TextView categoryTextView, @NonNull LinearLayout categoryView,
      @NonNull TextView chapterTextView, @NonNull LinearLayout chapterView,
      @NonNull TextView dateTimeTextView, @NonNull LinearLayout dateTimeView,
      @NonNull TextView dateTimeViewLabel, @NonNull TextView durationTextView,
      @NonNull LinearLayout durationView, @NonNull MaterialButton extractDetailsButton,
      @NonNull TextInputLayout lectureDescription, @NonNull TextInputLayout lectureLinkInputLayout,
      @NonNull TextInputLayout lectureName, @NonNull SwitchMaterial liveLectureSwitch,
      @NonNull MaterialRadioButton off, @NonNull MaterialRadioButton on,
      @NonNull TextView platformTextView, @NonNull LinearLayout platformView,
      @NonNull RadioGroup publishStatusRadio, @NonNull TextView repeatModeTextView,
      @NonNull LinearLayout repeatModeView, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButtonToggleGroup sectionButtonGroup,
      @NonNull TextView sectionGroupTextView, @NonNull LinearLayout sectionGroupView,
      @NonNull MaterialButton sectionGroupWise, @NonNull ViewSwitcher sectionViewSwitcher,
      @NonNull MaterialButton sectionWise, @NonNull TextView sectionsTextView,
      @NonNull LinearLayout sectionsView, @NonNull TextView startTimeTextView,
      @NonNull LinearLayout startTimeView, @NonNull TextView subjectTextView,
      @NonNull LinearLayout subjectView, @NonNull TextInputLayout zoomMeetingIdInputLayout,
      @NonNull TextInputLayout zoomPassworkInputLayout) {
    // These are plain assignments with no checks; the constructor relies on bind having rejected
    // every null view.
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.attachmentTitle = attachmentTitle;
    this.categoryTextView = categoryTextView;
    this.categoryView = categoryView;
    this.chapterTextView = chapterTextView;
    this.chapterView = chapterView;
    this.dateTimeTextView = dateTimeTextView;
    this.dateTimeView = dateTimeView;
    this.dateTimeViewLabel = dateTimeViewLabel;
    this.durationTextView = durationTextView;
    this.durationView = durationView;
    this.extractDetailsButton = extractDetailsButton;
    this.lectureDescription = lectureDescription;
    this.lectureLinkInputLayout = lectureLinkInputLayout;
    this.lectureName = lectureName;
    this.liveLectureSwitch = liveLectureSwitch;
    this.off = off;
    this.on = on;
    this.platformTextView = platformTextView;
    this.platformView = platformView;
    this.publishStatusRadio = publishStatusRadio;
    this.repeatModeTextView = repeatModeTextView;
    this.repeatModeView = repeatModeView;
    this.scrollView = scrollView;
    this.sectionButtonGroup = sectionButtonGroup;
    this.sectionGroupTextView = sectionGroupTextView;
    this.sectionGroupView = sectionGroupView;
    this.sectionGroupWise = sectionGroupWise;
    this.sectionViewSwitcher = sectionViewSwitcher;
    this.sectionWise = sectionWise;
    this.sectionsTextView = sectionsTextView;
    this.sectionsView = sectionsView;
    this.startTimeTextView = startTimeTextView;
    this.startTimeView = startTimeView;
    this.subjectTextView = subjectTextView;
    this.subjectView = subjectView;
    this.zoomMeetingIdInputLayout = zoomMeetingIdInputLayout;
    this.zoomPassworkInputLayout = zoomPassworkInputLayout;
  }

  /**
   * Returns the root that bind cast to CoordinatorLayout, so callers get that type without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without a parent. Any layout_
   * attributes on the layout's root element are therefore not turned into LayoutParams.
   */
  @NonNull
  public static ActivityAddOrEditOnlineLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. parent.addView is then called on it, and
   * a null parent ends in a NullPointerException.
   */
  @NonNull
  public static ActivityAddOrEditOnlineLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout's own root rather than the
    // parent. parent is still passed so that the root receives LayoutParams generated by that
    // parent, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_add_or_edit_online_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. A missing view therefore throws only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and builds the binding from them. rootView must be
   * a CoordinatorLayout, since the final step casts it and any other type throws
   * ClassCastException. The lookups run in a fixed order and stop at the first id that yields no
   * view.
   */
  @NonNull
  public static ActivityAddOrEditOnlineLectureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break out of this labelled block skips the return inside it, so the code after the block
    // is reached only through a failed lookup.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. It returns null when no view there has this id.
      id = R.id.attachment_container;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.attachment_title;
      TextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.category_text_view;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.category_view;
      LinearLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.chapter_text_view;
      TextView chapterTextView = ViewBindings.findChildViewById(rootView, id);
      if (chapterTextView == null) {
        break missingId;
      }

      id = R.id.chapter_view;
      LinearLayout chapterView = ViewBindings.findChildViewById(rootView, id);
      if (chapterView == null) {
        break missingId;
      }

      id = R.id.date_time_text_view;
      TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.date_time_view;
      LinearLayout dateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeView == null) {
        break missingId;
      }

      id = R.id.date_time_view_label;
      TextView dateTimeViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeViewLabel == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.duration_view;
      LinearLayout durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.extract_details_button;
      MaterialButton extractDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (extractDetailsButton == null) {
        break missingId;
      }

      id = R.id.lecture_description;
      TextInputLayout lectureDescription = ViewBindings.findChildViewById(rootView, id);
      if (lectureDescription == null) {
        break missingId;
      }

      id = R.id.lecture_link_input_layout;
      TextInputLayout lectureLinkInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lectureLinkInputLayout == null) {
        break missingId;
      }

      id = R.id.lecture_name;
      TextInputLayout lectureName = ViewBindings.findChildViewById(rootView, id);
      if (lectureName == null) {
        break missingId;
      }

      id = R.id.live_lecture_switch;
      SwitchMaterial liveLectureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liveLectureSwitch == null) {
        break missingId;
      }

      // off and on are checked one after the other. If both are missing, the exception names only
      // off, because the first miss ends the search.
      id = R.id.off;
      MaterialRadioButton off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.on;
      MaterialRadioButton on = ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      id = R.id.platform_text_view;
      TextView platformTextView = ViewBindings.findChildViewById(rootView, id);
      if (platformTextView == null) {
        break missingId;
      }

      id = R.id.platform_view;
      LinearLayout platformView = ViewBindings.findChildViewById(rootView, id);
      if (platformView == null) {
        break missingId;
      }

      id = R.id.publish_status_radio;
      RadioGroup publishStatusRadio = ViewBindings.findChildViewById(rootView, id);
      if (publishStatusRadio == null) {
        break missingId;
      }

      id = R.id.repeat_mode_text_view;
      TextView repeatModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatModeTextView == null) {
        break missingId;
      }

      id = R.id.repeat_mode_view;
      LinearLayout repeatModeView = ViewBindings.findChildViewById(rootView, id);
      if (repeatModeView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike most ids here, and the lookup uses it exactly as
      // spelled. Renaming it in the layout needs the same new name here.
      id = R.id.sectionButtonGroup;
      MaterialButtonToggleGroup sectionButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtonGroup == null) {
        break missingId;
      }

      id = R.id.section_group_text_view;
      TextView sectionGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroupTextView == null) {
        break missingId;
      }

      id = R.id.section_group_view;
      LinearLayout sectionGroupView = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroupView == null) {
        break missingId;
      }

      id = R.id.sectionGroupWise;
      MaterialButton sectionGroupWise = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroupWise == null) {
        break missingId;
      }

      id = R.id.sectionViewSwitcher;
      ViewSwitcher sectionViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (sectionViewSwitcher == null) {
        break missingId;
      }

      id = R.id.sectionWise;
      MaterialButton sectionWise = ViewBindings.findChildViewById(rootView, id);
      if (sectionWise == null) {
        break missingId;
      }

      id = R.id.sections_text_view;
      TextView sectionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsTextView == null) {
        break missingId;
      }

      id = R.id.sections_view;
      LinearLayout sectionsView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsView == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.start_time_view;
      LinearLayout startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.subject_text_view;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.subject_view;
      LinearLayout subjectView = ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.zoom_meeting_id_input_layout;
      TextInputLayout zoomMeetingIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomMeetingIdInputLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-eight lookups found a
      // view.
      id = R.id.zoom_passwork_input_layout;
      TextInputLayout zoomPassworkInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomPassworkInputLayout == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root of the wrong type is
      // reported as a ClassCastException only when all ids were found; otherwise the missing-view
      // exception comes first.
      return new ActivityAddOrEditOnlineLectureBinding((CoordinatorLayout) rootView,
          attachmentContainer, attachmentTitle, categoryTextView, categoryView, chapterTextView,
          chapterView, dateTimeTextView, dateTimeView, dateTimeViewLabel, durationTextView,
          durationView, extractDetailsButton, lectureDescription, lectureLinkInputLayout,
          lectureName, liveLectureSwitch, off, on, platformTextView, platformView,
          publishStatusRadio, repeatModeTextView, repeatModeView, scrollView, sectionButtonGroup,
          sectionGroupTextView, sectionGroupView, sectionGroupWise, sectionViewSwitcher,
          sectionWise, sectionsTextView, sectionsView, startTimeTextView, startTimeView,
          subjectTextView, subjectView, zoomMeetingIdInputLayout, zoomPassworkInputLayout);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into package:type/entry
    // form, e.g. com.renrira.ssms:id/attachment_container, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises a NullPointerException, which keeps the @NonNull promise on every
    // field: no binding is ever returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
