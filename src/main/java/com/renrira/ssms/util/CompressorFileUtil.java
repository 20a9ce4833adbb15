package com.renrira.ssms.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Files for the image compressor.
 */
public class CompressorFileUtil {

    /** The content behind uri as a file (a copy in the cache unless it is a file already). */
    public static File from(Context context, Uri uri) throws IOException {
        File file = Util.convertUriToFile(context, uri);
        if (file == null) throw new IOException("Cannot read " + uri);
        return file;
    }
}
