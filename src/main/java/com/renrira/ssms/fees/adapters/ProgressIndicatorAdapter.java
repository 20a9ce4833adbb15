/*
 * Holds either no row or one row showing a centred, indeterminate spinner, meant to follow a
 * list's own adapter. The visible flag is its only state. showProgressIndicator and
 * hideProgressIndicator flip that flag and report an insert or removal at position 0. Both return
 * early when nothing would change, so the RecyclerView is never told about a row that is already
 * there or already gone.
 */
package com.renrira.ssms.fees.adapters;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A single row with a spinner, shown after a list while its next page may come.
 */
public class ProgressIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean visible;

    public void showProgressIndicator() {
        if (visible) return;
        visible = true;
        notifyItemInserted(0);
    }

    public void hideProgressIndicator() {
        if (!visible) return;
        visible = false;
        notifyItemRemoved(0);
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is built in code; its frame fills the list's width so the spinner can be centred
        // across it.
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CircularProgressIndicator indicator = new CircularProgressIndicator(parent.getContext());
        indicator.setIndeterminate(true);
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    /**
     * Nothing to bind, because the spinner row carries no data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
