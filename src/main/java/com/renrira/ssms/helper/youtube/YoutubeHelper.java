package com.renrira.ssms.helper.youtube;

import android.net.Uri;

/** YouTube links: youtu.be/ID, youtube.com/watch?v=ID, /embed/ID, /live/ID or a bare ID. */
public final class YoutubeHelper {

    private YoutubeHelper() {
    }

    /** The video id of the link; null for a null link. */
    public static String getYoutubeVideoId(String link) {
        if (link == null) return null;
        Uri uri = Uri.parse(link.trim());
        if (uri.getHost() == null) return link.trim();
        String v = uri.getQueryParameter("v");
        return v != null ? v : uri.getLastPathSegment();
    }

    public static String getYoutubeVideoThumbnailUrl(String link) {
        return "https://img.youtube.com/vi/" + getYoutubeVideoId(link) + "/0.jpg";
    }
}
