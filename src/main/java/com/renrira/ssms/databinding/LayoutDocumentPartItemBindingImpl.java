/*
 * Data binding for a document-part item card: it shows a Document.Part's name in a TextView and
 * loads its imageUri into a ShapeableImageView with a placeholder drawable. setPart stores the
 * part, registers it as observable field 0 and marks it dirty. Later property changes reach
 * onFieldChange and onChangePart, which set further dirty bits. executeBindings takes and clears
 * the bits under the lock and updates only the views those bits affect.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;

public class LayoutDocumentPartItemBindingImpl extends LayoutDocumentPartItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;

    public LayoutDocumentPartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three bound views of the layout into an array indexed 0 to 2,
        // which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDocumentPartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only the Part registered at index
        // 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x8 so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than 16 and 17, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 16: onClickListener
        if (16 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        // 17: part
        else if (17 == variableId) {
            setPart((com.renrira.ssms.model.Document.Part) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setPart(@Nullable com.renrira.ssms.model.Document.Part Part) {
        // Moves the observer from the previous part to this one at local field 0; with null there
        // is nothing left to observe.
        updateRegistration(0, Part);
        this.mPart = Part;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePart((com.renrira.ssms.model.Document.Part) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind; any other fieldId sets no bit and returns false, so no
     * view refreshes for it.
     */
    private boolean onChangePart(com.renrira.ssms.model.Document.Part Part, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 11: imageUri changed
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during this pass sets a
            // fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String partName = null;
        com.renrira.ssms.model.Document.Part part = mPart;
        android.net.Uri imageUriPartImageUri = null;

        // 0xd covers part, imageUri and full refresh; 0x9 leaves out imageUri. For example, an
        // imageUri change sets only 0x4: 0x4 & 0xd is non-zero so the image is reloaded, but 0x4 &
        // 0x9 is 0 so the name text is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    if (part != null) {
                        // read part.name
                        partName = part.getName();
                    }
                }
                if (part != null) {
                    // read part.imageUri
                    imageUriPartImageUri = part.getImageUri();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null part, partName stays null and that null is what setText receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, partName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The same placeholder drawable is passed for both drawable arguments of load; with a
            // null part the uri passed is null.
            com.renrira.ssms.util.binding_adapters.ImageViewBindingAdapters.load(this.mboundView2, imageUriPartImageUri, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_image_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_image_placeholder));
        }
    }
    // 0x1L: part, 0x4L: part.imageUri, 0x8L: everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
