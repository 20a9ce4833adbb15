/*
 * Gives typed access to the views of the class attendance layout. The inflate methods build the
 * view tree from R.layout.activity_class_attendance and pass its root to bind. bind looks up
 * twenty required views by ID and hands them, with the root cast to LinearLayout, to the private
 * constructor. Callers get an instance only through inflate or bind. They then use getRoot as the
 * screen's content and reach each view through a public final field, so an instance stays tied to
 * the one tree it was bound from.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

public final class ActivityClassAttendanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, so it is
   * the top of the inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field below is non-null once an instance exists, because bind throws instead of
   * constructing if any lookup returns null.
   */
  @NonNull
  public final TextView absentCount;

  @NonNull
  public final LinearLayout absentView;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialCardView dateCardView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView holidayCount;

  @NonNull
  public final LinearLayout holidayView;

  @NonNull
  public final TextView leaveCount;

  @NonNull
  public final LinearLayout leaveView;

  /**
   * As with any RecyclerView, it shows nothing until the caller gives it a LayoutManager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView notMarkedCount;

  @NonNull
  public final LinearLayout notMarkedView;

  @NonNull
  public final TextView presentCount;

  @NonNull
  public final LinearLayout presentView;

  @NonNull
  public final TextView second;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final LinearLayout totalView;

  /**
   * Only bind calls this, and the argument order must match the call at the end of bind, because
   * several parameters share a type and a swap would still compile.
   */
  private ActivityClassAttendanceBinding(@NonNull LinearLayout rootView, @NonNull TextView absentCount,
      @NonNull LinearLayout absentView, @NonNull TextView date, @NonNull MaterialCardView dateCardView,
      @NonNull ImageView dateIcon, @NonNull RelativeLayout dateView, @NonNull LinearLayout first,
      @NonNull TextView holidayCount, @NonNull LinearLayout holidayView, @NonNull TextView leaveCount,
      @NonNull LinearLayout leaveView, @NonNull RecyclerView listRv, @NonNull TextView notMarkedCount,
      @NonNull LinearLayout notMarkedView, @NonNull TextView presentCount,
      @NonNull LinearLayout presentView, @NonNull TextView second, @NonNull View top,
      @NonNull TextView totalCount, @NonNull LinearLayout totalView) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.absentView = absentView;
    this.date = date;
    this.dateCardView = dateCardView;
    this.dateIcon = dateIcon;
    this.dateView = dateView;
    this.first = first;
    this.holidayCount = holidayCount;
    this.holidayView = holidayView;
    this.leaveCount = leaveCount;
    this.leaveView = leaveView;
    this.listRv = listRv;
    this.notMarkedCount = notMarkedCount;
    this.notMarkedView = notMarkedView;
    this.presentCount = presentCount;
    this.presentView = presentView;
    this.second = second;
    this.top = top;
    this.totalCount = totalCount;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific LayoutParams; this suits a screen
   * whose root becomes the content view.
   */
  @NonNull
  public static ActivityClassAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the root's
    // layout_* attributes without adding it, so attaching stays an explicit step below.
    View root = inflater.inflate(R.layout.activity_class_attendance, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassAttendanceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any break leaves this labeled block before the return and falls through to the throw below,
    // so each check needs no separate error path.
    missingId: {
      // Lookups run in this fixed order; if several views are missing, only the first one in this
      // order is reported.
      id = R.id.absent_count;
      TextView absentCount = ViewBindings.findChildViewById(rootView, id);
      if (absentCount == null) {
        break missingId;
      }

      id = R.id.absent_view;
      LinearLayout absentView = ViewBindings.findChildViewById(rootView, id);
      if (absentView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_card_view;
      MaterialCardView dateCardView = ViewBindings.findChildViewById(rootView, id);
      if (dateCardView == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_view;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.holiday_count;
      TextView holidayCount = ViewBindings.findChildViewById(rootView, id);
      if (holidayCount == null) {
        break missingId;
      }

      id = R.id.holiday_view;
      LinearLayout holidayView = ViewBindings.findChildViewById(rootView, id);
      if (holidayView == null) {
        break missingId;
      }

      id = R.id.leave_count;
      TextView leaveCount = ViewBindings.findChildViewById(rootView, id);
      if (leaveCount == null) {
        break missingId;
      }

      id = R.id.leave_view;
      LinearLayout leaveView = ViewBindings.findChildViewById(rootView, id);
      if (leaveView == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.not_marked_count;
      TextView notMarkedCount = ViewBindings.findChildViewById(rootView, id);
      if (notMarkedCount == null) {
        break missingId;
      }

      id = R.id.not_marked_view;
      LinearLayout notMarkedView = ViewBindings.findChildViewById(rootView, id);
      if (notMarkedView == null) {
        break missingId;
      }

      id = R.id.present_count;
      TextView presentCount = ViewBindings.findChildViewById(rootView, id);
      if (presentCount == null) {
        break missingId;
      }

      id = R.id.present_view;
      LinearLayout presentView = ViewBindings.findChildViewById(rootView, id);
      if (presentView == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_view;
      LinearLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityClassAttendanceBinding((LinearLayout) rootView, absentCount, absentView,
          date, dateCardView, dateIcon, dateView, first, holidayCount, holidayView, leaveCount,
          leaveView, listRv, notMarkedCount, notMarkedView, presentCount, presentView, second, top,
          totalCount, totalView);
    }
    // getResourceName turns the int ID into the "package:type/entry" form, so a missing date view
    // yields a message ending in com.renrira.ssms:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
