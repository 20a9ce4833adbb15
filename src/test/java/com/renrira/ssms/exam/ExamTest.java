/*
 * Drives the student's term results screens and the staff marks entry screen against the server's
 * database. Student tests pick a term from a list, follow the started intent into the term screen
 * and read its table row by row. Staff tests lay out every row of the marks list, type into the
 * row fields, press save, then read back what the server's tables hold. Spinner contents are
 * compared as pipe-joined strings, so a whole list is checked in one assertion.
 */
package com.renrira.ssms.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.student.ExamResultActivity;
import com.renrira.ssms.student.ExamTermActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;

import java.time.Duration;

/** A term's results as a table, and the entry of exam marks and skill marks. */
public class ExamTest extends AppTest {

    /**
     * Joins the texts of one table row, turning the line breaks between cells into "|". The header
     * row, for example, reads "Subject|Periodic Test|Half Yearly|Overall".
     */
    private static String row(TableLayout table, int index) {
        return texts(table.getChildAt(index)).trim().replace('\n', '|');
    }

    @Test
    public void termResultsShowAsATableOfSubjectsByAssessment() {
        signInStudent();
        ExamResultActivity terms = launch(ExamResultActivity.class);
        ListView list = terms.findViewById(R.id.list);
        // The term list fills asynchronously, so the test waits until both terms have arrived
        // before clicking the first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 1);
        Intent intent = nextStarted();
        assertEquals(1L, intent.getLongExtra("term_pk", 0));

        ExamTermActivity activity = launch(ExamTermActivity.class, intent);
        TableLayout table = activity.findViewById(R.id.table);
        // Five children: the header row plus one row per subject.
        waitFor(() -> table.getChildCount() == 5);
        assertEquals("Term 1", ((android.widget.TextView) activity.findViewById(R.id.term_name)).getText().toString());
        assertEquals("Subject|Periodic Test|Half Yearly|Overall", row(table, 0));
        // Overall adds only the numeric marks: 17 + 66 gives 83, while AB or "-" leaves the other
        // mark as it is (19, 14.5), and a subject with no marks shows "-".
        assertEquals("English|17|66|83", row(table, 1));
        assertEquals("Mathematics|19|AB|19", row(table, 2));
        assertEquals("Science|14.5|-|14.5", row(table, 3));
        assertEquals("Social Studies|-|-|-", row(table, 4));
    }

