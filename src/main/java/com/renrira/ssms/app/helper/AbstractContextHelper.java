package com.renrira.ssms.app.helper;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.circulars.CircularDetailActivity;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a role (staff or student) brings to the app: its dashboards, the screens its menus open,
 * how its permissions and settings are parsed and cached, and where its notifications lead.
 */
public abstract class AbstractContextHelper {

    /** Dashboards by name; the user's "dashboard" picks one, else the default. */
    protected final Map<String, Class<? extends Activity>> registry = new HashMap<>();
    protected Class<? extends Activity> defaultDashboard;
    protected Map<String, AppMenu> menuMap;

    public abstract UserPermissions loadPermissions(JsonObject permissionObject);

    public abstract AppSetting loadSettings(JsonObject settingObject);

    public abstract AppMenu getMyProfile();

    public abstract AppSetting getModuleSettings(Context context, String module);

    public abstract void cacheModuleSettings(Context context, String module, AppSetting setting);

    protected abstract Map<String, AppMenu> getMenuMap();

    public abstract Menu getNotificationMenu(Context context, User user, String type, Map<String, String> data);

    public abstract boolean enableBranchChange();

    public abstract boolean enableSessionChange();

    public Class<? extends Activity> getDashboard(String name) {
        Class<? extends Activity> dashboard = name == null ? null : registry.get(name);
        return dashboard != null ? dashboard : defaultDashboard;
    }

    public AppMenu getAppMenu(String key) {
        return getMenuMap().get(key);
    }

    /**
     * The menu the server granted under key, with the AppMenu of the map attached; null when the
     * user is not granted it.
     */
    public Menu getMenu(Context context, String key) {
        for (Menu menu : getMenus(context)) {
            if (menu.getName().equals(key)) return menu;
        }
        return null;
    }

    /** The granted menus that this app has a screen for, in the server's order. */
    public List<Menu> getMenus(Context context) {
        List<Menu> menus = new ArrayList<>();
        User user = Util.getUser(context);
        if (user == null || user.getMenus() == null) return menus;
        for (Menu menu : user.getMenus()) {
            AppMenu appMenu = getAppMenu(menu.getName());
            if (appMenu != null) {
                menu.setAppMenu(appMenu);
                menus.add(menu);
            }
        }
        return menus;
    }

    /** A circular's notification opens the circular it names (circular_pk), else the circulars. */
    protected Menu getCircularMenu(Context context, Map<String, String> data) {
        Menu menu = getMenu(context, "Circulars");
        if (menu != null && data != null && data.get("circular_pk") != null) {
            menu.setAppMenu(new AppMenu(R.drawable.ic_communication, R.drawable.communication, CircularDetailActivity.class));
        }
        return menu;
    }

    /** A new download's notification opens all downloads. */
    protected Menu getAllDownloadMenu(Context context, Map<String, String> data) {
        return getMenu(context, "All Downloads");
    }

    /** A communication's notification opens the communication menu. */
    protected Menu getCommunicationMenu(Context context, Map<String, String> data) {
        return getMenu(context, "Communication");
    }

    /** A download's notification opens the downloads menu. */
    protected Menu getDownloadsMenu(Context context, Map<String, String> data) {
        return getMenu(context, "Downloads");
    }
}
