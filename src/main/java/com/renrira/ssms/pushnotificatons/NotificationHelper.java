package com.renrira.ssms.pushnotificatons;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.List;

/**
 * The app's notifications are posted with their type (e.g. "NewMediaGallery") as tag.
 */
public class NotificationHelper {

    /**
     * Marks the notifications of these types as read: the screen that shows their content is open,
     * so they are taken off the status bar.
     */
    public static void updateNotificationStatus(Context context, String... types) {
        NotificationManager manager = context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        List<String> read = Arrays.asList(types);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (read.contains(notification.getTag())) manager.cancel(notification.getTag(), notification.getId());
        }
    }
}
