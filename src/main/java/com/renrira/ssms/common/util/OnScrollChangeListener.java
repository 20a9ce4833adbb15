package com.renrira.ssms.common.util;

import android.view.View;
import android.widget.AbsListView;

/**
 * Passes a list's scroll events on to another listener and reports how far the list is scrolled
 * from its top, in pixels (0 at the top).
 */
public abstract class OnScrollChangeListener implements AbsListView.OnScrollListener {
    private final AbsListView.OnScrollListener listener;

    public OnScrollChangeListener(AbsListView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listener != null) listener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener != null) listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        View first = view.getChildAt(0);
        int offset = first == null ? 0 : first.getHeight() * firstVisibleItem - first.getTop();
        onScroll(firstVisibleItem, offset);
    }

    public abstract void onScroll(int firstVisibleItem, int offset);
}
