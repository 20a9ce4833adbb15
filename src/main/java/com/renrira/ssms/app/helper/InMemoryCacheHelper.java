package com.renrira.ssms.app.helper;

import android.content.Context;

import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Parsed module settings and permissions of the signed-in user, kept for the life of the process.
 */
public final class InMemoryCacheHelper {

    private static final InMemoryCacheHelper INSTANCE = new InMemoryCacheHelper();

    private final Map<String, AppSetting> appSettings = new HashMap<>();
    private final Map<String, UserPermissions> permissions = new HashMap<>();

    private InMemoryCacheHelper() {
    }

    public static InMemoryCacheHelper get() {
        return INSTANCE;
    }

    /**
     * The cached setting under key; on a miss the signed-in user's settings are parsed by the
     * module's helper and cached. Null without a user or settings.
     */
    public synchronized AppSetting getAppSetting(Context context, String key, Module module) {
        AppSetting setting = appSettings.get(key);
        if (setting == null) {
            User user = Util.getUser(context);
            if (user == null || user.getSettings() == null) return null;
            setting = AppContextHelper.helperOf(module).loadSettings(user.getSettings());
            appSettings.put(key, setting);
        }
        return setting;
    }

    public synchronized void cacheAppSetting(Context context, String key, AppSetting setting) {
        appSettings.put(key, setting);
    }

    public synchronized UserPermissions getPermissions(User user) {
        String key = user.getRole() + "_" + user.getPk();
        UserPermissions userPermissions = permissions.get(key);
        if (userPermissions == null && user.getPermissions() != null) {
            userPermissions = AppContextHelper.helperOf(Module.of(user.getRole())).loadPermissions(user.getPermissions());
            permissions.put(key, userPermissions);
        }
        return userPermissions;
    }

    synchronized void clearAppSettings() {
        appSettings.clear();
    }

    synchronized void clearPermissions() {
        permissions.clear();
    }
}
