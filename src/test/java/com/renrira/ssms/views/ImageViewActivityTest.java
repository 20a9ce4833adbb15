/*
 * Covers two ways into full-screen images. ImageViewActivity.start is called from a view of a
 * plain screen, and the result is checked for its URL extra, its shared-element name and its back
 * behaviour. A tap on the staff photo screen's image starts ProfilePictureActivity with the staff
 * name as its bar title. Each started intent is taken with nextStarted and launched explicitly.
 */
package com.renrira.ssms.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.base.SimpleScreenActivity;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.ucrop.UpdateStaffImageActivity;

import org.junit.Test;

/** The full-screen image: opened from a tapped view; back shrinks the image, then leaves; a picture with its caption. */
public class ImageViewActivityTest extends AppTest {

    @Test
    public void showsImageAndLeavesAfterShrinking() {
        Activity caller = launch(SimpleScreenActivity.class);
        // R.id.extras is the view handed to start as the tapped view; the URL points at the test
        // server's files path.
        ImageViewActivity.start(caller, server.baseUrl() + "files/pass.png", caller.findViewById(R.id.extras));
        Intent intent = nextStarted();
        assertEquals(server.baseUrl() + "files/pass.png", intent.getStringExtra(ImageViewActivity.KEY_IMAGE_URL));
        ImageViewActivity activity = launch(ImageViewActivity.class, intent);
        PhotoView photo = activity.findViewById(R.id.imageView);
        assertEquals(ImageViewActivity.NAME_LARGE_IMAGE_SHARED_ELEMENT, photo.getTransitionName());
        // The first back press shrinks the photo to WRAP_CONTENT height at once, and the finish
        // follows later, which is why the test waits for it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, photo.getLayoutParams().height);
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staffPhotoOpensFullScreenWithItsCaption() {
        signInStaff();
        Intent staff = new Intent(app(), UpdateStaffImageActivity.class)
                .putExtra("staff_image", server.baseUrl() + "files/staff.png").putExtra("staff_name", "Anita Sharma");
        // The image click on a screen built from staff_image and staff_name is what starts
        // ProfilePictureActivity.
        launch(UpdateStaffImageActivity.class, staff).findViewById(R.id.image).performClick();
        ProfilePictureActivity picture = launch(ProfilePictureActivity.class, nextStarted());
        assertEquals("Anita Sharma", picture.getSupportActionBar().getTitle().toString());
        PhotoView photo = picture.findViewById(R.id.imageView);
        // The test ends by waiting for a drawable from the staff.png URL to be set on the photo.
        waitFor(() -> photo.getDrawable() != null);
    }
}
