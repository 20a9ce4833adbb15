package com.renrira.ssms.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Objects kept as JSON in the app's preferences, one per key.
 */
public final class PreferencesUtil {

    private static final String PREFERENCES = "app_objects";

    private PreferencesUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void writeObject(Context context, String key, Object object) {
        preferences(context).edit().putString(key, Util.json(object)).apply();
    }

    /**
     * The object stored under key, or defaultValue when there is none.
     */
    public static <T> T readObject(Class<T> type, Context context, String key, T defaultValue) {
        T object = Util.convert(preferences(context).getString(key, null), type);
        return object != null ? object : defaultValue;
    }
}
