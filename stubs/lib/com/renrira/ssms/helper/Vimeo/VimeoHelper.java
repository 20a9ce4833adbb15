// Stand-in for the app's Vimeo helper over the Vimeo player library (not served): only the member the app calls.
// The thumbnail comes from Vimeo's public oEmbed answer; without it the listener gets null.
package com.renrira.ssms.helper.Vimeo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ct7ct7ct7.androidvimeoplayer.model.VimeoThumbnail;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.util.Util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VimeoHelper {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The listener runs on the main thread. */
    public static void fetchThumbnail(Context context, long videoId, OnSuccessListener<VimeoThumbnail> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url("https://vimeo.com/api/oembed.json?url=https://vimeo.com/" + videoId).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onSuccess(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject json = response.isSuccessful() ? Util.convert(response.body().string(), JsonObject.class) : null;
                String url = json != null && json.has("thumbnail_url") ? json.get("thumbnail_url").getAsString() : null;
                response.close();
                main.post(() -> listener.onSuccess(url == null ? null : new VimeoThumbnail(url)));
            }
        });
    }
}
