/*
 * Reads metadata for content URIs through the ContentResolver and opens them for reading. Each
 * getter passes one column name to query, which projects only that column and returns the first
 * row's value as a string, or null on any failure. openFile wraps openFileOrThrow and turns every
 * exception into null, and getUriForFile builds a shareable URI through FileProvider.
 */
package com.renrira.ssms.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class ContentUriUtils {

    public static String getPath(Context context, Uri uri) {
        return query(context, uri, MediaStore.Images.Media.DATA);
    }

    public static String getMimeType(Context context, Uri uri) {
        return query(context, uri, MediaStore.Files.FileColumns.MIME_TYPE);
    }

    public static String getName(Context context, Uri uri) {
        return query(context, uri, OpenableColumns.DISPLAY_NAME);
    }

    /**
     * The size comes back as the column's text rather than as a number.
     */
    public static String getSize(Context context, Uri uri) {
        return query(context, uri, OpenableColumns.SIZE);
    }

    public static ParcelFileDescriptor openFileOrThrow(Context context, Uri uri)
            throws NullPointerException, IOException {
        ContentResolver resolver = context.getApplicationContext()
                .getContentResolver();
        // requireNonNull turns a null descriptor from the resolver into the declared
        // NullPointerException.
        return Objects.requireNonNull(resolver.openFileDescriptor(uri, "r"));
    }

    @Nullable
    public static ParcelFileDescriptor openFile(Context context, Uri uri) {
        try {
            return openFileOrThrow(context, uri);
        } catch (Exception e) {
            return null;
        }
    }

    public static Uri getUriForFile(Context context, File file) {
        // This authority must match a FileProvider declared for the app, or FileProvider throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.renrira.ssms.apsagroha.fileprovider", file);
    }

    public static String query(Context context, Uri uri, String column) {
        return query(context, uri, column, null);
    }

    public static String query(Context context, Uri uri, String column, String selection) {
        String[] projection = {column};

        // try-with-resources closes the cursor on every path and skips a null cursor.
        try (Cursor cursor = context.getApplicationContext().getContentResolver()
                .query(uri, projection, selection, null, null)) {
            if (cursor != null) {
                int index = cursor.getColumnIndexOrThrow(column);
                // The result of moveToFirst is not checked: with no rows, getString throws and the
                // catch returns null. A missing column fails the same way through
                // getColumnIndexOrThrow.
                cursor.moveToFirst();
                return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
