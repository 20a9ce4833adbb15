package com.renrira.ssms.livestream;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.helper.Vimeo.VimeoStandalonePlayer;
import com.renrira.ssms.helper.youtube.YouTubeStandalonePlayer;
import com.renrira.ssms.util.Util;

/**
 * A lecture's live stream on one platform. The server's start/join answer names its links:
 * start_url to start it, join_url to join it, else link. YouTube and Vimeo streams open the app's
 * player; any other platform (zoom, meet, jitsi, ...) opens its link. onDone runs once the stream
 * is opened, so the screen reloads the lecture.
 */
public class LiveStream {
    private final String platform;
    private JsonObject data;

    LiveStream(String platform) {
        this.platform = platform;
    }

    public void start(Context context, JsonObject data, Runnable onDone) {
        open(context, data, "start_url", onDone);
    }

    public void join(Context context, JsonObject data, Runnable onDone) {
        open(context, data, "join_url", onDone);
    }

    /** Forgets the last answer; the screen calls it when it closes. */
    public void clearData() {
        data = null;
    }

    private void open(Context context, JsonObject data, String key, Runnable onDone) {
        this.data = data;
        String link = text(data, key) != null ? text(data, key) : text(data, "link");
        if (link == null) {
            Util.showToast(context, "No link to open this lecture");
            return;
        }
        if ("youtube".equals(platform)) {
            context.startActivity(YouTubeStandalonePlayer.createVideoIntent(context, link));
        } else if ("vimeo".equals(platform)) {
            context.startActivity(VimeoStandalonePlayer.createVideoIntent(context, Uri.parse(link).getLastPathSegment()));
        } else {
            Util.openLink(context, link);
        }
        if (onDone != null) onDone.run();
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() || element.getAsString().isEmpty() ? null : element.getAsString();
    }
}
