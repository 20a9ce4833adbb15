/*
 * Holds one birthday card layout that Gson builds from the JSON keys pk, name, format, image and
 * type, plus a selection flag so list UIs can treat it as Checkable. getImage prefers the card's
 * own image and falls back to the nested format's background image. downloadFormat reads the
 * report type from the URL's "format" query parameter. It uses that to pick a MIME type and a
 * timestamped file name, then runs a DownloadFileAsync task and hands the saved file's Uri to an
 * optional callback.
 */
package com.renrira.ssms.student.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Checkable;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.helper.FileUtils;
import com.renrira.ssms.util.DownloadFileAsync;
import com.renrira.ssms.util.ReportFormat;
import com.renrira.ssms.util.Util;

import java.util.Objects;

public class BirthdayCardFormat implements Checkable {

	@SerializedName("pk")
	private long pk;
	@SerializedName("name")
	private String name;
	@SerializedName("format")
	private Format format;
	@SerializedName("image")
	private String image;
	@SerializedName("type")
	private String type;
	/**
	 * Has no SerializedName, so Gson maps it by its field name. It carries list selection state
	 * for the Checkable methods below.
	 */
	private boolean checked;

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike, so an empty image string also falls through to
	 * the format's background image. The result is null when both are absent.
	 */
	public String getImage() {
		if (!TextUtils.isEmpty(this.image)) {
			return this.image;
		}
		// Fall back to the format's background image
		return format != null ? format.backgroundImage : null;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public boolean isChecked() {
        return this.checked;
	}

	@Override
	public void toggle() {
		this.checked = !this.checked;
	}

	/**
	 * Only pk, name, the raw image field and type take part. The nested format and the checked
	 * flag are left out, so selecting or toggling a card never changes equality.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof BirthdayCardFormat))
			return false;
		BirthdayCardFormat format = (BirthdayCardFormat) o;
		return this.pk == format.pk &&
				Objects.equals(this.name, format.name) &&
				Objects.equals(this.image, format.image) &&
				Objects.equals(this.type, format.type);
	}

	/**
	 * Uses the same four fields as equals so the two stay consistent. downloadFormat also passes
	 * this value to DownloadFileAsync.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(pk, name, image, type);
	}

	/**
	 * Passes no completion callback. The file type still follows the URL's format parameter,
	 * exactly as in downloadFormat.
	 */
	public void downloadFormatAsPDF(Context context, String url, String folderName) {
		downloadFormat(context, url, folderName, null);
	}

	public void downloadFormat(Context context, String url, String folderName, OnSuccessListener<Uri> onFinish) {
		// A null URL only shows a toast, and no task is created.
		if (url == null) {
			Util.showToast(context, "Data not available to download.");
			return;
		}
		Uri uri = Uri.parse(url);
		String format = uri.getQueryParameter("format");
		// A URL with no format parameter is treated as a PDF request.
		if (format == null)
			format = ReportFormat.PDF.name();
		// Only IMAGE, compared case-insensitively, switches to application/zip. For example,
		// "?format=image" gives a zip, while "?format=PDF" or no parameter keeps application/pdf.
		String mimeType = "application/pdf";
		if (!ReportFormat.PDF.name().equalsIgnoreCase(format)) {
			if (ReportFormat.IMAGE.name().equalsIgnoreCase(format)) {
				mimeType = "application/zip";
			}
		}
		String filename = URLUtil.guessFileName(url, null, mimeType);
		// Inserts the current timestamp before the extension, so repeated downloads of the same
		// URL get different file names.
		filename = FileUtils.appendingBeforeExtension(filename, Util.currentTimestamp(), null);
		DownloadFileAsync downloadFileAsync = new DownloadFileAsync(
				context,
				filename,
				mimeType,
				hashCode(),
				getPk(),
				folderName,
				filename,
				true, true
		);
		// The file is not opened automatically; callers react through onFinish instead.
		downloadFileAsync.setOpenFileOnComplete(false);
		downloadFileAsync.setDownloadUpdateListener(new DownloadFileAsync.OnDownloadUpdateListener() {
			@Override
			public void onProgressUpdate(int value) {

			}

			@Override
			public void onDownloadComplete(Uri uri) {
				// onFinish is null when called through downloadFormatAsPDF, hence the guard.
				if(onFinish!=null) {
					onFinish.onSuccess(uri);
				}
			}
		});
		downloadFileAsync.execute(url);
	}

	/**
	 * Nested holder for the "format" JSON object. Only background_image is read, directly by
	 * getImage.
	 */
	private static class Format {
		@SerializedName("background_image")
		private String backgroundImage;

		public String getBackgroundImage() {
			return backgroundImage;
		}

		public void setBackgroundImage(String backgroundImage) {
			this.backgroundImage = backgroundImage;
		}
	}
}
