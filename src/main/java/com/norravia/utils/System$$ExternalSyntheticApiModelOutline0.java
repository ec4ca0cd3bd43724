package com.norravia.utils;

import android.app.NotificationChannel;

/**
 * NotificationChannel exists only from API 26, so callers must check the version before calling.
 */
public final /* synthetic */ class System$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ NotificationChannel createNotificationChannel(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
}
