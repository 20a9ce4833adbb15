package com.renrira.ssms.util;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A chooser of phone numbers, each contact given as {"mobile": number, "type": label}; the chosen
 * one opens the dialer.
 */
public class DialogContactSelectorUtils {

    private final Context context;

    public DialogContactSelectorUtils(Context context) {
        this.context = context;
    }

    public void showDialog(List<JsonObject> contacts) {
        String[] items = new String[contacts.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = contacts.get(i).get("type").getAsString() + ": " + contacts.get(i).get("mobile").getAsString();
        }
        new MaterialAlertDialogBuilder(context).setTitle("Select Number")
                .setItems(items, (dialog, which) -> Util.dial(context, contacts.get(which).get("mobile").getAsString()))
                .show();
    }
}
