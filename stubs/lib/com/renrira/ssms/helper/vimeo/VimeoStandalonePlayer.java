// Stand-in for the app's Vimeo player screen: the Vimeo player library (androidvimeoplayer) is not
// served, so the video cannot play here; this plain screen shows the video id and the link it was handed.
package com.renrira.ssms.helper.vimeo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renrira.ssms.base.SimpleScreenActivity;

public class VimeoStandalonePlayer extends SimpleScreenActivity {

    public static Intent createVideoIntent(Context context, String link) {
        return new Intent(context, VimeoStandalonePlayer.class).putExtra("title", "Vimeo")
                .putExtra("video_id", Uri.parse(link).getLastPathSegment()).putExtra("link", link);
    }
}
