/*
 * Tests the class-test screens against the test server's database. Staff see their section's tests
 * in subject tabs, switch between scheduled and published lists, and act on a test's card through
 * tap, which finds the card by the test's name. After each action the test waits for the screen
 * and then reads the stored row through test(pk) to see what the server recorded. Further tests
 * cover scheduling and editing a test, the performa summary of one test, rights that hide actions,
 * and a student's overview of marks, opened either by the student or by staff with a student pk.
 */
package com.renrira.ssms.class_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.lesson_plan.LessonPlanTest;
import com.renrira.ssms.student.WeeklyTestDetailActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Class tests: the staff's tests of a class section, the performa, a student's overview. */
@Config(qualifiers = "h1200dp")
public class ClassTestTest extends AppTest {

    @Test
    public void performaCountsTheClassAndGroupsStudentsByPercentage() {
        signInStaff();
        PerformaTestActivity activity = launch(PerformaTestActivity.class, new Intent(app(), PerformaTestActivity.class).putExtra("test_pk", "1"));
        waitFor(() -> texts(activity).contains("Rahul Verma"));
        String shown = texts(activity);
        assertTrue(shown, shown.contains("VIII-A\nScience\n"));
        // The summary reads as label and value pairs in a fixed order, ending with the teacher's
        // performance percentage.
        assertTrue(shown, shown.contains("Total students\n4\nPresent\n3\nAbsent\n1\nPass\n3\nFail\n0\nTeacher performance\n68%"));
        // Each band line lists the student's name followed by their marks. A band with nobody in
        // it shows "No student".
        assertTrue(shown, shown.contains("90% and above :\nNo student\n75% to 90% :\nRahul Verma\n21\n50% to 75% :\nSneha Iyer\n18\nBelow 50% :\nVikram Nair\n12"));
    }

    @Test
    public void performaOfAnUnknownTestStaysEmpty() {
        signInStaff();
        // Test 99 does not exist, so the header stays blank.
        PerformaTestActivity activity = launch(PerformaTestActivity.class, new Intent(app(), PerformaTestActivity.class).putExtra("TestPk", 99));
        waitFor(() -> "No such test".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((android.widget.TextView) activity.findViewById(R.id.class_name_performa)).getText().toString());
        // None of the band labels are shown, and they are the only text that would contain a
        // colon.
        assertFalse(texts(activity).contains(":"));
    }

    /**
     * Reads the server's stored row for a class test, so a test can check what an action changed
     * on the server and not only on the screen.
     */
    private JsonObject test(int pk) {
        return server.db.find("class_tests", "pk", pk);
    }

    private ClassTestActivity classTests() {
        ClassTestActivity activity = launch(ClassTestActivity.class);
        waitFor(() -> texts(activity).contains("Grammar Quiz"));
        waitForAnswers(); // every tab's list, so that no late answer replaces what a step asks for
        return activity;
    }

    /** Taps the button of the test's card. */
    private static void tap(View root, String testName, int button) {
        // Walks the view tree depth first. A card matches only when its text starts with the name
        // followed by a newline, so one name that begins another does not match. Every matching
        // card is clicked, and nothing happens if there is no match.
        if (root instanceof MaterialCardView && texts(root).startsWith(testName + "\n")) root.findViewById(button).performClick();
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tap(((ViewGroup) root).getChildAt(i), testName, button);
    }

