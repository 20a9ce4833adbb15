/*
 * Tests the downloads category browser with staff signed in. The tests open it from its menu entry
 * or with a start category given as menu_parameters JSON. names reads the list's text, one line
 * per row, and tap waits until a row's view holder is bound before it clicks it. Tapping a
 * category with children shows the children and sets the title to that category. Back goes up one
 * level and restores the title, and at the top level it finishes the activity. A category without
 * children opens ShowDownloadsActivity instead.
 */
package com.renrira.ssms.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.gallery.media.MediaGalleryTest;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;

/** All downloads: the category tree, back up through it, leaf categories, menu parameters. */
public class AllDownloadsTest extends AppTest {

    private static String names(AllDownloadsActivity activity) {
        return texts(activity.findViewById(R.id.recycle_view_list));
    }

    private static void tap(AllDownloadsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycle_view_list);
        // findViewHolderForAdapterPosition returns null until that row is bound, so the click
        // waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void browsesTreeAndBack() {
        signInStaff();
        AllDownloadsActivity activity = launch(AllDownloadsActivity.class, MediaGalleryTest.openMenu("All Downloads"));
        // Every name in texts ends with a newline, including the last one.
        waitFor(() -> names(activity).equals("Syllabus\nHoliday Homework\nForms\n"));
        tap(activity, 0);
        waitFor(() -> names(activity).equals("Class VIII\nClass IX\n"));
        assertEquals("Syllabus", activity.getSupportActionBar().getTitle());
        tap(activity, 0);
        waitFor(() -> names(activity).equals("Term 1\nTerm 2\n"));
        // Back goes up one level instead of closing the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> names(activity).equals("Class VIII\nClass IX\n"));
        assertEquals("Syllabus", activity.getSupportActionBar().getTitle());
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> names(activity).equals("Syllabus\nHoliday Homework\nForms\n"));
        assertEquals("All Downloads", activity.getSupportActionBar().getTitle());
        // A leaf category opens its files.
        tap(activity, 1);
        // Holiday Homework, the second row, has no subcategories, so the tap opens its files with
        // pk 2 and its name.
        Intent files = nextStarted();
        assertEquals(ShowDownloadsActivity.class.getName(), files.getComponent().getClassName());
        assertEquals(2L, files.getLongExtra("pk", 0));
        assertEquals("Holiday Homework", files.getStringExtra("category_name"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // At the top level, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuParametersPickStartCategory() {
        signInStaff();
        AllDownloadsActivity activity = launch(AllDownloadsActivity.class,
                new Intent(app(), AllDownloadsActivity.class).putExtra("menu_parameters", "{\"pk\": 3}"));
        // With pk 3 given, the browser starts inside that category instead of at the top level.
        waitFor(() -> names(activity).equals("Admission\nTransport\n"));
    }

    @Test
    public void emptyCategoryTellsSo() {
        signInStaff();
        AllDownloadsActivity activity = launch(AllDownloadsActivity.class,
                new Intent(app(), AllDownloadsActivity.class).putExtra("menu_parameters", "{\"pk\": 8}"));
        // Category 8 has nothing under it, so the screen shows the empty text instead of a list.
        waitFor(() -> texts(activity).contains("Downloads Not Available"));
    }
}
