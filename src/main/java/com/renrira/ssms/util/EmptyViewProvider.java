package com.renrira.ssms.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The screen-wide "nothing to show" text, laid over the activity's content.
 */
public final class EmptyViewProvider {

    public static final String DEFAULT_EMPTY_TEXT = "No data found";
    private static final String TAG = "default_empty_view";

    private EmptyViewProvider() {
    }

    /**
     * Shows or hides the default empty text; it is added to the content frame the first time it is
     * shown.
     */
    public static void setDefaultEmptyView(Activity activity, boolean show) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content.findViewWithTag(TAG);
        if (view == null) {
            if (!show) return;
            TextView text = new TextView(activity);
            text.setTag(TAG);
            text.setText(DEFAULT_EMPTY_TEXT);
            text.setGravity(Gravity.CENTER);
            content.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = text;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
