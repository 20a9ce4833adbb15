/*
 * Binds the views of the add-video-gallery screen layout to typed fields so that callers can reach
 * each widget without repeated lookups. Inflation creates the view tree from the layout resource
 * and then hands it to bind, which resolves every required child by ID in a fixed order. Any
 * absent child stops the binding with an exception naming that ID, so a built instance always
 * holds every field set to a non-null view. The fields are final and are assigned once in the
 * private constructor.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityAddNewVideoGalleryBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addVideoButton;

  @NonNull
  public final RadioGroup alertRadio;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout classesLayout;

  @NonNull
  public final TextView classesTitle;

  @NonNull
  public final TextView commonOptionValue;

  /**
   * This is the same view object as rootView, cast to its type, and not a separately found child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputLayout dateSelection;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextView galleryFor;

  @NonNull
  public final LinearLayout galleryForLayout;

  @NonNull
  public final MaterialRadioButton none;

  @NonNull
  public final LinearLayout noticeForView;

  @NonNull
  public final MaterialRadioButton notification;

  @NonNull
  public final LinearLayout publicCheckView;

  @NonNull
  public final SwitchMaterial publicSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final TextView videoCatSpinner;

  @NonNull
  public final LinearLayout videoCatView;

  @NonNull
  public final LinearLayout videoList;

  /**
   * The constructor only stores its arguments. All lookups and null checks happen in bind before
   * it is called.
   */
  private ActivityAddNewVideoGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addVideoButton, @NonNull RadioGroup alertRadio,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout classesLayout,
      @NonNull TextView classesTitle, @NonNull TextView commonOptionValue,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextInputLayout dateSelection,
      @NonNull TextInputLayout descriptionLayout, @NonNull TextView galleryFor,
      @NonNull LinearLayout galleryForLayout, @NonNull MaterialRadioButton none,
      @NonNull LinearLayout noticeForView, @NonNull MaterialRadioButton notification,
      @NonNull LinearLayout publicCheckView, @NonNull SwitchMaterial publicSwitch,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout titleInputLayout,
      @NonNull TextView videoCatSpinner, @NonNull LinearLayout videoCatView,
      @NonNull LinearLayout videoList) {
    this.rootView = rootView;
    this.addVideoButton = addVideoButton;
    this.alertRadio = alertRadio;
    this.categoryLayout = categoryLayout;
    this.classesLayout = classesLayout;
    this.classesTitle = classesTitle;
    this.commonOptionValue = commonOptionValue;
    this.coordinatorLayout = coordinatorLayout;
    this.dateSelection = dateSelection;
    this.descriptionLayout = descriptionLayout;
    this.galleryFor = galleryFor;
    this.galleryForLayout = galleryForLayout;
    this.none = none;
    this.noticeForView = noticeForView;
    this.notification = notification;
    this.publicCheckView = publicCheckView;
    this.publicSwitch = publicSwitch;
    this.scrollView = scrollView;
    this.titleInputLayout = titleInputLayout;
    this.videoCatSpinner = videoCatSpinner;
    this.videoCatView = videoCatView;
    this.videoList = videoList;
  }

  /**
   * Returns the root that activities pass to setContentView or that a parent holds, so the whole
   * screen hangs from this view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAddNewVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass true for attachToParent must also pass a parent, because that path calls
   * addView on it.
   */
  @NonNull
  public static ActivityAddNewVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, not the parent,
    // which is what bind expects. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_new_video_gallery, parent, false);
    // Attaching is done here by hand after inflation, so the returned root is the same in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same way whether or not the root was attached.
    return bind(root);
  }

  /**
   * Works on an already inflated view tree. The root must be a CoordinatorLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ActivityAddNewVideoGalleryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // rest. Only a full pass reaches the return inside.
    missingId: {
      id = R.id.add_video_button;
      // Searches below rootView for the ID and returns null when nothing matches, which each check
      // turns into a break.
      MaterialButton addVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (addVideoButton == null) {
        break missingId;
      }

      id = R.id.alert_radio;
      RadioGroup alertRadio = ViewBindings.findChildViewById(rootView, id);
      if (alertRadio == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.classes_layout;
      LinearLayout classesLayout = ViewBindings.findChildViewById(rootView, id);
      if (classesLayout == null) {
        break missingId;
      }

      id = R.id.classes_title;
      TextView classesTitle = ViewBindings.findChildViewById(rootView, id);
      if (classesTitle == null) {
        break missingId;
      }

      id = R.id.common_option_value;
      TextView commonOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (commonOptionValue == null) {
        break missingId;
      }

      // Needs no lookup or null check, since the layout root itself fills this field. Its cast
      // fails before any later lookup if the root has another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_selection;
      TextInputLayout dateSelection = ViewBindings.findChildViewById(rootView, id);
      if (dateSelection == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.gallery_for;
      TextView galleryFor = ViewBindings.findChildViewById(rootView, id);
      if (galleryFor == null) {
        break missingId;
      }

      id = R.id.gallery_for_layout;
      LinearLayout galleryForLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryForLayout == null) {
        break missingId;
      }

      id = R.id.none;
      MaterialRadioButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.noticeFor_view;
      LinearLayout noticeForView = ViewBindings.findChildViewById(rootView, id);
      if (noticeForView == null) {
        break missingId;
      }

      id = R.id.notification;
      MaterialRadioButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.publicCheckView;
      LinearLayout publicCheckView = ViewBindings.findChildViewById(rootView, id);
      if (publicCheckView == null) {
        break missingId;
      }

      id = R.id.public_switch;
      SwitchMaterial publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_input_layout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.video_cat_spinner;
      TextView videoCatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoCatSpinner == null) {
        break missingId;
      }

      id = R.id.video_cat_view;
      LinearLayout videoCatView = ViewBindings.findChildViewById(rootView, id);
      if (videoCatView == null) {
        break missingId;
      }

      id = R.id.video_list;
      LinearLayout videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityAddNewVideoGalleryBinding((CoordinatorLayout) rootView, addVideoButton,
          alertRadio, categoryLayout, classesLayout, classesTitle, commonOptionValue,
          coordinatorLayout, dateSelection, descriptionLayout, galleryFor, galleryForLayout, none,
          noticeForView, notification, publicCheckView, publicSwitch, scrollView, titleInputLayout,
          videoCatSpinner, videoCatView, videoList);
    }
    // Lookups run in a fixed order and stop at the first failure, so only one missing view is
    // reported. For example, if only date_selection is absent, the six lookups before it succeed
    // and id still holds date_selection's ID. getResourceName then gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the missing ID in the message rather than returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
