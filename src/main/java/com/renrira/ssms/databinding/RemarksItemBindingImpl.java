/*
 * Shows one Remarks entry in a card by copying five of its strings into five text views.
 * setRemarksData stores the entry, raises the data bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock and writes all five texts in one
 * pass. mapBindings finds every view from its binding tag, so no view is located by id.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RemarksItemBindingImpl extends RemarksItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view, including the card at slot 0, carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    // State field.
    private long mDirtyFlags = -1L;
    public RemarksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the card root and five text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RemarksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the binding tag once the view is in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root so later bind calls on the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but executeBindings rewrites everything on either
                // bit.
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
        // 21 is the variable id of "remarksData"
        if (21 == variableId) {
            setRemarksData((com.renrira.ssms.student.student_remarks.Remarks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemarksData(@Nullable com.renrira.ssms.student.student_remarks.Remarks RemarksData) {
        this.mRemarksData = RemarksData;
        synchronized(this) {
            // Guarded by the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 21 before the rebind is scheduled; the views update only
        // when executeBindings runs.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so one pass writes every view from the same entry.
        com.renrira.ssms.student.student_remarks.Remarks remarksData = mRemarksData;
        java.lang.String remarksDataGetCreatedByJavaLangObjectNullString = null;
        java.lang.String remarksDataGetCategoryAndGradeJavaLangObjectNullString = null;
        java.lang.String remarksDataGetDateJavaLangObjectNullString = null;
        java.lang.String remarksDataGetSubjectNameJavaLangObjectNullString = null;
        java.lang.String remarksDataGetRemarksJavaLangObjectNullString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry all five strings stay null, and the views are emptied.
                if (remarksData != null) {
                    // read remarksData.getCreatedBy()
                    remarksDataGetCreatedByJavaLangObjectNullString = remarksData.getCreatedBy();
                    // read remarksData.getCategoryAndGrade()
                    remarksDataGetCategoryAndGradeJavaLangObjectNullString = remarksData.getCategoryAndGrade();
                    // read remarksData.getDate()
                    remarksDataGetDateJavaLangObjectNullString = remarksData.getDate();
                    // read remarksData.getSubjectName()
                    remarksDataGetSubjectNameJavaLangObjectNullString = remarksData.getSubjectName();
                    // read remarksData.getRemarks()
                    remarksDataGetRemarksJavaLangObjectNullString = remarksData.getRemarks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots 1 to 5 receive remarks, date, subject name, category and grade, and creator,
            // in that order; the strings are passed unchanged, so a null getter result empties its
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, remarksDataGetRemarksJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, remarksDataGetDateJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, remarksDataGetSubjectNameJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, remarksDataGetCategoryAndGradeJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, remarksDataGetCreatedByJavaLangObjectNullString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): remarksData
        flag 1 (0x2L): null
    flag mapping end*/
}
