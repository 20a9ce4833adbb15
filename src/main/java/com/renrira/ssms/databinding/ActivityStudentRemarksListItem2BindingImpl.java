/*
 * Binds one StudentRemarksList item to a card that shows fixed student details, a grade dropdown
 * and an editable remarks field, and writes the user's edits back into the model. setRemarks sets
 * bit 0x1 and invalidateAll sets bit 0x2; either one makes executeBindings reread every getter,
 * build a NoFilterArrayAdapter from the grade list and hide the grade layout when
 * CollectionsUtil.isEmpty reports the list empty. The click listener and both text watchers are
 * attached only when bit 0x2 is set. Edits in grade or remarksTextView fire the two inverse
 * listeners, which copy the text into the current mRemarks, and a tap on grade goes through
 * OnClickListener id 1 to _internalCallbackOnClick, which opens the dropdown.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;
import com.renrira.ssms.generated.callback.OnClickListener;

public class ActivityStudentRemarksListItem2BindingImpl extends ActivityStudentRemarksListItem2Binding implements com.renrira.ssms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The remarks input layout carries no binding tag, so mapBindings finds it by id and
        // places it in slot 9.
        sViewsWithIds.put(R.id.remarksTextViewLayout, 9);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener gradeTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads grade's current text as a string and stores it as the model's grade name; if no
        // model is bound, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of grade.getText()
            java.lang.String gradeGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(grade);
            // remarks
            com.renrira.ssms.student_remarks.model.StudentRemarksList remarks = mRemarks;
            if (remarks != null) {
                remarks.setGradeName(gradeGetText);
            }
        }
    };
    private androidx.databinding.InverseBindingListener remarksTextViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the grade listener but stores the text through the model's setRemarks.
        @Override
        public void onChange() {
            // Inverse of remarksTextView.getText()
            java.lang.String remarksTextViewGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarksTextView);
            // remarks
            com.renrira.ssms.student_remarks.model.StudentRemarksList remarks = mRemarks;
            if (remarks != null) {
                remarks.setRemarks(remarksTextViewGetText);
            }
        }
    };

    public ActivityStudentRemarksListItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are mapped, indices 0 to 9, with slot 9 filled from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStudentRemarksListItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.admissionNo.setTag(null);
        this.className.setTag(null);
        this.fatherName.setTag(null);
        this.grade.setTag(null);
        this.gradeLayout.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.remarksTextView.setTag(null);
        this.studentImage.setTag(null);
        this.studentName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The click callback is created before invalidateAll, so it exists by the time a rebind
        // runs the 0x2 block that attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches listeners, and it also falls inside the 0x3
                // mask, so a full refresh rewrites the texts too.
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
        // Id 20 must hold a StudentRemarksList or the cast fails; any other id returns false.
        if (20 == variableId) {
            setRemarks((com.renrira.ssms.student_remarks.model.StudentRemarksList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemarks(@Nullable com.renrira.ssms.student_remarks.model.StudentRemarksList Remarks) {
        // A null model is allowed: the texts become null, and the adapter and grade visibility are
        // computed from a null list.
        this.mRemarks = Remarks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setRemarks made during this pass
        // for the next batch.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // remarks
        com.renrira.ssms.student_remarks.model.StudentRemarksList remarks = mRemarks;
        // remarks.getClassNameAndRollNoFormatted()
        java.lang.String remarksClassNameAndRollNoFormatted = null;
        // remarks.getStudentImage()
        java.lang.String remarksStudentImage = null;
        // remarks.getGradeName()
        java.lang.String remarksGradeName = null;
        // remarks.getGradeList()
        java.util.List<com.renrira.ssms.model.UniqueObject> remarksGradeList = null;
        // remarks.getRemarks()
        java.lang.String remarksRemarks = null;
        // CollectionsUtil.isEmpty(remarks.getGradeList())
        boolean remarksGradeListCollectionsUtilNull = false;
        // remarks.getName()
        java.lang.String remarksName = null;
        // remarks.getFatherName()
        java.lang.String remarksFatherName = null;
        // remarks.getAdmissionNo()
        java.lang.String remarksAdmissionNo = null;
        // NoFilterArrayAdapter.create(getRoot().getContext(), remarks.getGradeList())
        com.renrira.ssms.adapters.NoFilterArrayAdapter remarksGetGradeListGetRootGetContextRemarksGradeList = null;
        // CollectionsUtil.isEmpty(remarks.getGradeList()) ? View.GONE : View.VISIBLE
        int remarksGradeListCollectionsUtilNullViewGONEViewVISIBLE = 0;

        // 0x3 covers the model bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {





                // With a null model, every getter result stays null, but the isEmpty check and
                // adapter creation below still run with a null list.
                if (remarks != null) {
                    // read remarks.getClassNameAndRollNoFormatted()
                    remarksClassNameAndRollNoFormatted = remarks.getClassNameAndRollNoFormatted();
                    // read remarks.getStudentImage()
                    remarksStudentImage = remarks.getStudentImage();
                    // read remarks.getGradeName()
                    remarksGradeName = remarks.getGradeName();
                    // read remarks.getGradeList()
                    remarksGradeList = remarks.getGradeList();
                    // read remarks.getRemarks()
                    remarksRemarks = remarks.getRemarks();
                    // read remarks.getName()
                    remarksName = remarks.getName();
                    // read remarks.getFatherName()
                    remarksFatherName = remarks.getFatherName();
                    // read remarks.getAdmissionNo()
                    remarksAdmissionNo = remarks.getAdmissionNo();
                }
                // read CollectionsUtil.isEmpty(remarks.getGradeList())
                remarksGradeListCollectionsUtilNull = com.renrira.ssms.util.CollectionsUtil.isEmpty(remarksGradeList);
                // read NoFilterArrayAdapter.create(getRoot().getContext(), remarks.getGradeList())
                remarksGetGradeListGetRootGetContextRemarksGradeList = com.renrira.ssms.adapters.NoFilterArrayAdapter.create(getRoot().getContext(), remarksGradeList);
            // The 0x8 or 0x4 bit only records the empty or non-empty branch in the local copy; no
            // later test reads it.
            if((dirtyFlags & 0x3L) != 0) {
                if(remarksGradeListCollectionsUtilNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read CollectionsUtil.isEmpty(remarks.getGradeList()) ? View.GONE : View.VISIBLE
                    remarksGradeListCollectionsUtilNullViewGONEViewVISIBLE = ((remarksGradeListCollectionsUtilNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a grade list with three entries gives gradeLayout VISIBLE and an adapter
            // over those three entries, and an empty list gives GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.admissionNo, remarksAdmissionNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, remarksClassNameAndRollNoFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatherName, remarksFatherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grade, remarksGradeName);
            // A new adapter is created on every pass through this block, replacing the previous
            // one.
            this.grade.setAdapter(remarksGetGradeListGetRootGetContextRemarksGradeList);
            this.gradeLayout.setVisibility(remarksGradeListCollectionsUtilNullViewGONEViewVISIBLE);
            // The default_student drawable is resolved from the image view's context on each pass
            // and passed to load along with the image string.
            com.renrira.ssms.util.binding_adapters.ImageViewBindingAdapters.load(this.studentImage, remarksStudentImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(studentImage.getContext(), R.drawable.default_student), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksTextView, remarksRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentName, remarksName);
        }
        // This block runs after the text block, so on a full refresh the first texts are set
        // before the watchers are attached and are not copied back into the model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.grade.setOnClickListener(mCallback1);
            // The watcher has no before, on or after callbacks, only the inverse listener, which
            // fires after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.grade, null, null, null, gradeTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarksTextView, null, null, null, remarksTextViewTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // grade
        android.widget.AutoCompleteTextView gradeAndroidWidgetAutoCompleteTextView = this.grade;
        // sourceId is not checked because id 1 is the only callback this class creates.
        if (gradeAndroidWidgetAutoCompleteTextView != null) {
            gradeAndroidWidgetAutoCompleteTextView.showDropDown();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remarks
        flag 1 (0x2L): null
        flag 2 (0x4L): CollectionsUtil.isEmpty(remarks.getGradeList()) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): CollectionsUtil.isEmpty(remarks.getGradeList()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
