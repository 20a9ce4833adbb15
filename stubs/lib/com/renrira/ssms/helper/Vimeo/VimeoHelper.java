// Stand-in for the app's Vimeo helper: the Vimeo player library (androidvimeoplayer) is not served,
// so no thumbnail can be had here; the listener gets null (the placeholder stays), on the main thread.
package com.renrira.ssms.helper.Vimeo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ct7ct7ct7.androidvimeoplayer.model.VimeoThumbnail;
import com.renrira.ssms.Interfaces.OnSuccessListener;

public class VimeoHelper {

    public static void fetchThumbnail(Context context, long videoId, OnSuccessListener<VimeoThumbnail> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(null));
    }
}
