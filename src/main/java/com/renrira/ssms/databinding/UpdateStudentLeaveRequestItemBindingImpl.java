/*
 * Keeps a leave-request card in step with its LeaveRequest. setData or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind, and executeBindings later reads and clears those bits to
 * decide what to refresh. Bit 0x1 means the data changed and bit 0x2 means everything must be
 * rebound, which also installs the listeners. A click toggles the card. The checked-change
 * callback shows or hides uncheckedIcon, and the inverse listener writes the card's checked state
 * back into the data.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.model.LeaveRequest;

public class UpdateStudentLeaveRequestItemBindingImpl extends UpdateStudentLeaveRequestItemBinding implements com.renrira.ssms.generated.callback.OnCheckedChangeListener.Listener, com.renrira.ssms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps uncheckedIcon's id to slot 6 of the bindings array. The other views get their slots
     * from the layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uncheckedIcon, 6);
    }
    /**
     * Built in the constructor with source id 2 and pointing back at this binding, so changes
     * reach _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final com.google.android.material.card.MaterialCardView.OnCheckedChangeListener mCallback6;
    // listeners
    private InverseBindingListener cardandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies card.isChecked() into data.setChecked. With no data bound, the value is read and
        // then dropped.
        @Override
        public void onChange() {
            // Inverse of data.checked
            //         is data.setChecked((boolean) callbackArg_0)
            boolean checked = card.isChecked();
            // data
            LeaveRequest data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setChecked(((boolean) (checked)));
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public UpdateStudentLeaveRequestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array. Slots 0 to 5 are the tagged views and slot 6 is
        // uncheckedIcon, which is why the constructor below reads indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdateStudentLeaveRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views. uncheckedIcon is
        // found by id, so it has no tag to clear.
        this.card.setTag(null);
        this.className.setTag(null);
        this.date.setTag(null);
        this.name.setTag(null);
        this.reason.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.renrira.ssms.generated.callback.OnCheckedChangeListener(this, 2);
        // The click callback gets source id 1 and the checked callback gets id 2, but both
        // _internal methods ignore sourceId.
        mCallback5 = new com.renrira.ssms.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but the 0x3 mask in executeBindings also matches it, so this
                // one bit refreshes the text and the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still due. The value becomes 0 only after
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id accepted, the same id that setData passes to
        // notifyPropertyChanged. Other ids return false, and the value is ignored.
        if (6 == variableId) {
            setData((com.renrira.ssms.attendance.student.model.LeaveRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.renrira.ssms.attendance.student.model.LeaveRequest Data) {
        // mData is assigned outside the lock. Only the flag update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A setData during this pass
            // sets new bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String dataClassName = null;
        java.lang.String stringFormatClassNameSection = null;
        com.renrira.ssms.attendance.student.model.LeaveRequest data = mData;
        int dataStatusColor = 0;
        boolean dataChecked = false;
        java.lang.String dataSection = null;
        java.lang.String stringFormatFromDateToDate = null;
        java.lang.String dataFromDate = null;
        java.lang.String dataReason = null;
        java.lang.String dataStatus = null;
        java.lang.String dataName = null;
        java.lang.String dataToDate = null;

        // Matches both a data change (0x1) and a full rebind (0x2). For example, after setData the
        // flags are 0x1, so this branch runs while the 0x2 branch below does not.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, every value keeps its default. String.format then gives
                // "null-null" for both the class and the date text, and the status color stays 0.
                if (data != null) {
                    // read data.getClassName()
                    dataClassName = data.getClassName();
                    // read data.getStatusColor(getRoot().getContext())
                    dataStatusColor = data.getStatusColor(getRoot().getContext());
                    // read data.isChecked()
                    dataChecked = data.isChecked();
                    // read data.getSection()
                    dataSection = data.getSection();
                    // read data.getFromDate()
                    dataFromDate = data.getFromDate();
                    // read data.getReason()
                    dataReason = data.getReason();
                    // read data.getStatus()
                    dataStatus = data.getStatus();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.getToDate()
                    dataToDate = data.getToDate();
                }


                // read String.format("%s-%s", data.getClassName(), data.getSection())
                stringFormatClassNameSection = java.lang.String.format("%s-%s", dataClassName, dataSection);
                // read String.format("%s-%s", data.getFromDate(), data.getToDate())
                stringFormatFromDateToDate = java.lang.String.format("%s-%s", dataFromDate, dataToDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.card.setChecked(dataChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, stringFormatClassNameSection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, stringFormatFromDateToDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, dataReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, dataStatus);
            // When data is null, dataStatusColor is 0, which as an ARGB color is fully
            // transparent.
            this.status.setTextColor(dataStatusColor);
        }
        // Only a full rebind reaches here, so the listeners are set after invalidateAll and are
        // not set again on each setData.
        if ((dirtyFlags & 0x2L) != 0) {

            this.card.setOnClickListener(mCallback5);
            com.renrira.ssms.util.binding_adapters.MaterialCardViewBindingAdapters.setListeners(this.card, mCallback6, (androidx.databinding.InverseBindingListener)cardandroidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , com.google.android.material.card.MaterialCardView callbackArg_0, boolean callbackArg_1) {
        // uncheckedIcon != null
        boolean uncheckediconJavaLangObjectNull = false;
        // item.checked
        boolean itemChecked = false;



        // When the card becomes checked, uncheckedIcon is hidden with GONE, and when it is
        // unchecked the icon is shown again.
        uncheckediconJavaLangObjectNull = (uncheckedIcon) != (null);
        if (uncheckediconJavaLangObjectNull) {


            // item
            itemChecked = callbackArg_1;
            if (itemChecked) {

                uncheckedIcon.setVisibility(android.view.View.GONE);
            }
            else {

                uncheckedIcon.setVisibility(android.view.View.VISIBLE);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // card != null
        boolean cardJavaLangObjectNull = false;



        cardJavaLangObjectNull = (card) != (null);
        if (cardJavaLangObjectNull) {


            // Flips the card's checked state. Any checked-change handling then follows from that
            // change, not from this click directly.
            card.toggle();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): data
//   flag 1 (0x2L): null
// flag mapping end
