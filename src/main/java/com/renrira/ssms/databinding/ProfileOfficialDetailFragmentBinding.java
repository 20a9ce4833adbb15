/*
 * Gives typed access to the views of the official-details profile screen, whose root is a
 * NestedScrollView. The screen has eight values, each a TextView beside a LinearLayout whose field
 * name ends in View, plus a LinearLayout found under the id parent. The inflate overloads build
 * the view tree from the layout and pass it to bind, which looks every child up by id before the
 * private constructor stores them. An instance exists only when all seventeen children were found,
 * so none of its fields is null; it keeps no other state.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ProfileOfficialDetailFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its scroll-view type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView department;

  @NonNull
  public final LinearLayout departmentView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final LinearLayout designationView;

  @NonNull
  public final TextView doj;

  @NonNull
  public final LinearLayout dojView;

  @NonNull
  public final TextView nationalCode;

  @NonNull
  public final LinearLayout nationalCodeView;

  @NonNull
  public final TextView oasisId;

  @NonNull
  public final LinearLayout oasisView;

  @NonNull
  public final TextView panNo;

  @NonNull
  public final LinearLayout panNoView;

  /**
   * A child view looked up by the id parent; it is unrelated to the ViewGroup parameter of the
   * three-argument inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView pfNo;

  @NonNull
  public final LinearLayout pfNoView;

  @NonNull
  public final TextView uanNo;

  @NonNull
  public final LinearLayout uanNoView;

  private ProfileOfficialDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView department, @NonNull LinearLayout departmentView,
      @NonNull TextView designation, @NonNull LinearLayout designationView, @NonNull TextView doj,
      @NonNull LinearLayout dojView, @NonNull TextView nationalCode,
      @NonNull LinearLayout nationalCodeView, @NonNull TextView oasisId,
      @NonNull LinearLayout oasisView, @NonNull TextView panNo, @NonNull LinearLayout panNoView,
      @NonNull LinearLayout parent, @NonNull TextView pfNo, @NonNull LinearLayout pfNoView,
      @NonNull TextView uanNo, @NonNull LinearLayout uanNoView) {
    this.rootView = rootView;
    this.department = department;
    this.departmentView = departmentView;
    this.designation = designation;
    this.designationView = designationView;
    this.doj = doj;
    this.dojView = dojView;
    this.nationalCode = nationalCode;
    this.nationalCodeView = nationalCodeView;
    this.oasisId = oasisId;
    this.oasisView = oasisView;
    this.panNo = panNo;
    this.panNoView = panNoView;
    this.parent = parent;
    this.pfNo = pfNo;
    this.pfNoView = pfNoView;
    this.uanNo = uanNo;
    this.uanNoView = uanNoView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOfficialDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the null parent means the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOfficialDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated NestedScrollView instead of the container;
    // the parent argument only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.profile_official_detail_fragment, parent, false);
    // When attaching, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOfficialDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the view that could not be found.
    missingId: {
      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.department_view;
      LinearLayout departmentView = ViewBindings.findChildViewById(rootView, id);
      if (departmentView == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.designation_view;
      LinearLayout designationView = ViewBindings.findChildViewById(rootView, id);
      if (designationView == null) {
        break missingId;
      }

      id = R.id.doj;
      TextView doj = ViewBindings.findChildViewById(rootView, id);
      if (doj == null) {
        break missingId;
      }

      id = R.id.doj_view;
      LinearLayout dojView = ViewBindings.findChildViewById(rootView, id);
      if (dojView == null) {
        break missingId;
      }

      id = R.id.national_code;
      TextView nationalCode = ViewBindings.findChildViewById(rootView, id);
      if (nationalCode == null) {
        break missingId;
      }

      id = R.id.national_code_view;
      LinearLayout nationalCodeView = ViewBindings.findChildViewById(rootView, id);
      if (nationalCodeView == null) {
        break missingId;
      }

      id = R.id.oasis_id;
      TextView oasisId = ViewBindings.findChildViewById(rootView, id);
      if (oasisId == null) {
        break missingId;
      }

      id = R.id.oasis_view;
      LinearLayout oasisView = ViewBindings.findChildViewById(rootView, id);
      if (oasisView == null) {
        break missingId;
      }

      id = R.id.pan_no;
      TextView panNo = ViewBindings.findChildViewById(rootView, id);
      if (panNo == null) {
        break missingId;
      }

      id = R.id.pan_no_view;
      LinearLayout panNoView = ViewBindings.findChildViewById(rootView, id);
      if (panNoView == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.pf_no;
      TextView pfNo = ViewBindings.findChildViewById(rootView, id);
      if (pfNo == null) {
        break missingId;
      }

      id = R.id.pf_no_view;
      LinearLayout pfNoView = ViewBindings.findChildViewById(rootView, id);
      if (pfNoView == null) {
        break missingId;
      }

      id = R.id.uan_no;
      TextView uanNo = ViewBindings.findChildViewById(rootView, id);
      if (uanNo == null) {
        break missingId;
      }

      id = R.id.uan_no_view;
      LinearLayout uanNoView = ViewBindings.findChildViewById(rootView, id);
      if (uanNoView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a tree whose root is another type throws
      // ClassCastException here.
      return new ProfileOfficialDetailFragmentBinding((NestedScrollView) rootView, department,
          departmentView, designation, designationView, doj, dojView, nationalCode,
          nationalCodeView, oasisId, oasisView, panNo, panNoView, parent, pfNo, pfNoView, uanNo,
          uanNoView);
    }
    // Turns the numeric id into its full resource name so the message below names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, and the failure is an unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
