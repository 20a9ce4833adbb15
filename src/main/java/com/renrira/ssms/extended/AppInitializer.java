package com.renrira.ssms.extended;

import android.content.Context;

import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.util.Util;

/**
 * Starts the app over after the server refused the user's token: the stored user is dropped and
 * the login screen opens.
 */
public class AppInitializer {

    private final Context context;

    public AppInitializer(Context context) {
        this.context = context;
    }

    public void initialize() {
        CacheHelper.cacheUser(context, null, true, true);
        Util.goToLogin(context);
    }
}
