/*
 * Binds the notebook checking list layout and pushes the adapter variable into the RecyclerView.
 * The public constructor has mapBindings fill four slots: root, list, add button and progress
 * indicator. setAdapter stores the adapter, sets flag 0x1, notifies observers and requests a
 * rebind; invalidateAll sets flag 0x2. executeBindings clears the flags under the lock and calls
 * recyclerView.setAdapter when either flag was set.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;

/**
 * Binds activity_notebook_checking_list: the adapter variable goes to the list.
 */
public class ActivityNotebookCheckingListBindingImpl extends ActivityNotebookCheckingListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the add button and the progress indicator slots 2 and 3; the list, slot 1, is
        // found by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addButton, 2);
        sViewsWithIds.put(R.id.circularProgressIndicator, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNotebookCheckingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, list, add button and progress indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNotebookCheckingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is root 0, list 1, add button 2, progress indicator 3, so the list is
        // read from slot 1 even though it is the constructor's last view argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list and the root both have their tags cleared once mapBindings has read them.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag; assigning it replaces the all-ones start
                // value and makes the next pass re-apply the adapter.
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
        // 1 is the adapter's variable id, the same one setAdapter passes to notifyPropertyChanged;
        // any other id leaves the binding untouched and returns false.
        if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // The field is written before the flag is set, so the rebind the flag triggers reads the
        // new adapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, the adapter, and then asks for a rebind.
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
        // Copy and clear under the lock; a setAdapter that runs after this point sets its flag
        // again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so it is whatever adapter was stored last, which may be
        // null.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // 0x3 covers both flags: setAdapter alone gives 0x1 and invalidateAll gives 0x2, and
        // either one makes 0x3 & flags non-zero, so the list gets the adapter; with flags at 0 the
        // adapter is not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            // read adapter
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
