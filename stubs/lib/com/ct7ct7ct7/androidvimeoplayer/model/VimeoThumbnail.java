// Stand-in for the Vimeo player's VimeoThumbnail (com.ct7ct7ct7:androidvimeoplayer, not served): only the member the app reads.
package com.ct7ct7ct7.androidvimeoplayer.model;

public class VimeoThumbnail {
    public String thumbnailUrl;
}
