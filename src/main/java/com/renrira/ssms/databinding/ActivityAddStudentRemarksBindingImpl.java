/*
 * Connects two values, a loading flag and a RecyclerView adapter, to a layout holding a progress
 * indicator, a RecyclerView and an included toolbar under a CoordinatorLayout. The setters store a
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the same lock and applies only the updates they mark.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddStudentRemarksBindingImpl extends ActivityAddStudentRemarksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final com.renrira.ssms.databinding.IncludeToolbarBinding mboundView3;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAddStudentRemarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root's tree, with no include or id tables
        // because both statics are null. The private constructor reads the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddStudentRemarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.circularProgressIndicator.setTag(null);
        Object toolbarView = bindings[3];
        // bindings[3] can be null; in that case no toolbar binding is made and mboundView3 stays
        // null.
        this.mboundView3 = toolbarView != null ? com.renrira.ssms.databinding.IncludeToolbarBinding.bind((View) toolbarView) : null;
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending bits. 0x4 falls inside both the
                // 0x5 and 0x6 masks in executeBindings, so every view update runs on the next
                // pass.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false and leave state unchanged. A value of the wrong type for id 12
        // or id 1 throws ClassCastException from the cast.
        boolean variableSet = true;
        // 12: loading
        if (12 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        // 1: adapter
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // A null value is kept as is. executeBindings reads null as false through safeUnbox, so
        // the progress indicator is hidden and the list is shown.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called while bindings run
        // marks a new dirty bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        int adapterProgressIndicatorVISIBLERecyclerViewGONE = 0;
        int adapterProgressIndicatorGONERecyclerViewVISIBLE = 0;

        // Mask 0x5 means loading changed or a full invalidate is pending. Example: loading true
        // gives the indicator VISIBLE and the list GONE; false or null gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            // read loading
            boolean Loading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x5L) != 0) {
                if(Loading) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read loading ? VISIBLE : GONE
                adapterProgressIndicatorVISIBLERecyclerViewGONE = (Loading) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read loading ? GONE : VISIBLE
                adapterProgressIndicatorGONERecyclerViewVISIBLE = (Loading) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.circularProgressIndicator.setVisibility(adapterProgressIndicatorVISIBLERecyclerViewGONE);
            this.recyclerView.setVisibility(adapterProgressIndicatorGONERecyclerViewVISIBLE);
        }
        // Mask 0x6 means adapter changed or a full invalidate is pending, so a change to loading
        // alone leaves the adapter untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
