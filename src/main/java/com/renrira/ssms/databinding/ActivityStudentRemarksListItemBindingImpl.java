/*
 * Shows one StudentRemark as a read-only card of seven text views. setRemarks stores the model,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. Both bits fall inside the
 * 0x3 mask, so either one makes executeBindings reread every getter and rewrite all seven texts.
 * The remarks text is prefixed through String.format, and the guideline is only located by id,
 * never bound to data.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;

public class ActivityStudentRemarksListItemBindingImpl extends ActivityStudentRemarksListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline carries no binding tag, so it is located by id into slot 8.
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public ActivityStudentRemarksListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are mapped, indices 0 to 8, with slot 8 filled from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStudentRemarksListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline in slot 8 is passed to the base class but not cleared below, because it
        // was found by id rather than by tag.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.admissionNo.setTag(null);
        this.className.setTag(null);
        this.fatherName.setTag(null);
        this.grade.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.remarksTextView.setTag(null);
        this.studentName.setTag(null);
        this.subject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x2, which lies inside the 0x3 mask used by both blocks in
                // executeBindings.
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
        // Here id 20 expects a StudentRemark; an object of any other type fails the cast, and
        // unknown ids return false.
        if (20 == variableId) {
            setRemarks((com.renrira.ssms.student_remarks.model.StudentRemark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemarks(@Nullable com.renrira.ssms.student_remarks.model.StudentRemark Remarks) {
        // A null remark is allowed and is handled in executeBindings.
        this.mRemarks = Remarks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setRemarks made during this pass
        // for the next batch.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // remarks
        com.renrira.ssms.student_remarks.model.StudentRemark remarks = mRemarks;
        // remarks.getAdmNo()
        java.lang.String remarksAdmNo = null;
        // remarks.getRemarks()
        java.lang.String remarksRemarks = null;
        // remarks.getName()
        java.lang.String remarksName = null;
        // String.format("%s : %s", "Remarks: ", remarks.getRemarks())
        java.lang.String formatStrRemarksRemarks = null;
        // "%s : %s"
        java.lang.String stringPercentSSIn = null;
        // remarks.getClassName()
        java.lang.String remarksClassName = null;
        // remarks.getGrade()
        java.lang.String remarksGrade = null;
        // remarks.getSubject()
        java.lang.String remarksSubject = null;
        // remarks.getFatherName()
        java.lang.String remarksFatherName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null remark, every string stays null, but the format call below still
                // runs.
                if (remarks != null) {
                    // read remarks.getAdmNo()
                    remarksAdmNo = remarks.getAdmNo();
                    // read remarks.getRemarks()
                    remarksRemarks = remarks.getRemarks();
                    // read remarks.getName()
                    remarksName = remarks.getName();
                    // read remarks.getFatherName()
                    remarksFatherName = remarks.getFatherName();
                    // read remarks.getGrade()
                    remarksGrade = remarks.getGrade();
                    // read remarks.getSubject()
                    remarksSubject = remarks.getSubject();
                    // read remarks.getClassName()
                    remarksClassName = remarks.getClassName();
                }


                // Example: remarks "Good work" formats to "Remarks:  : Good work", with two spaces
                // because the label already ends in a space; a null remarks value prints as "null"
                // through %s.
                stringPercentSSIn = "%s : %s";
    
                    // read String.format("%s : %s", "Remarks: ", remarks.getRemarks())
                    formatStrRemarksRemarks = java.lang.String.format(stringPercentSSIn, "Remarks: ", remarksRemarks);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text is set from the values read above; a null model sets them all to null,
            // except the formatted remarks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.admissionNo, remarksAdmNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, remarksClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatherName, remarksFatherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grade, remarksGrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksTextView, formatStrRemarksRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentName, remarksName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subject, remarksSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remarks
        flag 1 (0x2L): null
    flag mapping end*/
}
