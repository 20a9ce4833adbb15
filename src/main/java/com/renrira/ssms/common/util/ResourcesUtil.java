package com.renrira.ssms.common.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;

/**
 * Theme attribute look-ups.
 */
public class ResourcesUtil {

    /** The resource id the theme's attribute points at; 0 when it resolves to none. */
    public static int getResource(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    /**
     * The dimension the theme gives the attribute, in pixels; defaultValue when it has none.
     */
    public static float getDimension(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return defaultValue;
        return value.getDimension(context.getResources().getDisplayMetrics());
    }
}
