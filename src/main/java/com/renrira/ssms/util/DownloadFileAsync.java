package com.renrira.ssms.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renrira.ssms.helper.ContentUriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Downloads a URL off the main thread into the app's Downloads/&lt;folder&gt; directory, reports
 * progress and the saved file's Uri on the main thread, and opens the file when asked.
 */
public class DownloadFileAsync {
    public interface OnDownloadUpdateListener {
        void onProgressUpdate(int value);

        void onDownloadComplete(Uri uri);
    }

    private final Context context;
    private final String fileName;
    private final String mimeType;
    private final String folderName;
    private final String title;
    private final boolean showToast;
    private boolean openFileOnComplete;
    private OnDownloadUpdateListener listener;
    /**
     * One cached pool serves every instance, so several downloads run at once, each on its own
     * thread, and idle threads are reused.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Posts work back to the main thread, where the toasts, the listener and startActivity run.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** notificationId and pk name the download for the caller; showToast tells the user when it ends. */
    public DownloadFileAsync(Context context, String fileName, String mimeType, int notificationId, long pk,
            String folderName, String title, boolean showToast, boolean openFileOnComplete) {
        // The application context outlives the screen that started the download, and the
        // background task may outlive that screen too.
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.folderName = folderName;
        this.title = title;
        this.showToast = showToast;
        this.openFileOnComplete = openFileOnComplete;
    }

    /** Tells the user when it ends and opens the file. */
    public DownloadFileAsync(Context context, String fileName, String mimeType, int notificationId, long pk,
            String folderName, String title) {
        // Shows the end toast and opens the file.
        this(context, fileName, mimeType, notificationId, pk, folderName, title, true, true);
    }

    public void setOpenFileOnComplete(boolean openFileOnComplete) {
        this.openFileOnComplete = openFileOnComplete;
    }

    public void setDownloadUpdateListener(OnDownloadUpdateListener listener) {
        this.listener = listener;
    }

    public void execute(String url) {
        EXECUTOR.execute(() -> {
            // getExternalFilesDir is the app's own storage, so no storage permission is requested
            // here; mkdirs does nothing when the folder already exists.
            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName);
            File file = new File(dir, fileName);
            try {
                dir.mkdirs();
                // Only spaces are escaped; every other character in url is sent as given. An error
                // status makes getInputStream throw, which ends in the failure toast.
                HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
                // -1 when the server sends no length.
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // For example, 8192 bytes done of 200000 gives 819200 / 200000 = 4; with
                        // an unknown length every update reports 0.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // percent is a fresh local on each pass, so the lambda captures that
                        // chunk's value; there is one post per chunk.
                        main.post(() -> { if (listener != null) listener.onProgressUpdate(percent); });
                    }
                }
                // Runs only after both streams have closed, so the file is fully written when the
                // listener sees it.
                main.post(() -> finished(Uri.fromFile(file)));
            } catch (Exception e) {
                // Any failure lands here, including a malformed URL or a file that can't be
                // opened; the listener gets no call in this case.
                main.post(() -> Toast.makeText(context, "Download failed: " + title, Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * Runs the toast, then the listener, then the viewer, in that order, all on the main thread.
     */
    private void finished(Uri uri) {
        if (showToast) {
            Toast.makeText(context, "Downloaded " + title, Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.onDownloadComplete(uri);
        }
        // FLAG_ACTIVITY_NEW_TASK is required because context is the application context, not an
        // activity.
        if (openFileOnComplete) {
            try {
                // Another app gets the file through the app's FileProvider, not as a file:// Uri.
                context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(ContentUriUtils.getUriForFile(context, new File(uri.getPath())), mimeType)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (ActivityNotFoundException | SecurityException e) {
                // Reached when no installed app handles mimeType, or when starting the viewer
                // raises a SecurityException.
                Toast.makeText(context, "No app to open " + title, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
