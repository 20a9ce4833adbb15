/*
 * Runs the app-update check for one activity, using either Play in-app updates or a legacy version
 * dialog. The constructor sets the update type from the cached user: IMMEDIATE when the update is
 * mandatory, FLEXIBLE otherwise. It also registers a result launcher and subscribes to
 * install-state events. checkForUpdate starts a flow, the launcher sends its result to
 * handleResult, and onStateUpdate and onResume turn a finished flexible download into a restart
 * snackbar. The host must call onResume and onDestroy from its own lifecycle callbacks.
 */
package com.renrira.ssms.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.renrira.ssms.app.dialog.DialogAppVersionWarningUtils;
import com.renrira.ssms.user.model.User;

public class AppUpdateHelper implements InstallStateUpdatedListener {
    /**
     * True on API 21 and above; below that, checkForUpdate never queries Play.
     */
    public static final boolean IN_APP_UPDATE_AVAILABLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    private final Activity activity;
    private final ActivityResultLauncher<IntentSenderRequest> launcher;
    private final AppUpdateManager appUpdateManager;
    /**
     * Set once for the helper's lifetime and compared in every branch below, so a change to the
     * user's mandatory flag takes effect only in a new helper.
     */
    private final int appUpdateType;
    private final User user;

    /**
     * When true, checkForUpdate shows the legacy dialog instead of querying Play.
     */
    private boolean useLegacyUpdateFlow = false;
    /**
     * Optional; runs when the Play flow returns RESULT_CANCELED or when the legacy dialog reports
     * a cancel.
     */
    private Runnable onAppUpdateCancel;

    public AppUpdateHelper(ComponentActivity component) {
        activity = component;
        user = Util.getUser(activity);
        // A null user yields FLEXIBLE.
        appUpdateType = (user != null && user.isMandatoryAppUpdate()) ?
                AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;

        // AndroidX requires this registration before the activity reaches STARTED, so the helper
        // must be built early, for example in onCreate.
        launcher = component.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                result -> handleResult(result.getResultCode(), result.getData()));

        appUpdateManager = AppUpdateManagerFactory.create(component.getApplicationContext());
        // Paired with onDestroy; until that runs, the manager keeps calling onStateUpdate on this
        // helper.
        appUpdateManager.registerListener(this);
    }

    public void checkForUpdate() {
        // Below API 21 with the legacy flag off, neither branch does anything and no prompt
        // appears.
        if (!IN_APP_UPDATE_AVAILABLE || useLegacyUpdateFlow) {
            // The dialog appears only when the cached user reports an update, and its cancel path
            // uses the same callback as the Play flow.
            if (useLegacyUpdateFlow && user != null && user.isAppUpdateAvailable()) {
                DialogAppVersionWarningUtils dialog = new DialogAppVersionWarningUtils(activity, user.isAppUpdateMandatory());
                dialog.showDialog(String.valueOf(user.getLatest_app_version()), this::notifyUpdateCancelled);
            }
        } else {
            // No failure listener is attached, so a failed query shows nothing.
            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(appUpdateInfo -> {
                        // Both checks must pass. For example, an available update that allows only
                        // FLEXIBLE is skipped when appUpdateType is IMMEDIATE.
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
                            startUpdate(appUpdateInfo);
                        }
                    });
        }
    }

    private void startUpdate(AppUpdateInfo appUpdateInfo) {
        // The flow's outcome comes back through launcher into handleResult.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                launcher,
                AppUpdateOptions.newBuilder(appUpdateType).build());
    }

    /**
     * Displays the snackbar notification and call to action.
     * Needed only for Flexible app update
     */
    private void flexibleUpdateDownloadCompleted() {
        // The indefinite length keeps the prompt until RESTART is tapped, which calls
        // completeUpdate to install the downloaded update.
        Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE
                )
                .setAction("RESTART", view -> appUpdateManager.completeUpdate())
                .setActionTextColor(Color.WHITE)
                .show();
    }

    /**
     * Checks that the update is not stalled during 'onResume()'.
     */
    public void onResume() {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    // Checking again on resume means a download that finished while the activity
                    // was paused still gets the restart snackbar.
                    if (appUpdateType == AppUpdateType.FLEXIBLE
                            && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        flexibleUpdateDownloadCompleted();
                    } else if (appUpdateType == AppUpdateType.IMMEDIATE) {
                        // For IMMEDIATE, the flow is started again with the same type options.
                        if (appUpdateInfo.updateAvailability()
                                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            // If an in-app update is already running, resume the update.
                            startUpdate(appUpdateInfo);
                        }
                    }
                });
    }

    public void onDestroy() {
        appUpdateManager.unregisterListener(this);
    }

    /**
     * Displays updates state for FLEXIBLE flow
     */
    @Override
    public void onStateUpdate(@NonNull InstallState state) {
        // IMMEDIATE downloads are ignored here; only FLEXIBLE needs the manual restart prompt.
        if (state.installStatus() == InstallStatus.DOWNLOADED
                && appUpdateType == AppUpdateType.FLEXIBLE) {
            flexibleUpdateDownloadCompleted();
        }
    }

    private void handleResult(int result, @Nullable Intent data) {
        // RESULT_OK and any other code fall through with no action.
        if (result == Activity.RESULT_CANCELED) {
            notifyUpdateCancelled();
        } else if (result == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
            showMessage("Result RESULT_IN_APP_UPDATE_FAILED");
        }
    }

    private void notifyUpdateCancelled() {
        if (onAppUpdateCancel != null)
            onAppUpdateCancel.run();
    }

    /**
     * Uses the legacy update dialog instead of the in-app update flow.
     */
    public AppUpdateHelper setUseLegacyUpdateFlow(boolean useLegacyUpdateFlow) {
        // Returns this so setters can be chained after construction and before checkForUpdate.
        this.useLegacyUpdateFlow = useLegacyUpdateFlow;
        return this;
    }

    public AppUpdateHelper setOnAppUpdateCancel(Runnable onAppUpdateCancel) {
        this.onAppUpdateCancel = onAppUpdateCancel;
        return this;
    }

    private void showMessage(String message) {
        // Shows the raw text as a toast on the host activity.
        Util.showToast(activity, message);
    }
}
