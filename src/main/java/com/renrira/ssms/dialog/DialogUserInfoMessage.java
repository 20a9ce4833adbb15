/*
 * Shows a Material alert dialog with the given title and message and a single OK button that
 * dismisses it.
 */
package com.renrira.ssms.dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A message for the user with an OK button.
 */
public class DialogUserInfoMessage {

    /**
     * When cancelable is false, back presses and outside taps leave the dialog open, so OK is the
     * only way to close it.
     */
    public void showDialog(Context context, String title, String message, boolean cancelable) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
