package com.renrira.ssms.util;

import android.content.Context;

import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.user.model.User;

/**
 * The screen an alert of a type opens: the signed-in user's granted menu of that name.
 */
public class AlertTypeAppMenuFactory {

    /** Null when nobody is signed in or the user has no such menu. */
    public static AppMenu getAppMenu(Context context, String alertType) {
        User user = Util.getUser(context);
        if (user == null) return null;
        Menu menu = AppContextHelper.helperOf(user).getMenu(context, alertType);
        return menu != null ? menu.getAppMenu() : null;
    }
}
