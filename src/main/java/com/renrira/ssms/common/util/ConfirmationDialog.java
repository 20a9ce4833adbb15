/*
 * The builder is made once, with title and message; from() leaves the title null. Button titles
 * and listeners are only stored by the chained setters, and they reach the builder when show()
 * runs. So changes made after show() do not affect a dialog already shown.
 */
package com.renrira.ssms.common.util;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.helper.util.DefaultOnShowListener;

import androidx.appcompat.app.AlertDialog;

/** A yes/no question; "Yes" and "No" unless titled otherwise. A null listener just closes. */
public class ConfirmationDialog {
    private final MaterialAlertDialogBuilder builder;
    private String positiveTitle = "Yes", negativeTitle = "No";
    private DialogInterface.OnClickListener positiveListener, negativeListener;

    public ConfirmationDialog(Context context, String title, String message) {
        builder = new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message);
    }

    public static ConfirmationDialog from(Context context, String message) {
        return new ConfirmationDialog(context, null, message);
    }

    public ConfirmationDialog setPositiveButtonTitle(String title) {
        positiveTitle = title;
        return this;
    }

    public ConfirmationDialog setNegativeButtonTitle(String title) {
        negativeTitle = title;
        return this;
    }

    public ConfirmationDialog setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public ConfirmationDialog setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public AlertDialog show() {
        // Buttons are set again on the same builder at each call, so a second show() makes a new
        // dialog with the latest titles and listeners.
        AlertDialog dialog = builder.setPositiveButton(positiveTitle, positiveListener)
                .setNegativeButton(negativeTitle, negativeListener).create();
        // Set before show() so the listener is in place when the dialog first appears.
        dialog.setOnShowListener(new DefaultOnShowListener());
        dialog.show();
        return dialog;
    }
}
