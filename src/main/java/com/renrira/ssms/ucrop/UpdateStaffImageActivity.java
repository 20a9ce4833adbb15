/*
 * Shows a staff member's picture and, when the launching intent marks it editable, lets the user
 * replace it from the gallery or the camera. Either source goes through startCropActivity into
 * uCrop, and the crop result is compressed and posted as a multipart upload with the staff user pk
 * from the intent. On success the activity either updates and caches the signed-in user's photo
 * and opens the dashboard, or returns RESULT_FIRST_USER to its caller. If the upload fails, it
 * deletes the upload file and finishes with RESULT_CANCELED. cameraUri is saved across recreation
 * so the camera's photo can still be found when its result arrives.
 */
package com.renrira.ssms.ucrop;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.DataCallback;
import com.renrira.ssms.helper.FileUtils;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.PermissionLauncher;
import com.renrira.ssms.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateStaffImageActivity extends BaseActivity {

    private static final String TAG = "UpdateStaffImage";

    /**
     * Request codes that onActivityResult uses to route results: gallery picks use 1 and camera
     * captures use 2.
     */
    private static final int REQUEST_SELECT_PICTURE = 0x01;

    private static final int REQUEST_PICK_FROM_CAMERA = 2;

    /**
     * Every crop writes to the same cache file, SampleCropImage.jpg, replacing the one before it.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";

    /**
     * The JPEG quality handed to uCrop for the crop output.
     */
    private static final int DEFAULT_COMPRESSION_QUALITY = 80;
    /**
     * Built in the constructor with pickFromCamera as the action given for the camera permission.
     */
    private final PermissionLauncher permissionLauncher;
    private ImageView imageView;
    private boolean editable;
    /**
     * The content URI the camera writes to. It is saved in onSaveInstanceState and restored in
     * onCreate so it survives the activity being recreated while the camera app is open.
     */
    private Uri cameraUri;
    /**
     * Comes from the update_for_current_staff extra; it decides between refreshing the signed-in
     * user and returning a result to the caller.
     */
    private boolean updateForCurrentStaff = false;

    public UpdateStaffImageActivity() {
        permissionLauncher = new PermissionLauncher(this, this::pickFromCamera);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored before the UI is built so that a pending camera result can find its file.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
        }

        setContentView(R.layout.activity_update_student_image);

        setupToolbar("Update Image", null, true);

        // Both flags default to false, so a launch without extras is view-only.
        editable = getIntent().getBooleanExtra("editable", false);
        updateForCurrentStaff = getIntent().getBooleanExtra("update_for_current_staff", false);

        setupUI();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by request code: gallery and camera results start a crop, and a crop result
        // starts the upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE) {
                // The URI of the picked item comes from the returned intent's data.
                startCropActivity(data.getData());
            } else if (requestCode == REQUEST_PICK_FROM_CAMERA) {
                // The camera result is read through the URI chosen before the camera was launched,
                // not through the returned intent.
                startCropActivity(cameraUri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        // Checked separately because uCrop reports failures with RESULT_ERROR rather than
        // RESULT_OK.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void setupUI() {

        imageView = findViewById(R.id.image);
        String imageUrl = getIntent().getStringExtra("staff_image");
        String imageInfo = getIntent().getStringExtra("staff_name");

        Glide.with(getApplicationContext())
                .load(imageUrl)
                .placeholder(R.drawable.default_staff)
                .into(imageView);

        // Tapping opens a full view only for a non-blank URL, passing the staff name as imageInfo.
        if (imageUrl != null && imageUrl.trim().length() > 0)
            imageView.setOnClickListener(v -> {
                Intent i = new Intent(this, ProfilePictureActivity.class);
                i.putExtra("image", imageUrl);
                i.putExtra("imageInfo", imageInfo);
                startActivity(i);
            });


        // Screens that are not editable hide both pick buttons rather than disabling them.
        if (editable) {
            findViewById(R.id.button_crop).setOnClickListener(view -> pickFromGallery());
            // The camera opens only through the permission launcher, which is asked for CAMERA
            // first.
            findViewById(R.id.button_camera_pick).setOnClickListener(view -> permissionLauncher.launch(Manifest.permission.CAMERA));
        } else {
            findViewById(R.id.button_camera_pick).setVisibility(View.GONE);
            findViewById(R.id.button_crop).setVisibility(View.GONE);
        }

        findViewById(R.id.cancel).setOnClickListener(v -> finish());
    }

    private void pickFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // GET_CONTENT with CATEGORY_OPENABLE limits the choices to images that can be opened as
        // streams.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), REQUEST_SELECT_PICTURE);
    }

    private void startCropActivity(@NonNull Uri uri) {
        UCrop of = UCrop.of(uri,
                Uri.fromFile(new File(getCacheDir(), SAMPLE_CROPPED_IMAGE_NAME + ".jpg")));

        config(of).start(this);
    }

    @NonNull
    private UCrop config(UCrop of) {
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(DEFAULT_COMPRESSION_QUALITY);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(Util.getAttrColor(this, com.rajat.pdfviewer.R.attr.colorSurface));
        options.setStatusBarColor(Util.getAttrColor(this, R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(Util.getAttributeColor(this, com.rajat.pdfviewer.R.attr.colorOnSurface));
        return of.withOptions(options);
    }

    private void handleCropResult(Intent data) {
        final Uri resultUri = UCrop.getOutput(data);

        // A null output URI shows a toast and leaves the screen open without uploading anything.
        if (resultUri != null) {

            compressAndUpload(resultUri);

        } else {
            Util.showToast(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT);
        }
    }

    private void saveCroppedImage(Uri resultUri) {

        // Only file-scheme URIs are accepted, because the copy opens the URI's path directly; any
        // other URI shows a generic error.
        if (resultUri != null && resultUri.getScheme().equals("file")) {
            try {
                copyFileToDownloads(resultUri);
            } catch (Exception e) {
                Util.showToast(this, e.getMessage(), Toast.LENGTH_SHORT);
                Log.e(TAG, resultUri.toString(), e);
            }
        } else {
            Util.showToast(this, getString(R.string.toast_unexpected_error), Toast.LENGTH_SHORT);
        }
    }

    private void copyFileToDownloads(Uri croppedFileUri) throws Exception {

        showProgress("Cropping Image.");

        String downloadsDirectoryPath;

        // From Android 10 the copy goes to the app-specific Downloads folder; earlier versions use
        // the shared public Downloads folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadsDirectoryPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } else {
            downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }

        // Prefixes the current time in milliseconds to the crop's file name, giving something like
        // 1700000000000_SampleCropImage.jpg.
        String filename = String.format(Util.getDefaultLocale(), "%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());

        File saveFile = new File(downloadsDirectoryPath, filename);

        FileInputStream inStream = new FileInputStream(croppedFileUri.getPath());
        FileOutputStream outStream = new FileOutputStream(saveFile);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        // Copies the whole source file to the new file in one channel transfer before the streams
        // are closed.
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();

        // The saved copy, not the cache file, is the one uploaded.
        uploadFile(saveFile);
    }

    private void compressAndUpload(Uri resultUri) {
        // The crop URI is turned into a File, and that file may be shrunk before it is uploaded.
        uploadFile(FileUtils.compressFileIfLarge(this, Util.convertUriToFile(this, resultUri)));
    }

    private void handleCropError(Intent data) {
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Util.showToast(this, cropError.getMessage(), Toast.LENGTH_LONG);
        } else {
            Util.showToast(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT);
        }
    }

    private void pickFromCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to a new file, named with the current milliseconds, in the app's external
        // Downloads folder.
        String folderPath = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String nameOfFile = "nameOfFile" + System.currentTimeMillis() + ".jpg";
        File image = new File(folderPath, nameOfFile);

        // A FileProvider content URI lets the camera app write the file; the same URI is kept in
        // cameraUri for reading the result.
        Uri uriSavedImage = cameraUri = FileProvider.getUriForFile(this, "com.renrira.ssms.apsagroha.fileprovider", image);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
        cameraIntent.putExtra("return data", true);
        startActivityForResult(cameraIntent, REQUEST_PICK_FROM_CAMERA);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow goes through onBack instead of the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void uploadFile(File fileToUpload) {

        User user = Util.getUser(this);
        // This role string is passed as the first argument to uploadStaffImage, along with the
        // user's token.
        String role = "mobile";

        AppService service = ServiceLoader.createService(AppService.class);

        // The image is sent as the form field named file, under its own file name.
        RequestBody filePart = RequestBody.create(MediaType.parse("image/jpg"), fileToUpload);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file",
                fileToUpload.getName(), filePart);
        // The second part is the staff user pk as plain text, or 0 when the extra is missing.
        RequestBody dataPart = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(getIntent().getLongExtra("staff_user_pk", 0)));

        showProgress("Uploading Image.");

        Call<JsonObject> call = service.uploadStaffImage(role, user.getToken(), file, dataPart);
        // Both failure paths delete the upload file, set RESULT_CANCELED and finish. hideProgress
        // sits in finally so it still runs if the delete throws.
        call.enqueue(new DataCallback<JsonObject>(this) {
            @Override
            protected void failure(Throwable jsonObjectThrowable) {
                try {
                    fileToUpload.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    setResult(RESULT_CANCELED);
                    finish();
                    hideProgress();
                }
            }

            @Override
            protected void failure(Response<JsonObject> jsonObjectResponse) {
                try {
                    fileToUpload.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    setResult(RESULT_CANCELED);
                    finish();
                    hideProgress();
                }
            }

            @Override
            protected void success(Response<JsonObject> response) {
                JsonObject staffImageResponse = response.body();
                hideProgress();
                // When the body has no url, the progress indicator is hidden, but no result is set
                // and the activity stays open.
                if (staffImageResponse != null && staffImageResponse.has("url")) {
                    String imageUrl = staffImageResponse.get("url").getAsString();
                    try {
                        fileToUpload.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // For the signed-in staff member, the new URL is written into the cached
                        // user before the app jumps to the dashboard.
                        if (updateForCurrentStaff) {
                            user.setPhoto(imageUrl);
                            CacheHelper.cacheUser(getBaseContext(), user, false, false);
                            AppContextHelper.startDashboardActivity(UpdateStaffImageActivity.this);
                        } else {
                            // RESULT_FIRST_USER tells the caller that the upload succeeded.
                            setResult(RESULT_FIRST_USER);
                            finish();
                        }
                    }
                }
            }
        });
    }
}
