/*
 * Exercises the online lecture screens against the fake server. It covers the staff list with
 * paging, deletion and role rights, the staff detail with start, reminder and resources, and the
 * student detail with attendance, joining and a new intent. It also checks that a bad token sends
 * the user to login. `openList` waits until the list holds Photosynthesis, and `names` reads row
 * names from the list's adapter items. `nextView` skips started intents up to the next
 * `ACTION_VIEW` one, so it finds a link or meeting being opened behind other started screens.
 * `confirm` accepts the latest `AlertDialog`.
 */
package com.renrira.ssms.onlinelecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.helper.youtube.YouTubeStandalonePlayer;
import com.renrira.ssms.onlinelecture.model.OnlineLectureListItem;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Staff lecture list and detail, the student's lecture detail, and the rules they rest on. */
public class LectureTest extends AppTest {

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private OnlineLectureActivity openList() {
        OnlineLectureActivity activity = launch(OnlineLectureActivity.class);
        // Waiting on the adapter names, not on the views' text, works even when Photosynthesis is
        // not laid out.
        waitFor(() -> names(activity).contains("Photosynthesis"));
        return activity;
    }

    /** The names of the rows the list holds (only the first rows are laid out on the small screen). */
    private static String names(OnlineLectureActivity activity) {
        StickyListHeadersListView list = activity.findViewById(R.id.lecture_list);
        StringBuilder names = new StringBuilder();
        // `getItemAtPosition` returns the data item whether or not its row is on screen, so the
        // count covers the whole loaded list.
        for (int i = 0; i < list.getCount(); i++) names.append(((OnlineLectureListItem) list.getItemAtPosition(i)).getName()).append('\n');
        return names.toString();
    }

    private Intent nextView() {
        Intent intent = nextStarted();
        while (intent != null && !Intent.ACTION_VIEW.equals(intent.getAction())) intent = nextStarted();
        return intent;
    }

