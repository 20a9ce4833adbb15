package com.renrira.ssms.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds a file that DownloadClickListener saved: the app's download folder, then the given folder,
 * then "pk_name" (with the MIME type's extension when the name has none).
 */
public class FileFinder {

    private final Context context;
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
        Object pk = values.get("file_pk");
        return getFile(context, (String) values.get("file_name"), (String) values.get("file_mime_type"),
                pk instanceof Number ? ((Number) pk).longValue() : 0, (String) values.get("file_folder")).exists();
    }

    public static File getFile(Context context, String fileName, String mimeType, long pk, String folder) {
        String name = pk + "_" + (TextUtils.isEmpty(fileName) ? "file" : fileName);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (!name.contains(".") && extension != null) name += "." + extension;
        File root = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(new File(root != null ? root : context.getFilesDir(), folder), name);
    }
}
