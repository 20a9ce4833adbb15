/*
 * Shows one school event passed in through the launching Intent, with the classes and departments
 * it targets and its attachments, and lets permitted staff delete it. After onCreate binds the
 * views, onPostCreate reads the event extra and starts a chain of two requests. The classes
 * response fills classSectionList and only then starts the departments request, whose response
 * fills departmentsList and calls updateView. updateView joins those lists into labels, formats
 * the date range, picks which target rows to show from the event's audience, and passes the
 * attachments to addAttachments, which builds one row per attachment by source type. The options
 * menu offers deletion only when the user's event permission allows it, and a successful delete
 * returns RESULT_OK and closes the screen.
 */
package com.renrira.ssms.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.WebViewLinkActivity;
import com.renrira.ssms.events.model.Event;
import com.renrira.ssms.extended.DataCallback;
import com.renrira.ssms.extended.DownloadClickListener;
import com.renrira.ssms.gallery.image.ScrollableAlbumPhotosViewActivity;
import com.renrira.ssms.gallery.image.model.AlbumPhoto;
import com.renrira.ssms.gallery.image.model.PhotoAlbum;
import com.renrira.ssms.helper.Vimeo.VimeoHelper;
import com.renrira.ssms.helper.Vimeo.VimeoStandalonePlayer;
import com.renrira.ssms.helper.youtube.YouTubeStandalonePlayer;
import com.renrira.ssms.helper.youtube.YoutubeHelper;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Department;
import com.renrira.ssms.model.FileResource;
import com.renrira.ssms.model.ResourceAttachment;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.EventPermission;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.FileFinder;
import com.renrira.ssms.util.Util;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class EventDetailActivity extends BaseActivity {

    private LinearLayout attachments;
    private TextView eventDateView;
    private TextView eventTypeView;
    private TextView eventForView;
    private TextView eventTitleView;
    private TextView eventDescriptionView;
    /**
     * Set in onPostCreate from the launching Intent and read by the delete menu action; it stays
     * null when the Intent carries no event.
     */
    private Event event;
    private View eventDepartmentsLayout;
    private View eventClassesLayouts;
    private TextView eventDepartmentsDetailView;
    private TextView eventClassesDetailView;

    /**
     * Filled by the two chained requests, classes first and departments second, and read only by
     * updateView; both lists are only appended to, never cleared.
     */
    private final List<Department> departmentsList = new ArrayList<>();
    private final List<ClassSection> classSectionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the lookups below, because findViewById searches the
        // inflated content view and every later method writes into these views.
        setContentView(R.layout.activity_event_detail);
        setupToolbar("Event Detail",  null, true);

        eventDateView = findViewById(R.id.event_date);
        eventTypeView = findViewById(R.id.event_type);
        eventForView = findViewById(R.id.event_for);
        eventTitleView = findViewById(R.id.event_title);
        eventDescriptionView = findViewById(R.id.event_description);
        eventDepartmentsLayout = findViewById(R.id.staff_view);
        eventClassesLayouts = findViewById(R.id.classes_view);
        eventClassesDetailView = findViewById(R.id.classes_value);
        eventDepartmentsDetailView = findViewById(R.id.staff_value);
        attachments = findViewById(R.id.attachments);
    }

    // Classes are loaded first, then departments, then the view is filled in.
    private void fetchClasses(Event event) {
        // Starts the first request of the chain. The progress indicator shown here is hidden in
        // every callback of this request and is not shown again for departments. On either failure
        // the chain stops, so updateView never runs and the text views keep their layout defaults.
        User user = Util.getUser(getBaseContext());
        AppService appService = ServiceLoader.createService(AppService.class);
        Call<ResponseBody> eventClasses = appService.eventClasses("mobile", user.getToken(), event.getPk());
        showProgress(true);
        eventClasses.enqueue(new CallbackHandler<ClassSection[]>(this, true, ClassSection[].class) {
            @Override
            protected void failure(Throwable t) {
                showProgress(false);
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                showProgress(false);
            }

            @Override
            protected void success(ClassSection[] data) {
                showProgress(false);
                Collections.addAll(classSectionList, data);
                // Departments are requested only after classes succeed, so both lists are filled
                // by the time updateView reads them.
                fetchDepartments(event);
            }
        });
    }

    /**
     * Second step of the chain, called only from the classes success callback.
     */
    private void fetchDepartments(Event event) {
        User user = Util.getUser(getBaseContext());
        AppService appService = ServiceLoader.createService(AppService.class);
        Call<ResponseBody> departmentsCall = appService.eventDepartments("mobile", user.getToken(), event.getPk());
        departmentsCall.enqueue(new CallbackHandler<Department[]>(this, true, Department[].class) {
            @Override
            protected void failure(Throwable t) {
                showProgress(false);
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                showProgress(false);
            }

            @Override
            protected void success(Department[] data) {
                showProgress(false);
                Collections.addAll(departmentsList, data);
                // Reached only when both requests succeeded.
                updateView(event);
            }
        });
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The event key matches the one written by getIntent(Context, Event, boolean). Without
        // this extra nothing is fetched and the screen stays unfilled.
        Event event = getIntent().getParcelableExtra("event");
        if (event != null) {
            fetchClasses(event);
            // Assigned right after the request is enqueued, so the delete action can read it while
            // the requests are still running.
            this.event = event;
        }
    }

    /**
     * Static factory for the launch Intent; callers should use it so the event is stored under the
     * key onPostCreate reads.
     */
    public static Intent getIntent(Context context, Event event, boolean editable) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("event", event);
        intent.putExtra("editable", editable);
        return intent;
    }

    private void updateView(Event event) {
        if (event == null) return;
        StringBuilder departmentString = new StringBuilder();
        StringBuilder classSectionString = new StringBuilder();
        // Each name is followed by a separator. Example: classes 7A and 7B give "7A, 7B, " here,
        // and the trimming below turns that into "7A, 7B".
        for (Department department : departmentsList) {
            departmentString.append(department.getName()).append(", ");
        }
        for (ClassSection classSection : classSectionList) {
            classSectionString.append(classSection.getName()).append(", ");
        }

        // Drop the trailing ", "
        if (!classSectionString.toString().equals("")) {
            // Trimming only when non-empty matters, since substring(0, length - 2) on an empty
            // builder would throw StringIndexOutOfBoundsException.
            classSectionString = new StringBuilder(classSectionString.substring(0, classSectionString.length() - 2));
        }
        if (!departmentString.toString().equals("")) {
            departmentString = new StringBuilder(departmentString.substring(0, departmentString.length() - 2));
        }
        // Only the start date is shown unless both start and end exist and differ as raw strings.
        // In that case the text reads "<start> to <end>", both in dd MMM yyyy form.
        Date startDate = Util.convertToDate(event.getStart());
        String formattedStartDate = Util.formatDate(startDate, "dd MMM yyyy");
        String dateOfEvent = formattedStartDate;
        if (event.getStart() != null && event.getEnd() != null && !event.getStart().equals(event.getEnd())) {
            Date endDate = Util.convertToDate(event.getEnd());
            String formattedEndDate = Util.formatDate(endDate,"dd MMM yyyy");
            dateOfEvent = formattedStartDate + " to " + formattedEndDate;
        }
        eventDateView.setText(dateOfEvent);
        eventTitleView.setText(event.getTitle());
        eventTypeView.setText(event.getEvent_type() != null ? event.getEvent_type() : "");
        eventForView.setText(event.getEvent_for() != null ? event.getEvent_for() : "");

        // The description row is hidden when the description is null or empty, and null is shown
        // as an empty string.
        boolean isEmptyDescription = TextUtils.isEmpty(event.getDescription());
        eventDescriptionView.setText(event.getDescription() == null ? "" : event.getDescription());
        eventDescriptionView.setVisibility(isEmptyDescription ? View.GONE : View.VISIBLE);

        // When no names were collected, the rows show All Classes or All Departments instead of an
        // empty value.
        String classesForAllLabel = (classSectionString.toString().equals("")) ? "All Classes" : classSectionString.toString();
        String departmentForAllLabel = (departmentString.toString().equals("")) ? "All Departments" : departmentString.toString();

        // event_for is compared case-insensitively with the all, staff and students string
        // resources. all shows both rows, staff shows only departments, and students shows only
        // classes. Any other value, including null, leaves both rows at their layout visibility.
        if (event.getEvent_for() != null && event.getEvent_for().equalsIgnoreCase(getString(R.string.all))) {
            eventClassesLayouts.setVisibility(View.VISIBLE);
            eventDepartmentsLayout.setVisibility(View.VISIBLE);
            eventClassesDetailView.setText(classesForAllLabel);
            eventDepartmentsDetailView.setText(departmentForAllLabel);
        } else if (event.getEvent_for() != null && event.getEvent_for().equalsIgnoreCase(getString(R.string.staff))) {
            eventClassesLayouts.setVisibility(View.GONE);
            eventDepartmentsLayout.setVisibility(View.VISIBLE);
            eventClassesDetailView.setText(classesForAllLabel);
            eventDepartmentsDetailView.setText(departmentForAllLabel);
        } else if (event.getEvent_for() != null && event.getEvent_for().equalsIgnoreCase(getString(R.string.students))) {
            eventClassesLayouts.setVisibility(View.VISIBLE);
            eventClassesDetailView.setText(classesForAllLabel);
            eventDepartmentsDetailView.setText(departmentForAllLabel);
            eventDepartmentsLayout.setVisibility(View.GONE);
        }

        // A fresh album and photo list is made on each call, so image indices in addAttachments
        // start from zero every time the view is filled.
        if (event.getAttachments() != null && event.getAttachments().length > 0) {
            attachments.setVisibility(View.VISIBLE);
            PhotoAlbum album = new PhotoAlbum();
            List<AlbumPhoto> list = new ArrayList<>();
            addAttachments(this, attachments, event.getAttachments(), album, list);
        } else {
            attachments.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Deletes the event stored in onPostCreate. This item exists only when onCreateOptionsMenu
        // inflated menu_delete.
        if (item.getItemId() == R.id.menu_delete) {
            deleteEvent(event.getPk());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        User user = Util.getUser(this);
        // Any present permissions are cast to StaffUserPermissions, so this path requires a staff
        // user. Its event permission alone decides whether the delete item is inflated.
        Optional<UserPermissions> userPermissions = AppContextHelper.getUserPermissions(this, user);
        EventPermission event = null;
        if (userPermissions.isPresent()) {
            StaffUserPermissions permissions = (StaffUserPermissions) userPermissions.get();
            event = permissions.getEvents();
        }

        if (event != null && event.isDeleteAllowed()) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_delete, menu);
        }
        // Returning true keeps the menu displayed even when nothing was inflated into it.
        return true;
    }

    public void deleteEvent(long pk) {
        User user = Util.getUser(getBaseContext());
        // A missing user does not stop the call; the request is sent with a null token.
        String token = null;
        if (user != null) {
            token = user.getToken();
        }
        AppService appService = ServiceLoader.createService(AppService.class);
        Call<JsonObject> call = appService.eventDeletion("mobile", token, pk);
        showProgress(true);
        call.enqueue(new DataCallback<JsonObject>(getBaseContext()) {
            @Override
            protected void failure(Throwable t) {
                showProgress(false);
            }

            @Override
            protected void failure(Response<JsonObject> response) {
                showProgress(false);
            }

            @Override
            protected void success(Response<JsonObject> response) {
                showProgress(false);
                // Reports RESULT_OK to an activity that started this screen for a result, then
                // closes this screen.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void addAttachments(Context context, LinearLayout container, ResourceAttachment[] attachments, PhotoAlbum album, List<AlbumPhoto> list) {
        if (attachments == null) return;
        // Cleared first, so calling this again replaces the rows instead of appending duplicates.
        container.removeAllViews();
        for (ResourceAttachment attachment : attachments) {
            View attachmentView = LayoutInflater.from(context)
                    .inflate(R.layout.add_homework_attachment, container, false);
            ImageView thumbnailView = attachmentView.findViewById(R.id.image);
            View imageLayout = attachmentView.findViewById(R.id.imageview_layout);
            TextView fileNameView = attachmentView.findViewById(R.id.file_name);
            TextView fileSizeView = attachmentView.findViewById(R.id.file_size);
            ImageView fileMimeTypeIcon = attachmentView.findViewById(R.id.mime_type_icon);
            ImageButton downloadButton = attachmentView.findViewById(R.id.download_button);
            MaterialButton openButton = attachmentView.findViewById(R.id.button_open);
            View playButton = attachmentView.findViewById(R.id.play_icon);
            String source = attachment.getSource();
            // A null or empty source becomes "", so the equalsIgnoreCase checks below cannot
            // throw. Such attachments fall through to the uploaded-file branch.
            if (TextUtils.isEmpty(source)) {
                source = "";
            }
            if (source.equalsIgnoreCase("youtube")) {
                // YoutubeHelper derives the thumbnail URL from the link. The placeholder shows
                // until Glide finishes, and loading through the application context ties the
                // request to the application rather than to this activity.
                String youtubeThumbnailUrl = YoutubeHelper.getYoutubeVideoThumbnailUrl(attachment.getLink());
                RequestOptions placeHolderImage = new RequestOptions()
                        .placeholder(R.drawable.ic_image_placeholder);
                Glide.with(context.getApplicationContext())
                        .load(youtubeThumbnailUrl)
                        .apply(placeHolderImage)
                        .into(thumbnailView);

                playButton.setVisibility(View.VISIBLE);
                fileMimeTypeIcon.setVisibility(View.GONE);
                fileNameView.setText(attachment.getTitle());
                fileSizeView.setVisibility(View.VISIBLE);
                // The source name takes the place of a file size in the second text line.
                fileSizeView.setText(attachment.getSource());
                attachmentView.setOnClickListener(v -> {
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent(context, attachment.getLink());
                    context.startActivity(intent);
                });
                openButton.setVisibility(View.GONE);
                imageLayout.setVisibility(View.VISIBLE);
                container.addView(attachmentView);
            } else if (source.equalsIgnoreCase("vimeo")) {
                // The link must be a numeric video id, because Long.parseLong throws
                // NumberFormatException otherwise. The thumbnail arrives through a callback: the
                // row is added immediately, and the image is loaded only if a non-null thumbnail
                // URL comes back.
                VimeoHelper.fetchThumbnail(this, Long.parseLong(attachment.getLink()), thumb -> {
                    if (thumb != null && thumb.thumbnailUrl != null) {
                        RequestOptions placeHolderImage = new RequestOptions()
                                .placeholder(R.drawable.ic_image_placeholder);
                        Glide.with(context.getApplicationContext())
                                .load(thumb.thumbnailUrl)
                                .apply(placeHolderImage)
                                .into(thumbnailView);
                    }
                });
                playButton.setVisibility(View.VISIBLE);
                fileMimeTypeIcon.setVisibility(View.GONE);
                fileNameView.setText(attachment.getTitle());
                fileSizeView.setVisibility(View.VISIBLE);
                fileSizeView.setText(attachment.getSource());
                attachmentView.setOnClickListener(v -> {
                    Intent intent = VimeoStandalonePlayer.createVideoIntent(context, attachment.getLink());
                    context.startActivity(intent);
                });
                openButton.setVisibility(View.GONE);
                imageLayout.setVisibility(View.VISIBLE);
                container.addView(attachmentView);
            } else if (source.equalsIgnoreCase("Link")) {
                fileMimeTypeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_web));
                playButton.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                // Link attachments open inside the app through WebViewLinkActivity. The row title
                // falls back to the raw link when the title is empty.
                Intent intent = WebViewLinkActivity.getIntent(this, attachment.getLink());
                String title = attachment.getLink();
                if (!TextUtils.isEmpty(attachment.getTitle())) {
                    title = attachment.getTitle();
                }
                fileNameView.setText(title);
                fileSizeView.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                openButton.setVisibility(View.VISIBLE);
                openButton.setOnClickListener(v -> {
                    startActivity(intent);
                });
                container.addView(attachmentView);
            } else if (source.equalsIgnoreCase("ExternalLink")) {
                fileMimeTypeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_web));
                playButton.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                String title = attachment.getLink();
                if (!TextUtils.isEmpty(attachment.getTitle())) {
                    title = attachment.getTitle();
                }
                fileNameView.setText(title);
                fileSizeView.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                openButton.setVisibility(View.VISIBLE);
                openButton.setOnClickListener(v -> {
                    // ExternalLink attachments are passed to Util.openLink instead of the in-app
                    // web view.
                    Util.openLink(this, attachment.getLink());
                });
                container.addView(attachmentView);
            } else {
                // Uploaded file attachment
                fileSizeView.setVisibility(View.GONE);
                // Every control starts hidden and only the ones that apply are shown again below.
                // A row whose payload cannot be converted therefore shows only the text Empty
                // Attachment.
                playButton.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                openButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                fileNameView.setText("Empty Attachment");
                Object file = attachment.getAttachment();
                // The attachment payload is an untyped object that is converted to FileResource
                // here. A null result leaves the placeholder row.
                FileResource fileResource = Util.convert(file, FileResource.class);
                if (fileResource != null) {
                    String mimeType = fileResource.getCtype();
                    Long pk = fileResource.getPk();
                    // Auto-unboxing: a null pk throws NullPointerException at this line.
                    long photoPk = pk;
                    String originalFileName = fileResource.getOriginal_file_name();
                    String fileNameDisplay = fileResource.getOriginal_file_name();
                    String url = fileResource.getUrl();
                    // Captured before this photo is added, so it equals the photo's position in
                    // list, which holds only image files. Example: attachments pdf, image, image
                    // give the two images indices 0 and 1, and tapping the second opens the viewer
                    // at index 1.
                    int index = list.size();
                    Util.setIconByMimeType(context, fileMimeTypeIcon, mimeType);
                    // Files whose MIME type is missing or does not contain image get no thumbnail
                    // and are not added to the album.
                    if (mimeType == null || !mimeType.contains("image")) {
                        imageLayout.setVisibility(View.GONE);
                    } else {
                        imageLayout.setVisibility(View.VISIBLE);
                        imageLayout.setOnClickListener(v -> {
                            // The list is read when the user taps, after every row has been built,
                            // so the album holds all images of the event. album and list are
                            // shared by every image row of this call.
                            if (list.size() > 0) {
                                album.setImages(list);
                                Intent intent = new Intent(context, ScrollableAlbumPhotosViewActivity.class);
                                intent.putExtra("index", index);
                                intent.putExtra("album", album);
                                intent.putExtra("editable", false);
                                context.startActivity(intent);
                            }
                        });
                        AlbumPhoto albumPhoto = new AlbumPhoto();
                        albumPhoto.setPhoto(fileResource);
                        albumPhoto.setPk(photoPk);
                        albumPhoto.setTitle(originalFileName);
                        albumPhoto.setIndex(index);
                        list.add(albumPhoto);
                        RequestOptions userImageRequestOption = new RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.ic_image_placeholder);
                        Glide.with(context.getApplicationContext())
                                .load(url)
                                .apply(userImageRequestOption)
                                .into(thumbnailView);
                    }

                    // Looks for a local copy in the Circular Attachments folder by name, MIME type
                    // and pk. The same values go to DownloadClickListener, so the check and the
                    // listener refer to the same file.
                    boolean fileExists = FileFinder.from(this)
                            .set("file_name", originalFileName)
                            .set("file_mime_type", mimeType)
                            .set("file_pk", pk)
                            .set("file_folder", "Circular Attachments")
                            .find();
                    // When a local copy exists, the visible open button gets the listener.
                    // Otherwise the download button gets it and the open button is hidden.
                    if (fileExists) {
                        openButton.setVisibility(View.VISIBLE);
                        downloadButton.setVisibility(View.GONE);
                        openButton.setOnClickListener(new DownloadClickListener(
                                context,
                                originalFileName,
                                mimeType,
                                pk,
                                "Circular Attachments",
                                url
                        ));
                        downloadButton.setOnClickListener(null);
                    } else {
                        downloadButton.setOnClickListener(new DownloadClickListener(
                                context,
                                originalFileName,
                                mimeType,
                                pk,
                                "Circular Attachments",
                                url
                        ));
                        openButton.setOnClickListener(null);
                        openButton.setVisibility(View.GONE);
                        downloadButton.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(fileNameDisplay)) {
                        fileNameView.setText(fileNameDisplay);
                    } else {
                        fileNameView.setText(originalFileName);
                    }
                }
                // The row is added whether or not the conversion succeeded.
                container.addView(attachmentView);
            }
        }
    }

}
