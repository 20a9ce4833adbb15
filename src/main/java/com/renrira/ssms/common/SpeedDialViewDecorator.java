/*
 * Holds one set of speed-dial colors and applies it to action-item builders and to the dimmed
 * overlay behind the menu. The constructor reads the theme's secondary, surface and on-surface
 * colors once and seeds the item colors from them. The fluent setters only change the stored
 * values, and each builder copies them when decorate runs, so setters must be called before
 * decorating. Items decorated earlier keep the colors they were given.
 */
package com.renrira.ssms.common;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.elevation.ElevationOverlayProvider;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.rajat.pdfviewer.R;
import com.renrira.ssms.common.util.ArrayIterator;
import com.renrira.ssms.util.Util;

import java.util.Collection;
import java.util.Iterator;

/**
 * only for application wide decoration. use {@link SpeedDialActionItem.Builder#setTheme} to apply
 * theme to certain {@link SpeedDialActionItem} item only
 */
public class SpeedDialViewDecorator {

    private final Context context;
    private final int COLOR_SECONDARY;
    private final int COLOR_SURFACE;
    private final int COLOR_ON_SURFACE;
    private final ElevationOverlayProvider overlayProvider;

    private int labelBackgroundColor;
    private int fabBackgroundColor;
    private int labelColor;

    public SpeedDialViewDecorator(Context context) {
        this.context = context;
        // Each theme lookup falls back to a fixed color when the attribute is missing from the
        // context's theme.
        this.COLOR_SECONDARY = MaterialColors.getColor(context, R.attr.colorSecondary, Color.WHITE);
        this.COLOR_ON_SURFACE = MaterialColors.getColor(context, R.attr.colorOnSurface, Color.BLACK);
        this.COLOR_SURFACE = MaterialColors.getColor(context, R.attr.colorSurface, Color.BLACK);

        // Kept so elevation tints can be composited later by setLabelBackgroundColorWithElevation,
        // not only here in the constructor.
        this.overlayProvider = new ElevationOverlayProvider(this.context);

        this.fabBackgroundColor = this.COLOR_SECONDARY;
        this.labelColor = this.COLOR_ON_SURFACE;
        // The default label background is the theme surface lifted to 8dp of elevation, with the
        // dp value converted to pixels first.
        this.labelBackgroundColor = overlayProvider.compositeOverlayWithThemeSurfaceColorIfNeeded(Util.dpToPx(context, 8));
    }

    /**
     * Dims with the theme surface color read in the constructor.
     */
    public void decorate(SpeedDialOverlayLayout overlayLayout) {
        decorate(overlayLayout, this.COLOR_SURFACE);
    }

    public void decorate(SpeedDialOverlayLayout overlayLayout, int surfaceColor) {
        // Alpha 81 out of 255 leaves the surface color mostly see-through, so the screen behind
        // the open menu stays visible.
        overlayLayout.setBackgroundColor(ColorUtils.setAlphaComponent(surfaceColor, 81));
    }

    public void decorate(Collection<SpeedDialActionItem.Builder> items) {
        internalDecorate(items.iterator());
    }

    /**
     * Accepts varargs so callers can decorate a few builders inline, and reuses the same loop as
     * the collection overload.
     */
    public void decorate(SpeedDialActionItem.Builder... items) {
        ArrayIterator<SpeedDialActionItem.Builder> iterator = new ArrayIterator<>(items);
        internalDecorate(iterator);
    }

    private void internalDecorate(Iterator<SpeedDialActionItem.Builder> builders) {
        while (builders.hasNext()) {
            SpeedDialActionItem.Builder builder = builders.next();
            internalDecorateItem(builder);
        }
    }

    /**
     * Each builder also gets the app's default style as its theme. Per-item themes set before this
     * call are therefore replaced, so an item-specific theme has to be set after decorating.
     */
    private void internalDecorateItem(SpeedDialActionItem.Builder itemBuilder) {
        itemBuilder.setFabBackgroundColor(fabBackgroundColor)
                .setLabelBackgroundColor(labelBackgroundColor)
                .setLabelColor(labelColor)
                .setTheme(com.renrira.ssms.R.style.Theme_Default);
    }

    /**
     * Stores the color as given. Use the elevation variant when the label should match a raised
     * surface.
     */
    public SpeedDialViewDecorator setLabelBackgroundColor(int labelBackgroundColor) {
        this.labelBackgroundColor = labelBackgroundColor;
        return this;
    }

    public SpeedDialViewDecorator setLabelBackgroundColorWithElevation(int labelBackgroundColor, int elevationDp) {
        // Blends the elevation overlay into the given color. The elevation is converted from dp to
        // pixels first, for example 8 becomes 8dp.
        this.labelBackgroundColor = overlayProvider.compositeOverlayIfNeeded(labelBackgroundColor, Util.dpToPx(context, elevationDp));
        return this;
    }

    public SpeedDialViewDecorator setFabBackgroundColor(int fabBackgroundColor) {
        this.fabBackgroundColor = fabBackgroundColor;
        return this;
    }

    public SpeedDialViewDecorator setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        return this;
    }
}
