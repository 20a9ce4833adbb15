package com.renrira.ssms.common.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the callback whenever a scroll shows a linear list's last item, e.g. to load its next page.
 */
public class OnLastItemVisibleScrollListener extends RecyclerView.OnScrollListener {

    private final Runnable onLastItemVisible;

    public OnLastItemVisibleScrollListener(Runnable onLastItemVisible) {
        this.onLastItemVisible = onLastItemVisible;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager != null && manager.getItemCount() > 0 && manager.findLastVisibleItemPosition() == manager.getItemCount() - 1)
            onLastItemVisible.run();
    }
}
