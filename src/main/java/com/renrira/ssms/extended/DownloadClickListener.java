/*
 * On a click, asks FileFinder for the file's place in the given folder. A file already there is
 * opened through a FileProvider content URI with a view intent. If it is missing,
 * DownloadFileAsync fetches it from url, and with no url the user is told it is not available. The
 * constructor fixes every input, so one listener serves one file.
 */
package com.renrira.ssms.extended;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.renrira.ssms.util.DownloadFileAsync;
import com.renrira.ssms.util.FileFinder;
import com.renrira.ssms.util.Util;

import java.io.File;

/**
 * Opens a file that was downloaded before; otherwise downloads it into the folder that FileFinder
 * looks in, and opens it when done.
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
        // A path is returned whether or not a file exists there. isFile is false both for a
        // missing file and for a folder.
        File file = FileFinder.getFile(context, fileName, folder);
        if (file.isFile()) {
            open(file);
        } else if (url == null) {
            Util.showToast(context, "File not available");
        } else {
            new DownloadFileAsync(context, fileName, mimeType, (int) pk, pk, folder, fileName, true, true).execute(url);
        }
    }

    private void open(File file) {
        // A content URI is used so that the viewing app can read a file inside the app's storage.
        // getUriForFile throws IllegalArgumentException for a file outside the paths configured
        // for that authority.
        Uri uri = FileProvider.getUriForFile(context, "com.renrira.ssms.apsagroha.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Util.showToast(context, "No app found to open this file");
        }
    }
}