    @Test
    public void staffListsTodaysLecturesAndDeletesOne() {
        signInStaff();
        OnlineLectureActivity activity = openList();
        // Today's three lectures by start time under one date header; tomorrow's draft is outside the range.
        assertEquals("Algebra Revision\nCell Structure\nPhotosynthesis\n", names(activity));
        // The texts come from the views that are laid out, so these checks use details of the
        // first rows only.
        String texts = texts(activity);
        // The spaces around VIII-A make the check match the section as a whole word.
        assertTrue(texts, texts.contains("waiting to get live") && texts.contains("By: Ravi Kumar") && texts.contains(" VIII-A "));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_lecture).getVisibility());

        StickyListHeadersListView list = activity.findViewById(R.id.lecture_list);
        OnlineLectureListItem cell = null;
        // If no item is named "Cell Structure", `cell` stays null and the next assertion throws.
        for (int i = 0; i < list.getCount(); i++) {
            OnlineLectureListItem item = (OnlineLectureListItem) list.getItemAtPosition(i);
            if (item.getName().equals("Cell Structure")) cell = item;
        }
        assertTrue(cell.isEditLectureAttendance());
        // `deleteLecture` is called directly with the item, which skips the row's menu. `confirm`
        // then accepts its dialog.
        activity.deleteLecture(cell);
        confirm();
        waitFor(() -> !names(activity).contains("Cell Structure"));
        assertNull(server.db.find("lectures", "pk", 3));
        // Deleting a lecture must also remove its attendance rows.
        assertTrue(server.db.where("lecture_attendance", "lecture_pk", 3).isEmpty());

        // With the server gone the row stays and the user is told.
        server.stop();
        // After `server.stop()` the delete request fails. Row 0, Algebra Revision, must stay
        // listed, and the error toast must appear.
        activity.deleteLecture((OnlineLectureListItem) list.getItemAtPosition(0));
        confirm();
        waitFor(() -> "Error Deleting Lecture.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(names(activity).contains("Algebra Revision"));
    }

    @Test
    public void listPagesByThirty() {
        for (int i = 0; i < 34; i++) {
            // Each copy of lecture 2 loses its pk, so `insert` stores it as a new row under the
            // name "Extra i".
            JsonObject row = server.db.find("lectures", "pk", 2).deepCopy();
            row.remove("pk");
            row.addProperty("name", "Extra " + i);
            server.db.insert("lectures", row);
        }
        signInStaff();
        StickyListHeadersListView list = launch(OnlineLectureActivity.class).findViewById(R.id.lecture_list);
        // The first page holds 30 rows.
        waitFor(() -> list.getCount() == 30);
        list.setSelection(29);
        // Selecting row 29 fetches the rest. 37 is the 34 copies plus the three seeded lectures of
        // today, so the copies share lecture 2's date range.
        waitFor(() -> list.getCount() == 37);
    }

    @Test
    public void withoutLecturePermissionsNoAddOrRowMenu() {
        // Replacing the `lectures` block with an empty object takes every lecture right away from
        // staff. The add button and the row menu must then hide.
        server.db.find("roles", "role", "staff").getAsJsonObject("permissions").add("lectures", new JsonObject());
        signInStaff();
        OnlineLectureActivity activity = openList();
        assertEquals(View.GONE, activity.findViewById(R.id.add_lecture).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.more_button).getVisibility());
    }

    @Test
    public void staffStartsLectureAndSendsReminder() {
        signInStaff();
        StaffOnlineLectureDetailActivity activity = launch(StaffOnlineLectureDetailActivity.class,
                StaffOnlineLectureDetailActivity.createIntent(app(), "zoom", "live", 4, true, false));
        waitFor(() -> texts(activity).contains("Reading Comprehension"));
        assertTrue(texts(activity).contains("VIII-A"));
        // The join button stays hidden until the lecture is started.
        assertEquals(View.GONE, activity.findViewById(R.id.join_button).getVisibility());
        activity.findViewById(R.id.start_button).performClick();
        // Starting asks for confirmation. Once confirmed, the lecture is marked started on the
        // server, the join button shows, and the meeting link opens as a VIEW intent.
        confirm();
        waitFor(() -> activity.findViewById(R.id.join_button).getVisibility() == View.VISIBLE);
        assertTrue(server.db.find("lectures", "pk", 4).get("started").getAsBoolean());
        assertEquals("https://zoom.example/j/1004", nextView().getDataString());
        assertTrue(texts(activity).contains("live"));

        activity.findViewById(R.id.lectureReminderButton).performClick();
        // The reminder toast reports how many students the seeded section holds.
        waitFor(() -> "Reminder sent to 8 students".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lectureResourcesOpenTheirViewer() {
        signInStaff();
        StaffOnlineLectureDetailActivity activity = launch(StaffOnlineLectureDetailActivity.class,
                StaffOnlineLectureDetailActivity.createIntent(app(), "zoom", "live", 1, true, false));
        waitFor(() -> texts(activity).contains("Photosynthesis explained"));
        android.widget.LinearLayout rows = activity.findViewById(R.id.attachment_container);
        // Lecture 1 has three resources: a video in row 0, a downloadable file in row 1 and a link
        // in row 2.
        assertEquals(3, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.download_file).getVisibility());
        rows.getChildAt(0).findViewById(R.id.youtube_thumbnail).performClick();
        // The video thumbnail starts the in-app player with the video id as a string extra.
        Intent player = nextStarted();
        assertEquals(YouTubeStandalonePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("sQK3Yr4Sc_k", player.getStringExtra("video_id"));
        rows.getChildAt(2).findViewById(R.id.open_link_view).performClick();
        assertEquals("https://example.org/photosynthesis", nextView().getDataString());
        // A lecture that is over offers no reminder.
        StaffOnlineLectureDetailActivity past = launch(StaffOnlineLectureDetailActivity.class,
                StaffOnlineLectureDetailActivity.createIntent(app(), "zoom", "live", 3, true, false));
        // Lecture 3 is over, so its reminder button must be hidden.
        waitFor(() -> texts(past).contains("Cell Structure"));
        assertEquals(View.GONE, past.findViewById(R.id.lectureReminderButton).getVisibility());
    }

    @Test
    public void studentSeesAttendanceAndJoinsLiveLecture() {
        signInStudent();
        StudentLectureDetailActivity past = launch(StudentLectureDetailActivity.class, StudentLectureDetailActivity.createIntent(app(), 3));
        waitFor(() -> texts(past).contains("Cell Structure"));
        // For a past lecture the student sees the stored attendance and join time, and no join
        // button.
        assertTrue(texts(past), texts(past).contains("Present") && texts(past).contains("Joined On: 07:32 AM"));
        assertEquals(View.GONE, past.findViewById(R.id.join_button).getVisibility());

        // Opened from a notification, whose data come as text.
        StudentLectureDetailActivity live = launch(StudentLectureDetailActivity.class,
                new Intent(app(), StudentLectureDetailActivity.class).putExtra(StudentLectureDetailActivity.PARAM_LECTURE_PK, "1"));
        // The pk was passed as a String extra and must still load lecture 1.
        waitFor(() -> texts(live).contains("Photosynthesis"));
        assertTrue(texts(live).contains("Not Marked"));
        live.findViewById(R.id.join_button).performClick();
        confirm();
        // Joining records a row in `lecture_joins`, shows the join time and opens the meeting
        // link.
        waitFor(() -> texts(live).contains("Joined On:"));
        assertEquals("https://zoom.example/j/1001", nextView().getDataString());
        assertNotNull(server.db.find("lecture_joins", "lecture_pk", 1));
    }

    @Test
    public void aLectureDeliveredToTheOpenScreenStaysAfterJoining() {
        signInStudent();
        StudentLectureDetailActivity activity = launch(StudentLectureDetailActivity.class, StudentLectureDetailActivity.createIntent(app(), 3));
        waitFor(() -> texts(activity).contains("Cell Structure"));
        // The new intent is delivered to the same activity instance, which must switch from
        // lecture 3 to lecture 1.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, StudentLectureDetailActivity.createIntent(app(), 1));
        waitFor(() -> texts(activity).contains("Photosynthesis"));
        activity.findViewById(R.id.join_button).performClick();
        confirm();
        // Joining reloads the lecture on screen: the one the new intent named.
        waitFor(() -> texts(activity).contains("Joined On:"));
        assertTrue(texts(activity).contains("Photosynthesis"));
    }

    @Test
    public void studentCannotOpenAnotherSectionsLecture() {
        signInStudent();
        StudentLectureDetailActivity activity = launch(StudentLectureDetailActivity.class, StudentLectureDetailActivity.createIntent(app(), 5));
        // Lecture 5 belongs to another section. The student gets a not-found toast, and none of
        // its details appear.
        waitFor(() -> "Lecture not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(activity).contains("Map Reading"));
    }

    @Test
    public void badTokenSendsStaffToLogin() {
        signInStaff();
        // Changing the stored token on the server makes the signed-in token fail. The list screen
        // must then start `LoginActivity` and clear the saved user.
        server.db.find("accounts", "username", "staff").addProperty("token", "changed");
        launch(OnlineLectureActivity.class);
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertNull(com.renrira.ssms.util.Util.getUser(app()));
    }
}
