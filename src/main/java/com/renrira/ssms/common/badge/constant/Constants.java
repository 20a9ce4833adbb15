package com.renrira.ssms.common.badge.constant;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Badge defaults used when a view's attributes leave them out.
 */
public class Constants {
    public static final Typeface DEFAULT_FONT = Typeface.DEFAULT;
    public static final int DEFAULT_BADGE_COLOR = Color.RED;
}
