/*
 * Turns the ImageBadgeView XML attributes of one view into a Badge model, which the view can fetch
 * with getBadge. Everything is read once, from the constructor. Each attribute has a default:
 * value 0, maximum 99, 12sp text, white text, hidden, limited to the maximum, round, counter
 * shown, and position 1. The styled-attribute array is recycled at the end of that single pass,
 * and the same Badge instance is returned on every call.
 */
package com.renrira.ssms.common.badge;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.renrira.ssms.R;
import com.renrira.ssms.common.badge.constant.Constants;
import com.renrira.ssms.common.badge.model.Badge;
import com.renrira.ssms.common.badge.util.DensityUtils;

/**
 * This class is used to control attributes
 */
public class AttributeController {

    private final View view;
    private final AttributeSet attrs;
    private final Badge badge;

    public AttributeController(View view, AttributeSet attrs) {
        this.view = view;
        this.attrs = attrs;
        this.badge = new Badge();
        // Runs last in the constructor because it needs the view and attrs fields, and it fills
        // the badge created just before it.
        initAttr();
    }

    private void initAttr() {
        // Attributes come from the view's own context, so theme styles and defaults resolve for
        // that view.
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, R.styleable.ImageBadgeView);
        int badgeValue = typedArray.getInt(R.styleable.ImageBadgeView_ibv_badgeValue, 0);
        int badgeMaxValue = typedArray.getInt(R.styleable.ImageBadgeView_ibv_maxValue, 99);
        // The 12sp default is converted with the system display metrics rather than the view's
        // resources.
        float badgeTextSize = typedArray.getDimension(R.styleable.ImageBadgeView_ibv_badgeTextSize, DensityUtils.spToPx(12.0f));
        // The defaults for padding and fixed radius are pixel values passed through pxToDp. The
        // radius default works out to a negative number.
        float badgePadding = typedArray.getDimension(R.styleable.ImageBadgeView_ibv_badgePadding, DensityUtils.pxToDp(0));
        float badgeRadius = typedArray.getDimension(R.styleable.ImageBadgeView_ibv_fixedBadgeRadius, DensityUtils.pxToDp(-1));
        int badgeTextStyle = typedArray.getInt(R.styleable.ImageBadgeView_ibv_badgeTextStyle, 0);

        String fontFileName = typedArray.getString(R.styleable.ImageBadgeView_ibv_badgeTextFont);
        Typeface badgeTextFont = Constants.DEFAULT_FONT;
        // The font attribute is treated as a file path and loaded from disk. When the attribute is
        // absent, the constant default typeface is used.
        if (fontFileName != null) {
            badgeTextFont = Typeface.createFromFile(fontFileName);
        }

        Drawable background = typedArray.getDrawable(R.styleable.ImageBadgeView_ibv_badgeBackground);

        boolean badgeVisible = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_visibleBadge, false);
        boolean badgeLimitValue = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_badgeLimitValue, true);
        boolean badgeRoundBadge = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_roundBadge, true);
        boolean badgeFixedRadius = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_fixedRadius, false);
        boolean badgeTextRoundAfterFirstBadge = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_badgeOvalAfterFirst, false);
        boolean badgeShowCounter = typedArray.getBoolean(R.styleable.ImageBadgeView_ibv_showCounter, true);

        int badgeColor = typedArray.getColor(R.styleable.ImageBadgeView_ibv_badgeColor, Constants.DEFAULT_BADGE_COLOR);
        int badgeTextColor = typedArray.getColor(R.styleable.ImageBadgeView_ibv_badgeTextColor, Color.WHITE);

        int badgePosition = typedArray.getInt(R.styleable.ImageBadgeView_ibv_badgePosition, 1);

        // All values go into the badge in one chained call, relying on each Badge setter returning
        // the badge.
        this.badge.setValue(badgeValue)
                .setMaxValue(badgeMaxValue)
                .setBadgeTextSize(badgeTextSize)
                .setPadding(badgePadding)
                .setFixedRadiusSize(badgeRadius)
                .setTextStyle(badgeTextStyle)
                .setBadgeTextFont(badgeTextFont)
                .setBackgroundDrawable(background)
                .setVisible(badgeVisible)
                .setLimitValue(badgeLimitValue)
                .setRoundBadge(badgeRoundBadge)
                .setFixedRadius(badgeFixedRadius)
                .setOvalAfterFirst(badgeTextRoundAfterFirstBadge)
                .setShowCounter(badgeShowCounter)
                .setBadgeColor(badgeColor)
                .setBadgeTextColor(badgeTextColor)
                .setPosition(badgePosition);

        // Recycling returns the array to the framework, so every attribute must be read before
        // this line.
        typedArray.recycle();
    }

    public Badge getBadge() {
        return badge;
    }
}
