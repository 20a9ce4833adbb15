package com.renrira.ssms.helper;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Puts text before the file name's extension, joined by separator ("_" when null):
     * ("card.pdf", "20240101", null) gives "card_20240101.pdf".
     */
    public static String appendingBeforeExtension(String fileName, String text, String separator) {
        String sep = separator == null ? "_" : separator;
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName + sep + text : fileName.substring(0, dot) + sep + text + fileName.substring(dot);
    }

    /** The MIME type of the file's extension; "application/octet-stream" when unknown. */
    public static String getMimeType(File file) {
        String name = file.getName(), extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }
}
