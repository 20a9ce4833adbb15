package com.renrira.ssms.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

/**
 * What the app keeps on the device: the signed-in user and the institute, as JSON in the app's
 * preferences.
 */
public final class CacheHelper {

    static final String PREFERENCES = "ssms";
    static final String KEY_USER = "user";

    private CacheHelper() {
    }

    public static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getModuleSettingCacheKey(String module, String moduleName) {
        return module + "_" + moduleName;
    }

    /**
     * Stores the user; the flags also drop the cached module settings and permissions, which are
     * then parsed again from this user.
     */
    public static void cacheUser(Context context, User user, boolean clearSettings, boolean clearPermissions) {
        preferences(context).edit().putString(KEY_USER, user == null ? null : Util.json(user)).apply();
        if (clearSettings) InMemoryCacheHelper.get().clearAppSettings();
        if (clearPermissions) InMemoryCacheHelper.get().clearPermissions();
    }

    public static User getUser(Context context) {
        return Util.convert(preferences(context).getString(KEY_USER, null), User.class);
    }
}
