/*
 * Concrete binding for the remarks detail screen. The constructor takes seven mapped slots: the
 * root CoordinatorLayout, five TextViews and an included toolbar binding, and then marks
 * everything dirty. setDetail, or setVariable with id 7, stores the remark, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads and clears mDirtyFlags under the lock. It copies
 * the remark's subject, date, category-and-grade, creator and remarks text into the five
 * TextViews. invalidateAll sets bit 0x2, so a full refresh runs even when no remark has been set.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrira.ssms.student_remarks.model.StudentRemark;

public class ActivityRemarksDetailBindingImpl extends ActivityRemarksDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no include table and no id-only view table for
        // this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ActivityRemarksDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 hold the root and the five text views, and index 6 holds the
        // toolbar view, matching what the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRemarksDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 6 may be null, and then the toolbar binding stays null instead of bind failing.
        Object toolbarView = bindings[6];
        this.mboundView0 = toolbarView != null ? IncludeToolbarBinding.bind((View) toolbarView) : null;
        this.mboundView01 = (CoordinatorLayout) bindings[0];
        // Each captured view has its tag reset to null once its reference is held in a field.
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes all five texts even if
        // setDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; 0x2 alone is enough to pass the 0x3
                // test in executeBindings.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setDetail((StudentRemark) variable);
        }
        else {
            variableSet = false;
        }
            // False for any id other than 7 tells the caller that the variable does not belong to
            // this layout.
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable StudentRemark Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 marks the remark as changed, under the same lock executeBindings uses to
            // read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a setDetail arriving
            // mid-pass sets a fresh bit and schedules another pass instead of being lost. For
            // example, after setDetail the flags are 0x1, 0x1 & 0x3 is non-zero, and all five
            // views are written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentRemark detail = mDetail;
        String detailCategoryAndGrade = null;
        String detailRemarks = null;
        String detailCreatedBy = null;
        String detailSubject = null;
        String detailDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null remark, all five strings stay null, and the TextViews are given null
                // text.
                if (detail != null) {
                    // read detail.createdBy
                    detailCreatedBy = detail.getCreatedBy();
                    // read detail.categoryAndGrade
                    detailCategoryAndGrade = detail.getCategoryAndGrade();
                    // read detail.subject
                    detailSubject = detail.getSubject();
                    // read detail.remarks
                    detailRemarks = detail.getRemarks();
                    // read detail.date
                    detailDate = detail.getDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All five texts are rewritten whenever either bit is set; no single field is checked
            // on its own.
            TextViewBindingAdapter.setText(this.mboundView1, detailSubject);
            TextViewBindingAdapter.setText(this.mboundView2, detailDate);
            TextViewBindingAdapter.setText(this.mboundView3, detailCategoryAndGrade);
            TextViewBindingAdapter.setText(this.mboundView4, detailCreatedBy);
            TextViewBindingAdapter.setText(this.mboundView5, detailRemarks);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
