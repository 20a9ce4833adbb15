/*
 * Reaches the gallery through the staff dashboard and scrolls its album list to load a second
 * page. It then opens the last album's detail and its photo viewer, loads an album by key, and
 * checks the empty state. openMenu is public because the fee tests also start screens through the
 * dashboard with it.
 */
package com.renrira.ssms.gallery.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The media gallery: paged albums from the dashboard, an album's detail, the empty gallery. */
public class MediaGalleryTest extends AppTest {

    /** Taps the staff dashboard's menu labelled text; the screen it starts. */
    public static Intent openMenu(String text) {
        // A fresh dashboard is built for each call, apart from the screen launched afterwards with
        // the returned intent.
        StaffDashboardActivity dashboard = Robolectric.buildActivity(StaffDashboardActivity.class).setup().get();
        View label = find(dashboard.getWindow().getDecorView(), text);
        while (!label.hasOnClickListeners()) label = (View) label.getParent();
        label.performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /**
     * Searches depth-first for the first TextView whose text equals text exactly, returning null
     * when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pagedAlbumsFromDashboardThenDetail() {
        signInStaff();
        Intent menu = openMenu("Media Gallery");
        MediaActivity activity = launch(MediaActivity.class, menu);
        RecyclerView list = activity.findViewById(R.id.list_rv);
        // The first page holds at least ten albums, and this user is not offered the add button.
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals(View.GONE, activity.findViewById(R.id.add_fab).getVisibility());
        // Newest first; scrolling to the end loads the last two albums.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // scrollToPosition only requests a layout, so the holder for position 11 exists once
        // layout has run.
        waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        View last = list.findViewHolderForAdapterPosition(11).itemView;
        // The card's texts are read top to bottom and joined by line breaks.
        assertTrue(texts(last).contains("Annual Day 2025\n2025-01-10\n1\nSchool desk\nPictures from the Annual Day celebrations."));
        last.performClick();
        MediaDetailActivity detail = launch(MediaDetailActivity.class, nextStarted());
        waitFor(() -> texts(detail).contains("Annual Day 2025"));
        // The carousel's first child holds one view per photo: one here, three in the album opened
        // by key.
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.carousel_view)).getChildAt(0);
        assertEquals(1, pages.getChildCount());
        pages.getChildAt(0).performClick();
        assertEquals(ScrollableMediaGalleryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notificationAlbumWithSeveralPhotos() {
        signInStaff();
        // The album key is passed as the string "3".
        MediaDetailActivity detail = launch(MediaDetailActivity.class, new Intent(app(), MediaDetailActivity.class).putExtra("gallery_pk", "3"));
        waitFor(() -> texts(detail).contains("Science Exhibition 2025"));
        assertEquals(3, ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.carousel_view)).getChildAt(0)).getChildCount());
    }

    @Test
    public void emptyGalleryShowsEmptyView() {
        // The albums are removed before signing in, so the list is empty from the first fetch.
        server.db.table("media_albums").asList().clear();
        signInStaff();
        MediaActivity activity = launch(MediaActivity.class);
        waitFor(() -> texts(activity).contains("No data found"));
    }
}
