// Stand-in for the app's YouTube player screen (the YouTube player is not served): only the member the app calls.
// The video opens in whatever app shows YouTube links.
package com.renrira.ssms.helper.youtube;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class YouTubeStandalonePlayer {

    public static Intent createVideoIntent(Context context, String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + YoutubeHelper.getVideoId(link)));
    }
}
