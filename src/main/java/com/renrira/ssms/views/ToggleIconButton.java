/*
 * A CompoundButton whose button drawable switches between two icons, checked and unchecked, read
 * from the ToggleIconButton styleable attributes. The icon is picked at construction and again on
 * each setChecked call. The icon setters only store the drawable, so a new icon appears after the
 * next setChecked.
 */
package com.renrira.ssms.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.renrira.ssms.R;

public class ToggleIconButton extends CompoundButton {

    private Drawable mCheckedIcon;
    private Drawable mUnCheckedIcon;

    public ToggleIconButton(Context context) {
        this(context, null);
    }

    public ToggleIconButton(Context context, AttributeSet attrs) {
        // Defaults to the Material button style attribute, so a theme's button style can supply
        // the icon attributes.
        this(context, attrs, com.rajat.pdfviewer.R.attr.materialButtonStyle);
    }

    public ToggleIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values resolve from the XML attributes first, then from the style the theme names under
        // defStyleAttr; 0 means no fallback style resource.
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ToggleIconButton,
                defStyleAttr, 0);
        mCheckedIcon = ta.getDrawable(R.styleable.ToggleIconButton_checkedIcon);
        mUnCheckedIcon = ta.getDrawable(R.styleable.ToggleIconButton_unCheckedIcon);

        // Either icon is null when its attribute is unset, which leaves no button drawable in that
        // state.
        syncIconState();

        ta.recycle();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        syncIconState();
    }

    private void syncIconState() {
        setButtonDrawable(isChecked() ? mCheckedIcon : mUnCheckedIcon);
    }

    public Drawable getCheckedIcon() {
        return mCheckedIcon;
    }

    public void setCheckedIcon(Drawable checkedIcon) {
        mCheckedIcon = checkedIcon;
    }

    public Drawable getUnCheckedIcon() {
        return mUnCheckedIcon;
    }

    public void setUnCheckedIcon(Drawable unCheckedIcon) {
        mUnCheckedIcon = unCheckedIcon;
    }
}
