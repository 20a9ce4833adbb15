/*
 * Returns color ints from color resources or theme attributes.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public final class Colors {

    private Colors() {
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The color a theme attribute resolves to in the context's theme. */
    public static int getColorAttr(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A nonzero resourceId means the attribute refers to a color resource, which is then
        // looked up; otherwise data holds the literal color. An unresolved attribute leaves both
        // at 0, so 0, which is transparent, comes back.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    public static int getColorAttr(View view, @AttrRes int attr) {
        return getColorAttr(view.getContext(), attr);
    }
}
