/*
 * Exercises the lesson plan list and a plan's detail screen against the fake server, on a tall
 * screen so that more rows are laid out. `detail` opens a plan by pk and waits until the plan and
 * its other answers have loaded. `menuTitles` and `pick` read and trigger toolbar items by title,
 * and `confirm` accepts the latest dialog. Other test classes reuse these public static helpers.
 * The tests cover the month range and the filter sheet, completion with and without a late reason,
 * reopen and delete, actions hidden by role rights, and a pk with no plan.
 */
package com.renrira.ssms.lesson_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Lesson plans: the filtered list and a plan's detail with its actions. */
@Config(qualifiers = "h1200dp")
public class LessonPlanTest extends AppTest {

    private JsonObject plan(int pk) {
        // Returns null once the plan's row is gone, which the delete test relies on.
        return server.db.find("lesson_plans", "pk", pk);
    }

    private LessonPlanDetailActivity detail(long pk) {
        // The pk goes in as a long extra. The missing-plan test passes `99L` for the same reason.
        LessonPlanDetailActivity activity = launch(LessonPlanDetailActivity.class, new Intent(app(), LessonPlanDetailActivity.class).putExtra("pk", pk));
        // "Term " appears in the loaded detail, so it marks that the plan itself has arrived.
        waitFor(() -> texts(activity).contains("Term "));
        waitForAnswers(); // the plan's settings and permissions too
        return activity;
    }

    public static String menuTitles(Activity activity) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        StringBuilder titles = new StringBuilder();
        // Each title is followed by a ';', so a menu of Delete, Edit and Complete Plan gives
        // "Delete;Edit;Complete Plan;", and an empty menu gives "".
        for (int i = 0; i < menu.size(); i++) titles.append(menu.getItem(i).getTitle()).append(';');
        return titles.toString();
    }

    public static void pick(Activity activity, String title) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // `contentEquals` compares against the CharSequence title. Every matching item is
        // performed, and a title that is not in the menu does nothing without failing. The cast
        // requires the toolbar menu to be a `MenuBuilder`.
        for (int i = 0; i < menu.size(); i++)
            if (title.contentEquals(menu.getItem(i).getTitle())) ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
    }

    /**
     * Casts the latest dialog to the AppCompat `AlertDialog`, so it must only be called when that
     * is the dialog on top.
     */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listShowsThisMonthsPlansAndTheFilterSheetNarrowsThem() {
        signInStaff();
        ManageLessonPlanActivity activity = launch(ManageLessonPlanActivity.class);
        waitFor(() -> texts(activity).contains("Science (Anita Sharma)"));
        String shown = texts(activity);
        assertTrue(shown, shown.contains("VIII-B") && shown.contains("IX-A") && shown.contains("Completed"));
        assertFalse("a plan that ended months ago is outside the range", shown.contains("Social Studies"));

        pick(activity, "Filter");
        // The filter sheet is built after the dialog appears, so the wait covers both the dialog
        // and its option view `two`.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.two) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picking option `two` and applying should drop the VIII-A rows while the English plan
        // stays listed.
        sheet.findViewById(R.id.two).performClick();
        sheet.findViewById(R.id.apply_button).performClick();
        waitFor(() -> !texts(activity).contains("VIII-A"));
        assertTrue(texts(activity).contains("English (Meena Pillai)"));
    }

    @Test
    public void completingAPlanAsksTheSetQuestionsAndClosesTheDetail() {
        signInStaff();
        LessonPlanDetailActivity activity = detail(1);
        assertTrue(texts(activity).contains("Light"));
        // The detail menu lists its items in this fixed order for a pending plan with full rights.
        assertEquals("Delete;Edit;Complete Plan;", menuTitles(activity));

        pick(activity, "Complete Plan");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Plan 1 is not late, so the dialog asks the class-test question and hides the reason
        // field.
        assertTrue(dialog.findViewById(R.id.classTestTakenLayout).isShown());
        assertFalse(dialog.findViewById(R.id.reasonLayout).isShown());
        // Toggling only the class-test switch should store `class_test_taken` as true and leave
        // `notebook_checked` false.
        dialog.findViewById(R.id.classTestTakenSwitch).performClick();
        dialog.findViewById(R.id.buttonPositive).performClick();
        waitFor(activity::isFinishing);
        // `RESULT_OK` tells the screen that opened the detail that the plan changed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Completed", plan(1).get("status").getAsString());
        assertTrue(plan(1).get("class_test_taken").getAsBoolean());
        assertFalse(plan(1).get("notebook_checked").getAsBoolean());
    }

    @Test
    public void aLateCompletionNeedsAReason() {
        signInStaff();
        LessonPlanDetailActivity activity = detail(3);
        pick(activity, "Complete Plan");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Plan 3's completion is late, so the dialog shows the reason field and requires it.
        assertTrue(dialog.findViewById(R.id.reasonLayout).isShown());
        dialog.findViewById(R.id.buttonPositive).performClick();
        // Submitting without a reason shows the error and leaves the plan Pending.
        waitFor(() -> texts(activity).contains("Fill the required fields."));
        assertEquals("Pending", plan(3).get("status").getAsString());

        ((TextInputLayout) dialog.findViewById(R.id.reasonInputLayout)).getEditText().setText("Exams in between");
        // The same dialog stays open after the failed attempt, so the reason is typed into it and
        // submitted again.
        dialog.findViewById(R.id.buttonPositive).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Exams in between", plan(3).get("reason").getAsString());
    }

    @Test
    public void completedPlanOnlyReopensAndPendingOneDeletes() {
        signInStaff();
        LessonPlanDetailActivity completed = detail(2);
        // A completed plan offers only Reopen, and it asks for confirmation before the status
        // returns to Pending.
        assertEquals("Reopen;", menuTitles(completed));
        pick(completed, "Reopen");
        confirm();
        waitFor(completed::isFinishing);
        assertEquals("Pending", plan(2).get("status").getAsString());

        LessonPlanDetailActivity pending = detail(4);
        pick(pending, "Delete");
        confirm();
        waitFor(pending::isFinishing);
        assertEquals(null, plan(4));
    }

    @Test
    public void actionsFollowPermissionsAndAMissingPlanIsSaid() {
        // The staff role's rights are edited in the server's roles row before signing in. Turning
        // off delete and complete leaves only Edit.
        JsonObject rights = server.db.find("roles", "role", "staff").getAsJsonObject("permissions").getAsJsonObject("manage_lesson_plan");
        rights.addProperty("delete_lesson_plan", false);
        rights.addProperty("complete_lesson_plan", false);
        signInStaff();
        assertEquals("Edit;", menuTitles(detail(1)));

        LessonPlanDetailActivity missing = launch(LessonPlanDetailActivity.class, new Intent(app(), LessonPlanDetailActivity.class).putExtra("pk", 99L));
        // An unknown pk keeps the screen open and shows a not-found message.
        waitFor(() -> texts(missing).contains("No Lesson Plan Found."));
    }
}
