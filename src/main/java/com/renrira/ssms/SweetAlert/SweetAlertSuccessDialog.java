package com.renrira.ssms.SweetAlert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.R;

/**
 * A dialog that tells of a success: a check mark, its title and an OK button.
 */
public class SweetAlertSuccessDialog {
    private final MaterialAlertDialogBuilder builder;

    public SweetAlertSuccessDialog(Context context) {
        builder = new MaterialAlertDialogBuilder(context).setIcon(R.drawable.ic_check).setPositiveButton("OK", null);
    }

    public SweetAlertSuccessDialog setTitleText(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
