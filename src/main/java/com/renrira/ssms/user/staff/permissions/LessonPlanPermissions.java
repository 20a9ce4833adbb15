/*
 * Five lesson-plan actions, each a primitive flag with its own getter, granted independently of
 * the others.
 */
package com.renrira.ssms.user.staff.permissions;

import com.google.gson.annotations.SerializedName;

/**
 * Staff rights from the "manage_lesson_plan" permission block. A flag missing from the block reads
 * as false.
 */
public class LessonPlanPermissions {
    @SerializedName("add_lesson_plan")
    private boolean addLessonPlan;

    @SerializedName("edit_lesson_plan")
    private boolean editLessonPlan;

    @SerializedName("delete_lesson_plan")
    private boolean deleteLessonPlan;

    @SerializedName("complete_lesson_plan")
    private boolean completeLessonPlan;

    /**
     * Reopening is its own right, apart from completing: a user may have complete_lesson_plan yet
     * still read false here.
     */
    @SerializedName("reopen_lesson_plan")
    private boolean reopenLessonPlan;

    public boolean isAddLessonPlan() {
        return addLessonPlan;
    }

    public boolean isEditLessonPlan() {
        return editLessonPlan;
    }

    public boolean isDeleteLessonPlan() {
        return deleteLessonPlan;
    }

    public boolean isCompleteLessonPlan() {
        return completeLessonPlan;
    }

    public boolean isReopenLessonPlan() {
        return reopenLessonPlan;
    }
}
