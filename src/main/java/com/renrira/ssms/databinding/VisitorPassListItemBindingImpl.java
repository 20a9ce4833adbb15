/*
 * Concrete binding that copies a Visitor's fields into the eleven views of the list item card.
 * Changes are tracked in the mDirtyFlags bitmask: setVisitor sets bit 0x1, invalidateAll sets 0x2,
 * and both then request a rebind. executeBindings snapshots and clears the mask under the lock. If
 * either bit was set, it reads every Visitor getter once and writes the texts, the image and the
 * visibility of the two time rows. No observable fields are registered, so a change inside a
 * Visitor object reaches the views only after setVisitor or invalidateAll is called again.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;

public class VisitorPassListItemBindingImpl extends VisitorPassListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no extra id-mapped views, so mapBindings collects the
        // bound views from the layout's binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public VisitorPassListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, matching the indices 0 to 10 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VisitorPassListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        // All flags are set first, then invalidateAll below replaces them with 0x2 and schedules
        // the first binding pass.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Each view's tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so later lookups for the same view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the mask rather than OR-ing into it, so a pending 0x1
                // is dropped. 0x2 alone still passes the 0x3 test in executeBindings, so every
                // view is refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 29 is the id this binding uses for its visitor variable, the same id passed to
            // notifyPropertyChanged in setVisitor. For any other id the method returns false and
            // changes nothing.
            if (29 == variableId) {
                setVisitor((com.renrira.ssms.visitor_pass.model.Visitor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisitor(@Nullable com.renrira.ssms.visitor_pass.model.Visitor Visitor) {
        this.mVisitor = Visitor;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pass reread the visitor.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's visitor property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the same lock means a setVisitor that arrives
            // during this pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mVisitorInTimeLabel = null;
        boolean visitorOutTimePresent = false;
        java.lang.String visitorVisitingTo = null;
        java.lang.String mVisitorVisitingTo = null;
        java.lang.String mVisitorName = null;
        java.lang.String mVisitorPurpose = null;
        java.lang.String mVisitorInTimeFormatted = null;
        java.lang.String mVisitorInTime = null;
        java.lang.String mVisitorOutTime = null;
        boolean visitorInTimePresent = false;
        java.lang.String mVisitorOutTimeFormatted = null;
        // Takes a local copy, so every read in this pass uses the same Visitor object.
        com.renrira.ssms.visitor_pass.model.Visitor mVisitor = this.mVisitor;
        java.lang.String visitorPurposeFormatAllDownload = null;
        java.lang.String mVisitorOutTimeLabel = null;
        java.lang.String mVisitorImage = null;

        // 0x3 covers both the visitor bit 0x1 and the invalidateAll bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visitor every read value stays null and both presence flags stay
                // false.
                if (mVisitor != null) {
                    // read Visitor.inTimeLabel
                    mVisitorInTimeLabel = mVisitor.getInTimeLabel();
                    // read Visitor.image
                    mVisitorImage = mVisitor.getImage();
                    // read Visitor.outTimeFormatted
                    mVisitorOutTimeFormatted = mVisitor.getOutTimeFormatted();
                    // read Visitor.visitingTo
                    mVisitorVisitingTo = mVisitor.getVisiting_to();
                    // read Visitor.name
                    mVisitorName = mVisitor.getName();
                    // read Visitor.purpose
                    mVisitorPurpose = mVisitor.getPurpose();
                    // read Visitor.inTimeFormatted
                    mVisitorInTimeFormatted = mVisitor.getInTimeFormatted();
                    // read Visitor.inTime
                    mVisitorInTime = mVisitor.getInTime();
                    // read Visitor.outTime
                    mVisitorOutTime = mVisitor.getOutTime();
                    // read Visitor.outTimeLabel
                    mVisitorOutTimeLabel = mVisitor.getOutTimeLabel();
                }


                // read (String.format("visiting to: %s", Visitor.visitingTo))
                visitorVisitingTo = java.lang.String.format("visiting to: %s", mVisitorVisitingTo);


                // read (String.format("Purpose: %s", Visitor.purpose))
                visitorPurposeFormatAllDownload = java.lang.String.format("Purpose: %s", mVisitorPurpose);
            // read (Visitor.inTime) != (null)
            visitorInTimePresent = (mVisitorInTime) != (null);
            // read (Visitor.outTime) != (null)
            visitorOutTimePresent = (mVisitorOutTime) != (null);
        }
        // For a null visitor, String.format still produces the text "null", so view 3 shows
        // "visiting to: null" and view 10 shows "Purpose: null". The name, label and time views
        // get null text instead.
        if ((dirtyFlags & 0x3L) != 0) {

            com.google.android.material.imageview.ShapeableImageView mboundView1Androidviewviewgroup = mboundView1;
            // The fallback drawable is resolved from the image view's own context on every pass
            // and handed to the project's load adapter with the image value.
            com.renrira.ssms.util.binding_adapters.ImageViewBindingAdapters.load(mboundView1Androidviewviewgroup, mVisitorImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1Androidviewviewgroup.getContext(), R.drawable.ic_account_user_fill), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, visitorPurposeFormatAllDownload);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mVisitorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, visitorVisitingTo);
            // Visibility comes from the raw inTime value, not from the label or formatted text
            // that fill views 5 and 6.
            com.renrira.ssms.util.binding_adapters.ViewBindingAdapters.goneUnless(this.mboundView4, visitorInTimePresent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mVisitorInTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mVisitorInTimeFormatted);
            // The out-time row follows the same rule, using raw outTime rather than the texts set
            // on views 8 and 9.
            com.renrira.ssms.util.binding_adapters.ViewBindingAdapters.goneUnless(this.mboundView7, visitorOutTimePresent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mVisitorOutTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mVisitorOutTimeFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitor
        flag 1 (0x2L): null
    flag mapping end*/
}
