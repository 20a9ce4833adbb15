/*
 * Tests the circular detail screen against the test server's circulars. Most tests open the screen
 * by pk through open, which signs in a staff member first, then wait for the asynchronous load
 * before they check text, attachment rows, started intents or toasts. The download test builds the
 * activity through a controller so that it can stop and restart the screen and see the row change
 * after the file is saved. Other tests hand a whole Circular to the screen, cover missing and
 * unknown pks, read the description aloud, and check that an edit result is passed back to the
 * caller.
 */
package com.renrira.ssms.circulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.renrira.ssms.R;
import com.renrira.ssms.circulars.model.Circular;
import com.renrira.ssms.common.WebViewLinkActivity;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.util.FileFinder;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;


/** A circular's detail: loaded by pk or handed over, attachments, download/open, read-aloud, edit. */
public class CircularDetailTest extends AppTest {

    /**
     * Signs in a staff member before launching. A null pk leaves the circular_pk extra out
     * entirely, which is how the missing-pk case is reached.
     */
    private CircularDetailActivity open(String pk) {
        signInStaff();
        Intent intent = new Intent(app(), CircularDetailActivity.class);
        if (pk != null) intent.putExtra("circular_pk", pk);
        return launch(CircularDetailActivity.class, intent);
    }

    /**
     * Each attachment gets its own child view in the attachments container, in the order of the
     * circular's attachments, so index 0 is the first attachment.
     */
    private View row(Activity activity, int index) {
        return ((LinearLayout) activity.findViewById(R.id.attachments)).getChildAt(index);
    }

    @Test
    public void loadsByPkWithAttachments() {
        CircularDetailActivity activity = open("1");
        waitFor(() -> texts(activity).contains("Winter timings"));
        assertTrue(texts(activity).contains("Buses leave half an hour later"));
        // Circular 1 has four attachments, in this order: a PDF, an image, a video and a link. The
        // checks below rely on that order.
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.attachments)).getChildCount());
        assertTrue(texts(row(activity, 0)).contains("winter_timings.pdf"));
        // The file has not been downloaded yet, so the row offers Download rather than Open.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.download_button).getVisibility());
        // An image file gets a thumbnail; a video shows its source; a link opens inside the app.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.imageview_layout).getVisibility());
        assertTrue(texts(row(activity, 2)).contains("YouTube"));
        // For a video, a click on the whole row opens the player, and the player's id travels in
        // the video_id extra.
        row(activity, 2).performClick();
        assertEquals("ad2025hl", nextStarted().getStringExtra("video_id"));
        // The link row has its own Open button, and the address is passed inside the menu
        // parameters of the in-app web screen.
        row(activity, 3).findViewById(R.id.button_open).performClick();
        Intent link = nextStarted();
        assertEquals(WebViewLinkActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("menu_parameters").contains("demo.school/calendar"));
    }

    @Test
    public void downloadThenOpenAfterRestart() {
        signInStaff();
        // Built through a controller rather than launch, so that the same activity can later be
        // paused, stopped and restarted.
        ActivityController<CircularDetailActivity> controller = Robolectric.buildActivity(CircularDetailActivity.class,
                new Intent(app(), CircularDetailActivity.class).putExtra("circular_pk", "1")).setup();
        CircularDetailActivity activity = controller.get();
        waitFor(() -> ((LinearLayout) activity.findViewById(R.id.attachments)).getChildCount() == 4);
        row(activity, 0).findViewById(R.id.download_button).performClick();
        // Saved where FileFinder looks, then opened; back on the screen the row offers Open.
        waitFor(() -> "Downloaded winter_timings.pdf".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(FileFinder.getFile(activity, "winter_timings.pdf", "Circular Attachments").isFile());
        // After the file is saved, the screen immediately starts a view intent to open it.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        controller.pause().stop().restart().start().resume();
        View open = row(activity, 0).findViewById(R.id.button_open);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The open intent carries the PDF MIME type, so the system picks a PDF viewer.
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void handedCircularIsShownWithoutLoading() {
        signInStaff();
        // The JSON is turned into a Circular with an empty description and no attachments, and it
        // is passed whole under the circular extra.
        Circular circular = Util.convert("{\"pk\": 9, \"title\": \"Handed over\", \"date\": \"2025-10-01\", \"description\": \"\"}", Circular.class);
        CircularDetailActivity activity = launch(CircularDetailActivity.class, new Intent(app(), CircularDetailActivity.class).putExtra("circular", circular));
        // The title shows right away with no wait, because nothing is loaded from the server.
        assertTrue(texts(activity).contains("Handed over"));
        // No description and no attachments: both blocks make way.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_layout_webview_circular).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.attachments).getVisibility());
    }

    @Test
    public void missingOrUnknownPk() {
        open(null);
        // Without a pk the screen reports the problem at once and loads nothing.
        assertEquals("Circular pk not defined.", ShadowToast.getTextOfLatestToast());
        CircularDetailActivity activity = open("99");
        // Pk 99 does not exist on the test server, so the load ends in a not-found toast.
        waitFor(() -> "Circular not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(activity).contains("Winter timings"));
        // Nothing loaded: there is nothing to read aloud.
        shadowOf(activity).clickMenuItem(R.id.tts_action);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Description is empty"));
    }

    @Test
    public void readsDescriptionAloud() {
        CircularDetailActivity activity = open("1");
        waitFor(() -> texts(activity).contains("Winter timings"));
        shadowOf(activity).clickMenuItem(R.id.tts_action);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The spoken text is the description of circular 1, starting from its first words.
        assertTrue(speech.getLastSpokenText().startsWith("From 10 November"));
        // The edit action is offered only to a caller that says the circular is editable.
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.edit_action).isVisible());
    }

    @Test
    public void emptyDescriptionIsNotRead() {
        CircularDetailActivity activity = open("3");
        waitFor(() -> texts(activity).contains("Science exhibition"));
        shadowOf(activity).clickMenuItem(R.id.tts_action);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Description is empty"));
        // The action stays enabled after the empty-description dialog, so the user can try it
        // again.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.tts_action).isEnabled());
    }

    @Test
    public void editedCircularGoesBackToCaller() {
        signInStaff();
        // The editable extra is what makes the edit action available here.
        Intent intent = new Intent(app(), CircularDetailActivity.class).putExtra("circular_pk", "2").putExtra("editable", true);
        CircularDetailActivity activity = launch(CircularDetailActivity.class, intent);
        waitFor(() -> texts(activity).contains("Parent-teacher meeting"));
        shadowOf(activity).clickMenuItem(R.id.edit_action);
        Intent edit = nextStarted();
        assertEquals(AddNewCircularActivity.class.getName(), edit.getComponent().getClassName());
        // The pk arrives as the string "2" and is forwarded to the edit screen as a long.
        assertEquals(2L, edit.getLongExtra("circularPk", 0));
        // Acts as if the edit screen returned OK with an edited title.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("circular_pk", 2L).putExtra("title", "PTM moved"));
        // The detail screen answers with its own result code, hands the edited data on to its
        // caller, and finishes.
        assertEquals(213, shadowOf(activity).getResultCode());
        assertEquals("PTM moved", shadowOf(activity).getResultIntent().getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }
}
