package com.renrira.ssms.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.util.Util;

/**
 * Opens a menu's screen, handing it the menu's name, title and parameters.
 */
public class MenuClickHelper {

    private final Context context;

    public MenuClickHelper(Context context) {
        this.context = context;
    }

    public void handleMenuClick(Menu menu) {
        handleMenuClick(menu, null);
    }

    /** As a tap on the menu; a notification's data come along as extras. */
    public void handleMenuClick(Menu menu, Bundle extras) {
        AppMenu appMenu = menu.getAppMenu();
        if (appMenu == null) {
            Util.showToast(context, "Not available");
            return;
        }
        Intent intent = new Intent(context, appMenu.getTargetActivityClass());
        intent.putExtra("title", menu.getLabel());
        intent.putExtra("menu_name", menu.getName());
        if (menu.getParameters() != null) intent.putExtra("menu_parameters", menu.getParameters().toString());
        // A yes/no parameter is also handed over as a boolean extra (e.g. "student_360_view").
        if (menu.getParameters() != null) menu.getParameters().entrySet().stream()
                .filter(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean())
                .forEach(e -> intent.putExtra(e.getKey(), e.getValue().getAsBoolean()));
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }
}
