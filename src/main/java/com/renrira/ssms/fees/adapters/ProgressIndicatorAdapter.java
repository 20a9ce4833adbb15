package com.renrira.ssms.fees.adapters;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged list's footer: one progress row while more pages may come, none otherwise. Put after
 * the list's adapter in a ConcatAdapter.
 */
public class ProgressIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean shown;

    public void showProgressIndicator() {
        if (!shown) {
            shown = true;
            notifyItemInserted(0);
        }
    }

    public void hideProgressIndicator() {
        if (shown) {
            shown = false;
            notifyItemRemoved(0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProgressBar bar = new ProgressBar(parent.getContext());
        bar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(bar) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return shown ? 1 : 0;
    }
}
