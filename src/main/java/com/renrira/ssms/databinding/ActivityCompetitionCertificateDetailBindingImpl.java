/*
 * Binds a CompetitionDetail to the certificate detail screen. The title, activity date and
 * description go into three text views, and the download button's visibility depends on whether
 * viewFormatPk is above zero. setData stores the object and sets one dirty bit, and invalidateAll
 * sets another; each then asks for a rebind. executeBindings later reads and clears those bits
 * under the object lock before writing the views. Two views that have ids but no bound values are
 * placed through sViewsWithIds, and the toolbar comes from an included layout.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;
import com.renrira.ssms.util.binding_adapters.ViewBindingAdapters;

public class ActivityCompetitionCertificateDetailBindingImpl extends ActivityCompetitionCertificateDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 6 and 7 hold the views that are
        // reached only by id, and mapBindings uses this table to put them there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.studentsContainer, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final com.renrira.ssms.databinding.IncludeToolbarBinding mboundView5;

    public ActivityCompetitionCertificateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, 0 to 7, matching the indexes the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCompetitionCertificateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.downloadFab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 5 holds the included toolbar root. When it is absent, the toolbar binding stays
        // null, so any code using mboundView5 must check for null.
        this.mboundView5 = bindings[5] != null ? com.renrira.ssms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[5]) : null;
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views, even before
        // setData has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind. executeBindings tests the mask 0x3, so this bit
                // has the same effect as a change of data.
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
        // 6 is the variable id for data, the only variable this layout accepts. Any other id is
        // rejected by returning false.
        if (6 == variableId) {
            setData((com.renrira.ssms.competition_cert.model.CompetitionDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.renrira.ssms.competition_cert.model.CompetitionDetail Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks data as changed. OR-ing keeps a full-rebind bit that is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setData that arrives during
            // binding therefore sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        long dataViewFormatPk = 0;
        String dataDescription = null;
        com.renrira.ssms.competition_cert.model.CompetitionDetail data = mData;
        java.lang.String dataActivityDate = null;
        boolean dataViewFormatPk0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every text stays null and viewFormatPk stays 0, so the texts are
                // cleared and the button receives false.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.viewFormatPk
                    dataViewFormatPk = data.getViewFormatPk();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.activityDate
                    dataActivityDate = data.getActivityDate();
                }


                // read data.viewFormatPk > 0L
                dataViewFormatPk0 = (dataViewFormatPk) > 0L;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For viewFormatPk 12 the comparison gives true and goneUnless receives true; for 0 or
            // any negative value it receives false.
            ViewBindingAdapters.goneUnless(this.downloadFab, dataViewFormatPk0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataActivityDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
