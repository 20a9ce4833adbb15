package com.renrira.ssms.helper.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * What every dialog of the app does when shown: its window resizes for the keyboard, so the
 * buttons stay reachable while typing.
 */
public class DefaultOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dialog) {
        if (dialog instanceof Dialog && ((Dialog) dialog).getWindow() != null) {
            ((Dialog) dialog).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
