package com.renrira.ssms.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrira.ssms.R;

/** Shows a "No data found" text over a screen while its list is empty. */
public final class EmptyViewProvider {
    private EmptyViewProvider() {
    }

    public static void setDefaultEmptyView(Activity activity, boolean isEmpty) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View emptyView = content.findViewById(R.id.empty_view);
        if (emptyView == null && isEmpty) {
            TextView text = new TextView(activity);
            text.setId(R.id.empty_view);
            text.setText(R.string.no_data);
            text.setGravity(Gravity.CENTER);
            content.addView(emptyView = text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (emptyView != null) emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
