/*
 * Builds and launches a uCrop session from an Activity and turns the crop result into a compressed
 * image URI. The setters only fill fields and return the handler for chaining. startUCrop copies
 * those fields into the shared UCrop.Options and starts cropping into a cache file, so settings
 * changed after launch do not affect that session. The host activity must forward its
 * onActivityResult here. That method returns a URI for the compressed crop, or null, showing a
 * toast when something fails.
 */
package com.renrira.ssms.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.razorpay.R;
import com.yalantis.ucrop.UCrop;
import com.renrira.ssms.helper.ContentUriUtils;
import com.renrira.ssms.helper.FileUtils;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.CompressorFileUtil;
import com.renrira.ssms.util.Util;

import java.io.File;
import java.io.IOException;

public class UCropHandler {

    /**
     * 100 keeps full quality when the crop is written as JPEG, unless setCompressionQuality
     * changes it.
     */
    private static final int DEFAULT_COMPRESSION_QUALITY = 100;

    private static final Bitmap.CompressFormat DEFAULT_COMPRESSION_FORMAT = Bitmap.CompressFormat.JPEG;

    private final Activity activity;
    private boolean freeStyleCropEnabled = true;
    private boolean hideBottomControls = false;
    private int compressionQuality = DEFAULT_COMPRESSION_QUALITY;
    private Bitmap.CompressFormat compressionFormat = DEFAULT_COMPRESSION_FORMAT;
    /**
     * These three colours default to theme attributes read in the constructor; the setters can
     * override them any time before startUCrop.
     */
    private int toolbarColor;
    private int statusBarColor;
    private int toolbarWidgetColor;
    /**
     * One Options instance is reused, and initOptions overwrites the same seven settings on each
     * launch.
     */
    private UCrop.Options options;

    public UCropHandler(Activity activity) {
        this.activity = activity;
        toolbarColor = Colors.getColorAttr(activity, R.attr.colorPrimary);
        statusBarColor = Colors.getColorAttr(activity, R.attr.colorPrimaryDark);
        toolbarWidgetColor = Colors.getColorAttr(activity, com.rajat.pdfviewer.R.attr.colorOnPrimary);
        options = new UCrop.Options();
    }

    public UCropHandler setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    public UCropHandler setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public UCropHandler setToolbarWidgetColor(int toolbarWidgetColor) {
        this.toolbarWidgetColor = toolbarWidgetColor;
        return this;
    }

    public UCropHandler setFreeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public UCropHandler setHideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    public UCropHandler setCompressionQuality(int compressionQuality) {
        this.compressionQuality = compressionQuality;
        return this;
    }

    public UCropHandler setCompressionFormat(Bitmap.CompressFormat format) {
        this.compressionFormat = format;
        return this;
    }

    /**
     * The output is named after the source: a source named photo becomes photo_cropped, then
     * Util.appendTimestamp adds its part, then .jpg. An empty or null name falls back to
     * SampleCroppedImage.
     */
    public void startUCrop(@NonNull Uri sourceUri) {
        // Options are refreshed first so that the latest setter values reach uCrop.
        initOptions();
        String name = ContentUriUtils.getName(activity, sourceUri);
        if (TextUtils.isEmpty(name)) name = "SampleCroppedImage";
        name += "_cropped";
        name = Util.appendTimestamp(name);
        name += ".jpg";

        // The output is a file URI in the app cache directory; uCrop's result comes back through
        // the activity's onActivityResult.
        UCrop.of(sourceUri, Uri.fromFile(new File(activity.getCacheDir(), name)))
                .withOptions(options)
                .start(activity);
    }

    private void initOptions() {
        options.setCompressionFormat(compressionFormat);
        options.setCompressionQuality(compressionQuality);
        options.setHideBottomControls(hideBottomControls);
        options.setFreeStyleCropEnabled(freeStyleCropEnabled);
        options.setToolbarColor(toolbarColor);
        options.setStatusBarColor(statusBarColor);
        options.setToolbarWidgetColor(toolbarWidgetColor);
    }

    /**
     * Handles the result of the UCrop activity.
     *
     * @param requestCode The request code.
     * @param resultCode  The result code.
     * @param data        The Intent containing the result.
     * @return The cropped image URI, or null if cropping failed.
     */
    public Uri onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        // Only a successful crop request yields a URI; an OK result for any other request returns
        // null.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            return handleCropResult(data);
        }
        // Errors are reported whatever the request code, and null is then returned as well.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
        return null;
    }

    private Uri handleCropResult(Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            // Any exception from reading or compressing the crop becomes a toast with its message
            // and a null result.
            try {
                File file = getCompressedFile(resultUri);
                // Returns the URI that ContentUriUtils gives for the compressed file, not uCrop's
                // raw output URI.
                return ContentUriUtils.getUriForFile(activity, file);
            } catch (Exception e) {
                Util.showToast(activity, e.getMessage());
                return null;
            }
        } else {
            Util.showToast(activity, com.renrira.ssms.R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_LONG);
            return null;
        }
    }

    private File getCompressedFile(Uri resultUri) throws IOException {
        // Copies the cropped content into a File through CompressorFileUtil; FileUtils may then
        // shrink it if it counts as large.
        File file = CompressorFileUtil.from(activity, resultUri);
        return FileUtils.compressFileIfLarge(activity, file);
    }

    private void handleCropError(Intent data) {
        final Throwable cropError = UCrop.getError(data);
        // Uses uCrop's own error message when there is one, and otherwise shows a generic toast.
        if (cropError != null) {
            Util.showToast(activity, cropError.getMessage(), Toast.LENGTH_LONG);
        } else {
            Util.showToast(activity, com.renrira.ssms.R.string.toast_unexpected_error, Toast.LENGTH_SHORT);
        }
    }
}
