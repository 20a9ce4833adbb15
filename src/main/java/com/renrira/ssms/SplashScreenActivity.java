/*
 * Startup screen that decides where the app goes next. onCreate reads whether an institute must be
 * chosen and migrates stored data, then on Android 13 and later asks for the notification
 * permission if it is missing; executeSplash runs next whether or not it was granted.
 * executeSplash opens institute selection or fetches the institute. A fetched institute leads to
 * login, OTP verification or the dashboard for the stored user, and a failed or empty fetch shows
 * a dialog whose dismissal closes the splash.
 */
package com.renrira.ssms;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.common.util.SdkUtil;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.Arrays;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Chosen once when the class loads: R and later drop the write-storage permission, and 13 and
     * later swap the storage permissions for the media ones and add notifications.
     */
    public static String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            REQUIRED_PERMISSIONS = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }

        // On 13 and later both checks pass, so this later assignment is the one kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            REQUIRED_PERMISSIONS = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.POST_NOTIFICATIONS
            };
        }
    }

    private boolean shouldAskForInstitute;

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires; the callback ignores the grant map, so the splash goes on even after a denial.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions -> executeSplash()
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Check if we need to ask for Institute ID
        shouldAskForInstitute = Util.isAskForInstituteId(this);
        // Migrate legacy data to ensure backward compatibility
        Util.maintainBackwardCompatibility(this, AppContextHelper.getInstituteId(this));

        // Only POST_NOTIFICATIONS is requested here, not the whole REQUIRED_PERMISSIONS list.
        if (SdkUtil.isVersion(Build.VERSION_CODES.TIRAMISU) &&
                !isPermissionsGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            permissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
        } else {
            executeSplash();
        }
    }

    public static final String MSG_PERMISSION_ACCESS = "Please give proper permissions to access application.";

    private void onPermissionResult(Boolean[] results) {

        // allMatch is true on an empty array, so no results count as all granted.
        boolean allGranted = Arrays.stream(results).allMatch(res -> res);
        if (allGranted) {
            executeSplash();
        } else {
            Util.showToast(this, MSG_PERMISSION_ACCESS);
            finish();
        }

    }

    private boolean isPermissionsGranted(String... permissions) {
        // With no permissions passed this returns true.
        return Arrays.stream(permissions).allMatch(this::isPermissionGranted);
    }

    private boolean isPermissionGranted(String permission) {
        int code = ContextCompat.checkSelfPermission(this, permission);
        return (code == PackageManager.PERMISSION_GRANTED);
    }

    private void executeSplash() {
        // Ask for the Institute ID only when required and the user has no base URL;
        // otherwise go on with fetching the institute.

        if (shouldAskForInstitute && !Util.hasBaseUrlInUser(this)) {
            // Show Landing Page ONLY if user has no baseUrl
            InstituteSelectionActivity.start(this);
        } else {
            fetchInstitute();
        }
    }

    /**
     * A null institute or a failed fetch shows an error dialog, and the splash closes when it is
     * dismissed.
     */
    private void fetchInstitute() {
        Institute.fetch(this, new Callback<Institute>() {
            @Override
            public void onSuccess(Institute result) {

                if (result == null) {
                    // The splash closes when the dialog is dismissed.
                    showErrorDialog("Empty Institute");
                } else {
                    saveAndLoadData();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                showErrorDialog("Unable to load institute");
            }
        });
    }


    /**
     * No stored user sends the app to login; otherwise the user's state decides the next screen.
     */
    private void saveAndLoadData() {
        User user = Util.getUser(this);

        if (user != null) {
            loadApplicationDataFor(user);
        } else {
            Util.goToLogin(this);
        }
    }

    /**
     * The OK button has no listener and only dismisses; any dismissal, back press included,
     * finishes the splash.
     */
    private void showErrorDialog(String error) {
        new MaterialAlertDialogBuilder(this)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setTitle("Error")
                .setMessage(error)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    private void loadApplicationDataFor(User user) {

        // An unverified user goes to OTP and the splash closes at once.
        if (!user.isVerified()) {
            OTPActivity.start(this);
            finish();
        } else {
            // A tapped notification starts the app with its data as extras: they go on to the
            // dashboard, which opens the notification's screen.
            Util.switchUser(this, user, response -> {
                AppContextHelper.startDashboardActivity(this, getIntent().getExtras());
                finish();
            });
        }

    }


}
