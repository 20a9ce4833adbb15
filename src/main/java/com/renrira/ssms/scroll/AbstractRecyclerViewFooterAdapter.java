package com.renrira.ssms.scroll;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter that asks for more items when the list is scrolled to its last item. While they
 * load, a null item stands at the end and shows as a progress footer; the caller removes it with
 * removeItem(null). The next request waits until items are added or reset.
 */
public abstract class AbstractRecyclerViewFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_FOOTER = -1;

    protected final Context context;
    private final List<T> items;
    private boolean loading;

    public AbstractRecyclerViewFooterAdapter(Context context, RecyclerView recyclerView, List<T> items, OnLoadMoreListener onLoadMoreListener) {
        this.context = context;
        this.items = items;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (loading || items.isEmpty() || !(view.getLayoutManager() instanceof LinearLayoutManager)) return;
                if (((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition() < items.size() - 1) return;
                loading = true;
                // Posted: the adapter must not change while the list is laying itself out.
                view.post(() -> {
                    items.add(null);
                    notifyItemInserted(items.size() - 1);
                    onLoadMoreListener.onLoadMore();
                });
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position);

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? VIEW_TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
        };
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items.get(position) != null) onBindBasicItemView(holder, position);
    }

    public void addItems(List<T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
        loading = false;
    }

    /** Removes the item's first occurrence; null removes the progress footer. */
    public void removeItem(T item) {
        int position = items.indexOf(item);
        if (position < 0) return;
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void resetItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
        loading = false;
    }
}
