package com.renrira.ssms.common.util;

import android.view.Menu;
import android.view.MenuItem;

public final class MenuUtils {

    private MenuUtils() {
    }

    /** Adds an item titled title that runs listener when picked; returns it for icon and placement. */
    public static MenuItem addMenuItem(Menu menu, String title, MenuItem.OnMenuItemClickListener listener) {
        return menu.add(title).setOnMenuItemClickListener(listener);
    }
}
