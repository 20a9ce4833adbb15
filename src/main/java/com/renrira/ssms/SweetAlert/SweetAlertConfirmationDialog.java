/*
 * Wraps a Material alert dialog builder as a fluent confirmation prompt: the setters only record
 * title, button text, listener and cancel flag, and show() applies them to the builder and
 * displays the dialog.
 */
package com.renrira.ssms.SweetAlert;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** A question with a confirm button (its text set by setConfirmationText) and, if shown, Cancel. */
public class SweetAlertConfirmationDialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertConfirmationDialog dialog);
    }

    private final MaterialAlertDialogBuilder builder;
    /**
     * Label used when setConfirmationText is never called.
     */
    private String confirmationText = "OK";
    /**
     * May stay null, in which case the confirm button only dismisses the dialog.
     */
    private OnSweetClickListener confirmListener;
    private boolean showCancel;

    public SweetAlertConfirmationDialog(Context context) {
        builder = new MaterialAlertDialogBuilder(context);
    }

    public SweetAlertConfirmationDialog setTitleText(String title) {
        builder.setTitle(title);
        return this;
    }

    public SweetAlertConfirmationDialog setConfirmationText(String text) {
        confirmationText = text;
        return this;
    }

    public SweetAlertConfirmationDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertConfirmationDialog showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public void show() {
        // Buttons are added here rather than in the setters, so only values set before show() take
        // effect; the listener receives this wrapper, not the platform dialog.
        builder.setPositiveButton(confirmationText, (d, which) -> {
            if (confirmListener != null) confirmListener.onClick(this);
        });
        if (showCancel) builder.setNegativeButton("Cancel", null);
        builder.show();
    }
}
