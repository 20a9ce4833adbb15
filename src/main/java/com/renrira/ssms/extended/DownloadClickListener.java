package com.renrira.ssms.extended;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.renrira.ssms.util.FileFinder;
import com.renrira.ssms.util.Util;

import java.io.File;

/**
 * Opens a file that was downloaded before; otherwise downloads it (Android's download manager)
 * into the folder that FileFinder looks in.
 */
public class DownloadClickListener implements View.OnClickListener {

    private final Context context;
    private final String fileName;
    private final String mimeType;
    private final long pk;
    private final String folder;
    private final String url;

    public DownloadClickListener(Context context, String fileName, String mimeType, long pk, String folder, String url) {
        this.context = context;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.pk = pk;
        this.folder = folder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        File file = FileFinder.getFile(context, fileName, mimeType, pk, folder);
        if (file.exists()) {
            open(file);
            return;
        }
        if (url == null) {
            Util.showToast(context, "File not available");
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, folder + "/" + file.getName());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Util.showToast(context, "Downloading " + fileName);
    }

    private void open(File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Util.showToast(context, "No app found to open this file");
        }
    }
}
