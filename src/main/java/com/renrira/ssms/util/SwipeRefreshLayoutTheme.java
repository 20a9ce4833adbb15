/*
 * Styles a SwipeRefreshLayout from its own context's theme: the spinner arrow takes the theme's
 * colorPrimary, and the circle behind it takes the theme surface color, with an elevation overlay
 * composited on when the theme enables overlays.
 */
package com.renrira.ssms.util;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.razorpay.R;
import com.renrira.ssms.common.badge.util.DensityUtils;

public final class SwipeRefreshLayoutTheme {

    public static void applyTo(SwipeRefreshLayout swipeRefreshLayout) {
        Context context = swipeRefreshLayout.getContext();
        int[] swipeRefreshLayoutColorSchemeColors = new int[]{Colors.getColorAttr(context, R.attr.colorPrimary)};
        ElevationOverlayProvider elevationOverlayProvider = new ElevationOverlayProvider(context);
        // dpToPx(8f) turns 8dp into pixels for use as the elevation, so the circle is tinted like
        // a surface raised by 8dp. If overlays are off, the plain surface color comes back.
        int progressCircularBackgroundColor = elevationOverlayProvider.compositeOverlayWithThemeSurfaceColorIfNeeded(DensityUtils.dpToPx(8f));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(progressCircularBackgroundColor);
        swipeRefreshLayout.setColorSchemeColors(swipeRefreshLayoutColorSchemeColors);
    }
}