    /**
     * Returns the marks list once exactly count rows are attached. The fixed height and zero
     * weight override the layout, so the RecyclerView binds every row rather than only those that
     * fit the screen.
     */
    private static RecyclerView rows(UploadExamMarksActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A tall list, so that every row is laid out.
        list.getLayoutParams().height = 4000;
        ((android.widget.LinearLayout.LayoutParams) list.getLayoutParams()).weight = 0;
        list.requestLayout();
        // Each poll advances the main looper by 20 ms, so posted layout and binding work runs
        // between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter() != null && list.getChildCount() == count;
        });
        return list;
    }

    /**
     * Focus is given before setText and taken away after it, so whatever the row does on losing
     * focus runs with the new text.
     */
    private static void type(RecyclerView list, int row, int field, String marks) {
        EditText edit = list.getChildAt(row).findViewById(field);
        edit.requestFocus();
        edit.setText(marks);
        edit.clearFocus();
    }

    @Test
    public void examMarksAreCheckedThenSaved() {
        signInStaff();
        UploadExamMarksActivity activity = launch(UploadExamMarksActivity.class);
        // VIII-A, Term 1, English, Periodic Test: four students, Rahul's and Sneha's marks saved.
        RecyclerView list = rows(activity, 4);
        assertEquals("17", ((EditText) list.getChildAt(0).findViewById(R.id.marks_gain)).getText().toString());
        // Typed in without the field ever losing focus (as the device stand-in types).
        ((EditText) list.getChildAt(1).findViewById(R.id.marks_gain)).setText("25");
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 25 is above the 20 marks of the assessment: the field is highlighted and nothing is sent.
        assertEquals(R.drawable.border_1dp_rounded_error, shadowOf(list.getChildAt(1).findViewById(R.id.marks_gain).getBackground()).getCreatedFromResId());
        // Student 4 still holds the 12 saved earlier, showing that the rejected save wrote
        // nothing.
        assertEquals("12", server.db.where("exam_marks", "student_pk", 4).get(0).get("marks").getAsString());
        // Rows 2 and 3 get 12 and 13 (10 + i).
        for (int i = 2; i < 4; i++) type(list, i, R.id.marks_gain, String.valueOf(10 + i));
        // "18.50" is stored as "18.5", as asserted below.
        type(list, 1, R.id.marks_gain, "18.50");
        activity.findViewById(R.id.save).performClick();
        // A record appearing for student 10 shows that the second save reached the server.
        waitFor(() -> server.db.where("exam_marks", "student_pk", 10).size() == 1);
        JsonObject sneha = server.db.where("exam_marks", "student_pk", 4).get(0);
        assertEquals("18.5", sneha.get("marks").getAsString());
        assertEquals("13", server.db.where("exam_marks", "student_pk", 10).get(0).get("marks").getAsString());
    }

    /**
     * Joins a spinner's items with "|". A spinner with no adapter yet gives an empty string, so
     * waitFor can poll this before the spinner is filled.
     */
    private static String items(android.app.Activity activity, int spinner) {
        android.widget.SpinnerAdapter adapter = ((Spinner) activity.findViewById(spinner)).getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.append(i > 0 ? "|" : "").append(adapter.getItem(i));
        return out.toString();
    }

    @Test
    public void termsSubjectsAndSkillsFollowTheSection() {
        signInStaff();
        UploadExamMarksActivity marks = launch(UploadExamMarksActivity.class);
        rows(marks, 4);
        assertEquals("Term 1|Term 2", items(marks, R.id.term));
        // IX-A sits Term 1 only and is taught three subjects.
        ((Spinner) marks.findViewById(R.id.section)).setSelection(2);
        // Changing the section reloads the groups asynchronously, so the test waits for the new
        // subjects before checking the terms.
        waitFor(() -> items(marks, R.id.group).equals("English|Mathematics|Science"));
        assertEquals("Term 1", items(marks, R.id.term));
        // The "skill_marks" extra switches the same activity to skill entry, where the group
        // spinner lists skill groups instead of subjects.
        UploadExamMarksActivity skills = launch(UploadExamMarksActivity.class, new Intent(app(), UploadExamMarksActivity.class).putExtra("skill_marks", true));
        waitFor(() -> items(skills, R.id.group).equals("Co-Scholastic|Personality"));
        ((Spinner) skills.findViewById(R.id.section)).setSelection(2);
        waitFor(() -> items(skills, R.id.group).equals("Co-Scholastic"));
    }

    @Test
    public void skillMarksAreSavedForTheChildSkill() {
        signInStaff();
        UploadExamMarksActivity activity = launch(UploadExamMarksActivity.class, new Intent(app(), UploadExamMarksActivity.class).putExtra("skill_marks", true));
        RecyclerView list = rows(activity, 4);
        // The part spinner starts on its first skill, and row 0 shows that skill's saved mark of
        // 8.
        assertEquals("Art Education", String.valueOf(((Spinner) activity.findViewById(R.id.part)).getSelectedItem()));
        assertEquals("8", ((EditText) list.getChildAt(0).findViewById(R.id.marks)).getText().toString());
        type(list, 1, R.id.marks, "11");
        activity.findViewById(R.id.save).performClick();
        // Straight after saving 11 the table still holds one record. Once row 1 holds 9, a save
        // leaves four records, one per student row.
        assertEquals(1, server.db.table("exam_skill_results").size());
        type(list, 1, R.id.marks, "9");
        activity.findViewById(R.id.save).performClick();
        waitFor(() -> server.db.table("exam_skill_results").size() == 4);
        assertEquals("9", server.db.where("exam_skill_results", "student_pk", 4).get(0).get("marks").getAsString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
