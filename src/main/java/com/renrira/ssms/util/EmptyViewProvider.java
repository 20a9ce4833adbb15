package com.renrira.ssms.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The "nothing to show" message over a list screen's content.
 */
public class EmptyViewProvider {

    private static final String TAG_EMPTY_VIEW = "default_empty_view";

    /** Shows the message when empty, hides it otherwise; it is added on first use. */
    public static void setDefaultEmptyView(Activity activity, boolean isEmpty) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View emptyView = content.findViewWithTag(TAG_EMPTY_VIEW);
        if (emptyView == null) {
            if (!isEmpty) return;
            TextView text = new TextView(activity);
            text.setTag(TAG_EMPTY_VIEW);
            text.setText("No data found");
            text.setGravity(Gravity.CENTER);
            content.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyView = text;
        }
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
