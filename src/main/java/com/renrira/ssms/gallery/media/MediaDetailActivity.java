/*
 * Loads one media album and shows its headline, date, source, HTML description and a carousel of
 * its images. The album key comes from the intent extra set by start, or from a notification key
 * when that extra is missing. A successful load marks the gallery notification as read and fills
 * the views through updateView. Tapping any carousel image opens the scrollable gallery with the
 * whole album.
 */
package com.renrira.ssms.gallery.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synnapps.carouselview.CarouselView;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.gallery.media.model.Media;
import com.renrira.ssms.pushnotificatons.NotificationHelper;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

public class MediaDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_detail);

        setupToolbar("Media Detail", null, true);
        fetchData();
    }

    private void fetchData() {
        // The default of -1, like any value of 0 or less, makes the code fall back to
        // getNotificationPk with the key gallery_pk.
        long albumPk = getIntent().getLongExtra("album_pk", -1);
        if (albumPk <= 0) {
            albumPk = getNotificationPk("gallery_pk");
        }

        final User user = Util.getUser(this);

        showProgress("Loading..");

        Media.mediaAlbumView(this, user.getToken(), albumPk, new Callback<Media>() {

            @Override
            public void onSuccess(Media response) {
                hideProgress();

                //Mark notification as read
                NotificationHelper.updateNotificationStatus(getBaseContext(), "NewMediaGallery");
                updateView(response);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure only the progress dialog is hidden. The views keep their layout
                // defaults.
                MediaDetailActivity.this.showProgress(false);
            }
        });
    }

    /**
     * Fills the views from the loaded album. The carousel's page count is the size of the images
     * list, and the image listener indexes that same list, so each position from 0 to size - 1
     * maps to one image.
     */
    private void updateView(Media media) {
        TextView subjectView = findViewById(R.id.subject);
        TextView descriptionView = findViewById(R.id.description);
        TextView source = findViewById(R.id.media_detail_source);
        TextView dateView = findViewById(R.id.date);

        CarouselView carouselView = findViewById(R.id.carousel_view);
        // Called for each carousel page. position indexes into media.getImages().
        carouselView.setImageListener((position, imageView) -> {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            imageView.setOnClickListener(view -> {
                Intent i = new Intent(MediaDetailActivity.this, ScrollableMediaGalleryActivity.class);
                // The whole Media object is passed, not just its key, so the next screen gets the
                // album without another request.
                i.putExtra("album", media);
                startActivity(i);
            });

            Glide.with(getApplicationContext())
                    .load(media.getImages().get(position).getPhoto().getServing_url())
                    .placeholder(R.drawable.no_thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        });
        carouselView.setPageCount(media.getImages().size());

        dateView.setText(media.getDate());
        subjectView.setText(media.getHeadline());
        // A null description is shown as empty text. Otherwise its HTML markup is rendered as
        // styled text.
        descriptionView.setText(media.getDescription() != null ? Html.fromHtml(media.getDescription()) : "");
        source.setText(media.getSource());
    }

    /**
     * Entry point used by the list adapter. A pk of 0 or less makes fetchData use the notification
     * key instead.
     */
    public static void start(Context context, long pk) {
        final Intent i = new Intent(context, MediaDetailActivity.class);
        i.putExtra("album_pk", pk);
        context.startActivity(i);
    }
}
