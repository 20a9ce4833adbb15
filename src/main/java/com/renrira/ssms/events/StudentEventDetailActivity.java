/*
 * Shows the details of one event that arrives in the launching Intent. start() stores the event as
 * an extra, and onCreate reads it back to fill in the title, date range, holiday or event marker,
 * and the optional type and description, then builds one row per attachment. addAttachments
 * chooses each row's look and click action from the attachment's source string: YouTube and Vimeo
 * rows get a thumbnail and a player, "Link" and "ExternalLink" rows get an open button, and any
 * other source is handled as an uploaded file. Image files share one list, so tapping any of them
 * opens the whole set as an album at that image's position.
 */
package com.renrira.ssms.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ct7ct7ct7.androidvimeoplayer.model.VimeoThumbnail;
import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.WebViewLinkActivity;
import com.renrira.ssms.events.model.Event;
import com.renrira.ssms.extended.DownloadClickListener;
import com.renrira.ssms.gallery.image.ScrollableAlbumPhotosViewActivity;
import com.renrira.ssms.gallery.image.model.AlbumPhoto;
import com.renrira.ssms.gallery.image.model.PhotoAlbum;
import com.renrira.ssms.helper.Vimeo.VimeoHelper;
import com.renrira.ssms.helper.Vimeo.VimeoStandalonePlayer;
import com.renrira.ssms.helper.youtube.YouTubeStandalonePlayer;
import com.renrira.ssms.helper.youtube.YoutubeHelper;
import com.renrira.ssms.model.FileResource;
import com.renrira.ssms.model.ResourceAttachment;
import com.renrira.ssms.util.FileFinder;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

public class StudentEventDetailActivity extends BaseActivity {

    /**
     * Extra key shared by start() and onCreate. The reader uses getParcelableExtra, so Event
     * travels as a Parcelable under exactly this key.
     */
    public static final String INTENT_KEY_EVENT = "event";

