package com.renrira.ssms.common.util;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.util.Util;

/**
 * The parameters the server gave a menu, handed to its screen as the "menu_parameters" JSON extra.
 */
public class MenuParameters {

    private final JsonObject parameters;

    private MenuParameters(JsonObject parameters) {
        this.parameters = parameters;
    }

    /** Null when the screen was opened without parameters. */
    public static MenuParameters extractFrom(Activity activity) {
        JsonObject parameters = Util.convert(activity.getIntent().getStringExtra("menu_parameters"), JsonObject.class);
        return parameters == null ? null : new MenuParameters(parameters);
    }

    /** The value under key; def when it is absent or not a number. */
    public int getInteger(String key, int def) {
        JsonElement value = parameters.get(key);
        try {
            return value == null || value.isJsonNull() ? def : value.getAsInt();
        } catch (RuntimeException e) {
            return def;
        }
    }
}
