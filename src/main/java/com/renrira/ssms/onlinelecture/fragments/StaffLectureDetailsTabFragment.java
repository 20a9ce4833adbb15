/*
 * Shows the details of one staff-side online lecture, picked by a primary key passed as a fragment
 * argument. Once the view exists, the fields are bound to layout views and the lecture is fetched
 * through LectureRepository. onReceivedLectureDetail then fills in the title, status, time,
 * description, duration, chapter, section chips, teacher and attachment rows. The start and join
 * buttons each ask for confirmation, call the repository, and pass the returned JSON to the live
 * stream handler registered for its "platform" value; that handler calls refreshData when it
 * finishes. Swipe-to-refresh reloads the same lecture without the progress indicator.
 */
package com.renrira.ssms.onlinelecture.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.gallery.image.model.AlbumPhoto;
import com.renrira.ssms.gallery.image.model.PhotoAlbum;
import com.renrira.ssms.helper.util.DefaultOnShowListener;
import com.renrira.ssms.helper.youtube.YouTubeStandalonePlayer;
import com.renrira.ssms.helper.youtube.YoutubeHelper;
import com.renrira.ssms.livestream.LiveStreamRegistry;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.FileResource;
import com.renrira.ssms.model.ResourceAttachment;
import com.renrira.ssms.onlinelecture.StaffOnlineLectureDetailActivity;
import com.renrira.ssms.onlinelecture.model.LectureType;
import com.renrira.ssms.onlinelecture.model.OnlineLecture;
import com.renrira.ssms.onlinelecture.model.StaffLectureDetail;
import com.renrira.ssms.onlinelecture.service.LectureRepository;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.DownloadFileAsync;
import com.renrira.ssms.util.FileFinder;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Must be created through newInstance, because onCreate calls requireArguments and reads the
 * lecture key from that bundle; a bare constructor call would throw there.
 */
public class StaffLectureDetailsTabFragment extends BaseFragment {

    /**
     * Built in onCreate with the fragment's context; the detail, start and join requests all go
     * through this instance.
     */
    LectureRepository lectureRepository;

    /**
     * Bundle key under which newInstance stores the lecture primary key and onCreate reads it
     * back.
     */
    private static final String KEY_LECTURE_PK = "lecture_pk";

    /**
     * Nullable, so stopSwipeRefreshing checks it before touching the refresh state.
     */
    @Nullable
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView titleTextView;
    private TextView descTextView;
    private TextView timeTextView;
    private TextView chapterTextView;
    private TextView sectionsTextView;
    private TextView teacherTextView;

    private TextView durationTextView;

    private TextView statusTextView;
    private ImageView statusIconView;
    private LinearLayout attachmentContainer;
    private View lectureResourceLayout;

    private View durationView;

    private View joinButtonView;

    /**
     * Read from the arguments in onCreate, defaulting to 0 when absent; loading, refreshing and
     * the reminder button all require it to be greater than zero.
     */
    private long lecturePk;

    private View startButtonView;

    private View statusView;


    /**
     * Shown only when reminders are allowed for this context, the lecture has not passed and the
     * key is positive; a click forwards to the hosting activity.
     */
    private View lectureReminderButton;

