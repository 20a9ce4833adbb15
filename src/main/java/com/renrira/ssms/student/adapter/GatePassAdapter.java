/*
 * Works directly on the caller's list: every add and remove changes that same list object. The
 * constructor gives the RecyclerView its own LinearLayoutManager and a scroll listener. The
 * loading flag allows only one load-more at a time. It is cleared only by addItems or clear, so it
 * stays true after removeItem.
 */
package com.renrira.ssms.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.staff.GatePassDetailActivity;
import com.renrira.ssms.student.model.GatePass;

import java.util.List;

/**
 * Gate passes; a tap opens the pass. When the list is scrolled to its end a loading row (a null
 * item) is added and onLoadMore runs; removeItem(null) takes the loading row away.
 */
public class GatePassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final Context context;
    private final List<GatePass> items;
    /**
     * True from the moment the loading row is added until addItems or clear runs.
     */
    private boolean loading;

    public GatePassAdapter(Context context, RecyclerView recyclerView, List<GatePass> items, OnLoadMoreListener listener) {
        this.context = context;
        this.items = items;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // A load-more starts only when no load is running, the list is not empty, and the
                // last item is visible. For example, with 10 items, last visible position 9 >= 9
                // triggers a load. An empty first page never triggers one.
                if (!loading && !items.isEmpty() && layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    loading = true;
                    // The null row goes into the list immediately, so a second scroll event sees
                    // loading already set.
                    items.add(null);
                    // The insert notice and the callback are posted for later. RecyclerView does
                    // not allow adapter notifications from inside a scroll callback.
                    view.post(() -> {
                        notifyItemInserted(items.size() - 1);
                        listener.onLoadMore();
                    });
                }
            }
        });
    }

    public void addItems(List<GatePass> gatePasses) {
        // The start index is taken before appending. For example, 10 items plus 5 new ones
        // notifies positions 10 to 14. If the null loading row is still present, the new items
        // land after it.
        int start = items.size();
        items.addAll(gatePasses);
        notifyItemRangeInserted(start, gatePasses.size());
        loading = false;
    }

    public void removeItem(GatePass item) {
        // indexOf(null) finds the loading row. An item that is not in the list changes nothing.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
        loading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the null loading row and type 0 marks a real pass. onCreateViewHolder
        // relies on these same two values.
        return items.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == 1 ? new ProgressBar(context) : LayoutInflater.from(context).inflate(R.layout.gate_pass_list_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GatePass pass = items.get(position);
        // The loading row is a bare ProgressBar with nothing to bind.
        if (pass == null) return;
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.gatePassId)).setText(pass.getGate_pass_id());
        ((TextView) view.findViewById(R.id.studentName)).setText(String.format("%s (%s)", pass.getStudent_name(), pass.getClass_name()));
        ((TextView) view.findViewById(R.id.timing)).setText(String.format("%s %s", pass.getDate(), pass.getTime()));
        ((TextView) view.findViewById(R.id.reason)).setText(pass.getReason());
        ((TextView) view.findViewById(R.id.status)).setText(pass.getStatus());
        // The listener is set again on every bind, so a recycled row always opens the pass it
        // currently shows.
        view.setOnClickListener(v -> GatePassDetailActivity.start(v.getContext(), pass.getPk()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
