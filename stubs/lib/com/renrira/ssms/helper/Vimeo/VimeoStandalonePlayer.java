// Stand-in for the app's Vimeo player screen: the Vimeo player library (androidvimeoplayer) is not
// served, so the video cannot play here; this plain screen shows the video id it was handed.
package com.renrira.ssms.helper.Vimeo;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.base.SimpleScreenActivity;

public class VimeoStandalonePlayer extends SimpleScreenActivity {

    public static Intent createVideoIntent(Context context, String videoId) {
        return new Intent(context, VimeoStandalonePlayer.class).putExtra("title", "Vimeo").putExtra("video_id", videoId);
    }
}
