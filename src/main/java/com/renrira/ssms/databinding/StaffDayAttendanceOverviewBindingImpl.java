/*
 * Concrete binding for the staff day attendance overview that turns a summary's nine integer
 * counts into text. The constructor maps the view tree into twenty slots, passes them to the
 * parent constructor and calls invalidateAll, so the counts are drawn even if setData is never
 * called. setData and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and rewrites all nine
 * TextViews when either bit is set. Nothing observes the summary's own fields, so edits to it
 * appear only after another setData or invalidateAll.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;

public class StaffDayAttendanceOverviewBindingImpl extends StaffDayAttendanceOverviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 10 because slots 0 to 9 hold the card and the nine count TextViews.
    sViewsWithIds.put(R.id.student_attendance_overview, 10);
    sViewsWithIds.put(R.id.total_view, 11);
    sViewsWithIds.put(R.id.present_view, 12);
    sViewsWithIds.put(R.id.absent_view, 13);
    sViewsWithIds.put(R.id.leave_view, 14);
    sViewsWithIds.put(R.id.half_day_view, 15);
    sViewsWithIds.put(R.id.holiday_day_view, 16);
    sViewsWithIds.put(R.id.not_marked_view, 17);
    sViewsWithIds.put(R.id.late_coming_view, 18);
    sViewsWithIds.put(R.id.left_early_view, 19);
  }

  public StaffDayAttendanceOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty is the size of the bindings array, so slots 0 to 19 are valid. Any slot with no view
    // in the layout stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private StaffDayAttendanceOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks the slot for the matching parent parameter. For example, slot 3 is the
    // absent count TextView, slot 13 is its row and slot 0 is the card at the root. The 0 means no
    // observable local fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[13]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        );
    // Clears the tags that mapBindings used to place these views, which leaves each view's tag
    // free for other uses.
    this.absentCount.setTag(null);
    this.cardView.setTag(null);
    this.halfDayCount.setTag(null);
    this.holidayDayCount.setTag(null);
    this.lateComingCount.setTag(null);
    this.leaveCount.setTag(null);
    this.leftEarlyCount.setTag(null);
    this.notMarkedCount.setTag(null);
    this.presentCount.setTag(null);
    this.totalCount.setTag(null);
    // Marks the root so that a later bind on the same view finds this binding again.
    setRootTag(root);
    // Forces a first pass, so every count shows "0" before any summary is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with bit 1 alone. That is enough, because executeBindings tests the
      // mask 0x3 and so redraws on either bit.
      mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings instead of running it now, so several changes in a row collapse
    // into one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings has not yet consumed a change. The read is synchronized
      // with the writers so the answer is not stale.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 6 is the only one this binding accepts. A value of another type throws
    // ClassCastException at the cast, and any other id returns false so the caller knows it was
    // not applied.
    if (6 == variableId) {
      setData((com.renrira.ssms.attendance.staff.model.DayAttendanceResponse.Summary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.renrira.ssms.attendance.staff.model.DayAttendanceResponse.Summary Data) {
    // Stored before the dirty bit is set, so a pass that sees the bit also sees the new summary.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property-change listeners that the data variable changed.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields, so no change report ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A setData that arrives during the pass
    // sets a bit again and causes another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataHalfDayCount = 0;
    int dataLateComerCount = 0;
    int dataPresentCount = 0;
    int dataTotal = 0;
    int dataAbsentCount = 0;
    int dataHolidayCount = 0;
    int dataNotMarkedCount = 0;
    int dataLeftEarlyCount = 0;
    int dataLeaveCount = 0;
    // The summary is read once, so the whole pass uses one reference even if setData runs
    // meanwhile.
    com.renrira.ssms.attendance.staff.model.DayAttendanceResponse.Summary data = mData;
    java.lang.String dataHalfDayCountInt = null;
    java.lang.String dataLateComerCountInt = null;
    java.lang.String dataPresentCountInt = null;
    java.lang.String dataTotalInt = null;
    java.lang.String dataAbsentCountInt = null;
    java.lang.String dataHolidayCountInt = null;
    java.lang.String dataNotMarkedCountInt = null;
    java.lang.String dataLeftEarlyCountInt = null;
    java.lang.String dataLeaveCountInt = null;

    // 0x3 covers both the data bit and the invalidateAll bit, so either one leads to recomputing
    // the strings.
    if ((dirtyFlags & 0x3L) != 0) {



        // When the summary is null, every count keeps its default of 0, and each TextView then
        // shows "0" rather than being left blank.
        if (data != null) {
          // read data.halfDayCount
          dataHalfDayCount = data.halfDayCount;
          // read data.lateComerCount
          dataLateComerCount = data.lateComerCount;
          // read data.presentCount
          dataPresentCount = data.presentCount;
          // read data.total
          dataTotal = data.total;
          // read data.absentCount
          dataAbsentCount = data.absentCount;
          // read data.holidayCount
          dataHolidayCount = data.holidayCount;
          // read data.notMarkedCount
          dataNotMarkedCount = data.notMarkedCount;
          // read data.leftEarlyCount
          dataLeftEarlyCount = data.leftEarlyCount;
          // read data.leaveCount
          dataLeaveCount = data.leaveCount;
        }


        // read String.valueOf(data.halfDayCount)
        dataHalfDayCountInt = java.lang.String.valueOf(dataHalfDayCount);
        // read String.valueOf(data.lateComerCount)
        dataLateComerCountInt = java.lang.String.valueOf(dataLateComerCount);
        // read String.valueOf(data.presentCount)
        dataPresentCountInt = java.lang.String.valueOf(dataPresentCount);
        // read String.valueOf(data.total)
        dataTotalInt = java.lang.String.valueOf(dataTotal);
        // read String.valueOf(data.absentCount)
        dataAbsentCountInt = java.lang.String.valueOf(dataAbsentCount);
        // read String.valueOf(data.holidayCount)
        dataHolidayCountInt = java.lang.String.valueOf(dataHolidayCount);
        // read String.valueOf(data.notMarkedCount)
        dataNotMarkedCountInt = java.lang.String.valueOf(dataNotMarkedCount);
        // read String.valueOf(data.leftEarlyCount)
        dataLeftEarlyCountInt = java.lang.String.valueOf(dataLeftEarlyCount);
        // read String.valueOf(data.leaveCount)
        dataLeaveCountInt = java.lang.String.valueOf(dataLeaveCount);
    }
    // Writes all nine views together. The model and view names differ: lateComerCount goes to
    // lateComingCount, holidayCount to holidayDayCount and total to totalCount. For example,
    // presentCount 12 makes the present TextView read "12".
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.absentCount, dataAbsentCountInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.halfDayCount, dataHalfDayCountInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holidayDayCount, dataHolidayCountInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lateComingCount, dataLateComerCountInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveCount, dataLeaveCountInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftEarlyCount, dataLeftEarlyCountInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notMarkedCount, dataNotMarkedCountInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.presentCount, dataPresentCountInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCount, dataTotalInt);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
      flag mapping end*/
}
