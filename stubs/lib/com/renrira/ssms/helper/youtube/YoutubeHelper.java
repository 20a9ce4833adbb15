// Stand-in for the app's YouTube helper over the YouTube player (not served): only the member the app calls.
package com.renrira.ssms.helper.youtube;

import android.net.Uri;

public class YoutubeHelper {

    /** The video id of a watch, share or embed link; a bare id is returned as it is. */
    static String getVideoId(String link) {
        if (link == null || !link.contains("/")) return link;
        Uri uri = Uri.parse(link);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }

    public static String getYoutubeVideoThumbnailUrl(String link) {
        return "https://img.youtube.com/vi/" + getVideoId(link) + "/0.jpg";
    }
}
