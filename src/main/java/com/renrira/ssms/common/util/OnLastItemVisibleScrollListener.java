package com.renrira.ssms.common.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the action on every scroll that shows the last item of a list laid out by a
 * LinearLayoutManager. Callers guard against repeated or pointless loads.
 */
public class OnLastItemVisibleScrollListener extends RecyclerView.OnScrollListener {

    private final Runnable onLastItemVisible;

    public OnLastItemVisibleScrollListener(Runnable onLastItemVisible) {
        this.onLastItemVisible = onLastItemVisible;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(manager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) return;
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            onLastItemVisible.run();
        }
    }
}
