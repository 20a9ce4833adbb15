/*
 * Shows one circular: its date, title, linkified description and a row for each attachment, laid
 * out by attachment source (YouTube, Vimeo, in-app link, external link or file). onCreate binds
 * the views and reads the general settings; onPostCreate then takes the circular from the
 * launching intent or fetches it by key, and updateView renders it. The toolbar can read the
 * description aloud when the settings allow it. The listener swaps the menu icon as speech starts
 * and restores the text when speech ends. An edit action opens the editor, passes its result back
 * to the caller with code 213 and finishes this screen.
 */
package com.renrira.ssms.circulars;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.AbstractGeneralSetting;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.circulars.model.Circular;
import com.renrira.ssms.common.ExceptionHandler.TryExpression;
import com.renrira.ssms.common.WebViewLinkActivity;
import com.renrira.ssms.dialog.DialogUserInfoMessage;
import com.renrira.ssms.extended.DownloadClickListener;
import com.renrira.ssms.gallery.image.ScrollableAlbumPhotosViewActivity;
import com.renrira.ssms.gallery.image.model.AlbumPhoto;
import com.renrira.ssms.gallery.image.model.PhotoAlbum;
import com.renrira.ssms.helper.Vimeo.VimeoHelper;
import com.renrira.ssms.helper.Vimeo.VimeoStandalonePlayer;
import com.renrira.ssms.helper.youtube.YouTubeStandalonePlayer;
import com.renrira.ssms.helper.youtube.YoutubeHelper;
import com.renrira.ssms.model.CircularResourceAttachment;
import com.renrira.ssms.model.FileResource;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.FileFinder;
import com.renrira.ssms.util.Util;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses toolbar, textToSpeech, speak, initializeTextToSpeech, showProgress and hideProgress, which
 * are inherited, since this class does not declare them.
 */
public class CircularDetailActivity extends BaseActivity {

	private static final String TAG = CircularDetailActivity.class.getSimpleName();

