/*
 * Drives the homework detail screen against the fake server in `server.db`. `open` launches the
 * screen and waits for its four subject rows, `row` picks one row by index, and `save` clicks save
 * and waits for the success toast. As staff, one test edits a subject's text and removes the
 * seeded attachment. It then attaches a file by answering the screen's content-picker request,
 * saves, and checks the stored rows and a reopened screen. As a student, the other test expects a
 * refusal toast and no stored homework.
 */
package com.renrira.ssms.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Today's homework of a class section, edited in place subject by subject. */
public class HomeworkTest extends AppTest {

    private UploadHomeworkDetailActivity open() {
        UploadHomeworkDetailActivity activity = launch(UploadHomeworkDetailActivity.class);
        // The count of four comes from the seeded subjects, so `open` depends on that seed. A
        // different count leaves the wait unsatisfied.
        waitFor(() -> ((LinearLayout) activity.findViewById(R.id.subject_list)).getChildCount() == 4);
        return activity;
    }

    private static View row(Activity activity, int index) {
        return ((LinearLayout) activity.findViewById(R.id.subject_list)).getChildAt(index);
    }

    private void save(Activity activity) {
        activity.findViewById(R.id.save_button).performClick();
        // Waiting for the success toast, not for a server row, means a caller can read `server.db`
        // straight after `save` returns.
        waitFor(() -> "Homework saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teacherEditsTextAndFilesInPlace() throws Exception {
        signInStaff();
        UploadHomeworkDetailActivity activity = open();
        assertTrue(texts(activity).contains("Read chapter 5 and draw a leaf.") && texts(activity).contains("chapter5.pdf"));
        ((EditText) row(activity, 0).findViewById(R.id.homework_detail_item_edit_text)).setText("Learn ten new words.");
        // The later checks depend on this click. Row 2's delete button removes the seeded
        // chapter5.pdf: its `homework_attachments` row with pk 1 is gone, and the reopened screen
        // no longer lists it.
        row(activity, 2).findViewById(R.id.delete_button).performClick();

        // A picked file is stored at once and listed under its subject.
        File file = File.createTempFile("poem", ".txt");
        Files.writeString(file.toPath(), "Twinkle twinkle");
        row(activity, 0).findViewById(R.id.attachment_btn).performClick();
        // The attachment button has to start an activity for a result. `receiveResult` then hands
        // back the temp file's URI as if the user had picked it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waiting for the file name under row 0 makes sure the picked file has been stored before
        // `save` runs.
        waitFor(() -> texts(row(activity, 0)).contains(file.getName()));
        save(activity);

        JsonObject english = server.db.find("homework", "subject_pk", 1);
        assertEquals("Learn ten new words.", english.get("homework").getAsString());
        // Exactly one attachment is left: the new file. The deleted chapter5.pdf no longer counts.
        assertEquals(1, english.getAsJsonArray("attachments").size());
        assertNull(server.db.find("homework_attachments", "pk", 1));
        // A second screen loads from the server again, so it proves that the edits were stored and
        // not just kept in the first screen's views.
        UploadHomeworkDetailActivity again = open();
        assertTrue(texts(again).contains("Learn ten new words.") && texts(again).contains(file.getName()));
        assertTrue(!texts(again).contains("chapter5.pdf"));
    }

    @Test
    public void studentCannotAssignHomework() {
        signInStudent();
        UploadHomeworkDetailActivity activity = open();
        ((EditText) row(activity, 1).findViewById(R.id.homework_detail_item_edit_text)).setText("Nothing");
        activity.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Only staff can assign homework".equals(ShadowToast.getTextOfLatestToast()));
        // The student's save must leave no homework row for subject pk 2, the subject the test
        // edits in row 1.
        assertNull(server.db.find("homework", "subject_pk", 2));
    }
}
