/*
 * Shows one StudentRemark and a loading flag on a detail screen, switching between a progress
 * indicator and the content layout. Each setter stores its value, sets a dirty bit and calls
 * requestRebind; executeBindings then takes and clears those bits under the object's lock and
 * updates only the views whose bits are set. Bit 0x1 tracks loading, 0x2 the remark, and 0x4 is
 * the full-refresh bit from invalidateAll. setVariable routes numeric variable ids 12 and 19 to
 * the two setters, and the included toolbar is bound once in the constructor.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStudentRemarksDetailEditBindingImpl extends ActivityStudentRemarksDetailEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no extra id lookups or include descriptions
        // for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.renrira.ssms.databinding.IncludeToolbarBinding includedToolbar;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityStudentRemarksDetailEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 8 slots, and the private
        // constructor reads indices 0 to 7 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStudentRemarksDetailEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.admNo.setTag(null);
        this.circularProgressIndicator.setTag(null);
        this.grade.setTag(null);
        // Slot 7 can be null, and then includedToolbar stays null; otherwise the toolbar view is
        // bound once here.
        this.includedToolbar = bindings[7] != null ? com.renrira.ssms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[7]) : null;
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.remarks.setTag(null);
        this.studentName.setTag(null);
        setRootTag(root);
        // Runs last so every view field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 alone matches both the 0x5 and 0x6 masks, so the
                // next executeBindings rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and is reset to 0x4 in the constructor; bits above 0x4
            // are only ever set in executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 expects a Boolean, and a null value fails when unboxed; ids other than 12 and 19
        // return false so the caller knows nothing was set.
        if (12 == variableId) {
            setLoading((boolean) variable);
        }
        else if (19 == variableId) {
            setRemark((com.renrira.ssms.student_remarks.model.StudentRemark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // The value is stored before the dirty bit is raised, so any rebind that sees bit 0x1 also
        // reads the new value.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setRemark(@Nullable com.renrira.ssms.student_remarks.model.StudentRemark Remark) {
        // A null remark is allowed; the next rebind then sets all four text views to null.
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass marks a new
        // batch instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loading
        boolean loading = mLoading;
        // remark
        com.renrira.ssms.student_remarks.model.StudentRemark remark = mRemark;
        // remark.getGrade()
        java.lang.String remarkGradeStr = null;
        // remark.getRemarks()
        java.lang.String remarkRemarkStr = null;
        // remark.getName()
        java.lang.String remarkName = null;
        // remark.getAdmNo()
        java.lang.String remarkAdmNo = null;

        // circularProgressIndicator.isVisible
        boolean circularProgressIndicatorIsVisible = false;
        int circularProgressIndicatorIsVisibleViewVISIBLEViewGONE = 0;
        // contentLayout.isVisible
        boolean contentLayoutIsVisible = false;
        int contentLayoutIsVisibleViewVISIBLEViewGONE = 0;

        // 0x5 covers the loading bit and the full-refresh bit. The 0x50 or 0x28 bits only record
        // the chosen branch in the local copy; no later test reads them. Example: loading true
        // gives the indicator VISIBLE and the content GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                    // read circularProgressIndicator.isVisible
                    circularProgressIndicatorIsVisible = loading;
                // read contentLayout.isVisible
                contentLayoutIsVisible = !loading;
                // read circularProgressIndicator.isVisible ? View.VISIBLE : View.GONE
                circularProgressIndicatorIsVisibleViewVISIBLEViewGONE = ((circularProgressIndicatorIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read contentLayout.isVisible ? View.VISIBLE : View.GONE
            contentLayoutIsVisibleViewVISIBLEViewGONE = ((contentLayoutIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 covers the remark bit and the full-refresh bit; with a null remark, all four strings
        // stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (remark != null) {
                    // read remark.getGrade()
                    remarkGradeStr = remark.getGrade();
                    // read remark.getRemarks()
                    remarkRemarkStr = remark.getRemarks();
                    // read remark.getName()
                    remarkName = remark.getName();
                    // read remark.getAdmNo()
                    remarkAdmNo = remark.getAdmNo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.admNo, remarkAdmNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grade, remarkGradeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarks, remarkRemarkStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentName, remarkName);
        }
        // Example: setLoading(false) alone leaves dirty 0x1, so only this visibility block runs
        // and the text views keep their values.
        if ((dirtyFlags & 0x5L) != 0) {

            this.circularProgressIndicator.setVisibility(circularProgressIndicatorIsVisibleViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(contentLayoutIsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): remark
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): !loading
        flag 4 (0x10L), flag 6 (0x40L): loading
    flag mapping end*/
}