    public static void start(Context context, Event event) {
        Intent intent = new Intent(context, StudentEventDetailActivity.class);
        intent.putExtra(INTENT_KEY_EVENT, event);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_event_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Event Detail");
        // The toolbar's navigation icon just finishes this screen and returns to whatever launched
        // it.
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView event_title = findViewById(R.id.event_title);
        TextView event_description = findViewById(R.id.event_description);
        TextView date = findViewById(R.id.date);
        TextView event_holiday = findViewById(R.id.event_holiday);
        View dot_view = findViewById(R.id.dot_view);
        TextView event_type = findViewById(R.id.event_type);
        View event_description_layout = findViewById(R.id.event_description_layout);
        View event_type_layout = findViewById(R.id.event_type_layout);
        LinearLayout attachments = findViewById(R.id.attachments);
        View attachmentsLayout = findViewById(R.id.attachmentsLayout);


        Intent intent = getIntent();
        // If the extra is missing, event is null and every view keeps its state from the layout
        // file.
        Event event = intent.getParcelableExtra(INTENT_KEY_EVENT);
        if (event != null) {
            event_title.setText(event.getTitle());
            // Start and end are converted from the Event's stored form into Date objects, and each
            // is formatted as "EEE dd MMM, yyyy". The two are joined with two spaces, a dash and
            // two more spaces.
            date.setText(String.format("%s  -  %s", Util.formatDate(Util.convertToDate(event.getStart()), "EEE dd MMM, yyyy"), Util.formatDate(Util.convertToDate(event.getEnd()), "EEE dd MMM, yyyy")));
            event_holiday.setText(event.isHoliday() ? "Holiday" : "Event");
            int color = event.isHoliday() ? R.color.red_texture : R.color.teal_texture;
            // SRC_ATOP keeps the dot drawable's shape and paints only its opaque pixels: red for
            // holidays, teal for other events.
            dot_view.getBackground().setColorFilter(new PorterDuffColorFilter(Util.getColor(this, color), PorterDuff.Mode.SRC_ATOP));
            // The whole layout, label included, is hidden when the type is null or empty, so no
            // bare heading is left behind.
            if (!TextUtils.isEmpty(event.getEvent_type())) {
                event_type_layout.setVisibility(View.VISIBLE);
                event_type.setText(event.getEvent_type());
            } else {
                event_type_layout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(event.getDescription())) {
                event_description_layout.setVisibility(View.VISIBLE);
                event_description.setText(event.getDescription());
            } else {
                event_description_layout.setVisibility(View.GONE);
            }

            // A null array and an empty array both hide the attachments section.
            if (event.getAttachments() != null && event.getAttachments().length > 0) {
                attachmentsLayout.setVisibility(View.VISIBLE);
                // The album and the list start empty here and are filled by addAttachments. Every
                // image row's click handler shares these two objects.
                PhotoAlbum album = new PhotoAlbum();
                ArrayList<AlbumPhoto> albumPhotos = new ArrayList<>();
                addAttachments(this, attachments, event.getAttachments(), album, albumPhotos);
            } else {
                attachmentsLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Clears the container and then adds one inflated row per attachment, in array order. Each row
     * is inflated against the container with attachToRoot false, so every branch must call addView
     * itself. Image files are added to albumPhotos as they are met.
     */
    private void addAttachments(Context context, LinearLayout attachments_container, ResourceAttachment[] attachments, PhotoAlbum album, List<AlbumPhoto> albumPhotos) {
        if (attachments == null) return;
        attachments_container.removeAllViews();
        for (ResourceAttachment attachment : attachments) {
            View view = LayoutInflater.from(context).inflate(R.layout.add_homework_attachment, attachments_container, false);
            ImageView imageView = view.findViewById(R.id.image);
            View imageview_layout = view.findViewById(R.id.imageview_layout);
            TextView file_title = view.findViewById(R.id.file_name);
            TextView file_size = view.findViewById(R.id.file_size);
            ImageView mime_type_icon = view.findViewById(R.id.mime_type_icon);
            ImageButton download_button = view.findViewById(R.id.download_button);
            MaterialButton button_open = view.findViewById(R.id.button_open);
            View play_icon = view.findViewById(R.id.play_icon);
            // A null or empty source becomes "", so the equalsIgnoreCase checks below cannot throw
            // and such attachments fall through to the file branch.
            String source = TextUtils.isEmpty(attachment.getSource()) ? "" : attachment.getSource();
            // The match ignores case, so "YouTube" and "youtube" both take this branch.
            if (source.equalsIgnoreCase("youtube")) {
                // Glide is given the application context, so this load is not tied to this
                // activity's lifecycle.
                Glide.with(context.getApplicationContext())
                        .load(YoutubeHelper.getYoutubeVideoThumbnailUrl(attachment.getLink()))
                        .placeholder(R.drawable.ic_image_placeholder)
                        .into(imageView);
                play_icon.setVisibility(View.VISIBLE);
                mime_type_icon.setVisibility(View.GONE);
                file_title.setText(attachment.getTitle());
                file_size.setVisibility(View.VISIBLE);
                // For video rows, the size slot shows the source name instead of a size.
                file_size.setText(attachment.getSource());

                view.setOnClickListener(v -> {
                    context.startActivity(YouTubeStandalonePlayer.createVideoIntent(context, attachment.getLink()));
                });
                button_open.setVisibility(View.GONE);
                imageview_layout.setVisibility(View.VISIBLE);
                attachments_container.addView(view);
            } else if (source.equalsIgnoreCase("vimeo")) {
                // The link must be a numeric Vimeo id here, because Long.parseLong throws
                // NumberFormatException on anything else. The thumbnail arrives in a callback; if
                // it is null or has no URL, the image view is left as inflated.
                VimeoHelper.fetchThumbnail(this, Long.parseLong(attachment.getLink()), (VimeoThumbnail vimeoThumbnail) -> {
                    if (vimeoThumbnail != null && vimeoThumbnail.thumbnailUrl != null)
                        Glide.with(context.getApplicationContext())
                                .load(vimeoThumbnail.thumbnailUrl)
                                .placeholder(R.drawable.ic_image_placeholder)
                                .into(imageView);
                });

                // These lines run right away and do not wait for the thumbnail fetch, so the row
                // is shown with the play icon before any image arrives.
                play_icon.setVisibility(View.VISIBLE);
                mime_type_icon.setVisibility(View.GONE);
                file_title.setText(attachment.getTitle());
                file_size.setVisibility(View.VISIBLE);
                file_size.setText(attachment.getSource());

                view.setOnClickListener(v -> {
                    context.startActivity(VimeoStandalonePlayer.createVideoIntent(context, attachment.getLink()));
                });
                button_open.setVisibility(View.GONE);
                imageview_layout.setVisibility(View.VISIBLE);
                attachments_container.addView(view);
            } else if (source.equalsIgnoreCase("Link")) {
                mime_type_icon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_web));
                play_icon.setVisibility(View.GONE);
                imageview_layout.setVisibility(View.GONE);

                // The intent is built once while the row is bound, and every tap on the open
                // button reuses it.
                Intent webViewLinkIntent = WebViewLinkActivity.getIntent(this, attachment.getLink());
                // The raw link serves as the visible title when the attachment has no title.
                String fileTitle = attachment.getLink();
                if (!TextUtils.isEmpty(attachment.getTitle()))
                    fileTitle = attachment.getTitle();

                file_title.setText(fileTitle);
                file_size.setVisibility(View.GONE);
                download_button.setVisibility(View.GONE);
                button_open.setVisibility(View.VISIBLE);
                button_open.setOnClickListener(v -> {
                    startActivity(webViewLinkIntent);
                });
                attachments_container.addView(view);
            } else if (source.equalsIgnoreCase("ExternalLink")) {
                mime_type_icon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_web));
                play_icon.setVisibility(View.GONE);
                imageview_layout.setVisibility(View.GONE);

                String fileTitle = attachment.getLink();
                if (!TextUtils.isEmpty(attachment.getTitle()))
                    fileTitle = attachment.getTitle();

                file_title.setText(fileTitle);
                file_size.setVisibility(View.GONE);
                download_button.setVisibility(View.GONE);
                button_open.setVisibility(View.VISIBLE);
                button_open.setOnClickListener(v -> {
                    Util.openLink(this, attachment.getLink());
                });
                attachments_container.addView(view);
            } else {
                // Every optional control is hidden first. If the payload cannot be converted
                // below, the row stays a bare "Empty Attachment" entry.
                file_size.setVisibility(View.GONE);
                play_icon.setVisibility(View.GONE);
                imageview_layout.setVisibility(View.GONE);
                button_open.setVisibility(View.GONE);
                download_button.setVisibility(View.GONE);
                file_title.setText("Empty Attachment");
                // Converts the attachment's raw payload into a FileResource. A null result skips
                // all file handling, but the row is still added at the end.
                FileResource attachment_ = Util.convert(attachment.getAttachment(), FileResource.class);

                if (attachment_ != null) {
                    String ctype = attachment_.getCtype();
                    long file_pk = attachment_.getPk();
                    String file_title_text = attachment_.getOriginal_file_name();
                    String original_file_name = attachment_.getOriginal_file_name();
                    String resource_file_url = attachment_.getUrl();
                    // The index is the list's size before this image is added, which makes it this
                    // image's position in albumPhotos. For example, the third image file gets
                    // index 2. Non-image files never add to the list, so the indexes count images
                    // only.
                    final int index = albumPhotos.size();
                    Util.setIconByMimeType(context, mime_type_icon, ctype);
                    if (ctype != null && ctype.contains("image")) {
                        imageview_layout.setVisibility(View.VISIBLE);
                        // The list is read when the tap happens, not when the row is bound. By
                        // then the loop has finished, so the album holds every image on this
                        // screen and opens at this image's index.
                        imageview_layout.setOnClickListener(v -> {
                            if (albumPhotos.size() > 0) {
                                album.setImages(albumPhotos);
                                Intent i = new Intent(context, ScrollableAlbumPhotosViewActivity.class);
                                i.putExtra("index", index);
                                i.putExtra("album", album);
                                i.putExtra("editable", false);
                                context.startActivity(i);
                            }
                        });
                        AlbumPhoto img = new AlbumPhoto();
                        img.setPhoto(attachment_);
                        img.setPk(file_pk);
                        img.setTitle(file_title_text);
                        img.setIndex(index);
                        albumPhotos.add(img);
                        Glide.with(context.getApplicationContext())
                                .load(resource_file_url)
                                .fitCenter()
                                .placeholder(R.drawable.ic_image_placeholder)
                                .into(imageView);
                    } else {
                        imageview_layout.setVisibility(View.GONE);
                    }

                    // Looks for a local copy that matches this name, MIME type and pk in the
                    // "Circular Attachments" folder. If one is found, the row shows the open
                    // button; otherwise it shows the download button. Both buttons get the same
                    // DownloadClickListener arguments.
                    if (FileFinder.from(this)
                            .set("file_name", file_title_text)
                            .set("file_mime_type", ctype)
                            .set("file_pk", file_pk)
                            .set("file_folder", "Circular Attachments")
                            .find()) {
                        button_open.setVisibility(View.VISIBLE);
                        download_button.setVisibility(View.GONE);
                        button_open.setOnClickListener(new DownloadClickListener(context, file_title_text, ctype, file_pk, "Circular Attachments", resource_file_url));
                        // The hidden button's listener is cleared, so only the visible button
                        // reacts.
                        download_button.setOnClickListener(null);
                    } else {
                        download_button.setOnClickListener(new DownloadClickListener(context, file_title_text, ctype, file_pk, "Circular Attachments", resource_file_url));
                        button_open.setOnClickListener(null);
                        button_open.setVisibility(View.GONE);
                        download_button.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(original_file_name)) file_title_text = original_file_name;
                    file_title.setText(file_title_text);
                }
                // Added whether or not the conversion succeeded, so a broken attachment still
                // shows as a row.
                attachments_container.addView(view);
            }
        }

    }
}
