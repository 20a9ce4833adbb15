/*
 * Recolours the text of an AlertDialog's positive, negative and neutral buttons once it is shown,
 * using colorPrimary resolved from the dialog's own context.
 */
package com.renrira.ssms.helper.util;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.renrira.ssms.util.Colors;

/** Gives a shown dialog's buttons the theme's primary colour. */
public class DefaultOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Only the AppCompat AlertDialog offers getButton; any other dialog is left as it is.
        if (!(dialogInterface instanceof AlertDialog)) return;
        AlertDialog dialog = (AlertDialog) dialogInterface;
        int color = Colors.getColorAttr(dialog.getContext(), androidx.appcompat.R.attr.colorPrimary);
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            // getButton gives null for a button the dialog lacks, such as no neutral button, so
            // that button is skipped.
            if (button != null) button.setTextColor(color);
        }
    }
}
