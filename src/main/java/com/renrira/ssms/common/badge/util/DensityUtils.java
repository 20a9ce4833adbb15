/*
 * Provides static unit conversions between px, dp, sp and pt, plus a helper that estimates how
 * many grid columns fit across the screen. Each overload without a metrics argument uses
 * Resources.getSystem() display metrics. Results therefore reflect the device display, not a
 * particular context's configuration. The column helpers work in dp, so column width, margin and
 * gutter must be given in dp.
 */
package com.renrira.ssms.common.badge.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.util.TypedValueCompat;

public class DensityUtils {

    public static float dpToPx(float dp) {
        return TypedValueCompat.dpToPx(dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float pxToDp(float px) {
        return TypedValueCompat.pxToDp(px, Resources.getSystem().getDisplayMetrics());
    }

    public static float pxToSp(float px) {
        return TypedValueCompat.pxToSp(px, Resources.getSystem().getDisplayMetrics());
    }

    public static float spToPx(float sp) {
        return TypedValueCompat.spToPx(sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Converts pixels back into points using the metrics passed in.
     */
    public static float pxToPt(float px, DisplayMetrics displayMetrics) {
        return TypedValueCompat.deriveDimension(TypedValue.COMPLEX_UNIT_PT, px, displayMetrics);
    }

    public static float ptToPx(float pt, DisplayMetrics displayMetrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt, displayMetrics);
    }

    public static float ptToPx(float pt) {
        return ptToPx(pt, Resources.getSystem().getDisplayMetrics());
    }

    public static float pxToPt(float px) {
        return pxToPt(px, Resources.getSystem().getDisplayMetrics());
    }

    public static int calculateColumnsInDeviceScreen(float columnWidth) {
        return calculateColumnsInDeviceScreen(columnWidth, 0.0f, 0.0f);
    }

    public static int calculateColumnsInDeviceScreen(float columnWidth, float margin, float gutter) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Converts the screen width from pixels to dp. For example, 1080 px at density 3.0 gives
        // 360.
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        return calculateColumnsInGrid(screenWidth, columnWidth, margin, gutter);
    }

    public static int calculateColumnsInGrid(float outerSize, float size, float margin, float gutter) {
        // One gutter is taken off because n columns have n-1 gutters between them, and the 0.5
        // makes the cast round to the nearest whole number. For example, a width of 360, size 100,
        // margin 10 and gutter 8 gives (360-20-8)/108 + 0.5 ≈ 3.57, which becomes 3.
        return (int) ((outerSize - 2 * margin - gutter) / (size + gutter) + 0.5);
    }
}
