package com.renrira.ssms.helper.util;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.renrira.ssms.R;
import com.renrira.ssms.util.Colors;

/**
 * The app's look for a dialog once it shows: its buttons in the theme's primary colour.
 */
public class DefaultOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dialog) {
        if (!(dialog instanceof AlertDialog)) return;
        AlertDialog alertDialog = (AlertDialog) dialog;
        int color = Colors.getColorAttr(alertDialog.getContext(), R.attr.colorPrimary);
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = alertDialog.getButton(which);
            if (button != null) button.setTextColor(color);
        }
    }
}
