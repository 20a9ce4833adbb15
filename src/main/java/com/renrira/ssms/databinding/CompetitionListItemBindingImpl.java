/*
 * Writes the title, position and activity date of a CompetitionList into three TextViews under a
 * MaterialCardView root. setData stores the item, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits and writes the texts. Only setData and
 * invalidateAll set dirty bits, and onFieldChange reports no field changes. So edits inside an
 * item that is already bound appear only after setData or invalidateAll is called again.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.competition_cert.model.CompetitionList;

public class CompetitionListItemBindingImpl extends CompetitionListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  private final MaterialCardView mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView2;

  private final TextView mboundView3;

  public CompetitionListItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the root and the three tagged text views into a four-slot array,
    // indexed by the number in each view's binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CompetitionListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Clears the binding tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, which makes the next executeBindings write every view
        // whatever the data bit says.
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
    // 6 is the binding variable id of "data"
    if (6 == variableId) {
      setData((CompetitionList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable CompetitionList Data) {
    this.mData = Data;
    synchronized(this) {
      // Marks only the data bit. The rebind requested below is what eventually clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count is 0), so changes inside a bound
    // CompetitionList never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setData arriving after this snapshot
      // sets the bit again and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataPosition = null;
    java.lang.String dataTitle = null;
    com.renrira.ssms.competition_cert.model.CompetitionList data = mData;
    java.lang.String dataActivityDate = null;

    // Mask 0x3 covers both the data bit and the invalidate-all bit. After construction the flags
    // are 0x2 and after setData they are 0x1, and either value ANDed with 0x3 is non-zero. When
    // data is null, the three strings stay null and are passed to the views as null.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.position
                    dataPosition = data.getPosition();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.activityDate
                    dataActivityDate = data.getActivityDate();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
            // repeated passes with the same item do not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataActivityDate);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
