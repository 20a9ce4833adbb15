package com.renrira.ssms.service;

import android.os.Handler;
import android.os.Looper;

/**
 * A repository that answers from sample data shipped with the app, after a delay that stands for
 * the network.
 */
public interface FakeRepository {

    default void afterFakeCall(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
