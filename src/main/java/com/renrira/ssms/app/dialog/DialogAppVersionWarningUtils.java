/*
 * Builds and shows an update notice on each showDialog call; the mandatory flag fixed at
 * construction decides whether back and outside taps dismiss it, whether a Later button appears,
 * and whether OK closes the activity.
 */
package com.renrira.ssms.app.dialog;

import android.app.Activity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Tells the user that a newer version is out; a mandatory update cannot be put off.
 */
public class DialogAppVersionWarningUtils {

    private final Activity activity;
    private final boolean mandatory;

    public DialogAppVersionWarningUtils(Activity activity, boolean mandatory) {
        this.activity = activity;
        this.mandatory = mandatory;
    }

    public void showDialog(String latestVersion, Runnable onCancel) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity)
                .setTitle("Update available")
                .setMessage("Version " + latestVersion + " of the app is available. Please update.")
                .setCancelable(!mandatory)
                .setPositiveButton("OK", (dialog, which) -> {
                    // For a mandatory update OK also finishes the activity, so the user cannot
                    // carry on past the notice.
                    if (mandatory) activity.finish();
                });
        // onCancel runs only for Later, not when back or an outside tap dismisses the dialog, and
        // it must be non-null when the update is optional.
        if (!mandatory) builder.setNegativeButton("Later", (dialog, which) -> onCancel.run());
        builder.show();
    }
}
