package com.renrira.ssms.scroll;

/**
 * Called when a list has been scrolled to its end, to load its next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
