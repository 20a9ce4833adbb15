/*
 * Fills the registration summary header from a RegistrationSummaryCount: four counts become the
 * text of the total line and three count views. Setting the data or invalidating raises a bit in
 * mDirtyFlags and asks the framework to rebind. executeBindings later takes and clears those bits
 * under the object lock before writing the texts. The views come from the layout through
 * mapBindings, and the parent class constructor receives the card, the container and the total
 * view.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;

public class RegistrationFormsSummaryHeaderBindingImpl extends RegistrationFormsSummaryHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container is located by its id; slots 0 to 4 are found through binding tags, so
        // mapBindings gets six slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    // State field.
    private long mDirtyFlags = -1L;
    public RegistrationFormsSummaryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed by slot, which the private
        // constructor casts into views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RegistrationFormsSummaryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that marked this view for binding, now that mapBindings has placed it in
        // its slot.
        this.cardView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.totalForms.setTag(null);
        // Stores this binding on the root so a later bind call on the same view returns it.
        setRootTag(root);
        // Schedules the first bind so the views show the default texts even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet the 0x3 mask in executeBindings treats either bit
                // as a reason to rewrite every view.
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
        // 6 is the variable id of "data"
        if (6 == variableId) {
            setData((com.renrira.ssms.staff.registration_forms.model.RegistrationSummaryCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.renrira.ssms.staff.registration_forms.model.RegistrationSummaryCount Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only schedules a rebind; the text views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetSelectedCountJavaLangObjectNullString = null;
        java.lang.String javaLangIntegerDataGetSelectedCount = null;
        java.lang.String dataGetProcessingCountJavaLangObjectNullString = null;
        int dataTotal = 0;
        java.lang.String dataGetRejectedCountJavaLangObjectNullString = null;
        com.renrira.ssms.staff.registration_forms.model.RegistrationSummaryCount data = mData;
        int dataSelectedCount = 0;
        int dataProcessingCount = 0;
        int dataRejectedCount = 0;

        // With null data every count stays 0, so the three views read 0 and the total reads Total
        // Registration: 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.selectedCount
                    dataSelectedCount = data.getSelectedCount();
                    // read data.total
                    dataTotal = data.getTotal();
                    // read data.processingCount
                    dataProcessingCount = data.getProcessingCount();
                    // read data.rejectedCount
                    dataRejectedCount = data.getRejectedCount();
                }


                // read String.valueOf(data.getSelectedCount())
                dataGetSelectedCountJavaLangObjectNullString = java.lang.String.valueOf(dataSelectedCount);
                // read java.lang.String.format("Total Registration: %s", data.getTotal())
                javaLangIntegerDataGetSelectedCount = java.lang.String.format("Total Registration: %s", dataTotal);
                // read String.valueOf(data.getProcessingCount())
                dataGetProcessingCountJavaLangObjectNullString = java.lang.String.valueOf(dataProcessingCount);
                // read String.valueOf(data.getRejectedCount())
                dataGetRejectedCountJavaLangObjectNullString = java.lang.String.valueOf(dataRejectedCount);
        }
        // Despite its variable name, the formatted total goes to totalForms; for a total of 42 it
        // shows Total Registration: 42.
        if ((dirtyFlags & 0x3L) != 0) {

            // Processing, rejected and selected counts go to the second, third and fourth bound
            // views, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetProcessingCountJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGetRejectedCountJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataGetSelectedCountJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalForms, javaLangIntegerDataGetSelectedCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
