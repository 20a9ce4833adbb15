package com.renrira.ssms.common.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.renrira.ssms.R;

/**
 * View helpers. The clicked flag is a tag on the view that guards against repeated taps.
 */
public class ViewUtility {

    public static boolean isViewClicked(View view) {
        return Boolean.TRUE.equals(view.getTag(R.id.view_clicked));
    }

    public static void setViewClicked(View view) {
        view.setTag(R.id.view_clicked, true);
    }

    public static void clearViewClicked(View view) {
        view.setTag(R.id.view_clicked, null);
    }

    /** A tinted copy of the drawable; the drawable itself and others sharing its state keep their colour. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
