package com.renrira.ssms.helper.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.Interfaces.OnSuccessListener;

/**
 * A view holder that can reach its adapter and the holders of other positions in its list.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        return getBindingAdapter();
    }

    /** Whether this holder shows the list's last item. */
    public boolean isLast() {
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        return adapter != null && getBindingAdapterPosition() == adapter.getItemCount() - 1;
    }

    private RecyclerView getRecyclerView() {
        return itemView.getParent() instanceof RecyclerView ? (RecyclerView) itemView.getParent() : null;
    }

    /** The holder shown at the position, or null when it is off screen or out of the list. */
    public RecyclerView.ViewHolder getViewHolderAt(int position) {
        RecyclerView recyclerView = getRecyclerView();
        return recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Scrolls the position into view, then hands over its holder (null when out of the list). */
    public void getViewHolderWithScrollAt(int position, OnSuccessListener<RecyclerView.ViewHolder> next) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null || recyclerView.getAdapter() == null || position < 0 || position >= recyclerView.getAdapter().getItemCount()) {
            next.onSuccess(null);
            return;
        }
        recyclerView.scrollToPosition(position);
        recyclerView.post(() -> next.onSuccess(recyclerView.findViewHolderForAdapterPosition(position)));
    }
}
