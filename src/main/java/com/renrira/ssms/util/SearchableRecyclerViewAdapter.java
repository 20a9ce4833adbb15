/*
 * Keeps the full item list in all and the visible subset in shown, which getItemCount and getItem
 * serve. addAll appends to all and reruns the filter with the last query. The Filter builds the
 * matches in performFiltering, and publishResults then swaps them in, stores the query and
 * refreshes the view.
 */
package com.renrira.ssms.util;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter whose filter shows the items whose text (toString) contains the query, ignoring
 * case; an empty query shows them all.
 */
public abstract class SearchableRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {

    /**
     * The full list; only clear and addAll change it.
     */
    private final List<T> all = new ArrayList<>();
    private List<T> shown = new ArrayList<>();
    /**
     * The last published query, reused by addAll so that new items follow the current search.
     */
    private CharSequence query = "";

    public void clear() {
        all.clear();
        // Empties the view at once, without a filter pass; query is kept for the next addAll.
        shown = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> items) {
        all.addAll(items);
        // shown changes only when publishResults runs, so getItemCount still gives the old count
        // right after this call.
        getFilter().filter(query);
    }

    public T getItem(int position) {
        // Returns null outside the visible range instead of throwing.
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Trims and lowercases the query; for example, " ma " matches both "Maths" and
                // "Grammar".
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Util.getDefaultLocale());
                List<T> matches = new ArrayList<>();
                // Iterates over a copy, since the filter pass runs on a worker thread while addAll
                // may change all.
                for (T item : new ArrayList<>(all))
                    if (String.valueOf(item).toLowerCase(Util.getDefaultLocale()).contains(text)) matches.add(item);
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                query = constraint == null ? "" : constraint;
                // The list is replaced rather than changed in place, so a list taken earlier keeps
                // its old contents.
                shown = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
