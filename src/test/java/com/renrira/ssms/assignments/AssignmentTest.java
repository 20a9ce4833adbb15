/*
 * Robolectric tests that sign in as staff, open the assignment list and detail screens against the
 * test server, and check what the screens show. The list passes the tapped assignment's pk to the
 * detail screen in the "assignment_pk" extra. The other tests launch the detail screen directly
 * with a pk and an optional "submission" flag. Each test waits on visible text or toasts, because
 * the screens fill in only after the server answers arrive.
 */
package com.renrira.ssms.assignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The teacher's assignments and an assignment's details and submissions pages. */
public class AssignmentTest extends AppTest {

    @Test
    public void staffOpensAssignmentWithItsSubmissions() {
        signInStaff();
        AssignmentsActivity list = launch(AssignmentsActivity.class);
        ListView rows = list.findViewById(R.id.assignment_list);
        // The list loads asynchronously, so the test waits for both rows before it reads them or
        // clicks one.
        waitFor(() -> rows.getCount() == 2);
        assertTrue(texts(list).contains("Essay: My School (English)"));
        rows.getChildAt(1).performClick();
        Intent intent = nextStarted();
        // The second row carries pk 1, and the same intent is reused below to launch the detail
        // screen.
        assertEquals(1, intent.getLongExtra("assignment_pk", 0));

        AssignmentDetailActivity detail = launch(AssignmentDetailActivity.class, intent);
        // Waiting for both the submission count and a checked mark ensures the submissions part
        // has loaded, not just the details.
        waitFor(() -> texts(detail).contains("3 submitted") && texts(detail).contains("Checked, marks 9/10"));
        String texts = texts(detail);
        assertTrue(texts, texts.contains("Plant Cell Model") && texts.contains("VIII-A, VIII-B") && texts.contains("By: Anita Sharma"));
        assertTrue(texts.contains("DETAILS") && texts.contains("SUBMISSIONS") && texts.contains("Sneha Iyer"));

        // Back answers the caller with RESULT_OK.
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withoutSubmissionsOnlyDetailsAndUnknownAssignmentFails() {
        signInStaff();
        // Assignment 2 has no submissions, so the tab layout is hidden and no empty-submissions
        // text is shown either.
        AssignmentDetailActivity detail = launch(AssignmentDetailActivity.class, new Intent(app(), AssignmentDetailActivity.class).putExtra("assignment_pk", 2L));
        waitFor(() -> texts(detail).contains("Essay: My School"));
        assertEquals(View.GONE, detail.findViewById(R.id.tab_layout).getVisibility());
        assertFalse(texts(detail).contains("No submissions yet"));

        // An intent without "assignment_pk" makes the screen report the assignment as not found in
        // a toast.
        launch(AssignmentDetailActivity.class, new Intent(app(), AssignmentDetailActivity.class));
        waitFor(() -> "Assignment not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anotherTeachersSubmissionsAreNotShown() {
        signInStaff();
        // Asking for the submissions of assignment 3 still shows its details, but a toast reports
        // it as not found and its submitter's name stays off the screen.
        AssignmentDetailActivity detail = launch(AssignmentDetailActivity.class, new Intent(app(), AssignmentDetailActivity.class)
                .putExtra("assignment_pk", 3L).putExtra("submission", true));
        waitFor(() -> texts(detail).contains("Fractions Worksheet"));
        waitFor(() -> "Assignment not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(detail).contains("Aman Singh"));
    }
}
