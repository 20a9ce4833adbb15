package com.renrira.ssms.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Whether a file is already on the device, where DownloadFileAsync saves: Downloads/<folder>/<name>. */
public final class FileFinder {

    private FileFinder() {
    }

    public static boolean findFile(Context context, String fileName, String mimeType, long pk, String folderName) {
        if (fileName == null) return false;
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName);
        return new File(dir, fileName).isFile();
    }
}
