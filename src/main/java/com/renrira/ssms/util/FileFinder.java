/*
 * Checks whether a file already sits at the path DownloadFileAsync saves to. Callers either fill a
 * FileFinder with set and call find, or call the static findFile directly.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Whether a file is already on the device, where DownloadFileAsync saves: Downloads/<folder>/<name>. */
public final class FileFinder {

    private final Context context;
    /**
     * Filled by set; find reads only file_name and file_folder.
     */
    private final Map<String, Object> values = new HashMap<>();

    private FileFinder(Context context) {
        this.context = context;
    }

    public static FileFinder from(Context context) {
        return new FileFinder(context);
    }

    /** Keys: file_name, file_mime_type, file_pk, file_folder. */
    public FileFinder set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public boolean find() {
        // Values are cast to String, so a non-String under either key throws ClassCastException;
        // the mime type and pk are passed as null and 0.
        return findFile(context, (String) values.get("file_name"), null, 0, (String) values.get("file_folder"));
    }

    public static boolean findFile(Context context, String fileName, String mimeType, long pk, String folderName) {
        // False for a null name, a missing file, or a directory with that name.
        return fileName != null && getFile(context, fileName, folderName).isFile();
    }

    public static File getFile(Context context, String fileName, String folderName) {
        // The same path that DownloadFileAsync.execute writes to.
        return new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName), fileName);
    }
}
