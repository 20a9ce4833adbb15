/*
 * Concrete binding for the remarks list screen. The constructor maps six slots and passes four
 * views to the parent: the chip group (slot 4), progress indicator (5), RecyclerView (2) and
 * toolbar (1). It wraps slot 3 as an included ToolBarContentBinding. setAdapter records bit 0x1
 * and requests a rebind. executeBindings then sets the adapter on the RecyclerView whenever bit
 * 0x1 or the full-refresh bit 0x4 is set. setViewModel only stores its argument, so it sets no bit
 * and causes no rebind.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renrira.ssms.R;
import com.renrira.ssms.student.student_remarks.RemarksListViewModel;

public class ActivityRemarksListBindingImpl extends ActivityRemarksListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The chip group and the progress indicator are found by their ids and placed in slots 4
        // and 5, the indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryGroup, 4);
        sViewsWithIds.put(R.id.circularProgressIndicator, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    private final ToolBarContentBinding mboundView1;

    public ActivityRemarksListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: root, toolbar, RecyclerView, included toolbar content, and the two
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRemarksListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[4]
            , (CircularProgressIndicator) bindings[5]
            , (RecyclerView) bindings[2]
            , (MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 may be null, and then mboundView1 stays null.
        Object toolBarContentView = bindings[3];
        this.mboundView1 = toolBarContentView != null ? ToolBarContentBinding.bind((View) toolBarContentView) : null;
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; 0x4 & 0x5 is non-zero, so the next pass sets the
                // adapter even while it is still null.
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
        boolean variableSet = true;
        // Id 1 goes to setAdapter and id 28 to setViewModel; any other id returns false.
        if (1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (28 == variableId) {
            setViewModel((RemarksListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed, under the lock executeBindings uses to read
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable RemarksListViewModel ViewModel) {
        // Only the field changes: nothing sets a dirty bit, calls notifyPropertyChanged or
        // requests a rebind, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together, so a setAdapter during the pass triggers a
            // further one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mAdapter;

        // Mask 0x5 combines the adapter bit 0x1 and the full-refresh bit 0x4. For example, flags
        // 0x1 give 0x1 & 0x5 = 0x1, so the adapter is set; a null adapter is passed through as
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
