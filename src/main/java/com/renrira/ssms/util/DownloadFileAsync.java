package com.renrira.ssms.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file into the app's Downloads folder (under folderName), then opens it with the
 * app that views its type unless told not to. The listener hears progress and the finished file.
 */
public class DownloadFileAsync extends AsyncTask<String, Integer, Uri> {

    public interface OnDownloadUpdateListener {
        void onProgressUpdate(int value);

        void onDownloadComplete(Uri uri);
    }

    private static final String CHANNEL = "downloads";

    private final Context context;
    private final String fileName;
    private final String mimeType;
    private final int notificationId;
    private final String folderName;
    private final String title;
    private final boolean showNotification;
    private boolean openFileOnComplete;
    private OnDownloadUpdateListener downloadUpdateListener;

    public DownloadFileAsync(Context context, String fileName, String mimeType, int notificationId, long fileId, String folderName, String title) {
        this(context, fileName, mimeType, notificationId, fileId, folderName, title, false, true);
    }

    /**
     * fileId is the server's id of the file; the local file is named by fileName, with the
     * extension of mimeType added when it has none.
     */
    public DownloadFileAsync(Context context, String fileName, String mimeType, int notificationId, long fileId, String folderName, String title, boolean showNotification, boolean openFileOnComplete) {
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.notificationId = notificationId;
        this.folderName = folderName;
        this.title = title;
        this.showNotification = showNotification;
        this.openFileOnComplete = openFileOnComplete;
    }

    public void setOpenFileOnComplete(boolean openFileOnComplete) {
        this.openFileOnComplete = openFileOnComplete;
    }

    public void setDownloadUpdateListener(OnDownloadUpdateListener downloadUpdateListener) {
        this.downloadUpdateListener = downloadUpdateListener;
    }

    @Override
    protected Uri doInBackground(String... urls) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName == null ? "" : folderName);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        String name = fileName.contains(".") || extension == null ? fileName : fileName + "." + extension;
        File file = new File(folder, name);
        try {
            // A link may carry spaces (a fee type, ...): they are quoted before the request.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0].replace(" ", "%20")).openConnection();
            // The server answers an error (a bad token, ...) as JSON instead of the file.
            boolean errorAnswer = String.valueOf(connection.getContentType()).startsWith("application/json") && !String.valueOf(mimeType).contains("json");
            if (connection.getResponseCode() / 100 != 2 || errorAnswer || !folder.isDirectory() && !folder.mkdirs()) return null;
            int length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int read; (read = in.read(buffer)) != -1; done += read) {
                    out.write(buffer, 0, read);
                    if (length > 0) publishProgress((int) ((done + read) * 100 / length));
                }
            }
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (downloadUpdateListener != null) downloadUpdateListener.onProgressUpdate(values[0]);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (uri == null) {
            Util.showToast(context, "Download failed");
            return;
        }
        Util.showToast(context, "Downloaded " + title);
        if (downloadUpdateListener != null) downloadUpdateListener.onDownloadComplete(uri);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (showNotification) notifyDone(view);
        if (openFileOnComplete) {
            try {
                context.startActivity(view);
            } catch (ActivityNotFoundException e) {
                Util.showToast(context, "No app found to open this file");
            }
        }
    }

    /** A notification that opens the file; shown only where notifications are allowed. */
    private void notifyDone(Intent view) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Downloads", NotificationManager.IMPORTANCE_LOW));
        try {
            manager.notify(notificationId, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(title)
                    .setContentText("Download complete")
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, notificationId, view, PendingIntent.FLAG_IMMUTABLE))
                    .build());
        } catch (SecurityException ignored) {
            // notification permission withdrawn meanwhile
        }
    }
}
