/*
 * Builds a platform NotificationChannel from an id, a user-visible name and an importance level;
 * nothing here registers it with the system.
 */
package com.norravia.utils;

import android.app.NotificationChannel;

public final class NotificationChannels {
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
