/*
 * Drives the staff photo screen under Robolectric. open builds the screen's intent with editable
 * true, whether the photo is the signed-in staff member's, and a staff pk. pickAndCrop answers the
 * gallery request with a file, runs the real crop activity on the request that follows, and hands
 * its result back. picture writes a small PNG to the cache directory to be picked. The tests cover
 * the own-photo upload, another member's upload, a refused upload for an unknown pk, the camera
 * permission path, and a screen without extras that hides both pickers.
 */
package com.renrira.ssms.ucrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.renrira.ssms.R;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.util.Util;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The staff photo: picked from the gallery, cropped, uploaded; the camera behind its permission. */
public class UpdateStaffImageTest extends AppTest {

    private UpdateStaffImageActivity open(long staffPk, boolean currentStaff) {
        // For the own photo the tests pass pk 0, then read staff pk 1 from the server, so the pk
        // here is not what picks the row in that case.
        Intent intent = new Intent(app(), UpdateStaffImageActivity.class).putExtra("editable", true)
                .putExtra("update_for_current_staff", currentStaff).putExtra("staff_user_pk", staffPk);
        return launch(UpdateStaffImageActivity.class, intent);
    }

    /** Picks the file in the gallery and lets the crop screen answer. */
    private static void pickAndCrop(UpdateStaffImageActivity activity, File picture) {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.button_crop).performClick();
        // The crop button's click starts the gallery request; answering that start with RESULT_OK
        // and the picture's file URI plays the user's choice.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadow.getNextStartedActivity();
        // The crop intent is run in a UCropActivity built and set up from it, and whatever result
        // code and intent it ends with are fed back to the screen.
        ShadowActivity cropShadow = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        shadow.receiveResult(crop, cropShadow.getResultCode(), cropShadow.getResultIntent());

    }

    private File picture(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 ARGB bitmap compressed to PNG at quality 100 gives the crop step an image
            // it can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void ownPhotoIsUploadedAndTheDashboardRestarts() throws Exception {
        signInStaff();
        pickAndCrop(open(0, true), picture("me.png"));
        // The stored user's photo turning non-null marks the end of the upload, so the server row
        // is read only after this wait.
        waitFor(() -> Util.getUser(app()).getPhoto() != null);
        String url = server.db.find("staff", "pk", 1).get("image").getAsString();
        // The stored URL must end in SampleCropImage.jpg, and the same URL must be saved as the
        // signed-in user's photo.
        assertTrue(url, url.endsWith("/SampleCropImage.jpg"));
        assertEquals(url, Util.getUser(app()).getPhoto());
        // After the own photo is updated, the staff dashboard is started.
        assertEquals(StaffDashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anotherStaffsPhotoReturnsFirstUserAndARefusedUploadCancels() throws Exception {
        signInStaff();
        UpdateStaffImageActivity other = open(3, false);
        pickAndCrop(other, picture("meena.png"));
        waitFor(other::isFinishing);
        // For another staff member the screen finishes with RESULT_FIRST_USER rather than
        // RESULT_OK, and that member's server row now holds a .jpg image.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(other).getResultCode());
        assertTrue(server.db.find("staff", "pk", 3).get("image").getAsString().endsWith(".jpg"));

        // With pk 99 the upload is refused, and the screen finishes with RESULT_CANCELED instead.
        UpdateStaffImageActivity nobody = open(99, false);
        pickAndCrop(nobody, picture("nobody.png"));
        waitFor(nobody::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(nobody).getResultCode());
    }

    @Test
    public void cameraWaitsForItsPermissionAndAViewOnlyScreenHasNoPickers() {
        signInStaff();
        UpdateStaffImageActivity activity = open(0, false);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.button_camera_pick).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The denial is delivered by calling onRequestPermissionsResult directly with the
        // request's code and permission names.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera is Required to Upload/Update Photo", ShadowToast.getTextOfLatestToast());
        // After the denial a toast explains the need, and a new permission prompt is started for
        // the same permission, read from the system prompt's names extra.
        assertEquals(request.requestedPermissions[0], shadow.getNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.button_camera_pick).performClick();
        // Once CAMERA is granted, the same click starts a capture intent; idling the main looper
        // runs the work the click posted.
        ShadowLooper.idleMainLooper();
        Uri output = shadow.getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output URI must come from the app's FileProvider authority.
        assertEquals("com.renrira.ssms.apsagroha.fileprovider", output.getAuthority());

        // Launched without the editable extra, the screen hides both the crop and camera buttons.
        UpdateStaffImageActivity viewOnly = launch(UpdateStaffImageActivity.class);
        assertEquals(View.GONE, viewOnly.findViewById(R.id.button_crop).getVisibility());
        assertEquals(View.GONE, viewOnly.findViewById(R.id.button_camera_pick).getVisibility());
    }
}
