package com.renrira.ssms.adapters;

import android.widget.AbsListView;

/**
 * Asks for more rows when the list is scrolled to within visibleThreshold rows of its end, once
 * per growth of the list.
 */
public abstract class InfiniteScrollListener implements AbsListView.OnScrollListener {
    private final int visibleThreshold;
    private int page = 0, previousTotal = 0;

    public InfiniteScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public abstract void loadMore(int page, int totalItemsCount);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount < previousTotal) previousTotal = 0;
        if (totalItemCount > previousTotal && totalItemCount > 0 && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            previousTotal = totalItemCount;
            loadMore(++page, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
