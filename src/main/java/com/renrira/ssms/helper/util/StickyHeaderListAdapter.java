package com.renrira.ssms.helper.util;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A grid or list adapter of items T under a header row for each change of header value H; header
 * rows are told apart by isHeader.
 */
public abstract class StickyHeaderListAdapter<H, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0, ITEM = 1;
    private final List<Object> rows = new ArrayList<>();
    private final List<Boolean> headers = new ArrayList<>();

    /** Items in display order; a header is put before each run of items with the same header value. */
    public void setItems(List<T> items) {
        rows.clear();
        headers.clear();
        H last = null;
        for (T item : items) {
            H header = headerOf(item);
            if (rows.isEmpty() || !Objects.equals(header, last)) {
                rows.add(header);
                headers.add(true);
                last = header;
            }
            rows.add(item);
            headers.add(false);
        }
        notifyDataSetChanged();
    }

    public boolean isHeader(int position) {
        return headers.get(position);
    }

    protected abstract H headerOf(T item);

    protected abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindHeader(RecyclerView.ViewHolder holder, H header);

    protected abstract void onBindItem(RecyclerView.ViewHolder holder, T item);

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? HEADER : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == HEADER ? onCreateHeaderViewHolder(parent) : onCreateItemViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) onBindHeader(holder, (H) rows.get(position));
        else onBindItem(holder, (T) rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
