/*
 * Concrete binding for a competition list item. It shows an entry's student name, class name and
 * position in three TextViews under a card root. The constructor maps four slots from the view
 * tree, keeps the card and two text views privately, and calls invalidateAll so a first pass runs.
 * setData and invalidateAll set dirty bits and request a rebind. executeBindings takes and clears
 * those bits under the lock and then writes all three texts through the entry's getters. With no
 * entry, each TextView is passed null.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StudentCompetitionStudentListItemBindingImpl extends StudentCompetitionStudentListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because every view is found by its binding tag rather than by ID.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;
  /**
   * mboundView2 and mboundView3 receive the class name and the position. They are kept only here
   * because the parent class exposes just studentName.
   */
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public StudentCompetitionStudentListItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, 0 to 3: the card at 0, student name at 1, class name at 2 and position at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private StudentCompetitionStudentListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 1 is the student name TextView exposed by the parent, and 0 means no observable local
    // fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Each tag that mapBindings relied on is cleared once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.studentName.setTag(null);
    // Lets later bind calls on this root find this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 1. The 0x3 mask in executeBindings still triggers a full write.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 6 is the only one accepted. A value that is not a StudentCompetition throws
    // ClassCastException, and any other id returns false.
    if (6 == variableId) {
      setData((com.renrira.ssms.competition_cert.model.StudentCompetition) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.renrira.ssms.competition_cert.model.StudentCompetition Data) {
    // Stored before the dirty bit is set, so the pass that sees the bit reads this entry.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports the change of the data variable to property listeners.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setData arriving mid-pass sets the bit
      // again and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataClassName = null;
    java.lang.String dataPosition = null;
    java.lang.String dataStudentName = null;
    // Read once, so all three getters are called on the same entry.
    com.renrira.ssms.competition_cert.model.StudentCompetition data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



        // Getters are called only for a non-null entry. Otherwise all three strings stay null and
        // are passed to setText as null.
        if (data != null) {
          // read data.className
          dataClassName = data.getClassName();
          // read data.position
          dataPosition = data.getPosition();
          // read data.studentName
          dataStudentName = data.getStudentName();
        }
    }
    // The same mask as above, so the texts are written exactly when they were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataClassName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPosition);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentName, dataStudentName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
      flag mapping end*/
}
