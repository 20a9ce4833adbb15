/*
 * Tests staff student search against a stub server. It covers paging and the status filter sheet,
 * discarding a page that belongs to an edited query, and updating a row from the profile's result.
 * It also covers choosing the target screen from launch extras, and the empty and blank searches.
 * The last two tests seed fixed attendance, fees and class tests to check the figures and charts
 * of the 360 view, and check that a role permission hides the contact card. Changes to server.db
 * are made before signIn and launch so the screens read them.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.core.HIChartView;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.staff.StudentProfileActivity;
import com.renrira.ssms.student.StudentAttendanceActivity;
import com.renrira.ssms.student.StudentListActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Student search with its filter sheet, the 360 view and the profile tabs, as staff. */
public class StudentsTest extends AppTest {

    private static StickyListHeadersListView list(SearchStudentActivity activity) {
        return activity.findViewById(R.id.student_list);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Formats the template, then parses it. Gson's parseString is lenient, so the templates'
     * unquoted keys and single-quoted values are accepted.
     */
    private static com.google.gson.JsonObject json(String text, Object... args) {
        return com.google.gson.JsonParser.parseString(String.format(text, args)).getAsJsonObject();
    }

    private static void search(SearchStudentActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_field)).setText(text);
    }

    @Test
    public void searchPagesThroughMatchesAndFiltersByStatus() {
        // The student with pk 12 is the only one marked Left, which the filter below relies on.
        server.db.find("students", "pk", 12).addProperty("status", "Left");
        signInStaff();
        // StudentListActivity is passed to helpers that take SearchStudentActivity, so it is a
        // subclass of it.
        StudentListActivity activity = launch(StudentListActivity.class);
        search(activity, "a");
        // Every admission number holds an "a": the first page brings 8, scrolling to its end the rest.
        waitFor(() -> list(activity).getAdapter().getCount() == 8);
        // Selecting the last of the 8 rows reaches the end of the list, which loads the next page.
        // The looper is idled on each poll so the posted work runs.
        list(activity).setSelection(7);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return list(activity).getAdapter().getCount() == 12;
        });
        Student first = (Student) list(activity).getAdapter().getItem(0);
        // The first row carries its section's class and the number of students in it, shown in the
        // header as class name with count.
        assertEquals("VIII", first.getClassName());
        assertEquals(8, first.getTotalStudents());
        assertTrue(texts(activity).contains("VIII (8)"));

        activity.onOptionsItemSelected(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().getItem(0));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("filter") != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("filter");
        ChipGroup group = sheet.requireView().findViewById(R.id.studentTypeGroup);
        ((Chip) group.findViewById("LEFT".hashCode())).setChecked(true);
        sheet.requireView().findViewById(R.id.apply_button).performClick();
        waitFor(() -> list(activity).getAdapter().getCount() == 1);
        assertEquals("Kavya Reddy", ((Student) list(activity).getAdapter().getItem(0)).getName());
        // The chosen status is written back into the activity's Intent as "student_status".
        assertEquals("LEFT", activity.getIntent().getStringExtra("student_status"));
    }

    @Test
    public void aPageForAnEditedQueryIsDroppedAndTheProfileResultRenamesItsRow() {
        signInStaff();
        SearchStudentActivity activity = launch(SearchStudentActivity.class);
        // The query is edited while the second page is still loading. Afterwards only the new
        // query's single match remains.
        searchAgainWhileTheSecondPageLoads(activity, () -> activity.page, "Rahul");
        assertEquals(1, list(activity).getAdapter().getCount());

        ListView wrapped = list(activity).getWrappedList();
        wrapped.performItemClick(wrapped.getChildAt(0), 0, 0);
        Intent profile = nextStarted();
        // The profile's result comes back through the system as a plain Intent.
        shadowOf(activity).receiveResult(profile, 203, new Intent().putExtra("pk", 1L).putExtra("name", "Rahul K. Verma").putExtra("mobile", "9811111111"));
        Student row = (Student) list(activity).getAdapter().getItem(0);
        assertEquals("Rahul K. Verma", row.getName());
        assertEquals("9811111111", row.getMobile());
    }

    @Test
    public void tapOpensProfileOr360ViewOrAttendanceAsTheExtrasSay() {
        signInStaff();
        // Only the array's length drives the loop. The extras are set by index: none opens the
        // profile, student_360_view true opens the 360 view, and student_list_for_profile false
        // opens attendance.
        String[][] modes = {{}, {"student_360_view"}, {"student_list_for_profile"}};
        Class<?>[] targets = {StudentProfileActivity.class, Student360ViewActivity.class, StudentAttendanceActivity.class};
        for (int i = 0; i < modes.length; i++) {
            Intent intent = new Intent(app(), SearchStudentActivity.class);
            if (i == 1) intent.putExtra("student_360_view", true);
            if (i == 2) intent.putExtra("student_list_for_profile", false);
            SearchStudentActivity activity = launch(SearchStudentActivity.class, intent);
            search(activity, "Rahul");
            waitFor(() -> list(activity).getAdapter().getCount() == 1);
            ListView wrapped = list(activity).getWrappedList();
            wrapped.performItemClick(wrapped.getChildAt(0), 0, 0);
            Intent started = nextStarted();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            // Every target receives the tapped student's pk as "student_pk".
            assertEquals(1L, started.getLongExtra("student_pk", 0));
        }
    }

    @Test
    public void searchWithoutMatchesSaysSoAndBlankSearchAsksNothing() {
        signInStaff();
        SearchStudentActivity activity = launch(SearchStudentActivity.class);
        search(activity, "zzz");
        waitFor(() -> "No students found.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Whitespace-only text is asserted without waitFor, right after it is typed.
        search(activity, "  ");
        assertEquals(0, list(activity).getAdapter().getCount());
    }

    @Test
    public void student360ViewShowsProfileFeesAttendanceExamsAndClassTests() {
        // Known days and class tests of student 1, in place of the seeded ones.
        server.db.delete("student_attendance", "student_pk", 1);
        // Two Present days and one First Half Present day give the three presents asserted below.
        // Absent and Leave are not counted.
        String[][] days = {{"2025-04-02", "Present"}, {"2025-04-03", "Absent"}, {"2025-05-05", "Present"}, {"2025-05-06", "Leave"}, {"2025-05-07", "First Half Present"}};
        for (String[] day : days) server.db.insert("student_attendance", json("{student_pk: 1, date: '%s', status: '%s'}", day[0], day[1]));
        server.db.delete("class_test_marks", "student_pk", 1);
        server.db.insert("class_tests", json("{pk: 901, subject_pk: 1, max_marks: '20.00'}"));
        server.db.insert("class_test_marks", json("{test_pk: 901, student_pk: 1, marks: 18}"));
        // Two marks out of 20 on the same test: (18 + 15) out of 40 is the 82.5 percent plotted
        // below.
        server.db.insert("class_test_marks", json("{test_pk: 901, student_pk: 1, marks: 15}"));
        signInStaff();
        Student360ViewActivity activity = launch(Student360ViewActivity.class, new Intent(app(), Student360ViewActivity.class).putExtra("student_pk", 1L));
        waitFor(() -> texts(activity).contains("Rahul Verma"));
        String shown = texts(activity);
        assertTrue(shown.contains("English, Mathematics, Science, Social Studies"));
        assertTrue(shown.contains("9810000000"));
        // The cards are collapsed once filled: their texts are read from the views.
        assertEquals("Total Presents: 3", text(activity, R.id.total_present_count));
        // 17300 for the session and 50 late fee for each of the two unpaid installments, 9400 paid.
        assertEquals("Due Fee\n17400.00", text(activity, R.id.due_fee_amount));
        // The balance is the due amount less the amount paid: 17400 − 9400 = 8000.
        assertEquals("Balance Fee\n8000.00", text(activity, R.id.balance_fee_amount));

        HIOptions term1 = ((HIChartView) activity.findViewById(R.id.student_profile_exam_result).findViewById(R.id.hi_bar_chart_term1)).getOptions();
        assertEquals("Term 1", term1.getTitle().getText());
        assertEquals(List.of("English", "Mathematics", "Science"), term1.getXAxis().get(0).getCategories());
        // The first term's subjects and scores as the x-axis categories and the first series.
        assertEquals(List.of(85.0, 95.0, 72.5), term1.getSeries().get(0).getData());
        HIOptions tests = ((HIChartView) activity.findViewById(R.id.hi_bar_chart_class_test)).getOptions();
        assertEquals(82.5, ((HashMap<?, ?>) tests.getSeries().get(0).getData().get(0)).get("y"));

        activity.findViewById(R.id.seeProfileButton).performClick();
        Intent profile = nextStarted();
        assertEquals(StudentProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The 360 view opens the profile with show_contact true.
        assertTrue(profile.getBooleanExtra("show_contact", false));
    }

    @Test
    public void contactCardFollowsThePermission() {
        // Turns off show_contact in the staff role's student_list permissions before sign-in.
        server.db.find("roles", "role", "staff").getAsJsonObject("permissions").getAsJsonObject("student_list").addProperty("show_contact", false);
        signInStaff();
        Student360ViewActivity activity = launch(Student360ViewActivity.class, new Intent(app(), Student360ViewActivity.class).putExtra("student_pk", 1L));
        // The card is checked right after launch, without waitFor.
        assertEquals(View.GONE, activity.findViewById(R.id.student_contact_detail_list_item).getVisibility());
    }
}
