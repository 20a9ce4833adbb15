/*
 * Binds Media albums to card rows in a RecyclerView whose footer handling and item storage come
 * from AbstractRecyclerViewFooterAdapter. onCreateBasicItemViewHolder inflates a card and
 * onBindBasicItemView fills it with the headline, image count, HTML description, date, source and
 * cover image. Tapping a card or its image opens MediaDetailActivity with that album's pk.
 */
package com.renrira.ssms.gallery.media.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrira.ssms.R;
import com.renrira.ssms.gallery.media.MediaDetailActivity;
import com.renrira.ssms.gallery.media.model.Media;
import com.renrira.ssms.scroll.AbstractRecyclerViewFooterAdapter;
import com.renrira.ssms.scroll.OnLoadMoreListener;

import java.util.List;

public class MediaAdapter extends AbstractRecyclerViewFooterAdapter<Media> {


    public MediaAdapter(Context context, RecyclerView recyclerView, List<Media> items, OnLoadMoreListener onLoadMoreListener) {
        super(context, recyclerView, items, onLoadMoreListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list_item_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // position indexes the album list held by the base adapter.
        Media item = getItem(position);

        myViewHolder.subjectView.setText(item.getHeadline());
        // Converted to a String because setText with an int would be treated as a string resource
        // id.
        myViewHolder.imageCount.setText(String.valueOf(item.getImages_count()));
        // Null description, date and source become empty text, so a recycled card never keeps the
        // previous album's values.
        myViewHolder.descriptionView.setText(item.getDescription() == null ? "" : Html.fromHtml(item.getDescription()));
        myViewHolder.dateView.setText(item.getDate() != null ? item.getDate() : "");
        myViewHolder.sourceView.setText(item.getSource() != null ? item.getSource() : "");

        // The application context keeps the load independent of the activity's lifecycle.
        // thumbnail(0.8f) first shows a copy at 80% of the target size while the full image loads.
        Glide.with(context.getApplicationContext())
                .load(item.getImage())
                .thumbnail(0.8f)
                .placeholder(R.drawable.no_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(myViewHolder.imageView);

    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView imageView;

        private final TextView subjectView;
        private final TextView descriptionView;
        private final TextView dateView;
        private final TextView sourceView;
        private final TextView imageCount;

        MyViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);

            imageView = view.findViewById(R.id.image);
            subjectView = view.findViewById(R.id.title);
            descriptionView = view.findViewById(R.id.description);

            dateView = view.findViewById(R.id.date);
            sourceView = view.findViewById(R.id.source);
            imageCount = view.findViewById(R.id.imageCount);
            // The image gets the same listener as the card, so a tap on either opens the detail
            // screen.
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, because the holder may have been rebound or
            // removed since it was bound. NO_POSITION is returned while the holder is being
            // removed or not yet laid out, and the guard keeps getItem from receiving -1.
            final int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;

            Media media = getItem(position);
            MediaDetailActivity.start(v.getContext(), media.getPk());
        }
    }
}
