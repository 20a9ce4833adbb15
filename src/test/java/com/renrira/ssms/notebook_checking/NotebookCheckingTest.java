/*
 * Exercises the notebook checking screens against the fake server: the paged schedule list with
 * its search and filter, the notebook type list, and a student's notebook overview. `rows` reads
 * the list adapter's item count. `rights` returns a mutable permission block of the staff role,
 * which the tests change before calling `signInStaff`. Several tests use
 * `LessonPlanTest.menuTitles` and `LessonPlanTest.pick` to read and drive the toolbar menu.
 */
package com.renrira.ssms.notebook_checking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.lesson_plan.LessonPlanTest;
import com.renrira.ssms.notebook.NotebookTestOverviewActivity;
import com.renrira.ssms.notebook_checking.view.AddOrEditNotebookTypeActivity;
import com.renrira.ssms.notebook_checking.view.NotebookCheckingListActivity;
import com.renrira.ssms.notebook_checking.view.NotebookTypeListActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Notebook checking: schedules 20 a page with search and filter, notebook types, a student's notebooks. */
public class NotebookCheckingTest extends AppTest {

    private static int rows(NotebookCheckingListActivity activity) {
        // Counts adapter items, not schedules alone: with 20 schedules a page, the first load
        // gives 21.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private JsonObject rights(String block) {
        // Returns the JSON object held in the server's roles row, so changes made to it affect
        // later requests.
        return server.db.find("roles", "role", "staff").getAsJsonObject("permissions").getAsJsonObject(block);
    }

    @Test
    public void schedulesLoadAPageAtATimeAsTheListScrolls() {
        signInStaff();
        NotebookCheckingListActivity activity = launch(NotebookCheckingListActivity.class);
        waitFor(() -> rows(activity) == 21);
        assertTrue(texts(activity).contains("English notebook check 1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Scrolling to position 20, the last item of the first load, must fetch the next page,
        // which grows the count from 21 to 23.
        list.scrollToPosition(20);
        waitFor(() -> rows(activity) == 23);
        assertTrue(activity.findViewById(R.id.addButton).isShown());
    }

    @Test
    public void searchAndFilterRestartTheList() {
        signInStaff();
        NotebookCheckingListActivity activity = launch(NotebookCheckingListActivity.class);
        waitFor(() -> rows(activity) == 21);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        // Opening the search view alone must leave the first load of 21 unchanged.
        waitFor(() -> rows(activity) == 21);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("science", false);
        // The query "science" is set without submitting it and still restarts the list, here to 7
        // items.
        waitFor(() -> rows(activity) == 7);
        // Collapsing the search first means the filter that follows is applied to the full list,
        // not to the science results.
        toolbar.collapseActionView();

        LessonPlanTest.pick(activity, "Filter");
        // The sheet's section field exists only once the sheet is built, so the wait checks for
        // `section_layout`.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.section_layout) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        AutoCompleteTextView section = (AutoCompleteTextView) ((TextInputLayout) sheet.findViewById(R.id.section_layout)).getEditText();
        // The section choices load after the sheet opens, so the test waits until the field has an
        // adapter.
        waitFor(() -> section.getAdapter() != null);
        // The item listener is called directly with position 3, and no dropdown is shown. The test
        // expects the IX-A section, which gives 6 rows and no VIII-A.
        section.getOnItemClickListener().onItemClick(null, null, 3, 0);
        sheet.findViewById(R.id.apply_button).performClick();
        waitFor(() -> rows(activity) == 6 && texts(activity).contains("IX-A"));
        assertFalse(texts(activity).contains("VIII-A"));
    }

    @Test
    public void addingAndListingFollowTheRights() {
        // With the add rights removed but listing allowed, the add button must be gone and the
        // types menu must lack Add. The Notebook Types entry stays.
        rights("notebook_checking_schedule").addProperty("add_notebook_checking_schedule", false);
        rights("notebook_types").addProperty("add_notebook_type", false);
        signInStaff();
        NotebookCheckingListActivity activity = launch(NotebookCheckingListActivity.class);
        waitFor(() -> rows(activity) == 21);
        assertEquals(View.GONE, activity.findViewById(R.id.addButton).getVisibility());
        assertTrue(LessonPlanTest.menuTitles(activity).contains("Notebook Types"));
        NotebookTypeListActivity types = launch(NotebookTypeListActivity.class);
        waitFor(() -> texts(types).contains("Lab Record"));
        assertFalse(LessonPlanTest.menuTitles(types).contains("Add"));

        // Removing the right to list schedules must leave the list without an adapter and the
        // toolbar menu empty. Because nothing loads, no wait is needed.
        rights("notebook_checking_schedule").addProperty("notebook_checking_schedule", false);
        rights("notebook_types").addProperty("edit_notebook_type", false);
        signInStaff();
        NotebookCheckingListActivity denied = launch(NotebookCheckingListActivity.class);
        assertNull(((RecyclerView) denied.findViewById(R.id.recyclerView)).getAdapter());
        assertEquals("", LessonPlanTest.menuTitles(denied));
    }

    @Test
    public void typesOpenTheirFormWithEditRights() {
        signInStaff();
        NotebookTypeListActivity types = launch(NotebookTypeListActivity.class);
        waitFor(() -> texts(types).contains("Science practicals"));
        assertTrue(LessonPlanTest.menuTitles(types).contains("Add"));
        ((RecyclerView) types.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Clicking the second type with edit rights must start the type form with pk 2 as a long
        // extra.
        waitFor(() -> {
            android.content.Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(AddOrEditNotebookTypeActivity.class.getName()) && next.getLongExtra("pk", 0) == 2;
        });
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void aStudentSeesNotebooksUnderMonthHeaders() {
        signInStudent();
        NotebookTestOverviewActivity activity = launch(NotebookTestOverviewActivity.class);
        waitFor(() -> texts(activity).contains("Science notebook check 2"));
        // The expected month header is worked out from today plus ten days and formatted as "MMMM
        // yyyy", a full month name then the year. This keeps the assertion in line with the seeded
        // due dates on any run date.
        String shown = texts(activity), month = LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("MMMM yyyy"));
        // The overview must begin with this exact sequence of lines for the first schedule. The
        // test reads these lines in screen order.
        assertTrue(shown, shown.startsWith("Notebook\nEnglish notebook check 1\nClass Work\nEnglish\nBy: Meena Pillai\nDue On: ") && shown.contains(month));
        assertTrue(shown, shown.contains("Checked") && shown.contains("Submitted\n") && shown.contains("Due Date: "));
        // 11 is the adapter count for the student's own section. Schedules of other sections are
        // left out.
        assertEquals("the section's schedules only", 11, ((StickyListHeadersListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());
    }
}
