/*
 * Pushes a LessonPlan's values into the lesson plan detail views. Views are located once in the
 * constructor through mapBindings and kept in fields. setData stores the plan, marks it dirty and
 * requests a rebind, and invalidateAll does the same with a separate flag. executeBindings later
 * takes and clears the dirty flags under the object's lock, reads every needed value from the
 * plan, and writes them all to the views in one pass. Nothing inside LessonPlan is observed, so a
 * plan changed in place only shows after setData or invalidateAll is called again.
 */
package com.renrira.ssms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.renrira.ssms.R;
import com.renrira.ssms.lesson_plan.model.LessonPlan;

public class ActivityLessonPlanDetailBindingImpl extends ActivityLessonPlanDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of bannerLayout and chipGroup to slots 14 and 15 of the array mapBindings
        // fills, which the constructor then hands to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerLayout, 14);
        sViewsWithIds.put(R.id.chipGroup, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @Nullable
    private final com.renrira.ssms.databinding.IncludeToolbarBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Collects the layout's views into a 16-slot array before the private constructor spreads them
     * into fields.
     */
    public ActivityLessonPlanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLessonPlanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields watched for changes, which matches onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Slot order matters: 8 is className, 9 is textView3, 10 is startEndDate, 11 is textView4,
        // 12 is the session text and 0 is the CoordinatorLayout root. Each bound view's tag is
        // cleared once mapBindings has used it.
        this.className.setTag(null);
        // Slot 13 holds the root of the included toolbar; if it is absent the toolbar binding
        // stays null instead of failing.
        this.mboundView0 = bindings[13] != null ? com.renrira.ssms.databinding.IncludeToolbarBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.startEndDate.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Tags the root with this binding so the library can find it from the view, then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is replaced; 0x2
        // alone suffices because executeBindings treats 0x1 and 0x2 the same.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each setData or
     * invalidateAll until the next pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, the same id setData reports through notifyPropertyChanged.
     * It must be a LessonPlan or null, else the cast throws ClassCastException, and any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((LessonPlan) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 so the next pass rewrites every view, notifies listeners of property 6 and
     * schedules that pass; views stay unchanged until it runs.
     */
    public void setData(@Nullable LessonPlan Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered with the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets a setData arriving during this pass
        // raise fresh flags for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSubjectTeacherPair = null;
        java.lang.String dataGetStatusDateLabel = null;
        boolean dataIsNotebookChecked = false;
        boolean dataIsClassTestTaken = false;
        java.lang.String dataIsClassTestTakenTakenNotTaken = null;
        java.lang.String dataGetStatusDate = null;
        LessonPlan data = mData;
        java.lang.String dataGetSession = null;
        java.lang.String dataIsNotebookCheckedCheckedNotChecked = null;
        java.lang.String dataStartEndDate = null;
        java.lang.String dataClassName = null;
        java.lang.String dataGetLessonPlanGroup = null;
        int dataGetStatusColorGetRootContextColor = 0;
        android.graphics.drawable.ColorDrawable dataGetStatusColorGetRootContextDouble1Com = null;
        boolean dataIsStatusCompleted = false;
        int dataGetStatusColorGetRootContext = 0;
        java.lang.String dataGetStatus = null;

        // 0x3 covers both a new plan (0x1) and a full invalidation (0x2); with neither set nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null plan every string stays null, both colors stay 0 and all booleans
                // stay false, and the views are still written with those defaults.
                if (data != null) {
                    // read data.className
                    dataClassName = data.getClassName();
                    // read data.getStatusColor(getRoot().getContext())
                    dataGetStatusColorGetRootContext = data.getStatusColor(getRoot().getContext());
                    // read data.isClassTestTaken()
                    dataIsClassTestTaken = data.isClassTestTaken();
                    // read data.isStatusCompleted()
                    dataIsStatusCompleted = data.isStatusCompleted();
                    // read data.startEndDate()
                    dataStartEndDate = data.startEndDate();
                    // read data.getLessonPlanGroup()
                    dataGetLessonPlanGroup = data.getLessonPlanGroup();
                    // read data.getStatusDate(getRoot().getContext())
                    dataGetStatusDate = data.getStatusDate(getRoot().getContext());
                    // read data.getStatus()
                    dataGetStatus = data.getStatus();
                    // read data.getStatusDateLabel()
                    dataGetStatusDateLabel = data.getStatusDateLabel();
                    // read data.getSession()
                    dataGetSession = data.getSession();
                    // read data.subjectTeacherPair()
                    dataSubjectTeacherPair = data.subjectTeacherPair();
                    // read data.isNotebookChecked()
                    dataIsNotebookChecked = data.isNotebookChecked();
                    // read data.getStatusColor(getRoot().getContext(), 0.12)
                    dataGetStatusColorGetRootContextColor = data.getStatusColor(getRoot().getContext(), 0.12);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsClassTestTaken) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsNotebookChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A null plan leaves dataIsClassTestTaken false, so the row shows Not Taken rather
            // than staying blank; the notebook label below shows Not Checked the same way.
            if((dirtyFlags & 0x3L) != 0) {
                    // read data.isClassTestTaken() ? "Taken" : "Not Taken"
                dataIsClassTestTakenTakenNotTaken = ((dataIsClassTestTaken) ? ("Taken") : ("Not Taken"));
            }
            if((dirtyFlags & 0x3L) != 0) {
                    // read data.isNotebookChecked() ? "Checked" : "Not Checked"
                dataIsNotebookCheckedCheckedNotChecked = ((dataIsNotebookChecked) ? ("Checked") : ("Not Checked"));
            }
            // The 0.12 variant of the status color becomes a ColorDrawable background for
            // mboundView1; for a null plan that drawable has color 0.
            if ((dirtyFlags & 0x3L) != 0) {
                    // convert the faded status color to a background drawable
                    dataGetStatusColorGetRootContextDouble1Com = Converters.convertColorToDrawable(dataGetStatusColorGetRootContextColor);
            }
        }
        // Every bound view is rewritten together whenever either low bit was set, so one setData
        // refreshes all values even if only one of them changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, dataClassName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, dataGetStatusColorGetRootContextDouble1Com);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dataGetSession);
            // The full status color tints the status text, while the background above uses the
            // 0.12 variant.
            this.mboundView2.setTextColor(dataGetStatusColorGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGetStatusDateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataGetStatusDate);
            // The completion flag goes to the app's goneUnless adapter for mboundView5, and it is
            // false when the plan is null.
            com.renrira.ssms.util.binding_adapters.ViewBindingAdapters.goneUnless(this.mboundView5, dataIsStatusCompleted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataIsClassTestTakenTakenNotTaken);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataIsNotebookCheckedCheckedNotChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startEndDate, dataStartEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, dataSubjectTeacherPair);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, dataGetLessonPlanGroup);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isClassTestTaken() ? "Taken" : "Not Taken"
        flag 3 (0x8L): data.isClassTestTaken() ? "Taken" : "Not Taken"
        flag 4 (0x10L): data.isNotebookChecked() ? "Checked" : "Not Checked"
        flag 5 (0x20L): data.isNotebookChecked() ? "Checked" : "Not Checked"
    flag mapping end*/
}
