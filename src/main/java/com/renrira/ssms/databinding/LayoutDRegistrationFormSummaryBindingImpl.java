/*
 * Fills a registration-summary card from one data object. Three label TextViews get fixed texts,
 * and four TextViews get the processing, rejected and selected counts plus a total line. setData
 * and setVariable store the object, raise a dirty bit and schedule a rebind. executeBindings later
 * takes and clears the dirty bits under the object's lock and writes only the text groups whose
 * bits were set. The data object is not observed, so changes made to it after setData show only
 * when setData or invalidateAll is called again.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;

public class LayoutDRegistrationFormSummaryBindingImpl extends LayoutDRegistrationFormSummaryBinding {

    /**
     * No included layouts, so mapBindings receives null for that table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an ID but no binding expression; container is placed in slot 8 of
        // the bindings array so the superclass field can be filled from it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public LayoutDRegistrationFormSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 7 are views used by expressions and 8 is container from
        // sViewsWithIds; mapBindings walks the tree under root to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDRegistrationFormSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset to null once mapping has found it.
        this.cardView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.totalForms.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, but both masks in executeBindings include it, so a full
                // invalidate rewrites the fixed labels and also the count texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including right after construction, before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 6 is accepted; any other ID leaves the binding unchanged and returns
        // false so the caller knows it was not handled. A value of the wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setData((com.renrira.ssms.staff.registration_forms.model.RegistrationSummaryCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.renrira.ssms.staff.registration_forms.model.RegistrationSummaryCount Data) {
        // Only the data bit 0x1 is raised here, so the next pass rewrites the four count texts but
        // skips the fixed labels.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setData during this pass raises a
            // new flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataProcessingCountJavaLangIntegerToString = null;
        java.lang.String formatTotalDTotal = null;
        com.renrira.ssms.staff.registration_forms.model.RegistrationSummaryCount data = mData;
        java.lang.String dataSelectedCountJavaLangIntegerToString = null;
        java.lang.String dataRejectedCountJavaLangIntegerToString = null;
        int dataRejectedCount = 0;
        int dataProcessingCount = 0;
        int dataTotal = 0;
        int dataSelectedCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data every count stays 0, so the views show 0 and Total: 0 instead of
                // throwing.
                if (data != null) {
                    // read data.rejectedCount
                    dataRejectedCount = data.getRejectedCount();
                    // read data.processingCount
                    dataProcessingCount = data.getProcessingCount();
                    // read data.total
                    dataTotal = data.getTotal();
                    // read data.selectedCount
                    dataSelectedCount = data.getSelectedCount();
                }


                // read String.valueOf(data.processingCount)
                dataProcessingCountJavaLangIntegerToString = java.lang.String.valueOf(dataProcessingCount);
                // read String.valueOf(data.rejectedCount)
                dataRejectedCountJavaLangIntegerToString = java.lang.String.valueOf(dataRejectedCount);
                // read String.format("Total: %s", data.total)
                formatTotalDTotal = java.lang.String.format("Total: %s", dataTotal);
                // read String.valueOf(data.selectedCount)
                dataSelectedCountJavaLangIntegerToString = java.lang.String.valueOf(dataSelectedCount);
        }
        // Flag 0x2 alone gates the fixed labels, so they are written on the first pass and after
        // invalidateAll, but not after each setData.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "Processing");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, "Rejected");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, "Selected");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataProcessingCountJavaLangIntegerToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataRejectedCountJavaLangIntegerToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataSelectedCountJavaLangIntegerToString);
            // Example: data with total 25 and processingCount 3 shows Total: 25 here and 3 in the
            // processing view; the count views get only the bare number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalForms, formatTotalDTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
