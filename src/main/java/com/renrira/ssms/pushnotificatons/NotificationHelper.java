package com.renrira.ssms.pushnotificatons;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.List;

/**
 * Notifications the app shows are tagged with their type. Once a screen has shown what they
 * announce, updateNotificationStatus removes the ones of its types from the status bar.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    public static void updateNotificationStatus(Context context, String... types) {
        NotificationManager manager = context == null ? null : context.getSystemService(NotificationManager.class);
        if (manager == null) return;
        List<String> read = Arrays.asList(types);
        for (StatusBarNotification notification : manager.getActiveNotifications())
            if (read.contains(notification.getTag())) manager.cancel(notification.getTag(), notification.getId());
    }
}
