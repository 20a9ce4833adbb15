package com.renrira.ssms.helper;

import android.webkit.MimeTypeMap;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /** Uploads larger than this are compressed first. */
    private static final long MAX_UPLOAD_BYTES = 1024 * 1024;

    /**
     * A picture over 1 MB re-encoded as JPEG (quality 80, sides halved until at most 1600 px) into
     * the cache; a smaller file, or one that is no picture, as it is.
     */
    public static File compressFileIfLarge(Context context, File file) {
        if (file == null || file.length() <= MAX_UPLOAD_BYTES) return file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1600) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return file;
        String name = file.getName();
        if (!"image/jpeg".equals(getMimeType(file))) name += ".jpg";
        File compressed = new File(context.getCacheDir(), "compressed_" + name);
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return file;
        }
        return compressed;
    }

    /** The MIME type of the file's extension; "application/octet-stream" when unknown. */
    public static String getMimeType(File file) {
        String name = file.getName(), extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }
}
