package com.renrira.ssms.common.util;

import android.os.Build;

public final class SdkUtil {

    private SdkUtil() {
    }

    /** True when the running SDK is at least the given version. */
    public static boolean isVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}
