/*
 * Shows notebook types through ListAdapter, which diffs each submitted list against the previous
 * one using the callback given in the constructor, and hands a tapped type to the listener set
 * through setItemSelectedListener.
 */
package com.renrira.ssms.notebook_checking.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.Interfaces.OnObjectSelectedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.notebook_checking.model.NotebookType;

/**
 * Notebook type rows: name and description. A tap hands the type to the selection listener, if
 * one is set.
 */
public class NotebookTypeListAdapter extends ListAdapter<NotebookType, RecyclerView.ViewHolder> {

    private OnObjectSelectedListener<NotebookType> itemSelectedListener;

    public NotebookTypeListAdapter() {
        super(new DiffUtil.ItemCallback<NotebookType>() {
            @Override
            public boolean areItemsTheSame(@NonNull NotebookType oldItem, @NonNull NotebookType newItem) {
                // Rows count as the same item when their pks match, so a changed name or
                // description shows as an update rather than a removal and an insertion.
                return oldItem.getPk() == newItem.getPk();
            }

            @Override
            public boolean areContentsTheSame(@NonNull NotebookType oldItem, @NonNull NotebookType newItem) {
                // Decides, through NotebookType.equals, whether a row with the same pk needs
                // rebinding.
                return oldItem.equals(newItem);
            }
        });
    }

    public void setItemSelectedListener(OnObjectSelectedListener<NotebookType> listener) {
        itemSelectedListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the row's
        // views are found again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notebook_type_list_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotebookType type = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(type.getName());
        ((TextView) holder.itemView.findViewById(R.id.description)).setText(type.getDescription());
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still receives taps; with none set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemSelectedListener != null) itemSelectedListener.onSelect(type);
        });
    }
}
