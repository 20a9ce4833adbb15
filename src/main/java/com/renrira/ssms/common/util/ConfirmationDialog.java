package com.renrira.ssms.common.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A yes/no question. Buttons read "Yes" and "No" unless retitled; a null listener only closes.
 */
public class ConfirmationDialog {

    private final MaterialAlertDialogBuilder builder;
    private String positiveTitle = "Yes";
    private String negativeTitle = "No";
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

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
        return builder.setPositiveButton(positiveTitle, positiveListener).setNegativeButton(negativeTitle, negativeListener).show();
    }
}
