package com.renrira.ssms.pushnotificatons;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** The app's notifications, posted with their type as tag. */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** The user has seen the screen of these types: their notifications are taken down. */
    public static void updateNotificationStatus(Context context, String... types) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        for (String type : types) manager.cancel(type, 0);
    }
}
