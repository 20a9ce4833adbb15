package com.renrira.ssms.helper.util;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs several show listeners on one dialog, in the order they were added.
 */
public class MultipleOnShowListener implements DialogInterface.OnShowListener {
    private final List<DialogInterface.OnShowListener> listeners = new ArrayList<>();

    public void add(DialogInterface.OnShowListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (DialogInterface.OnShowListener listener : listeners) listener.onShow(dialog);
    }
}
