package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * DataBinding implementation of {@link CompetitionTestPartBinding}. This extends
 * {@link androidx.databinding.ViewDataBinding} to implement binding logic.
 */
public class CompetitionTestPartBindingImpl extends CompetitionTestPartBinding {

    // Included layouts metadata, not used in this implementation
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs, none in this layout
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // Dirty flags to track which parts of the UI need re-binding
    private long mDirtyFlags = -1;

    // Root view
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    // Bound views for data display
    @NonNull
    private final android.widget.TextView mboundView1;

    @NonNull
    private final android.widget.TextView mboundView2;

    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Constructor called by the binding framework.
     *
     * @param bindingComponent injected DataBindingComponent
     * @param root             root view inflated from layout
     */
    public CompetitionTestPartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Map bindings and pass them to the private constructor
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Private constructor used internally to initialize views
    private CompetitionTestPartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no fields, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0);

        // Cast bound views to appropriate types
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The tags were needed only by mapBindings to find these views; they are cleared once each
        // view is held in a field.
        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);

        // Set root tag to root view
        setRootTag(root);

        // Initially invalidate all fields for data-binding
        invalidateAll();
    }

    // Marks the bindings dirty and triggers a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and bit 0x1 means the part changed; executeBindings
            // acts on either because it masks with 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Returns true if there are pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // Called by data binding framework to set a variable by id
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 must match the id that setPart passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (17 == variableId) {
            setPart((com.renrira.ssms.competition.model.CompetitionTestPart) variable);
            return true;
        }
        return false;
    }

    // Setter for the data model
    @Override
    public void setPart(@Nullable com.renrira.ssms.competition.model.CompetitionTestPart Part) {
        this.mPart = Part;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // Called during binding execution to update views
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a setPart racing with this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Data object
        com.renrira.ssms.competition.model.CompetitionTestPart competitionTestPart = mPart;

        // Strings to be set on views
        java.lang.String name = null;
        java.lang.String noOfQuestionsFormatted = null;
        java.lang.String maxMarksFormatted = null;

        // Only retrieve values when dirty flags are set
        long flagValue = (dirtyFlags & 0x3L);
        if (flagValue != 0) {
            // With a null part all three strings stay null, so every view gets null text and the
            // previous part's values are cleared.
            if (competitionTestPart != null) {
                noOfQuestionsFormatted = competitionTestPart.getNoOfQuestionsFormatted();
                maxMarksFormatted = competitionTestPart.getMaxMarksFormatted();
                name = competitionTestPart.getName();
            }
        }

        // Apply data to UI
        if (flagValue != 0) {
            // View 1 shows the name, view 2 the max marks and view 3 the question count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, maxMarksFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noOfQuestionsFormatted);
        }
    }

    // No observable fields in this binding
    @Override
    protected boolean onFieldChange(int index, Object o, int id) {
        return false;
    }
}
