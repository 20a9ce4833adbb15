/*
 * Plain holder of a counter badge's settings. Lombok generates a getter and a chained setter for
 * every field, so each setter returns this Badge and calls can be strung together. It has no
 * logic: how value, maxValue and the flags combine is left to the code that draws the badge.
 */
package com.renrira.ssms.common.badge.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * A counter badge's look and value, filled from a view's attributes.
 */
@Getter
@Setter
@Accessors(chain = true)
public class Badge {
    private int value;
    private int maxValue;
    private float badgeTextSize;
    private float padding;
    private float fixedRadiusSize;
    private int textStyle;
    private Typeface badgeTextFont;
    private Drawable backgroundDrawable;
    private boolean visible;
    private boolean limitValue;
    private boolean roundBadge;
    private boolean fixedRadius;
    private boolean ovalAfterFirst;
    private boolean showCounter;
    private int badgeColor;
    private int badgeTextColor;
    private int position;
}
