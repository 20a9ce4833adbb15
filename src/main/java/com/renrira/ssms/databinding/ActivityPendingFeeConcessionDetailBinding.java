/*
 * Holds typed references to the views of the pending fee concession detail screen, each looked up
 * once when the binding is built. inflate inflates the layout without letting the inflater attach
 * it, adds it to the parent by hand if asked, and passes the root to bind. bind looks up fifteen
 * child views by id in a fixed order and constructs the binding only when all of them are present.
 * The first missing id stops the lookup and raises a NullPointerException naming that resource, so
 * removing or renaming one of these ids in the layout fails at creation rather than at later use.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;

/**
 * Binding for activity_pending_fee_concession_detail: the concession, the student's other concessions and the approve / cancel bar.
 */
public final class ActivityPendingFeeConcessionDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which is the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView admissionNo;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView session;

  @NonNull
  public final TextView concesssionHead;

  @NonNull
  public final TextView amount;

  /**
   * A FlexboxLayout, so children added here wrap onto further rows when the width runs out;
   * periodsFlexBoxLayout behaves the same way.
   */
  @NonNull
  public final FlexboxLayout headsFlexBoxLayout;

  @NonNull
  public final FlexboxLayout periodsFlexBoxLayout;

  @NonNull
  public final LinearLayout headsContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton approveConcessionButton;

  @NonNull
  public final MaterialButton cancelConcessionButton;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPendingFeeConcessionDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull NestedScrollView scrollView, @NonNull TextView studentName, @NonNull TextView admissionNo, @NonNull TextView fatherName, @NonNull TextView className, @NonNull TextView session, @NonNull TextView concesssionHead, @NonNull TextView amount, @NonNull FlexboxLayout headsFlexBoxLayout, @NonNull FlexboxLayout periodsFlexBoxLayout, @NonNull LinearLayout headsContainer, @NonNull LinearLayout bottomBar, @NonNull MaterialButton approveConcessionButton, @NonNull MaterialButton cancelConcessionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.studentName = studentName;
    this.admissionNo = admissionNo;
    this.fatherName = fatherName;
    this.className = className;
    this.session = session;
    this.concesssionHead = concesssionHead;
    this.amount = amount;
    this.headsFlexBoxLayout = headsFlexBoxLayout;
    this.periodsFlexBoxLayout = periodsFlexBoxLayout;
    this.headsContainer = headsContainer;
    this.bottomBar = bottomBar;
    this.approveConcessionButton = approveConcessionButton;
    this.cancelConcessionButton = cancelConcessionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPendingFeeConcessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and the caller attaches it, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingFeeConcessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_pending_fee_concession_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent or this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingFeeConcessionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break the id still names the view that
    // was missing.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.admissionNo;
      TextView admissionNo = ViewBindings.findChildViewById(rootView, id);
      if (admissionNo == null) {
        break missingId;
      }

      id = R.id.fatherName;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.concesssionHead;
      TextView concesssionHead = ViewBindings.findChildViewById(rootView, id);
      if (concesssionHead == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.headsFlexBoxLayout;
      FlexboxLayout headsFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (headsFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.periodsFlexBoxLayout;
      FlexboxLayout periodsFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodsFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.headsContainer;
      LinearLayout headsContainer = ViewBindings.findChildViewById(rootView, id);
      if (headsContainer == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.approveConcessionButton;
      MaterialButton approveConcessionButton = ViewBindings.findChildViewById(rootView, id);
      if (approveConcessionButton == null) {
        break missingId;
      }

      id = R.id.cancelConcessionButton;
      MaterialButton cancelConcessionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelConcessionButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityPendingFeeConcessionDetailBinding((LinearLayout) rootView, toolbar, scrollView, studentName, admissionNo, fatherName, className, session, concesssionHead, amount, headsFlexBoxLayout, periodsFlexBoxLayout, headsContainer, bottomBar, approveConcessionButton, cancelConcessionButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
