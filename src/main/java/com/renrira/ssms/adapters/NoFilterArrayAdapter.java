package com.renrira.ssms.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapter for an AutoCompleteTextView used as a drop-down: its filter never narrows the list,
 * so the whole list shows whatever text the field holds.
 */
public class NoFilterArrayAdapter<T> extends ArrayAdapter<T> {
    private final List<T> items;

    public NoFilterArrayAdapter(@NonNull Context context, @NonNull List<T> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }

    /** A null list gives an empty adapter. */
    public static <T> NoFilterArrayAdapter<T> create(Context context, List<T> items) {
        return new NoFilterArrayAdapter<>(context, items != null ? items : new ArrayList<>());
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
