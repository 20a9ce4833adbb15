/*
 * Binds one BirthdayCardFormat to a selectable card item, which shows its image, its name, a
 * checked state and a status icon. setFormat or setVariable stores the model, sets a dirty bit and
 * asks for a rebind, and executeBindings later applies the change. The dirty flags are shared
 * between those callers and the binding pass and are guarded by the instance lock. The constructor
 * captures the four views from the root and invalidates everything, so the first pass always
 * writes all four views, even before a format is set.
 */
package com.renrira.ssms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;
import com.renrira.ssms.student.model.BirthdayCardFormat;
import com.renrira.ssms.util.binding_adapters.ImageViewBindingAdapters;
import com.renrira.ssms.util.binding_adapters.ViewBindingAdapters;

public class BirthdayCardFormatItemBindingImpl extends BirthdayCardFormatItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView statusIcon;

    public BirthdayCardFormatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array, and the private constructor reads them by
        // index 0 to 3; the count must match those reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BirthdayCardFormatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag(null);
        setRootTag(root);
        // Forces a first bind with a null format: name null, card unchecked, status icon driven by
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, which drops a pending 0x1 bit;
                // executeBindings tests the mask 0x3, so either bit alone still triggers a full
                // bind.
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
        // 9 is the id of the "format" variable
        if (9 == variableId) {
            setFormat((BirthdayCardFormat) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this layout has no variable
            // with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormat(@Nullable BirthdayCardFormat Format) {
        this.mFormat = Format;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. A call made while a bind is running sets the bit again
            // for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setFormat that arrives
        // mid-bind leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mFormat once, so all four values below come from the same object even if setFormat
        // runs meanwhile.
        BirthdayCardFormat format = mFormat;
        java.lang.String formatName = null;
        boolean formatChecked = false;
        boolean formatNotChecked = false;
        java.lang.String formatImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read format.name
            formatName = format != null ? format.getName() : null;
            // read format.checked
            formatChecked = format != null && format.isChecked();
            // read !format.checked
            formatNotChecked = !formatChecked;
            // read format.image
            formatImage = format != null ? format.getImage() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setChecked(formatChecked);
            ImageViewBindingAdapters.load(this.imageView, formatImage, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_image_placeholder), null);
            TextViewBindingAdapter.setText(this.nameView, formatName);
            // The icon's visibility follows the inverse of the card's state: checked true gives
            // false here, and a null format gives true.
            ViewBindingAdapters.goneUnless(this.statusIcon, formatNotChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
