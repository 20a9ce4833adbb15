/*
 * Shows a student the details of one online lecture and lets them join it while it is live. The
 * lecture key comes from the launching intent or, failing that, from a notification; getLecture
 * fetches the detail through OnlineLecture and hands it to setLectureData, which fills the views
 * and builds one row per attached resource through addAttachments. Swipe-to-refresh, onNewIntent
 * and the end of a live session all reload through loadLectureFromIntent using the current intent.
 * Joining goes from a confirmation dialog to joinLecture, whose server response picks a LiveStream
 * that is kept in a field so onDestroy can clear it.
 */
package com.renrira.ssms.onlinelecture;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.SweetAlert.SweetAlertConfirmationDialog;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.gallery.image.model.AlbumPhoto;
import com.renrira.ssms.gallery.image.model.PhotoAlbum;
import com.renrira.ssms.helper.youtube.YouTubeStandalonePlayer;
import com.renrira.ssms.helper.youtube.YoutubeHelper;
import com.renrira.ssms.livestream.LiveStream;
import com.renrira.ssms.livestream.LiveStreamRegistry;
import com.renrira.ssms.model.FileResource;
import com.renrira.ssms.model.ResourceAttachment;
import com.renrira.ssms.onlinelecture.model.LectureType;
import com.renrira.ssms.onlinelecture.model.OnlineLecture;
import com.renrira.ssms.onlinelecture.model.StudentOnlineLectureDetail;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.DownloadFileAsync;
import com.renrira.ssms.util.FileFinder;
import com.renrira.ssms.util.SwipeRefreshLayoutTheme;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StudentLectureDetailActivity extends BaseActivity {

  /**
   * Intent extra holding the lecture primary key; createIntent writes it and loadLectureFromIntent
   * reads it.
   */
  public static final String PARAM_LECTURE_PK = "param_lecture_pk";
  private View joinButton;
  private TextView lectureTitle;
  private TextView attendanceStatus;
  private TextView teacher;
  private TextView timeView;
  private ImageView statusIconView;
  private View statusView;
  private TextView description;
  private TextView duration;
  private TextView joinedOn;
  private TextView chapterTextView;
  private SwipeRefreshLayout swipeRefreshLayout;
  private View joinedOnLayout;
  private View lectureResourceLayout;
  /**
   * Set only after a successful join response that names a platform; stays null otherwise, so
   * onDestroy checks it.
   */
  private LiveStream stream;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_student_lecture_detail);
    setupToolbar("Subject", "Chapter", true);
    setProgressIndicatorView(findViewById(R.id.progress_indicator));
    setHideableView(findViewById(R.id.scroll_view));
    swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
    // Reloads from the current intent, so after onNewIntent a pull refreshes the newest lecture;
    // the spinner is stopped by the fetch callbacks or by setLectureData.
    swipeRefreshLayout.setOnRefreshListener(this::refreshView);

    SwipeRefreshLayoutTheme.applyTo(swipeRefreshLayout);

    lectureTitle = findViewById(R.id.title);
    attendanceStatus = findViewById(R.id.attendanceStatus);
    teacher = findViewById(R.id.staff_name);
    chapterTextView = findViewById(R.id.chapter_text_view);
    joinedOn = findViewById(R.id.joined_on);
    joinedOnLayout = findViewById(R.id.joined_on_layout);
    timeView = findViewById(R.id.time);
    joinButton = findViewById(R.id.join_button);
    statusIconView = findViewById(R.id.status);
    statusView = findViewById(R.id.status_view);
    description = findViewById(R.id.description);
    duration = findViewById(R.id.duration);
    lectureResourceLayout = findViewById(R.id.lecture_resource_layout);
    // Must run after every view is looked up, because setLectureData writes to these fields.
    loadLectureFromIntent(getIntent());
  }

  private void loadLectureFromIntent(Intent intent) {
    // The -1 default marks a missing extra; any key of zero or below is treated as absent.
    long lecturePk = intent.getLongExtra(PARAM_LECTURE_PK, -1);

    // refresh class if activity is opened from notification intent
    if (lecturePk <= 0) {
      // Falls back to the key carried by a notification launch when the extra is missing or not
      // positive.
      lecturePk = getNotificationPk(PARAM_LECTURE_PK);
    }

    if (lecturePk > 0) {
      getLecture(true, lecturePk);
    } else {
      // With no usable key, an empty detail object is rendered, so the screen still goes through
      // setLectureData.
      setLectureData(new StudentOnlineLectureDetail());
    }
  }

  /**
   * The activity instance is reused, so it keeps the newly delivered intent, for later refreshes
   * too, and reloads the lecture it names.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    loadLectureFromIntent(intent);
  }

  private void refreshView() {
    loadLectureFromIntent(getIntent());
  }

  /**
   * Only the confirm button starts joinLecture; cancelling leaves the screen unchanged.
   */
  public void joinLectureWithAlert(StudentOnlineLectureDetail info) {
    new SweetAlertConfirmationDialog(this).setTitleText(String.format("Are you sure you want to join %s", info.getTitle()))
      .setConfirmationText("Join")
      .setConfirmClickListener(sDialog -> {
          joinLecture(info.getPk());
      })
      .showCancelButton(true)
      .show();
  }

  @Override
  protected void onDestroy() {
    // Releases the stream from the last join, if any, before the activity is torn down.
    if(stream != null) {
      stream.clearData();
    }
    super.onDestroy();
  }

  /**
   * Builds the intent that loadLectureFromIntent later reads, with the key stored under
   * PARAM_LECTURE_PK.
   */
  public static Intent createIntent(Context context, long lecturePk) {
    Intent intent = new Intent(context, StudentLectureDetailActivity.class);
    intent.putExtra(PARAM_LECTURE_PK, lecturePk);
    return intent;
  }

  /**
   * Fetches the lecture for the signed-in user's token; showProgress decides whether the
   * full-screen indicator is toggled around the call. Success renders the result; failure only
   * stops the indicators, so the previously shown data stays on screen.
   */
  private void getLecture(boolean showProgress, long lecturePk) {
    User currentUser = Util.getUser(this);
    if (showProgress) {
      showProgressIndicator(true);
    }
    OnlineLecture.studentOnlineLectureDetail(this, currentUser.getToken(), lecturePk, new Callback<StudentOnlineLectureDetail>() {
      @Override
      public void onSuccess(StudentOnlineLectureDetail result) {
        if (showProgress) {
          showProgressIndicator(false);
        }
        // Also stops the pull-to-refresh spinner, since refreshView routes through this same
        // fetch.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        }
        setLectureData(result);
      }

      @Override
      public void onFailure(Throwable t) {
        if (showProgress) {
          showProgressIndicator(false);
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        }
      }
    });
  }

  /**
   * Tells the server the student joined the lecture, with a blocking progress message until the
   * reply arrives.
   */
  private void joinLecture(long lecturePk) {
    User currentUser = Util.getUser(this);
    showProgress("Joining class");
    OnlineLecture.studentLectureJoined(this, currentUser.getToken(), lecturePk, new Callback<JsonObject>() {
      @Override
      public void onSuccess(JsonObject result) {
        hideProgress();
        // A reply without a platform field is ignored, so nothing opens and no stream is stored.
        if(result != null && result.has("platform")) {
          // The lecture key is added to the reply because the stream's join receives the whole
          // JSON object.
          result.addProperty("lecture_pk", lecturePk);
          stream = LiveStreamRegistry.get(result.get("platform").getAsString());
          // The completion callback reloads the lecture so status, attendance and joined-on time
          // reflect the session.
          stream.join(StudentLectureDetailActivity.this, result, () -> refreshView());
        }
      }

      @Override
      public void onFailure(Throwable t) {
        hideProgress();
      }
    });
  }

  /**
   * Renders one lecture detail into the views; a null lecture only stops the refresh spinner and
   * leaves the screen as it was.
   */
  private void setLectureData(StudentOnlineLectureDetail lecture) {
    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    if (lecture == null) {
      return;
    }
    setToolbarTitle(lecture.getSubject_name());
    setToolbarSubtitle(lecture.getDate());

    lectureTitle.setText(lecture.getTitle());
    teacher.setText(lecture.getTeacher_name());

    String attendanceStatusValue = lecture.getAttendanceStatus();
    attendanceStatus.setText(attendanceStatusValue);

    // Empty or "Not Marked" statuses get grey; otherwise the value is matched ignoring case, so
    // "present" shows green. A value matching none of the four keeps whatever colors the view
    // already had.
    if (!TextUtils.isEmpty(attendanceStatusValue) && !attendanceStatusValue.equalsIgnoreCase("Not Marked")) {
      if (attendanceStatusValue.equalsIgnoreCase("Present")) {
        attendanceStatus.setBackgroundResource(R.color.list_green);
        attendanceStatus.setTextColor(Colors.getColor(this, R.color.list_green_on_color));
      } else if (attendanceStatusValue.equalsIgnoreCase("Absent")) {
        attendanceStatus.setBackgroundResource(R.color.list_red);
        attendanceStatus.setTextColor(Colors.getColor(this, R.color.list_red_on_color));
      } else if (attendanceStatusValue.equalsIgnoreCase("Leave")) {
        attendanceStatus.setBackgroundResource(R.color.list_lime);
        attendanceStatus.setTextColor(Colors.getColor(this, R.color.list_lime_on_color));
      } else if (attendanceStatusValue.equalsIgnoreCase("Holiday")) {
        attendanceStatus.setBackgroundResource(R.color.list_blue);
        attendanceStatus.setTextColor(Colors.getColor(this, R.color.list_blue_on_color));
      }
    } else {
      attendanceStatus.setBackgroundResource(R.color.list_grey);
      attendanceStatus.setTextColor(Colors.getColor(this, R.color.list_grey_on_color));
    }

    // When the type id maps to no LectureType, valueOf yields null and the whole status and
    // join-button block is skipped.
    LectureType lct = LectureType.valueOf(lecture.getType_id());
    if (lct != null) {
      // The status icon is tinted per lecture state: high-emphasis on-surface color for past, red
      // for ongoing and waiting, green for upcoming.
      Drawable backgroundDrawable = statusIconView.getDrawable();

      switch (lct) {
        case PAST:
          joinButton.setVisibility(View.GONE);

          DrawableCompat.setTint(DrawableCompat.wrap(backgroundDrawable), Util.getColor(this, com.rajat.pdfviewer.R.color.material_on_surface_emphasis_high_type));
          timeView.setText(String.format("was live at %s", lecture.getStart_time()));
          break;

        case ONGOING:
          joinButton.setVisibility(View.VISIBLE);
          DrawableCompat.setTint(DrawableCompat.wrap(backgroundDrawable), Util.getColor(this, R.color.red));
          timeView.setText(String.format("live since %s", lecture.getStart_time()));
          break;

        case WAITING:
          joinButton.setVisibility(View.GONE);
          DrawableCompat.setTint(DrawableCompat.wrap(backgroundDrawable), Util.getColor(this, R.color.red));
          timeView.setText("waiting to get live");
          timeView.setText("");
          break;

        case UPCOMING:
          statusView.setVisibility(View.VISIBLE);
          DrawableCompat.setTint(DrawableCompat.wrap(backgroundDrawable), Util.getColor(this, R.color.material_green_600));
          joinButton.setVisibility(View.GONE);
          timeView.setText(String.format("live at %s", lecture.getStart_time()));
          break;
      }

      // Final say on the join button, overriding the switch above: it is shown only for an ongoing
      // lecture that is also a live lecture, and its click confirms joining this exact lecture
      // object.
      if (lct.equals(LectureType.ONGOING) && lecture.isLiveLecture()) {
        joinButton.setVisibility(View.VISIBLE);
        joinButton.setOnClickListener(view -> {
          joinLectureWithAlert(lecture);
        });
      } else {
        joinButton.setVisibility(View.GONE);
      }
    }
    // Duration and the status row depend only on whether it is a live lecture, so this overrides
    // the status row made visible for UPCOMING.
    if (lecture.isLiveLecture()) {
      duration.setText(lecture.getDuration());
      duration.setVisibility(View.VISIBLE);
      statusView.setVisibility(View.VISIBLE);
    } else {
      duration.setVisibility(View.GONE);
      statusView.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(lecture.getChapter_name())) {
      chapterTextView.setVisibility(View.VISIBLE);
      chapterTextView.setText(lecture.getChapter_name());
    } else {
      chapterTextView.setVisibility(View.GONE);
    }

    // The joined-on row appears only once the server reports a join time, for example after
    // joinLecture's refresh.
    if (!TextUtils.isEmpty(lecture.getJoined_on())) {
      joinedOnLayout.setVisibility(View.VISIBLE);
      joinedOn.setText(String.format("Joined On: %s", lecture.getJoined_on()));
    } else {
      joinedOnLayout.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(lecture.getDescription())) {
      description.setText(lecture.getDescription());
      description.setVisibility(View.VISIBLE);
    } else {
      description.setVisibility(View.GONE);
    }

    PhotoAlbum photoAlbum = new PhotoAlbum();
    List<AlbumPhoto> photos = new ArrayList<>();
    // Rebuilds the resource rows from the lecture's resource list on every render.
    addAttachments(StudentLectureDetailActivity.this, findViewById(R.id.attachment_container), lecture.getResources(), photoAlbum, photos);
  }

  /**
   * Inflates one row per resource into containerView and wires its download, video and link
   * controls; which control is visible depends on the resource source.
   */
  private void addAttachments(
    Context context,
    LinearLayout containerView,
    Collection<ResourceAttachment> attachments,
    PhotoAlbum album,
    List<AlbumPhoto> photos
  ) {
    // Clearing first keeps repeated refreshes from stacking duplicate rows.
    containerView.removeAllViews();
    // A null or empty list hides the whole resources section instead of showing an empty header.
    if (attachments == null || attachments.size() == 0) {
      lectureResourceLayout.setVisibility(View.GONE);
      return;
    }
    lectureResourceLayout.setVisibility(View.VISIBLE);
    // Zero-based position of the row, passed to the download task; the first attachment gets 0,
    // the second 1.
    int index = 0;
    for (ResourceAttachment attachment : attachments) {
      View resourceLayout = LayoutInflater.from(context).inflate(R.layout.lecture_resource_layout, containerView, false);
      ImageView downloadFileView = resourceLayout.findViewById(R.id.download_file);
      TextView titleView = resourceLayout.findViewById(R.id.title);
      titleView.setText(attachment.getTitle());
      ImageView youtubeThumbnail = resourceLayout.findViewById(R.id.youtube_thumbnail);
      View openLinkView = resourceLayout.findViewById(R.id.open_link_view);

      // All three listeners are attached to every row; only the visible control can actually be
      // tapped.
      addDownloadClickListener(context, index, attachment, downloadFileView);
      addYoutubeIconClickListener(context, attachment, youtubeThumbnail);
      addOpenLinkViewListener(context, attachment, openLinkView);

      String source = attachment.getSource();
      if (source != null) {
        // Matched in lower case, so "YouTube" and "youtube" behave the same. A source other than
        // these three changes no visibility, so the row keeps its layout defaults.
        switch (source.toLowerCase()) {
          case "youtube":
            youtubeThumbnail.setVisibility(View.VISIBLE);
            downloadFileView.setVisibility(View.GONE);
            openLinkView.setVisibility(View.GONE);
            // Loads the video thumbnail derived from the link with the application context,
            // showing a placeholder until it arrives.
            Glide.with(context.getApplicationContext())
              .load(YoutubeHelper.getYoutubeVideoThumbnailUrl(attachment.getLink()))
              .placeholder(R.drawable.no_thumbnail)
              .dontAnimate()
              .into(youtubeThumbnail);
            break;
          case "link":
            youtubeThumbnail.setVisibility(View.GONE);
            downloadFileView.setVisibility(View.GONE);
            openLinkView.setVisibility(View.VISIBLE);
            break;
          case "attachment":
            updateDownloadOptionView(context, attachment, downloadFileView, youtubeThumbnail, openLinkView);
            break;
        }
      } else {
        // A resource with no source is treated as a downloadable attachment.
        updateDownloadOptionView(context, attachment, downloadFileView, youtubeThumbnail, openLinkView);
      }
      index += 1;
      containerView.addView(resourceLayout);
    }
  }

  /**
   * Shows only the download control and picks its icon from whether the file is already stored
   * locally.
   */
  private void updateDownloadOptionView(Context context, ResourceAttachment attachment, ImageView downloadFileView, ImageView youtubeThumbnail, View openLinkView) {
    youtubeThumbnail.setVisibility(View.GONE);
    downloadFileView.setVisibility(View.VISIBLE);
    openLinkView.setVisibility(View.GONE);
    FileResource resource = Util.convert(attachment.getAttachment(), FileResource.class);
    // The resource's own key wins; if it is null the attachment key is used, so a resource pk of
    // null with attachment pk 42 looks up file 42.
    long downloadFilePk = resource.getPk() == null ? attachment.getPk() : resource.getPk();
    boolean isFileExixt = FileFinder.findFile(context, resource.getOriginal_file_name(), resource.getCtype(), downloadFilePk, "Lectures");
    // Files already found get an open icon; others get a download icon.
    if (isFileExixt) {
      downloadFileView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_open_archive));
    } else {
      downloadFileView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_download));
    }
  }

  /**
   * The link is read when tapped, not when the row is built; a null link only logs an error.
   */
  private void addOpenLinkViewListener(Context context, ResourceAttachment attachment, View openLinkView) {
    openLinkView.setOnClickListener(v -> {
      if (attachment.getLink() != null) {
        Util.openLink(context, attachment.getLink());
      } else {
        Log.e("Download Link", "Link not found to open");
      }
    });
  }

  /**
   * Starts a video player intent built from the stored link; without a link the tap only logs.
   */
  private void addYoutubeIconClickListener(Context context, ResourceAttachment attachment, ImageView youtubeThumbnail) {
    youtubeThumbnail.setOnClickListener(v -> {
      if (attachment.getLink() != null) {
        context.startActivity(YouTubeStandalonePlayer.createVideoIntent(this, attachment.getLink()));
      } else {
        Log.e("Youtube Video", "Video Id not found to play");
      }
    });
  }

  /**
   * The file details are converted at tap time, with the same key fallback as
   * updateDownloadOptionView, and the same "Lectures" argument that the local lookup uses. The row
   * index and attachment title go to the download task along with the file name and content type.
   */
  private void addDownloadClickListener(Context context, int index, ResourceAttachment attachment, View downloadFileView) {
    downloadFileView.setOnClickListener(v -> {
      FileResource resource = Util.convert(attachment.getAttachment(), FileResource.class);
      long downloadPk = resource.getPk() == null ? attachment.getPk() : resource.getPk();
      DownloadFileAsync async = new DownloadFileAsync(context, resource.getOriginal_file_name(), resource.getCtype(), index, downloadPk, "Lectures", attachment.getTitle());
      // Starts the download from the resource URL on the task's background execution.
      async.execute(resource.getUrl());
    });
  }

}
