/*
 * Gives typed access to the fee detail card of a student profile. The MaterialCardView has a
 * header holding a chevron and a detail button, and a content LinearLayout showing six amounts as
 * TextViews: balance, current late fee, discount, due, paid and previous. inflate creates the
 * card, and bind resolves all ten child views by id in alphabetical field order, throwing on the
 * first one that is absent. A caller sets the amount texts and header behaviour through the public
 * final fields, which stay bound to the same views for the binding's lifetime.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Typed references to the views of the fee detail card: its header and the amounts.
 */
public final class StudentProfileFeeDetailItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView balanceFeeAmount;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView currentLateFeeAmount;

  @NonNull
  public final TextView discountFeeAmount;

  @NonNull
  public final TextView dueFeeAmount;

  @NonNull
  public final MaterialButton feeDetailButton;

  @NonNull
  public final LinearLayout feeDetailContent;

  @NonNull
  public final LinearLayout feeDetailHeader;

  @NonNull
  public final TextView paidFeeAmount;

  @NonNull
  public final TextView previousFeeAmount;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * fields can be null.
   */
  private StudentProfileFeeDetailItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView balanceFeeAmount,
      @NonNull ImageView chevron,
      @NonNull TextView currentLateFeeAmount,
      @NonNull TextView discountFeeAmount,
      @NonNull TextView dueFeeAmount,
      @NonNull MaterialButton feeDetailButton,
      @NonNull LinearLayout feeDetailContent,
      @NonNull LinearLayout feeDetailHeader,
      @NonNull TextView paidFeeAmount,
      @NonNull TextView previousFeeAmount) {
    this.rootView = rootView;
    this.balanceFeeAmount = balanceFeeAmount;
    this.chevron = chevron;
    this.currentLateFeeAmount = currentLateFeeAmount;
    this.discountFeeAmount = discountFeeAmount;
    this.dueFeeAmount = dueFeeAmount;
    this.feeDetailButton = feeDetailButton;
    this.feeDetailContent = feeDetailContent;
    this.feeDetailHeader = feeDetailHeader;
    this.paidFeeAmount = paidFeeAmount;
    this.previousFeeAmount = previousFeeAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProfileFeeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the card is added to parent with addView. When it is false the
   * card stays detached and the caller decides where getRoot() goes.
   */
  @NonNull
  public static StudentProfileFeeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout params from parent while still
    // returning the card itself.
    View root = inflater.inflate(R.layout.student_profile_fee_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileFeeDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in order from balance_fee_amount to previous_fee_amount. The first null
    // breaks out with id still set to that view's id, and later views are not searched.
    missingId: {
      id = R.id.balance_fee_amount;
      TextView balanceFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceFeeAmount == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.current_late_fee_amount;
      TextView currentLateFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentLateFeeAmount == null) {
        break missingId;
      }

      id = R.id.discount_fee_amount;
      TextView discountFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountFeeAmount == null) {
        break missingId;
      }

      id = R.id.due_fee_amount;
      TextView dueFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (dueFeeAmount == null) {
        break missingId;
      }

      id = R.id.fee_detail_button;
      MaterialButton feeDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailButton == null) {
        break missingId;
      }

      id = R.id.fee_detail_content;
      LinearLayout feeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailContent == null) {
        break missingId;
      }

      id = R.id.fee_detail_header;
      LinearLayout feeDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailHeader == null) {
        break missingId;
      }

      id = R.id.paid_fee_amount;
      TextView paidFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidFeeAmount == null) {
        break missingId;
      }

      id = R.id.previous_fee_amount;
      TextView previousFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (previousFeeAmount == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, so the root is none of the ten views looked
      // up; it must itself be a MaterialCardView for this cast.
      return new StudentProfileFeeDetailItemBinding((MaterialCardView) rootView, balanceFeeAmount, chevron, currentLateFeeAmount, discountFeeAmount, dueFeeAmount, feeDetailButton, feeDetailContent, feeDetailHeader, paidFeeAmount, previousFeeAmount);
    }
    // Runs only after a break; getResourceName yields the full name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
