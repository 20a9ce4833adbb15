package com.renrira.ssms.common.util;

import android.view.View;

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
}
