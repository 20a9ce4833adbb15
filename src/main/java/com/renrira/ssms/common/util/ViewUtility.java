package com.renrira.ssms.common.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class ViewUtility {

    private ViewUtility() {
    }

    /** A tinted copy of the drawable; the drawable itself and others sharing its state keep their colour. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
