/*
 * Supplies what StickyHeaderListAdapter asks for: list_header as the header layout, each item's
 * header text, and a PendingFeeConcessionVH to show and bind each row. Items come in through
 * addAll and leave through deleteConcessionMatchingPk, both delegating to the base class. Taps
 * reach whichever listener was registered last.
 */
package com.renrira.ssms.pending_fee_concession;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import com.renrira.ssms.Interfaces.OnObjectSelectedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.extended.StickyHeaderListAdapter;
import com.renrira.ssms.pending_fee_concession.model.PendingFeeConcessionListItem;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * Pending concessions under the date they were asked for; a tap selects one.
 */
public class PendingFeeConcessionsAdapter extends StickyHeaderListAdapter<PendingFeeConcessionListItem> {

    /**
     * Read at tap time, not at bind time, so a listener registered after rows are shown still gets
     * their taps.
     */
    private OnObjectSelectedListener<PendingFeeConcessionListItem> itemSelectListener;

    public PendingFeeConcessionsAdapter() {
        super(R.layout.list_header);
    }

    public void registerItemSelectListener(OnObjectSelectedListener<PendingFeeConcessionListItem> listener) {
        this.itemSelectListener = listener;
    }

    public void addAll(List<PendingFeeConcessionListItem> concessions) {
        addItems(concessions);
    }

    public void deleteConcessionMatchingPk(long pk) {
        // Items are matched by pk alone; the predicate is handed to the base class, which does the
        // removal.
        removeItems(concession -> concession.getPk() == pk);
    }

    @Override
    protected String headerOf(PendingFeeConcessionListItem item) {
        // Re-formats the date from yyyy-MM-dd to dd MMM yyyy, so every item of one day yields the
        // same header text.
        return Util.changeDateFormat(item.getDate(), "yyyy-MM-dd", "dd MMM yyyy");
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return PendingFeeConcessionVH.create(parent);
    }

    @Override
    protected void bindItem(@NonNull RecyclerView.ViewHolder holder, PendingFeeConcessionListItem item) {
        // The cast holds because createItemHolder only ever builds PendingFeeConcessionVH holders.
        PendingFeeConcessionVH vh = (PendingFeeConcessionVH) holder;
        vh.bind(item);
        // Set again on every bind because a holder is reused for other items; the lambda captures
        // this item, so a tap reports the row's current concession.
        vh.setOnClickListener(v -> {
            // Until a listener is registered, taps do nothing.
            if (itemSelectListener != null) itemSelectListener.onSelect(item);
        });
    }
}
