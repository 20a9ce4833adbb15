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
        initAttr();
    }

    private void initAttr() {
        // indices are positions within R.styleable.ImageBadgeView
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, R.styleable.ImageBadgeView);
        // Defaults below apply when the attribute is absent: value 0, max 99, limit on, round
        // badge on, counter shown, hidden, position 1.
        int badgeValue = typedArray.getInt(10, 0);
        int badgeMaxValue = typedArray.getInt(13, 99);
        float badgeTextSize = typedArray.getDimension(8, DensityUtils.spToPx(12.0f));
        float badgePadding = typedArray.getDimension(4, DensityUtils.pxToDp(0));
        float badgeRadius = typedArray.getDimension(11, DensityUtils.pxToDp(-1));
        int badgeTextStyle = typedArray.getInt(9, 0);

        String fontFileName = typedArray.getString(7);
        Typeface badgeTextFont = Constants.DEFAULT_FONT;
        if (fontFileName != null) {
            // The attribute is read as a file path, and the font is loaded from that file.
            badgeTextFont = Typeface.createFromFile(fontFileName);
        }

        // Background stays null when the attribute is absent.
        Drawable background = typedArray.getDrawable(0);

        boolean badgeVisible = typedArray.getBoolean(16, false);
        boolean badgeLimitValue = typedArray.getBoolean(2, true);
        boolean badgeRoundBadge = typedArray.getBoolean(14, true);
        boolean badgeFixedRadius = typedArray.getBoolean(12, false);
        boolean badgeTextRoundAfterFirstBadge = typedArray.getBoolean(3, false);
        boolean badgeShowCounter = typedArray.getBoolean(15, true);

        int badgeColor = typedArray.getColor(1, Constants.DEFAULT_BADGE_COLOR);
        int badgeTextColor = typedArray.getColor(6, Color.WHITE);

        int badgePosition = typedArray.getInt(5, 1);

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

        // Recycled only after the last read, because the array must not be used once recycled.
        typedArray.recycle();
    }

    public Badge getBadge() {
        return badge;
    }
}
