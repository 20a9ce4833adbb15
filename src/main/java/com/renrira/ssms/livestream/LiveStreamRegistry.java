package com.renrira.ssms.livestream;

import java.util.Locale;

/** The live stream for a platform name as the server sends it ("zoom", "YouTube", ...). */
public final class LiveStreamRegistry {

    private LiveStreamRegistry() {
    }

    public static LiveStream get(String platform) {
        return new LiveStream(platform == null ? "" : platform.toLowerCase(Locale.ROOT));
    }
}