    /**
     * Puts the key into the argument bundle so it survives when the framework recreates the
     * fragment.
     */
    @NonNull
    public static StaffLectureDetailsTabFragment newInstance(long pk) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_LECTURE_PK, pk);
        StaffLectureDetailsTabFragment fragment = new StaffLectureDetailsTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = requireArguments();
        // The repository is created before the key is read, so every later request can use it once
        // the view exists.
        lectureRepository = new LectureRepository(getContext());
        lecturePk = bundle.getLong(KEY_LECTURE_PK, 0l);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_staff_lecture_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Base-class setup runs with the root view before any child view is looked up.
        init(view);
        titleTextView = view.findViewById(R.id.title);
        statusView = view.findViewById(R.id.status_view);
        statusTextView = view.findViewById(R.id.status_text_view);
        statusIconView = view.findViewById(R.id.status);
        descTextView = view.findViewById(R.id.description);
        timeTextView = view.findViewById(R.id.time);
        chapterTextView = view.findViewById(R.id.chapter_text_view);
        sectionsTextView = view.findViewById(R.id.sections);
        teacherTextView = view.findViewById(R.id.staff_name);
        durationTextView = view.findViewById(R.id.duration);
        durationView = view.findViewById(R.id.duration_view);
        startButtonView = view.findViewById(R.id.start_button);
        joinButtonView = view.findViewById(R.id.join_button);
        joinButtonView = view.findViewById(R.id.join_button);
        attachmentContainer = view.findViewById(R.id.attachment_container);
        lectureResourceLayout = view.findViewById(R.id.lecture_resource_layout);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        lectureReminderButton = view.findViewById(R.id.lectureReminderButton);

        // Pull-to-refresh reloads without the blocking progress indicator; the spinner is stopped
        // in onReceivedLectureDetail or directly in refreshData.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        lectureReminderButton.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // The reminder is sent only when hosted by StaffOnlineLectureDetailActivity; in any
            // other activity the click does nothing.
            if (activity instanceof StaffOnlineLectureDetailActivity) {
                ((StaffOnlineLectureDetailActivity) activity).sendLectureReminder();
            }
        });

        setHideableView(view.findViewById(R.id.parent_view));

        // The first load shows the progress indicator; with no valid key nothing is requested and
        // the views keep their layout defaults.
        if (lecturePk > 0) {
            getLectureDetail2(true, lecturePk, this::onReceivedLectureDetail);
        }
    }

    /**
     * Called by the swipe gesture and by the live stream handlers after a start or join. Without a
     * valid key it still stops the spinner, so the refresh indicator does not keep spinning.
     */
    public void refreshData() {
        if (lecturePk > 0) {
            getLectureDetail2(false, lecturePk, this::onReceivedLectureDetail);
        } else {
            stopSwipeRefreshing();
        }
    }

    /**
     * Clears the indicator only when it is currently refreshing, so it can also be called after
     * the initial, non-swipe load.
     */
    private void stopSwipeRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The spinner is stopped first, so a null detail still ends a refresh while leaving the
     * previously shown content unchanged.
     */
    private void onReceivedLectureDetail(StaffLectureDetail lectureDetail) {
        stopSwipeRefreshing();
        if (lectureDetail == null)
            return;

        if (AppContextHelper.isSendLectureReminderAllowed(getContext()) &&
                !lectureDetail.isPassed() && lecturePk > 0) {
            lectureReminderButton.setVisibility(View.VISIBLE);
        } else {
            lectureReminderButton.setVisibility(View.GONE);
        }

        titleTextView.setText(lectureDetail.getTitle());

        // The lecture date becomes the subtitle of the host activity's action bar.
        setActionBarSubtitle(lectureDetail.getLecture_date());
        // Option id 1 shows only Start and 2 shows only Join; any other value hides both buttons.
        startButtonView.setVisibility(lectureDetail.getOption_Id() == 1 ?
                View.VISIBLE : View.GONE);
        joinButtonView.setVisibility(lectureDetail.getOption_Id() == 2 ?
                View.VISIBLE : View.GONE);
        // Both listeners are set again on every load and use the fragment's lecturePk, not a value
        // taken from the detail.
        joinButtonView.setOnClickListener(v -> {
            joinOnlineLectureWithAlert(lecturePk);
        });
        startButtonView.setOnClickListener(v -> {
            startOnlineLectureWithAlert(lecturePk);
        });
        // When the type id maps to no LectureType the result is null, and the status icon, text
        // and time keep whatever they showed before.
        LectureType type = LectureType.valueOf(lectureDetail.getType_id());
        if (type != null) {
            // Each case below wraps and tints the status icon, gives the status text the same
            // color, and sets a matching time line.
            Drawable drawable = statusIconView.getDrawable();
            switch (type) {
                case UPCOMING:
                    // This visibility is not final; the isLiveLecture check further down runs
                    // later and decides whether the status view stays visible.
                    statusView.setVisibility(View.VISIBLE);
                    drawable = DrawableCompat.wrap(drawable);
                    int green = Util.getAttributeColor(requireContext(), R.attr.colorSuccess);
                    DrawableCompat.setTint(drawable, green);
                    statusTextView.setTextColor(green);
                    statusTextView.setText("live");
                    timeTextView.setText(String.format("at %s", lectureDetail.getStart_time()));
                    break;
                // No start has happened yet, so the time line is cleared.
                case WAITING: {
                    drawable = DrawableCompat.wrap(drawable);
                    int red = Util.getAttributeColor(requireContext(), com.razorpay.R.attr.colorError);
                    DrawableCompat.setTint(drawable, red);
                    statusTextView.setTextColor(red);
                    statusTextView.setText("waiting to get live");
                    timeTextView.setText("");
                    break;
                }
                // Uses the same error color as WAITING but reports the start time with "since".
                case ONGOING: {
                    drawable = DrawableCompat.wrap(drawable);
                    int red = Util.getAttributeColor(requireContext(), com.razorpay.R.attr.colorError);
                    DrawableCompat.setTint(drawable, red);
                    statusTextView.setTextColor(red);
                    statusTextView.setText("live");
                    timeTextView.setText(String.format("since %s", lectureDetail.getStart_time()));
                    break;
                }
                // Uses a fixed color resource, not a theme attribute, so a past lecture looks the
                // same in every theme.
                case PAST: {
                    drawable = DrawableCompat.wrap(drawable);
                    int color = Util.getColor(requireContext(), com.rajat.pdfviewer.R.color.material_on_surface_emphasis_high_type);
                    DrawableCompat.setTint(drawable, color);
                    statusTextView.setTextColor(color);
                    statusTextView.setText("was live");
                    timeTextView.setText(String.format("at %s", lectureDetail.getStart_time()));
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(lectureDetail.getDescription())) {
            descTextView.setText(lectureDetail.getDescription());
            descTextView.setVisibility(View.VISIBLE);
        } else {
            descTextView.setVisibility(View.GONE);
        }

        // Duration and status are shown only for live lectures; this runs after the switch, so it
        // overrides any status visibility set there.
        if (lectureDetail.isLiveLecture()) {
            durationView.setVisibility(View.VISIBLE);
            durationTextView.setText(lectureDetail.getDuration());
            statusView.setVisibility(View.VISIBLE);
        } else {
            durationView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }

        // An empty or missing chapter name hides the chapter row instead of leaving a blank line.
        if (!TextUtils.isEmpty(lectureDetail.getChapter_name())) {
            chapterTextView.setVisibility(View.VISIBLE);
            chapterTextView.setText(lectureDetail.getChapter_name());
        } else {
            chapterTextView.setVisibility(View.GONE);
        }

        // Each section name is shown as a padded chip with a background span
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (!CollectionsUtil.isEmpty(lectureDetail.getSections())) {
            // i is where the next padded name starts in the builder. For sections "A" and "B": " A
            // " spans 0..3, i becomes 4 after the separator space, and " B " spans 4..7, giving "
            // A   B  ". The highlight covers the padded names and not the separators.
            int i = 0;
            for (ClassSection section : lectureDetail.getSections()) {
                String name = " " + section.getName() + " ";
                ssb.append(name).append(" ");
                ssb.setSpan(new BackgroundColorSpan(Util.getAttributeColor(requireContext(), com.rajat.pdfviewer.R.attr.colorSecondary)), i, name.length() + i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = i + name.length() + 1;
            }
        }

        // With no sections the builder stays empty, so the text is cleared rather than left from
        // an earlier load.
        sectionsTextView.setText(ssb);
        // Section text uses the on-secondary color so it reads against the secondary background
        // spans.
        int colorOnSecondary = Util.getAttributeColor(requireContext(), com.rajat.pdfviewer.R.attr.colorOnSecondary);
        sectionsTextView.setTextColor(colorOnSecondary);

        teacherTextView.setText(String.format("By: %s", lectureDetail.getTeacher_name()));

        // A new album and list are created on every call; the attachment rows are rebuilt from the
        // latest resources each time.
        addAttachments(requireContext(), attachmentContainer, lectureResourceLayout, lectureDetail.getResources(), new PhotoAlbum(), new ArrayList<>());

    }

    /**
     * Does nothing when the host is not an AppCompatActivity or has no support action bar.
     */
    private void setActionBarSubtitle(String subtitle) {
        AppCompatActivity activity = null;
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof AppCompatActivity) {
            activity = (AppCompatActivity) fragmentActivity;
        }
        if (activity == null) {
            return;
        }

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }


    /**
     * Receives the fragment's lecturePk from the Start button; only the positive button starts the
     * lecture, and Cancel just dismisses the dialog.
     */
    public void startOnlineLectureWithAlert(final long classId) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setMessage("Are you sure you want to start.");
        builder.setPositiveButton("Start", (dialog, which) -> {
            startLecture(classId);
        });
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DefaultOnShowListener());
        dialog.show();
    }

    /**
     * Same confirmation flow as starting, for joining, built and shown without the custom show
     * listener.
     */
    public void joinOnlineLectureWithAlert(final long classId) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setMessage("Are you sure you want to join.");
        builder.setPositiveButton("Join", (dialog, which) -> {
            joinLecture(classId);
        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    /**
     * Progress is shown before the request; the callback hides it and then passes the response on.
     */
    private void joinLecture(long lecturePk) {
        showProgress(true);
        lectureRepository.joinLecture(
                lecturePk, lectureDetailItem -> {
                    hideProgress();
                    onLectureJoined(lecturePk, lectureDetailItem);
                }
        );
    }

    /**
     * Responses without a "platform" field are ignored. The lecture key is added to the JSON
     * before the handler for that platform joins, and the handler calls refreshData when it is
     * done.
     */
    private void onLectureJoined(long lecturePk, JsonObject jsonObject) {
        if (jsonObject != null && jsonObject.has("platform")) {
            jsonObject.addProperty("lecture_pk", lecturePk);
            LiveStreamRegistry.get(jsonObject.get("platform").getAsString())
                    .join(requireContext(), jsonObject, this::refreshData);
        }
    }

    /**
     * Mirrors joinLecture, using the repository's start request.
     */
    private void startLecture(long lecturePk) {
        showProgress(true);
        lectureRepository.startLecture(lecturePk, item -> {
            hideProgress();
            onLectureStarted(lecturePk, item);
        });
    }

    /**
     * Same platform dispatch as onLectureJoined but calls start on the handler; refreshData runs
     * afterwards to reload the status.
     */
    private void onLectureStarted(long lecturePk, JsonObject jsonObject) {
        if (jsonObject != null && jsonObject.has("platform")) {
            jsonObject.addProperty("lecture_pk", lecturePk);
            LiveStreamRegistry.get(jsonObject.get("platform").getAsString())
                    .start(requireContext(), jsonObject, this::refreshData);
        }
    }

    /**
     * Joins through the static OnlineLecture call with the stored user's token instead of the
     * repository; progress is hidden on both success and failure.
     */
    private void joinOnlineLecture(long classId) {
        User user = Util.getUser(requireContext());

        showProgress(true);
        OnlineLecture.studentLectureJoined(
                getValidContext(),
                user.getToken(),
                classId,
                new Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        hideProgress();

                        onLectureJoined(classId, jsonObject);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        hideProgress();
                    }
                }
        );
    }

    /**
     * Starts through the static OnlineLecture call with the user's token; failures only hide the
     * progress indicator and show nothing else.
     */
    private void startOnlineLecture(long classId) {
        User user = Util.getUser(requireContext());
        showProgress(true);
        OnlineLecture.startLecture(getValidContext(), user.getToken(), classId,
                new Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        hideProgress();
                        onLectureStarted(classId, jsonObject);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        hideProgress();
                    }
                });
    }

    /**
     * Progress is shown only when asked for, but it is hidden on every response. The listener
     * receives the item exactly as the repository delivers it, and onReceivedLectureDetail handles
     * a null one.
     */
    private void getLectureDetail2(boolean showProgress, long lecturePk, OnSuccessListener<StaffLectureDetail> listener) {
        if (showProgress) {
            showProgress(true);
        }
        lectureRepository.lectureDetail(
                lecturePk,
                lectureDetailItem -> {
                    showProgress(false);
                    listener.onSuccess(lectureDetailItem);
                }
        );
    }

    /**
     * Token-based variant of the detail load; on failure the listener gets null, so the caller
     * just stops refreshing and keeps its current content.
     */
    private void getLectureDetail(boolean showProgress, long lecturePk, OnSuccessListener<StaffLectureDetail> listener) {
        User user = Util.getUser(requireContext());
        if (showProgress) {
            showProgress(true);
        }
        OnlineLecture.staffOnlineLectureDetail(getValidContext(), user.getToken(), lecturePk, new Callback<StaffLectureDetail>() {
            @Override
            public void onSuccess(StaffLectureDetail lectureDetailItem) {
                showProgress(false);

                listener.onSuccess(lectureDetailItem);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showProgress(false);
                listener.onSuccess(null);
            }
        });
    }

    /**
     * Removes earlier rows first so a reload does not duplicate them; when there are no
     * attachments the whole resource section is hidden.
     */
    private void addAttachments(final Context context, LinearLayout attachmentContainer, View lectureResourceLayout, Collection<ResourceAttachment> attachments, PhotoAlbum photoAlbum, List<AlbumPhoto> photoList) {
        attachmentContainer.removeAllViews();
        if (CollectionsUtil.isEmpty(attachments)) {
            lectureResourceLayout.setVisibility(View.GONE);
            return;
        }

        lectureResourceLayout.setVisibility(View.VISIBLE);
        // Zero-based position of the row, passed to the download listener together with the
        // resource.
        int index = 0;
        for (ResourceAttachment resource : attachments) {
            View attachmentView = LayoutInflater.from(context).inflate(R.layout.lecture_resource_layout, attachmentContainer, false);
            ImageView downloadFileBtn = attachmentView.findViewById(R.id.download_file);
            TextView titleText = attachmentView.findViewById(R.id.title);
            titleText.setText(resource.getTitle());
            ImageView youtubeThumbnailImage = attachmentView.findViewById(R.id.youtube_thumbnail);
            View openLinkView = attachmentView.findViewById(R.id.open_link_view);

            // All three listeners are attached to every row whatever its source; the visibility
            // chosen below decides which one the user can tap.
            addDownloadClickListener(context, index, resource, downloadFileBtn);
            addYoutubeIconClickListener(context, resource, youtubeThumbnailImage);
            addOpenLinkViewListener(context, resource, openLinkView);

            // The source is matched case-insensitively; a null source is treated as an attachment,
            // and an unrecognised one leaves the row's views as inflated.
            if (resource.getSource() != null) {
                switch (resource.getSource().toLowerCase()) {
                    case "youtube":
                        youtubeThumbnailImage.setVisibility(View.VISIBLE);
                        downloadFileBtn.setVisibility(View.GONE);
                        openLinkView.setVisibility(View.GONE);
                        // The thumbnail request is tied to the application context, so it is not
                        // bound to this fragment's lifecycle, and it shows a placeholder until
                        // loaded.
                        Glide
                                .with(context.getApplicationContext())
                                .load(YoutubeHelper.getYoutubeVideoThumbnailUrl(resource.getLink()))
                                .placeholder(R.drawable.no_thumbnail)
                                .dontAnimate()
                                .into(youtubeThumbnailImage);
                        break;
                    case "attachment":
                        updateDownloadOptionView(context, resource, downloadFileBtn, youtubeThumbnailImage, openLinkView);
                        break;
                    case "link":
                        youtubeThumbnailImage.setVisibility(View.GONE);
                        downloadFileBtn.setVisibility(View.GONE);
                        openLinkView.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                updateDownloadOptionView(context, resource, downloadFileBtn, youtubeThumbnailImage, openLinkView);
            }

            attachmentContainer.addView(attachmentView);
            index = index + 1;
        }
    }

    /**
     * Shows the download button and picks its icon: an open icon when the file already exists
     * locally under "Lectures", otherwise a download icon.
     */
    private void updateDownloadOptionView(Context context, ResourceAttachment resource, ImageView downloadFileBtn, ImageView youtubeThumbnailImage, View openLinkView) {
        youtubeThumbnailImage.setVisibility(View.GONE);
        downloadFileBtn.setVisibility(View.VISIBLE);
        openLinkView.setVisibility(View.GONE);
        FileResource fileResource = Util.convert(resource.getAttachment(), FileResource.class);
        long fileId;
        // The attachment's own pk wins; the resource pk is used only when that is null, e.g. a
        // null attachment pk with resource pk 42 gives fileId 42.
        fileId = fileResource.getPk() == null ? resource.getPk() : fileResource.getPk();

        // Looks the file up by name, content type, id and the same "Lectures" folder that
        // addDownloadClickListener downloads into, so a downloaded file is found again.
        boolean fileFound = FileFinder.findFile(context, fileResource.getOriginal_file_name(), fileResource.getCtype(), fileId, "Lectures");
        if (fileFound) {
            downloadFileBtn.setImageDrawable(AppCompatResources.getDrawable(
                    context, R.drawable.ic_open_archive
            ));
        } else {
            downloadFileBtn.setImageDrawable(AppCompatResources.getDrawable(
                    context, R.drawable.ic_download
            ));
        }
    }

    /**
     * Opens the resource link when tapped; a null link is only logged.
     */
    private void addOpenLinkViewListener(Context context, ResourceAttachment resource, View openLinkView) {
        openLinkView.setOnClickListener(v -> {
            if (resource.getLink() != null) {
                Util.openLink(context, resource.getLink());
            } else {
                Log.e("Download Link", "Link not found to open");
            }
        });
    }

    /**
     * Launches the YouTube player intent for the resource link; a null link is only logged and
     * nothing opens.
     */
    private void addYoutubeIconClickListener(Context context, ResourceAttachment resource, ImageView youtubeThumbnailImage) {
        youtubeThumbnailImage.setOnClickListener(v -> {
            if (resource.getLink() != null) {
                Intent intent = YouTubeStandalonePlayer.createVideoIntent(requireContext(), resource.getLink());
                context.startActivity(intent);
            } else {
                Log.e("Youtube Video", "Video Id not found to play");
            }
        });
    }

    /**
     * The attachment is converted when the button is clicked, not when the row is built, and the
     * file id follows the same pk rule as updateDownloadOptionView.
     */
    private void addDownloadClickListener(Context context, int index, ResourceAttachment resource, ImageView downloadFileBtn) {
        downloadFileBtn.setOnClickListener(v -> {
            FileResource fileResource = Util.convert(resource.getAttachment(), FileResource.class);
            long fileId;
            fileId = fileResource.getPk() == null ? resource.getPk() : fileResource.getPk();
            // Downloads from the attachment's URL, passing the name, type, row index, id, folder
            // and title along.
            new DownloadFileAsync(
                    context,
                    fileResource.getOriginal_file_name(),
                    fileResource.getCtype(),
                    index,
                    fileId,
                    "Lectures",
                    resource.getTitle()
            ).execute(fileResource.getUrl());
        });
    }

}
