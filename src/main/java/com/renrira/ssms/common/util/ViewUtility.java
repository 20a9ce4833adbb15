package com.renrira.ssms.common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.renrira.ssms.R;

/**
 * View helpers: focus and the soft keyboard. The clicked flag is a tag on the view that guards against
 * repeated taps.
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

    public static void clearFocusAndHideKeyboard(View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void requestFocusAndShowKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Pads the view by the system bars' insets on top of its own padding.
     */
    public static void applyWindowInsetsPadding(View view) {
        int left = view.getPaddingLeft(), top = view.getPaddingTop(), right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left + bars.left, top, right + bars.right, bottom + bars.bottom);
            return insets;
        });
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /** A tinted copy of the drawable; the drawable itself and others sharing its state keep their colour. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
