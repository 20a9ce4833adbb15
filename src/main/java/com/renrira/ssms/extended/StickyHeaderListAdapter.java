/*
 * Keeps one flat rows list that mixes Header markers with items. Positions in it are the adapter
 * positions used by both the RecyclerView and the sticky decoration. addItems appends, adding a
 * header whenever an item's header text differs from the nearest header above. removeItems drops
 * matching items and then any header left with nothing under it. Subclasses supply the header
 * text, the item holder and its binding, while headers are bound here, for the list and for the
 * decoration's drawn copy alike.
 */
package com.renrira.ssms.extended;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A list of items under group headers, for a StickHeaderItemDecoration. Items arrive grouped, page
 * after page: a header row is added whenever an item's header text differs from the last one.
 * The header layout holds a TextView with id "title".
 */
public abstract class StickyHeaderListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private static final class Header {
        final String title;

        Header(String title) {
            this.title = title;
        }
    }

    /**
     * Holds Header objects and items of type T. After addItems or removeItems, every item has a
     * header above it.
     */
    private final List<Object> rows = new ArrayList<>();
    private final int headerLayout;

    protected StickyHeaderListAdapter(int headerLayout) {
        this.headerLayout = headerLayout;
    }

    /** The text of the header the item stands under. */
    protected abstract String headerOf(T item);

    protected abstract RecyclerView.ViewHolder createItemHolder(@NonNull ViewGroup parent);

    protected abstract void bindItem(@NonNull RecyclerView.ViewHolder holder, T item);

    public void addItems(List<T> items) {
        for (T item : items) {
            String title = headerOf(item);
            Header last = null;
            // Walks back to the most recent header, whose title is the group of the last item
            // added.
            for (int i = rows.size() - 1; i >= 0 && last == null; i--) if (rows.get(i) instanceof Header) last = (Header) rows.get(i);
            // Only the last header is compared. With rows [H"A", a1], a next item under "A" is
            // appended as is, while one under "B" adds H"B" first. Items that arrive as
            // "A","B","A" give three headers. headerOf must not return null once a header exists,
            // since equals is called on the stored title.
            if (last == null || !last.title.equals(title)) rows.add(new Header(title));
            rows.add(item);
        }
        // The whole list is redrawn after an append.
        notifyDataSetChanged();
    }

    public void clear() {
        rows.clear();
        notifyDataSetChanged();
    }

    /** Removes the matching items, and the headers left with no items under them. */
    @SuppressWarnings("unchecked")
    public void removeItems(Predicate<T> matching) {
        // The first pass removes items only; headers stay until the second pass.
        rows.removeIf(row -> !(row instanceof Header) && matching.test((T) row));
        // Walks backward so that a removal never shifts a row not yet checked. A header goes when
        // it is the last row or is followed by another header. For example, [H"A", a1, H"B", b1]
        // with b1 removed loses H"B".
        for (int i = rows.size() - 1; i >= 0; i--)
            if (rows.get(i) instanceof Header && (i == rows.size() - 1 || rows.get(i + 1) instanceof Header)) rows.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every other view type is a header.
        if (viewType == TYPE_ITEM) return createItemHolder(parent);
        // RecyclerView.ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(headerLayout, parent, false)) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast holds because addItems only ever adds rows of type T besides Header.
        if (isHeader(position)) bindHeaderData(holder.itemView, position);
        else bindItem(holder, (T) rows.get(position));
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // The search includes itemPosition itself, so a header is its own header. It gives -1 with
        // no header above, and the decoration then draws nothing.
        for (int i = itemPosition; i >= 0; i--) if (isHeader(i)) return i;
        return -1;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Every header uses one layout, so the decoration can keep reusing its inflated view.
        return headerLayout;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        ((TextView) header.findViewById(R.id.title)).setText(((Header) rows.get(headerPosition)).title);
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return rows.get(itemPosition) instanceof Header;
    }
}
