// Stand-in for the app's YouTube player screen: the YouTube player library is not served, so the
// video cannot play here; this plain screen shows the video id and the link it was handed.
package com.renrira.ssms.helper.youtube;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

public class YouTubeStandalonePlayer extends SimpleScreenActivity {

    public static Intent createVideoIntent(Context context, String link) {
        return new Intent(context, YouTubeStandalonePlayer.class).putExtra("title", "YouTube")
                .putExtra("video_id", YoutubeHelper.getYoutubeVideoId(link)).putExtra("link", link);
    }
}
