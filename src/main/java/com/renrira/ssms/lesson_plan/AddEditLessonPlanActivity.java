/*
 * Builds the intent that opens the lesson plan editor, and start launches it.
 */
package com.renrira.ssms.lesson_plan;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.lesson_plan.model.LessonPlan;

public class AddEditLessonPlanActivity extends SimpleScreenActivity {

    public static void start(Context context, LessonPlan lessonPlan) {
        context.startActivity(getIntent(context, lessonPlan));
    }

    /** A null plan adds a new one. */
    public static Intent getIntent(Context context, LessonPlan lessonPlan) {
        Intent intent = new Intent(context, AddEditLessonPlanActivity.class);
        // Only the plan's pk travels in the intent, not the plan object itself.
        if (lessonPlan != null) intent.putExtra("pk", lessonPlan.getPk());
        return intent;
    }
}