    /**
     * Takes the next started intent and fails unless it targets the given activity.
     */
    private Intent started(Class<?> activity) {
        Intent next = nextStarted();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void staffSeeTheirSectionsTestsPerSubjectAndStatus() {
        signInStaff();
        ClassTestActivity activity = classTests();
        assertEquals("VIII-A", activity.getSupportActionBar().getSubtitle());
        // VIII-A has four subject tabs. The default list shows tests that are not yet published,
        // so a published test such as Light and Sound is absent.
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tab_layout_subjects)).getTabCount());
        assertFalse(texts(activity).contains("Light and Sound"));

        activity.findViewById(R.id.published_class_test).performClick();
        waitForAnswers(); // every subject tab's list
        waitFor(() -> texts(activity).contains("Force and Pressure") && !texts(activity).contains("Grammar Quiz"));
        assertTrue(texts(activity).contains("Algebra Basics"));
        tap(activity.getWindow().getDecorView(), "Force and Pressure", R.id.performa_button);
        // The performa button passes the test's pk as an int extra.
        assertEquals(2, started(PerformaTestActivity.class).getIntExtra("TestPk", 0));

        // Calls the section selector's callback directly with position 1. The second section has
        // three subjects and becomes the subtitle.
        activity.onItemClick(null, null, 1, 2);
        waitFor(() -> ((TabLayout) activity.findViewById(R.id.tab_layout_subjects)).getTabCount() == 3);
        assertEquals("VIII-B", activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void cancelPublishAndMarksOfAScheduledTest() {
        signInStaff();
        ClassTestActivity activity = classTests();
        tap(activity.getWindow().getDecorView(), "Grammar Quiz", R.id.marks_button);
        Intent marks = started(com.renrira.ssms.exam.UploadMarksActivity.class);
        // The marks screen gets the test's maximum marks and a flag that marks it as a class-test
        // upload.
        assertEquals(20.0, marks.getDoubleExtra("MaxMarks", 0), 0);
        assertTrue(marks.getBooleanExtra("upload_class_test_result", false));

        tap(activity.getWindow().getDecorView(), "Linear Equations", R.id.publish_button);
        LessonPlanTest.confirm();
        // A scheduled test without marks cannot be published, and its status stays Scheduled on
        // the server.
        waitFor(() -> "Upload the marks first".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Scheduled", test(5).get("status").getAsString());

        tap(activity.getWindow().getDecorView(), "Grammar Quiz", R.id.publish_button);
        // Before publishing, the dialog warns who will be notified.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Students are notified. Parents get an SMS."));
        LessonPlanTest.confirm();
        waitFor(() -> texts(activity).contains("Published Successfully") && !texts(activity).contains("Grammar Quiz"));
        // Once published, the test leaves the list and its stored status becomes Result Declared.
        assertEquals("Result Declared", test(6).get("status").getAsString());

        tap(activity.getWindow().getDecorView(), "Cell Structure", R.id.cancel_button);
        LessonPlanTest.confirm();
        waitFor(() -> texts(activity).contains("Cancelled Successfully") && !texts(activity).contains("Cell Structure"));
        assertEquals("Cancelled", test(3).get("status").getAsString());
    }

    @Test
    public void schedulingNeedsNameMarksAndCategoryAndEditingKeepsThePk() {
        signInStaff();
        ClassTestActivity activity = classTests();
        activity.findViewById(R.id.fab).performClick();
        ScheduleTestActivity schedule = launch(ScheduleTestActivity.class, started(ScheduleTestActivity.class));
        assertTrue(texts(schedule).contains("VIII-A\nEnglish"));
        // Waits for the two categories to load, because the category picker lists them.
        waitFor(() -> schedule.categories.size() == 2);
        shadowOf(schedule).clickMenuItem(R.id.menu_apply);
        // Applying an empty form flags both the name and the category as required.
        assertEquals("This field is required", ((EditText) schedule.findViewById(R.id.test_name)).getError().toString());
        assertEquals("This field is required", ((TextView) schedule.findViewById(R.id.category_name)).getError().toString());

        ((EditText) schedule.findViewById(R.id.test_name)).setText("Essay Writing");
        ((EditText) schedule.findViewById(R.id.max_marks)).setText("30");
        schedule.findViewById(R.id.category_name).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(schedule).clickMenuItem(R.id.menu_apply);
        waitFor(schedule::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(schedule).getResultCode());
        JsonObject saved = server.db.find("class_tests", "name", "Essay Writing");
        // Max marks entered as 30 are stored with two decimal places, and the date defaults to
        // today.
        assertEquals("30.00", saved.get("max_marks").getAsString());
        assertEquals(2, saved.get("category_pk").getAsInt());
        assertEquals(LocalDate.now().toString(), saved.get("test_date").getAsString());

        tap(activity.getWindow().getDecorView(), "Grammar Quiz", R.id.edit_button);
        ScheduleTestActivity edit = launch(ScheduleTestActivity.class, started(ScheduleTestActivity.class));
        // Editing fills the form from the existing test, which is dated two days ago with 20
        // marks.
        assertEquals(LocalDate.now().minusDays(2).toString(), ((TextView) edit.findViewById(R.id.test_date)).getText().toString());
        assertEquals("20", ((EditText) edit.findViewById(R.id.max_marks)).getText().toString());
        ((EditText) edit.findViewById(R.id.test_name)).setText("Grammar Test");
        shadowOf(edit).clickMenuItem(R.id.menu_apply);
        waitFor(edit::isFinishing);
        // The edit is saved to the same pk, 6, instead of creating a new test.
        assertEquals("Grammar Test", test(6).get("name").getAsString());
    }

    @Test
    public void withoutRightsTheirActionsAreHidden() {
        // The staff role's class-test rights are changed on the server before signing in.
        JsonObject rights = server.db.find("roles", "role", "staff").getAsJsonObject("permissions").getAsJsonObject("class_test");
        rights.addProperty("schedule_allowed", false);
        rights.addProperty("can_publish", false);
        signInStaff();
        ClassTestActivity activity = classTests();
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        // Publish buttons disappear, but Cancel stays, so only the withdrawn rights hide actions.
        assertFalse(texts(activity).contains("\nPublish\n"));
        assertTrue(texts(activity).contains("\nCancel\n"));
    }

    @Test
    public void aStudentsOverviewSummarisesSubjectsAndListsRecentAndUpcomingTests() {
        signInStudent();
        ClassTestOverviewActivity activity = launch(ClassTestOverviewActivity.class);
        waitFor(() -> texts(activity).contains("Recent tests"));
        String shown = texts(activity);
        assertTrue(shown, shown.contains("Mathematics\nTests\n1\nBest\n84%\nAverage\n84%"));
        // Science has two results, 84% and 15 / 20 = 75%, so Best is 84% and Average is (84 + 75)
        // / 2 = 79.5%.
        assertTrue(shown, shown.contains("Science\nTests\n2\nBest\n84%\nAverage\n79.5%"));
        assertTrue(shown, shown.contains("Science\nForce and Pressure\n" + LocalDate.now().minusDays(6) + "\n15 / 20\n75%\n2"));
        assertTrue(shown, shown.contains("Upcoming tests\nScience\nCell Structure\nAnita Sharma\n" + LocalDate.now().plusDays(3) + "\nM.M: 25"));
        assertFalse("no show-all below ten tests", shown.contains("Show all"));
        assertFalse("a test not yet published is not a result", shown.contains("Grammar Quiz"));

        // The first recent row is Force and Pressure, whose pk is 2.
        activity.<ViewGroup>findViewById(R.id.recent_test_container).getChildAt(0).performClick();
        assertEquals(2, started(WeeklyTestDetailActivity.class).getLongExtra("test_pk", 0));
    }

    @Test
    public void staffOpenAStudentsOverviewByPk() {
        signInStaff();
        // Staff must name the student by pk. Student 2's row shows 20 / 25 = 80%.
        ClassTestOverviewActivity activity = launch(ClassTestOverviewActivity.class, new Intent(app(), ClassTestOverviewActivity.class).putExtra(ClassTestOverviewActivity.KEY_STUDENT_PK, 2L));
        waitFor(() -> texts(activity).contains("Metals and Non-metals"));
        assertTrue(texts(activity).contains("20 / 25\n80%\n2"));
    }
}
