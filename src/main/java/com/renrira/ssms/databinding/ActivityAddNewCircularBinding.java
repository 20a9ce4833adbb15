/*
 * Holds typed references to the views of the add-new-circular screen so screen code can reach each
 * widget without its own lookups. Callers get an instance either from inflate, which loads the
 * layout and then calls bind, or from bind on a view tree they already have. bind looks up every
 * required child by id, gives up at the first one it cannot find, and otherwise hands all of them
 * to the private constructor. The resulting object never changes: getRoot and the public fields
 * return the same views for its whole life.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * One instance matches one inflated copy of the layout, so two inflations of the same layout give
 * two separate instances whose fields point at different views.
 */
public final class ActivityAddNewCircularBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it was given to this type,
   * so the layout's root element has to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, and bind only calls the
   * constructor after checking each view for null, so reading a field never yields null.
   */
  @NonNull
  public final TextView allDepartCatText;

  @NonNull
  public final TextView allDepartmentsText;

  @NonNull
  public final MaterialRadioButton allStaffWise;

  @NonNull
  public final TextView allStationsText;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final LinearLayout belowView;

  @NonNull
  public final ImageView categoryArrow;

  @NonNull
  public final TextInputEditText circularDescription;

  @NonNull
  public final TextInputLayout circularMessageInput;

  @NonNull
  public final TextInputEditText circularTitle;

  @NonNull
  public final MaterialButton classWise;

  @NonNull
  public final TextView classesTitle;

  @NonNull
  public final LinearLayout classesView;

  @NonNull
  public final TextView commonOptionValue;

  @NonNull
  public final LinearLayout commonOptionValueLayout;

  @NonNull
  public final ImageView departmentArrow;

  @NonNull
  public final LinearLayout departmentCatField;

  @NonNull
  public final LinearLayout departmentField;

  @NonNull
  public final MaterialRadioButton nonTeachingWise;

  /**
   * The same kind of widget is used for the publish date below, so both are read and written
   * through the AutoCompleteTextView text methods rather than as plain edit texts.
   */
  @NonNull
  public final AutoCompleteTextView noticeAutocomplete;

  @NonNull
  public final TextInputLayout noticeAutocompleteLayout;

  @NonNull
  public final SwitchMaterial publicCheck;

  @NonNull
  public final AutoCompleteTextView publishDate;

  @NonNull
  public final TextInputLayout publishDateInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton sectionWise;

  @NonNull
  public final LinearLayout sendOptionIcon;

  @NonNull
  public final TextView sendOptionValue;

  @NonNull
  public final LinearLayout staffFieldsLayout;

  @NonNull
  public final RadioGroup staffRoleRg;

  @NonNull
  public final LinearLayout stationsField;

  @NonNull
  public final LinearLayout studentFieldsLayout;

  /**
   * The student-wise, class-wise and section-wise buttons are held as separate fields, so code
   * that handles their checked state needs both this group and the individual button fields.
   */
  @NonNull
  public final MaterialButtonToggleGroup studentSelectionMode;

  @NonNull
  public final MaterialButton studentWise;

  @NonNull
  public final MaterialRadioButton teachingWise;

  @NonNull
  public final TextInputLayout titleInput;

  /**
   * Private, so bind is the only way to build an instance; the constructor itself does no checks
   * and relies on bind having already rejected any missing view.
   */
  private ActivityAddNewCircularBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView allDepartCatText, @NonNull TextView allDepartmentsText,
      @NonNull MaterialRadioButton allStaffWise, @NonNull TextView allStationsText,
      @NonNull LinearLayout attachmentContainer, @NonNull LinearLayout belowView,
      @NonNull ImageView categoryArrow, @NonNull TextInputEditText circularDescription,
      @NonNull TextInputLayout circularMessageInput, @NonNull TextInputEditText circularTitle,
      @NonNull MaterialButton classWise, @NonNull TextView classesTitle,
      @NonNull LinearLayout classesView, @NonNull TextView commonOptionValue,
      @NonNull LinearLayout commonOptionValueLayout, @NonNull ImageView departmentArrow,
      @NonNull LinearLayout departmentCatField, @NonNull LinearLayout departmentField,
      @NonNull MaterialRadioButton nonTeachingWise,
      @NonNull AutoCompleteTextView noticeAutocomplete,
      @NonNull TextInputLayout noticeAutocompleteLayout, @NonNull SwitchMaterial publicCheck,
      @NonNull AutoCompleteTextView publishDate, @NonNull TextInputLayout publishDateInput,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton sectionWise,
      @NonNull LinearLayout sendOptionIcon, @NonNull TextView sendOptionValue,
      @NonNull LinearLayout staffFieldsLayout, @NonNull RadioGroup staffRoleRg,
      @NonNull LinearLayout stationsField, @NonNull LinearLayout studentFieldsLayout,
      @NonNull MaterialButtonToggleGroup studentSelectionMode, @NonNull MaterialButton studentWise,
      @NonNull MaterialRadioButton teachingWise, @NonNull TextInputLayout titleInput) {
    this.rootView = rootView;
    this.allDepartCatText = allDepartCatText;
    this.allDepartmentsText = allDepartmentsText;
    this.allStaffWise = allStaffWise;
    this.allStationsText = allStationsText;
    this.attachmentContainer = attachmentContainer;
    this.belowView = belowView;
    this.categoryArrow = categoryArrow;
    this.circularDescription = circularDescription;
    this.circularMessageInput = circularMessageInput;
    this.circularTitle = circularTitle;
    this.classWise = classWise;
    this.classesTitle = classesTitle;
    this.classesView = classesView;
    this.commonOptionValue = commonOptionValue;
    this.commonOptionValueLayout = commonOptionValueLayout;
    this.departmentArrow = departmentArrow;
    this.departmentCatField = departmentCatField;
    this.departmentField = departmentField;
    this.nonTeachingWise = nonTeachingWise;
    this.noticeAutocomplete = noticeAutocomplete;
    this.noticeAutocompleteLayout = noticeAutocompleteLayout;
    this.publicCheck = publicCheck;
    this.publishDate = publishDate;
    this.publishDateInput = publishDateInput;
    this.scrollView = scrollView;
    this.sectionWise = sectionWise;
    this.sendOptionIcon = sendOptionIcon;
    this.sendOptionValue = sendOptionValue;
    this.staffFieldsLayout = staffFieldsLayout;
    this.staffRoleRg = staffRoleRg;
    this.stationsField = stationsField;
    this.studentFieldsLayout = studentFieldsLayout;
    this.studentSelectionMode = studentSelectionMode;
    this.studentWise = studentWise;
    this.teachingWise = teachingWise;
    this.titleInput = titleInput;
  }

  /**
   * Satisfies ViewBinding by returning the stored root instead of looking it up again; this is the
   * view an activity passes to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which suits an activity that sets the returned root
   * as its content view. With no parent, any layout_ size attributes on the root element are not
   * turned into layout params.
   */
  @NonNull
  public static ActivityAddNewCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is used directly to add
   * the inflated root.
   */
  @NonNull
  public static ActivityAddNewCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the parent only supplies layout params here;
    // attaching is done as a separate step below so that root is always the layout's own root view
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_add_new_circular, parent, false);
    if (attachToParent) {
      // Runs after inflation and before bind, so the view lookups in bind see the same tree either
      // way.
      parent.addView(root);
    }
    // bind searches under the inflated root, not under the parent, so views with the same ids
    // elsewhere in the parent cannot be picked up by mistake.
    return bind(root);
  }

  /**
   * Resolves all the required ids in a fixed order and builds the binding, or throws naming the
   * first id that could not be found. For example, if both below_view and title_input are absent,
   * below_view is reported because it is checked earlier.
   */
  @NonNull
  public static ActivityAddNewCircularBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that was
    // being looked up when the search failed.
    int id;
    // The label shares its name with the String declared after the block, which compiles because
    // Java keeps labels and local variables in separate namespaces.
    missingId: {
      // Each id is stored before its lookup, so a break anywhere leaves id set to exactly the one
      // that failed.
      id = R.id.all_depart_cat_text;
      // findChildViewById searches only below the given view and returns null if that view is not
      // a ViewGroup, in which case this first lookup fails and its id is the one reported. Its
      // generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException instead of returning null.
      TextView allDepartCatText = ViewBindings.findChildViewById(rootView, id);
      if (allDepartCatText == null) {
        break missingId;
      }

      id = R.id.all_departments_text;
      TextView allDepartmentsText = ViewBindings.findChildViewById(rootView, id);
      if (allDepartmentsText == null) {
        break missingId;
      }

      id = R.id.all_staff_wise;
      MaterialRadioButton allStaffWise = ViewBindings.findChildViewById(rootView, id);
      if (allStaffWise == null) {
        break missingId;
      }

      id = R.id.all_stations_text;
      TextView allStationsText = ViewBindings.findChildViewById(rootView, id);
      if (allStationsText == null) {
        break missingId;
      }

      id = R.id.attachment_container;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.below_view;
      LinearLayout belowView = ViewBindings.findChildViewById(rootView, id);
      if (belowView == null) {
        break missingId;
      }

      id = R.id.category_arrow;
      ImageView categoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryArrow == null) {
        break missingId;
      }

      id = R.id.circular_description;
      TextInputEditText circularDescription = ViewBindings.findChildViewById(rootView, id);
      if (circularDescription == null) {
        break missingId;
      }

      id = R.id.circular_message_input;
      TextInputLayout circularMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (circularMessageInput == null) {
        break missingId;
      }

      id = R.id.circular_title;
      TextInputEditText circularTitle = ViewBindings.findChildViewById(rootView, id);
      if (circularTitle == null) {
        break missingId;
      }

      id = R.id.class_wise;
      MaterialButton classWise = ViewBindings.findChildViewById(rootView, id);
      if (classWise == null) {
        break missingId;
      }

      id = R.id.classes_title;
      TextView classesTitle = ViewBindings.findChildViewById(rootView, id);
      if (classesTitle == null) {
        break missingId;
      }

      id = R.id.classes_view;
      LinearLayout classesView = ViewBindings.findChildViewById(rootView, id);
      if (classesView == null) {
        break missingId;
      }

      id = R.id.common_option_value;
      TextView commonOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (commonOptionValue == null) {
        break missingId;
      }

      id = R.id.common_option_value_layout;
      LinearLayout commonOptionValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonOptionValueLayout == null) {
        break missingId;
      }

      id = R.id.department_arrow;
      ImageView departmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (departmentArrow == null) {
        break missingId;
      }

      id = R.id.department_cat_field;
      LinearLayout departmentCatField = ViewBindings.findChildViewById(rootView, id);
      if (departmentCatField == null) {
        break missingId;
      }

      id = R.id.department_field;
      LinearLayout departmentField = ViewBindings.findChildViewById(rootView, id);
      if (departmentField == null) {
        break missingId;
      }

      id = R.id.non_teaching_wise;
      MaterialRadioButton nonTeachingWise = ViewBindings.findChildViewById(rootView, id);
      if (nonTeachingWise == null) {
        break missingId;
      }

      id = R.id.notice_autocomplete;
      AutoCompleteTextView noticeAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (noticeAutocomplete == null) {
        break missingId;
      }

      id = R.id.notice_autocomplete_layout;
      TextInputLayout noticeAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.public_check;
      SwitchMaterial publicCheck = ViewBindings.findChildViewById(rootView, id);
      if (publicCheck == null) {
        break missingId;
      }

      id = R.id.publish_date;
      AutoCompleteTextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.publish_date_input;
      TextInputLayout publishDateInput = ViewBindings.findChildViewById(rootView, id);
      if (publishDateInput == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_wise;
      MaterialButton sectionWise = ViewBindings.findChildViewById(rootView, id);
      if (sectionWise == null) {
        break missingId;
      }

      id = R.id.send_option_icon;
      LinearLayout sendOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendOptionIcon == null) {
        break missingId;
      }

      id = R.id.send_option_value;
      TextView sendOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (sendOptionValue == null) {
        break missingId;
      }

      id = R.id.staff_fields_layout;
      LinearLayout staffFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffFieldsLayout == null) {
        break missingId;
      }

      id = R.id.staff_role_rg;
      RadioGroup staffRoleRg = ViewBindings.findChildViewById(rootView, id);
      if (staffRoleRg == null) {
        break missingId;
      }

      id = R.id.stations_field;
      LinearLayout stationsField = ViewBindings.findChildViewById(rootView, id);
      if (stationsField == null) {
        break missingId;
      }

      // This resource name is camel case, unlike the other ids, so the layout declares the id with
      // that exact spelling and renaming it on either side breaks this lookup.
      id = R.id.studentFieldsLayout;
      LinearLayout studentFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentFieldsLayout == null) {
        break missingId;
      }

      id = R.id.student_selection_mode;
      MaterialButtonToggleGroup studentSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (studentSelectionMode == null) {
        break missingId;
      }

      id = R.id.student_wise;
      MaterialButton studentWise = ViewBindings.findChildViewById(rootView, id);
      if (studentWise == null) {
        break missingId;
      }

      id = R.id.teaching_wise;
      MaterialRadioButton teachingWise = ViewBindings.findChildViewById(rootView, id);
      if (teachingWise == null) {
        break missingId;
      }

      id = R.id.title_input;
      TextInputLayout titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens last, so a root that is
      // not a CoordinatorLayout throws ClassCastException only after all the children have been
      // found.
      return new ActivityAddNewCircularBinding((CoordinatorLayout) rootView, allDepartCatText,
          allDepartmentsText, allStaffWise, allStationsText, attachmentContainer, belowView,
          categoryArrow, circularDescription, circularMessageInput, circularTitle, classWise,
          classesTitle, classesView, commonOptionValue, commonOptionValueLayout, departmentArrow,
          departmentCatField, departmentField, nonTeachingWise, noticeAutocomplete,
          noticeAutocompleteLayout, publicCheck, publishDate, publishDateInput, scrollView,
          sectionWise, sendOptionIcon, sendOptionValue, staffFieldsLayout, staffRoleRg,
          stationsField, studentFieldsLayout, studentSelectionMode, studentWise, teachingWise,
          titleInput);
    }
    // The id is turned into its resource name for a readable message, for example
    // "com.renrira.ssms:id/below_view" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: callers never receive a partly filled binding
    // or a null, and the exception message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
