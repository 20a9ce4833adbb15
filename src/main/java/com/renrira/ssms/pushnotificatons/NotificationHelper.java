package com.renrira.ssms.pushnotificatons;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.List;

/**
 * The app's notifications, posted with their type as tag.
 */
public class NotificationHelper {

    /** Once a screen has shown what they told of, the notifications of these types are removed. */
    public static void updateNotificationStatus(Context context, String... types) {
        NotificationManager manager = context == null ? null : context.getSystemService(NotificationManager.class);
        if (manager == null) return;
        List<String> list = Arrays.asList(types);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (list.contains(notification.getTag())) manager.cancel(notification.getTag(), notification.getId());
        }
    }
}
