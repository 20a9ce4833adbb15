/*
 * Lists download categories in a RecyclerView whose footer and load-more behaviour come from
 * AbstractRecyclerViewFooterAdapter. Each row shows a category name, and a tap calls openCategory
 * on the hosting AllDownloadsActivity.
 */
package com.renrira.ssms.downloads.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.downloads.AllDownloadsActivity;
import com.renrira.ssms.model.Category;
import com.renrira.ssms.scroll.AbstractRecyclerViewFooterAdapter;
import com.renrira.ssms.scroll.OnLoadMoreListener;

import java.util.List;

/**
 * The download categories of one level; a tap opens the category in AllDownloadsActivity.
 */
public class AllDownloadsAdapter extends AbstractRecyclerViewFooterAdapter<Category> {

    public AllDownloadsAdapter(Context context, RecyclerView recyclerView, List<Category> items, OnLoadMoreListener onLoadMoreListener) {
        super(context, recyclerView, items, onLoadMoreListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_category_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; no extra fields
        // are needed because binding finds the name view each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        Category category = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(category.getName());
        // The context inherited from the base adapter must be an AllDownloadsActivity, or the cast
        // fails on tap. The listener captures the category bound at this position and is replaced
        // whenever the row is rebound.
        holder.itemView.setOnClickListener(v -> ((AllDownloadsActivity) context).openCategory(category));
    }
}
