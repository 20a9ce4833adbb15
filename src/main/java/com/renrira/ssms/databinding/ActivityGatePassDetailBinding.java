/*
 * Holds typed references to every view the gate pass detail screen uses, so callers read fields
 * instead of repeating id lookups. The two inflate methods build the view tree from
 * R.layout.activity_gate_pass_detail and hand its root to bind, and bind can also be called on its
 * own for a tree inflated elsewhere. bind looks up thirty-one child ids in a fixed order and calls
 * the private constructor only once all of them are found. The first id that is not found ends the
 * search and becomes a NullPointerException naming that resource. All fields are final, so each
 * one keeps pointing at the view found when bind ran.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;

/**
 * Implements ViewBinding so code that accepts any binding can still reach this screen's root
 * through getRoot.
 */
public final class ActivityGatePassDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. It is the view passed to bind, cast
   * to CoordinatorLayout, so that view must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView admNo;

  @NonNull
  public final TextView approvedBy;

  @NonNull
  public final TextView busName;

  @NonNull
  public final TextView className;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView gatePassId;

  @NonNull
  public final ShapeableImageView gatePassImage;

  @NonNull
  public final MaterialCardView gatePassImageContainer;

  @NonNull
  public final TextView guardianName;

  /**
   * The suffixes on the leftSide and rightSide fields copy the layout ids exactly. Each of these
   * fields matches one lookup in bind, and there are no others.
   */
  @NonNull
  public final LinearLayout leftSide;

  @NonNull
  public final LinearLayout leftSide1;

  @NonNull
  public final LinearLayout leftSide2;

  @NonNull
  public final LinearLayout leftSide3;

  @NonNull
  public final LinearLayout leftSide4;

  @NonNull
  public final LinearLayout leftSide5;

  @NonNull
  public final LinearLayout leftSide6;

  @NonNull
  public final TextView mobile;

  /**
   * Bound from the id progress_indicator. The field takes the camelCase form of the snake_case id,
   * just as routeName comes from route_name.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView reason;

  @NonNull
  public final ShapeableImageView registeredIcon;

  @NonNull
  public final TextView relation;

  @NonNull
  public final LinearLayout rightSide1;

  @NonNull
  public final LinearLayout rightSide2;

  @NonNull
  public final LinearLayout rightSide4;

  @NonNull
  public final LinearLayout rightSide5;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final ShapeableImageView statusIcon;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView timing;

  /**
   * Private, so an instance can only come from bind. bind passes a view for every parameter only
   * after its null check, so the NonNull annotations hold for every instance.
   */
  private ActivityGatePassDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView admNo,
      @NonNull TextView approvedBy, @NonNull TextView busName, @NonNull TextView className,
      @NonNull LinearLayout contentView, @NonNull TextView createdBy, @NonNull TextView fatherName,
      @NonNull TextView gatePassId, @NonNull ShapeableImageView gatePassImage,
      @NonNull MaterialCardView gatePassImageContainer, @NonNull TextView guardianName,
      @NonNull LinearLayout leftSide, @NonNull LinearLayout leftSide1,
      @NonNull LinearLayout leftSide2, @NonNull LinearLayout leftSide3,
      @NonNull LinearLayout leftSide4, @NonNull LinearLayout leftSide5,
      @NonNull LinearLayout leftSide6, @NonNull TextView mobile,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView reason,
      @NonNull ShapeableImageView registeredIcon, @NonNull TextView relation,
      @NonNull LinearLayout rightSide1, @NonNull LinearLayout rightSide2,
      @NonNull LinearLayout rightSide4, @NonNull LinearLayout rightSide5,
      @NonNull TextView routeName, @NonNull ShapeableImageView statusIcon,
      @NonNull TextView studentName, @NonNull TextView timing) {
    this.rootView = rootView;
    this.admNo = admNo;
    this.approvedBy = approvedBy;
    this.busName = busName;
    this.className = className;
    this.contentView = contentView;
    this.createdBy = createdBy;
    this.fatherName = fatherName;
    this.gatePassId = gatePassId;
    this.gatePassImage = gatePassImage;
    this.gatePassImageContainer = gatePassImageContainer;
    this.guardianName = guardianName;
    this.leftSide = leftSide;
    this.leftSide1 = leftSide1;
    this.leftSide2 = leftSide2;
    this.leftSide3 = leftSide3;
    this.leftSide4 = leftSide4;
    this.leftSide5 = leftSide5;
    this.leftSide6 = leftSide6;
    this.mobile = mobile;
    this.progressIndicator = progressIndicator;
    this.reason = reason;
    this.registeredIcon = registeredIcon;
    this.relation = relation;
    this.rightSide1 = rightSide1;
    this.rightSide2 = rightSide2;
    this.rightSide4 = rightSide4;
    this.rightSide5 = rightSide5;
    this.routeName = routeName;
    this.statusIcon = statusIcon;
    this.studentName = studentName;
    this.timing = timing;
  }

  /**
   * Returns the exact CoordinatorLayout that bind received, not a copy. It is the view to pass to
   * setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. It gives a detached
   * tree whose root layout params are not resolved against any parent.
   */
  @NonNull
  public static ActivityGatePassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityGatePassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach. The parent is used only
    // to build the root's layout params, and LayoutInflater returns the root itself rather than
    // the parent, which is the view bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_gate_pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout holding all thirty-one ids. Lookups run in
   * the order written, so if both busName and timing are missing, the exception names busName
   * because its check comes first.
   */
  @NonNull
  public static ActivityGatePassDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so after a break, id holds the one that
    // failed. Control never falls out of the block normally, because the last step returns.
    missingId: {
      id = R.id.admNo;
      // findChildViewById searches below rootView and returns null when nothing matches. Because
      // its return type is generic, a view with the right id but another class fails here with
      // ClassCastException, not through the missingId path.
      TextView admNo = ViewBindings.findChildViewById(rootView, id);
      if (admNo == null) {
        break missingId;
      }

      id = R.id.approvedBy;
      TextView approvedBy = ViewBindings.findChildViewById(rootView, id);
      if (approvedBy == null) {
        break missingId;
      }

      id = R.id.busName;
      TextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.createdBy;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.fatherName;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.gatePassId;
      TextView gatePassId = ViewBindings.findChildViewById(rootView, id);
      if (gatePassId == null) {
        break missingId;
      }

      // Searched from rootView, not from gatePassImageContainer, so this check passes wherever the
      // image sits in the tree.
      id = R.id.gatePassImage;
      ShapeableImageView gatePassImage = ViewBindings.findChildViewById(rootView, id);
      if (gatePassImage == null) {
        break missingId;
      }

      id = R.id.gatePassImageContainer;
      MaterialCardView gatePassImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (gatePassImageContainer == null) {
        break missingId;
      }

      id = R.id.guardianName;
      TextView guardianName = ViewBindings.findChildViewById(rootView, id);
      if (guardianName == null) {
        break missingId;
      }

      id = R.id.leftSide;
      LinearLayout leftSide = ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.leftSide1;
      LinearLayout leftSide1 = ViewBindings.findChildViewById(rootView, id);
      if (leftSide1 == null) {
        break missingId;
      }

      id = R.id.leftSide2;
      LinearLayout leftSide2 = ViewBindings.findChildViewById(rootView, id);
      if (leftSide2 == null) {
        break missingId;
      }

      id = R.id.leftSide3;
      LinearLayout leftSide3 = ViewBindings.findChildViewById(rootView, id);
      if (leftSide3 == null) {
        break missingId;
      }

      id = R.id.leftSide4;
      LinearLayout leftSide4 = ViewBindings.findChildViewById(rootView, id);
      if (leftSide4 == null) {
        break missingId;
      }

      id = R.id.leftSide5;
      LinearLayout leftSide5 = ViewBindings.findChildViewById(rootView, id);
      if (leftSide5 == null) {
        break missingId;
      }

      id = R.id.leftSide6;
      LinearLayout leftSide6 = ViewBindings.findChildViewById(rootView, id);
      if (leftSide6 == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.registeredIcon;
      ShapeableImageView registeredIcon = ViewBindings.findChildViewById(rootView, id);
      if (registeredIcon == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.rightSide1;
      LinearLayout rightSide1 = ViewBindings.findChildViewById(rootView, id);
      if (rightSide1 == null) {
        break missingId;
      }

      id = R.id.rightSide2;
      LinearLayout rightSide2 = ViewBindings.findChildViewById(rootView, id);
      if (rightSide2 == null) {
        break missingId;
      }

      id = R.id.rightSide4;
      LinearLayout rightSide4 = ViewBindings.findChildViewById(rootView, id);
      if (rightSide4 == null) {
        break missingId;
      }

      id = R.id.rightSide5;
      LinearLayout rightSide5 = ViewBindings.findChildViewById(rootView, id);
      if (rightSide5 == null) {
        break missingId;
      }

      id = R.id.route_name;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ShapeableImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.timing;
      TextView timing = ViewBindings.findChildViewById(rootView, id);
      if (timing == null) {
        break missingId;
      }

      // The cast of rootView is reached only after every lookup succeeds. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new ActivityGatePassDetailBinding((CoordinatorLayout) rootView, admNo, approvedBy,
          busName, className, contentView, createdBy, fatherName, gatePassId, gatePassImage,
          gatePassImageContainer, guardianName, leftSide, leftSide1, leftSide2, leftSide3, leftSide4,
          leftSide5, leftSide6, mobile, progressIndicator, reason, registeredIcon, relation,
          rightSide1, rightSide2, rightSide4, rightSide5, routeName, statusIcon, studentName, timing);
    }
    // Turns the numeric id into its full resource name, so the message shows the name of the
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a layout that
    // lacks one of the bound views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
