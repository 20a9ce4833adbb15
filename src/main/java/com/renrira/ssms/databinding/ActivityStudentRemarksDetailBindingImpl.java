/*
 * Binds the student remarks detail screen to two variables, a StudentRemark and a loading flag, in
 * both directions. Setters record a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views each bit affects: remark fields fill the
 * text views, and loading switches between a progress indicator and the content panel. The grade
 * and remarks fields also get watchers whose listeners copy user edits back into the current
 * remark. All views are located once, in the constructor, from an eleven-slot array filled by
 * mapBindings.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrira.ssms.R;

public class ActivityStudentRemarksDetailBindingImpl extends ActivityStudentRemarksDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id and placed in fixed slots: categoryTextInput in slot 9 and
     * gradeTextInput in slot 10, which the constructor passes on as the two TextInputLayouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.categoryTextInput, 9);
        sViewsWithIds.put(R.id.gradeTextInput, 10);
    }
    // views
    @Nullable
    private final com.renrira.ssms.databinding.IncludeToolbarBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private InverseBindingListener gradeandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the watcher installed on grade in executeBindings whenever that field's text
        // changes; it reads the current text and stores it in the remark.
        @Override
        public void onChange() {
            // Inverse of remark.grade
            //         is remark.setGrade((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(grade);
            // remark
            com.renrira.ssms.student_remarks.model.StudentRemark remark = mRemark;
            // remark != null
            boolean remarkJavaLangObjectNull = false;



            remarkJavaLangObjectNull = (remark) != (null);
            // With no remark set, the edit is dropped. Nothing here marks the binding dirty, so
            // this write does not cause the views to be refreshed.
            if (remarkJavaLangObjectNull) {




                remark.setGrade(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener remarksandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the grade listener for the remarks field, writing through setRemarks and doing
        // nothing while mRemark is null.
        @Override
        public void onChange() {
            // Inverse of remark.remarks
            //         is remark.setRemarks((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(remarks);
            // remark
            com.renrira.ssms.student_remarks.model.StudentRemark remark = mRemark;
            // remark != null
            boolean remarkJavaLangObjectNull = false;



            remarkJavaLangObjectNull = (remark) != (null);
            if (remarkJavaLangObjectNull) {




                remark.setRemarks(((java.lang.String) (callbackArg_0)));
            }
        }
    };


    public ActivityStudentRemarksDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0 to 10, one for each view the constructor reads; slot 8
        // holds the top view of the included toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStudentRemarksDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the bound views are cleared once the views have been taken from the array.
        this.admNo.setTag(null);
        this.category.setTag(null);
        this.circularProgressIndicator.setTag(null);
        this.grade.setTag(null);
        Object containedBinding0 = bindings[8];
        // The included toolbar is optional: if slot 8 is empty, mboundView0 stays null and there
        // is no toolbar binding.
        this.mboundView0 = containedBinding0 != null ? com.renrira.ssms.databinding.IncludeToolbarBinding.bind((View) containedBinding0) : null;
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.remarks.setTag(null);
        this.studentName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 by itself is enough for a full pass because it intersects every mask that
                // executeBindings tests: 0x5 for visibility, 0x6 for text and 0x4 for the
                // watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: loading
        if (12 == variableId) {
            // The cast unboxes the value, so passing null for id 12 throws NullPointerException.
            // Id 19 accepts null, which later clears the text fields.
            setLoading((boolean) variable);
        }
        // 19: remark
        else if (19 == variableId) {
            setRemark((com.renrira.ssms.student_remarks.model.StudentRemark) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // The value is written outside the lock and only the flag inside it; requestRebind
        // schedules a pass instead of binding right away.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setRemark(@Nullable com.renrira.ssms.student_remarks.model.StudentRemark Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets bits for the next pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        boolean Loading = mLoading;
        java.lang.String remarkGrade = null;
        com.renrira.ssms.student_remarks.model.StudentRemark remark = mRemark;
        java.lang.String remarkRemarks = null;
        int loadingViewGone = 0;
        int loadingViewVisible = 0;
        java.lang.String remarkName = null;
        java.lang.String remarkCategoryName = null;
        java.lang.String remarkAdmNo = null;

        // After setLoading(true) only 0x1 is set. 0x1 & 0x5 is nonzero, so this branch runs; 0x1 &
        // 0x6 is zero, so the texts are left alone; and the watchers are not reinstalled.
        if ((dirtyFlags & 0x5L) != 0) {
            if(Loading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            // loadingViewGone hides the content panel while loading, and loadingViewVisible shows
            // the progress indicator only then, so exactly one of the two is visible.
            loadingViewGone = ((Loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            loadingViewVisible = ((Loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                    // With a null remark all five strings stay null, and setting null text empties
                    // the views instead of keeping the old values.
                    if (remark != null) {
                        // read remark.grade
                        remarkGrade = remark.getGrade();
                        // read remark.remarks
                        remarkRemarks = remark.getRemarks();
                        // read remark.name
                        remarkName = remark.getName();
                        // read remark.categoryName
                        remarkCategoryName = remark.getCategoryName();
                        // read remark.admNo
                        remarkAdmNo = remark.getAdmNo();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.admNo, remarkAdmNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, remarkCategoryName);
            // On later passes, when the watchers are already installed, a changed grade or remarks
            // text fires them, and the listeners write the same value back into the remark.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grade, remarkGrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarks, remarkRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentName, remarkName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.circularProgressIndicator.setVisibility(loadingViewVisible);
            this.mboundView1.setVisibility(loadingViewGone);
        }
        // Runs only on a full pass. The watchers are attached after the texts above are set, so
        // the first fill does not echo back into the remark.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.grade, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, gradeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): remark
        flag 2 (0x4L): null
        flag 3 (0x8L): loading ? View.GONE : View.VISIBLE (false)
        flag 4 (0x10L): loading ? View.GONE : View.VISIBLE (true)
        flag 5 (0x20L): loading ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): loading ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
