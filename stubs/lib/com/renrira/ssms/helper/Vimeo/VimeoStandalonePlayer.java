// Stand-in for the app's Vimeo player screen over the Vimeo player library (not served): only the member the app calls.
// The video opens in whatever app shows Vimeo links.
package com.renrira.ssms.helper.Vimeo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class VimeoStandalonePlayer {

    public static Intent createVideoIntent(Context context, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/" + videoId));
    }
}