	private TextView circularDateView;
	private TextView circularTitleView;
	private LinearLayout attachments;
	private TextView circularDescriptionView;
	private LinearLayout linearLayoutWebView;
	/**
	 * Stays null until onPostCreate sets it from the intent or from the fetch, so onRestart and
	 * the edit action check it first.
	 */
	private Circular circular;
	private User user;
	/**
	 * Null when getGeneralSetting throws, because TryExpression falls back to null; speech is then
	 * disabled and rate and pitch fall back to 1.
	 */
	private AbstractGeneralSetting generalAppSettings;
	/**
	 * The speech engine may call these methods off the UI thread, so view changes go through
	 * runOnUiThread. Finishing, failing and being stopped all end in onUtteranceCompleted.
	 */
	private final UtteranceProgressListener utteranceProgressListener = new UtteranceProgressListener() {
		@Override
		public void onStart(String utteranceId) {
			runOnUiThread(() -> setSpeakMenuItemChecked(true));
		}

		@Override
		public void onDone(String utteranceId) {
			onUtteranceCompleted();
		}

		@Override
		public void onError(String utteranceId) {
			onUtteranceCompleted();
		}

		@Override
		public void onStop(String utteranceId, boolean interrupted) {
			super.onStop(utteranceId, interrupted);
			onUtteranceCompleted();
		}

		private void onUtteranceCompleted() {
			// Strips any spans from the displayed description, then resets the menu icon and text
			// on the UI thread.
			clearDescriptionSpans(circularDescriptionView.getText());
			runOnUiThread(CircularDetailActivity.this::resetViewsForTextToSpeech);
		}

		@Override
		public void onRangeStart(String utteranceId, int start, int end, int frame) {
			super.onRangeStart(utteranceId, start, end, frame);
			// Only logs the spoken range; nothing on screen is highlighted.
			Log.e(TAG, "Start: " + start + ", End: " + end);
			Log.e(TAG, circular.getDescription().substring(start, end));
		}
	};
	/**
	 * Registered as a field initializer because result launchers must exist before the activity
	 * starts. On RESULT_OK it copies each edited field from the editor's result into a new intent
	 * and returns it with code 213, then finishes. Any other result code leaves this screen open
	 * and unchanged.
	 */
	private final ActivityResultLauncher<Intent> editCircularLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		if (result.getResultCode() == RESULT_OK) {
			Intent data = result.getData();
			long editedCircularPk = data.getLongExtra("circular_pk", -1);
			String editedTitle = data.getStringExtra("title");
			String publishDate = data.getStringExtra("publish_date");
			boolean editedPublic = data.getBooleanExtra("public", false);
			String editedString = data.getStringExtra("date");
			String month = data.getStringExtra("month");
			String editedDescription = data.getStringExtra("description");
			Intent intent = new Intent();
			intent.putExtra("circular_pk", editedCircularPk);
			intent.putExtra("title", editedTitle);
			intent.putExtra("date", editedString);
			intent.putExtra("public", editedPublic);
			intent.putExtra("publish_date", publishDate);
			intent.putExtra("month", month);
			intent.putExtra("description", editedDescription);
			setResult(213, intent);
			finish();
		}
	});
	/**
	 * Assigned in initDrawables during onCreate; setSpeakMenuItemChecked reads them when it swaps
	 * the speak icon.
	 */
	private Drawable DRAWABLE_STOP;
	private Drawable DRAWABLE_VOLUME_UP;

	private void initDrawables() {
		DRAWABLE_STOP = AppCompatResources.getDrawable(this, R.drawable.ic_stop);
		DRAWABLE_VOLUME_UP = AppCompatResources.getDrawable(this, R.drawable.ic_volume_up_black_24dp);
	}

	/**
	 * Acts only when the text is an Editable; for any other CharSequence nothing is removed.
	 */
	private void clearDescriptionSpans(CharSequence charSequence) {
		if (charSequence instanceof Editable) {
			Editable editable = (Editable) charSequence;
			Object[] spans = editable.getSpans(0, editable.length(), Object.class);
			for (Object span : spans) {
				editable.removeSpan(span);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circular_detail);
		setupToolbar("Circular Detail", null, true);
		user = Util.getUser(this);
		// Throws NullPointerException here, ending onCreate, when no module settings exist for the
		// user's role.
		AppSetting appSetting = AppContextHelper.getModuleSettings(this, user.getRole());
		Objects.requireNonNull(appSetting);
		generalAppSettings = TryExpression.executeAndGet(appSetting::getGeneralSetting, null);
		circularDateView = findViewById(R.id.circular_date);
		circularTitleView = findViewById(R.id.circular_title);
		attachments = findViewById(R.id.attachments);
		circularDescriptionView = findViewById(R.id.webview_circular);
		linearLayoutWebView = findViewById(R.id.linear_layout_webview_circular);
		// Loaded before any menu callback can swap the speak icon.
		initDrawables();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate has bound every view, so updateView can use them directly.
		Circular circularObj = getIntent().getParcelableExtra("circular");
		if (circularObj != null) {
			this.circular = circularObj;
			updateView(this.circular);
		} else {
			showProgress("Loading..");
			// The key arrives as a string extra; parseLong below throws NumberFormatException if
			// it is not numeric.
			String circularPk = getIntent().getStringExtra("circular_pk");
			if (circularPk == null) {
				hideProgress();
				Util.showToast(this, "Circular pk not defined.");
				return;
			}
			long circularPkLong = Long.parseLong(circularPk);
			// A successful result without a "circular" entry only hides the progress, and a
			// failure does the same, so the screen stays blank in both cases.
			Circular.circular(this, user.getToken(), circularPkLong, true, new Callback<JsonObject>() {
				@Override
				public void onSuccess(JsonObject result) {
					hideProgress();
					if (result != null && result.has("circular")) {
						circular = Util.convert(result.get("circular").getAsJsonObject(), Circular.class);
						updateView(circular);
					}
				}

				@Override
				public void onFailure(Throwable throwable) {
					hideProgress();
				}
			});
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-rendering rebuilds the attachment rows, so each file's open or download state is
		// checked again on return.
		if (circular != null) {
			updateView(circular);
		}
	}

	/**
	 * Re-enables the item and removes the spinner set by setProgressOnItem. It then shows the stop
	 * icon while speaking, or the volume icon otherwise. Nothing happens while the menu lacks the
	 * item.
	 */
	private void setSpeakMenuItemChecked(boolean checked) {
		MenuItem menuItem = toolbar.getMenu().findItem(R.id.tts_action);
		if (menuItem != null) {
			menuItem.setEnabled(true);
			MenuItemCompat.setActionProvider(menuItem, null);
			menuItem.setIcon(checked ? DRAWABLE_STOP : DRAWABLE_VOLUME_UP);
		}
	}

	private void updateView(Circular circular) {
		circularDateView.setText(circular.getDate());
		circularTitleView.setText(circular.getTitle());
		//Desc
		if (circular.getDescription() == null || circular.getDescription().isEmpty()) {
			linearLayoutWebView.setVisibility(View.GONE);
		} else {
			circularDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
			circularDescriptionView.setText(circular.getDescription());
		}
		//Attachment
		if (circular.getAttachments() == null || circular.getAttachments().length <= 0) {
			attachments.setVisibility(View.GONE);
			// With no attachments, the description container is stretched to fill the screen.
			ViewGroup.LayoutParams layoutParams = linearLayoutWebView.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			linearLayoutWebView.setLayoutParams(layoutParams);
		} else {
			attachments.setVisibility(View.VISIBLE);
			// One album and one list are shared by every image row in this render, so tapping any
			// image opens all of them.
			PhotoAlbum album = new PhotoAlbum();
			ArrayList<AlbumPhoto> list = new ArrayList<>();
			addAttachments(this, attachments, circular.getAttachments(), album, list);
		}
	}

	/**
	 * Removes existing rows first, so re-rendering from onRestart does not duplicate them. Each
	 * attachment's source is matched case-insensitively; a null or empty source becomes "" and
	 * falls through to the file branch.
	 */
	private void addAttachments(Context context, LinearLayout attachments, CircularResourceAttachment[] circularResourceAttachments, PhotoAlbum album, List<AlbumPhoto> list) {
		if (circularResourceAttachments == null) {
			return;
		}
		attachments.removeAllViews();
		for (CircularResourceAttachment circularResourceAttachment : circularResourceAttachments) {
			View view = LayoutInflater.from(context).inflate(R.layout.add_homework_attachment, attachments, false);
			ImageView attachmentImage = view.findViewById(R.id.image);
			View imageLayout = view.findViewById(R.id.imageview_layout);
			TextView fileNameView = view.findViewById(R.id.file_name);
			TextView fileSizeView = view.findViewById(R.id.file_size);
			ImageView mimeTypeIconView = view.findViewById(R.id.mime_type_icon);
			ImageButton downloadButton = view.findViewById(R.id.download_button);
			MaterialButton openButton = view.findViewById(R.id.button_open);
			View vPlayIcon = view.findViewById(R.id.play_icon);
			String source = circularResourceAttachment.getSource();
			if (TextUtils.isEmpty(source)) {
				source = "";
			}
			// The YouTube thumbnail comes from the link; tapping the row opens the standalone
			// player, and the size label shows the source name.
			if (source.equalsIgnoreCase("youtube")) {
				RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext())
						.load(YoutubeHelper.getYoutubeVideoThumbnailUrl(circularResourceAttachment.getLink()))
						.placeholder(R.drawable.ic_image_placeholder);
				requestBuilder.into(attachmentImage);
				vPlayIcon.setVisibility(View.VISIBLE);
				mimeTypeIconView.setVisibility(View.GONE);
				fileNameView.setText(circularResourceAttachment.getTitle());
				fileSizeView.setVisibility(View.VISIBLE);
				fileSizeView.setText(circularResourceAttachment.getSource());
				view.setOnClickListener(v -> {
					Intent videoIntent = YouTubeStandalonePlayer.createVideoIntent(context, circularResourceAttachment.getLink());
					context.startActivity(videoIntent);
				});
				openButton.setVisibility(View.GONE);
				imageLayout.setVisibility(View.VISIBLE);
				attachments.addView(view);
			} else if (source.equalsIgnoreCase("vimeo")) {
				// Here the link is parsed as a numeric video id (non-numeric text throws). The
				// thumbnail is loaded only once the fetch returns a URL; until then the image
				// keeps its current content.
				VimeoHelper.fetchThumbnail(this, Long.parseLong(circularResourceAttachment.getLink()), videoThumbnail -> {
					if (videoThumbnail != null && videoThumbnail.thumbnailUrl != null) {
						RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext())
								.load(videoThumbnail.thumbnailUrl)
								.placeholder(R.drawable.ic_image_placeholder);
						requestBuilder.into(attachmentImage);
					}
				});
				vPlayIcon.setVisibility(View.VISIBLE);
				mimeTypeIconView.setVisibility(View.GONE);
				fileNameView.setText(circularResourceAttachment.getTitle());
				fileSizeView.setVisibility(View.VISIBLE);
				fileSizeView.setText(circularResourceAttachment.getSource());
				view.setOnClickListener(v -> {
					Intent videoIntent = VimeoStandalonePlayer.createVideoIntent(context, circularResourceAttachment.getLink());
					context.startActivity(videoIntent);
				});
				openButton.setVisibility(View.GONE);
				imageLayout.setVisibility(View.VISIBLE);
				attachments.addView(view);
			} else if (source.equalsIgnoreCase("Link")) {
				mimeTypeIconView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_web));
				vPlayIcon.setVisibility(View.GONE);
				imageLayout.setVisibility(View.GONE);
				Intent webLinkIntent = WebViewLinkActivity.getIntent(this, circularResourceAttachment.getLink());
				String name = circularResourceAttachment.getLink();
				if (!TextUtils.isEmpty(circularResourceAttachment.getTitle())) {
					name = circularResourceAttachment.getTitle();
				}
				fileNameView.setText(name);
				fileSizeView.setVisibility(View.GONE);
				downloadButton.setVisibility(View.GONE);
				openButton.setVisibility(View.VISIBLE);
				openButton.setOnClickListener(v -> startActivity(webLinkIntent));
				attachments.addView(view);
			} else if (source.equalsIgnoreCase("ExternalLink")) {
				mimeTypeIconView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_web));
				vPlayIcon.setVisibility(View.GONE);
				imageLayout.setVisibility(View.GONE);
				String name = circularResourceAttachment.getLink();
				if (!TextUtils.isEmpty(circularResourceAttachment.getTitle())) {
					name = circularResourceAttachment.getTitle();
				}
				fileNameView.setText(name);
				fileSizeView.setVisibility(View.GONE);
				downloadButton.setVisibility(View.GONE);
				openButton.setVisibility(View.VISIBLE);
				openButton.setOnClickListener(v -> Util.openLink(this, circularResourceAttachment.getLink()));
				attachments.addView(view);
			} else {
				// Every optional control is hidden first. The "Empty Attachment" label stays when
				// the attachment has no FileResource, and the row is still added.
				fileSizeView.setVisibility(View.GONE);
				vPlayIcon.setVisibility(View.GONE);
				imageLayout.setVisibility(View.GONE);
				openButton.setVisibility(View.GONE);
				downloadButton.setVisibility(View.GONE);
				fileNameView.setText("Empty Attachment");
				FileResource attachment = circularResourceAttachment.getAttachment();
				if (attachment != null) {
					String contentType = attachment.getCtype();
					Long fileId = attachment.getPk();
					String originalFileName = attachment.getOriginal_file_name();
					String fileName = attachment.getOriginal_file_name();
					String fileUrl = attachment.getUrl();
					// The list size taken before adding equals this image's position in the list;
					// for example, the third image row gets index 2. Non-image files are never
					// added, so the index counts images only.
					int index = list.size();
					Util.setIconByMimeType(context, mimeTypeIconView, contentType);
					if (contentType != null && contentType.contains("image")) {
						imageLayout.setVisibility(View.VISIBLE);
						imageLayout.setOnClickListener(v -> {
							// Images are set on the album at click time, so the album holds every
							// image added during this render, not only those added before this
							// row.
							if (list.size() > 0) {
								album.setImages(list);
								Intent intent = new Intent(context, ScrollableAlbumPhotosViewActivity.class);
								intent.putExtra("index", index);
								intent.putExtra("album", album);
								intent.putExtra("editable", false);
								context.startActivity(intent);
							}
						});
						AlbumPhoto image = new AlbumPhoto();
						image.setPhoto(attachment);
						image.setPk(fileId);
						image.setTitle(originalFileName);
						image.setIndex(index);
						list.add(image);
						RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext())
								.load(fileUrl)
								.fitCenter().placeholder(R.drawable.ic_image_placeholder);
						requestBuilder.into(attachmentImage);
					} else {
						imageLayout.setVisibility(View.GONE);
					}
					// Looks for a local copy in the "Circular Attachments" folder. If one is
					// found, only the open button shows; otherwise only the download button shows.
					// Both get a DownloadClickListener with the same file details, and the unused
					// button's listener is cleared.
					boolean result = FileFinder.from(this)
							.set("file_name", originalFileName)
							.set("file_mime_type", contentType)
							.set("file_pk", fileId)
							.set("file_folder", "Circular Attachments")
							.find();
					if (result) {
						openButton.setVisibility(View.VISIBLE);
						downloadButton.setVisibility(View.GONE);
						openButton.setOnClickListener(new DownloadClickListener(context, originalFileName, contentType, fileId, "Circular Attachments", fileUrl));
						downloadButton.setOnClickListener(null);
					} else {
						DownloadClickListener listener = new DownloadClickListener(context, originalFileName, contentType, fileId, "Circular Attachments", fileUrl);
						downloadButton.setOnClickListener(listener);
						openButton.setOnClickListener(null);
						openButton.setVisibility(View.GONE);
						downloadButton.setVisibility(View.VISIBLE);
					}
					if (!TextUtils.isEmpty(fileName)) {
						originalFileName = fileName;
					}
					fileNameView.setText(originalFileName);
				}
				attachments.addView(view);
			}
		}
	}

	/**
	 * Toggles speech: it stops if already speaking, otherwise it speaks the description. An empty
	 * description shows a dialog and resets the icon, which also removes the spinner set in
	 * onOptionsItemSelected.
	 */
	public void startUtteringDescription() {
		String description = circular != null ? circular.getDescription() : null;
		if (TextUtils.isEmpty(description)) {
			DialogUserInfoMessage dialogUserInfoMessage = new DialogUserInfoMessage();
			dialogUserInfoMessage.showDialog(this, "Empty Text", "Description is empty", true);
			setSpeakMenuItemChecked(false);
		} else {
			if (textToSpeech.isSpeaking()) {
				textToSpeech.stop();
			} else {
				speak(description);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_circular_detail, menu);
		MenuItem item = menu.findItem(R.id.tts_action);
		// The engine is set up only when settings exist and speech is not disabled, using their
		// pitch and rate; otherwise the speak item is hidden.
		if (isTextToSpeechEnabled()) {
			initializeTextToSpeech(getTextToSpeechPitch(), getTextToSpeechRate(), utteranceProgressListener);
		} else {
			item.setVisible(false);
		}
		// The edit item shows only when the launching intent sets "editable"; the default is
		// false.
		boolean editable = getIntent().getBooleanExtra("editable", false);
		menu.findItem(R.id.edit_action).setVisible(editable);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Replaces the item's icon with a 24dp indeterminate spinner. setSpeakMenuItemChecked removes
	 * it when speech starts or ends.
	 */
	private void setProgressOnItem(MenuItem menuItem) {
		MenuItemCompat.setActionProvider(menuItem, new ActionProvider(this) {
			@Override
			public View onCreateActionView() {
				CircularProgressIndicator indicator = new CircularProgressIndicator(getContext(), null, 0);
				indicator.setIndeterminate(true);
				indicator.setIndicatorSize(Util.dpToPx(getContext(), 24));
				indicator.setIndicatorInset(Util.dpToPx(getContext(), 12));
				indicator.setTrackThickness(Util.dpToPx(getContext(), 2));
				indicator.setIndeterminate(true);
				indicator.show();
				return indicator;
			}
		});
	}

	/**
	 * Resetting the text to the plain description also drops any spans that were applied to it.
	 */
	private void resetViewsForTextToSpeech() {
		setSpeakMenuItemChecked(false);
		circularDescriptionView.setText(circular.getDescription());
	}

	/**
	 * Rate and pitch are taken from the general settings, and default to 1 when none were loaded.
	 */
	private Float getTextToSpeechRate() {
		if (generalAppSettings != null) {
			return generalAppSettings.getText_to_speech_rate();
		}
		return 1f;
	}

	private Float getTextToSpeechPitch() {
		if (generalAppSettings != null) {
			return generalAppSettings.getText_to_speech_pitch();
		}
		return 1f;
	}

	private boolean isTextToSpeechEnabled() {
		return generalAppSettings != null && !generalAppSettings.isDisable_text_to_speech();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.tts_action) {
			// Before speech starts, the item shows a spinner and is disabled until the listener's
			// onStart swaps in the stop icon. While speaking, the call below stops speech, and
			// onStop restores the icon.
			if (!textToSpeech.isSpeaking()) {
				setProgressOnItem(item);
				item.setEnabled(false);
			}
			startUtteringDescription();
		} else if (id == R.id.edit_action && circular != null) {
			Intent intent = new Intent(CircularDetailActivity.this, AddNewCircularActivity.class);
			intent.putExtra("editMode", true);
			intent.putExtra("circular", circular);
			intent.putExtra("circularPk", circular.getPk());
			editCircularLauncher.launch(intent);
		}
		return super.onOptionsItemSelected(item);
	}
}
