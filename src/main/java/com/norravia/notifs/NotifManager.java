/*
 * Posts a local notification with the given title and body that opens the splash screen when
 * tapped. send creates or reuses a channel named after the package on Android 8.0 and later,
 * builds the notification with NotificationCompat, and attaches a PendingIntent from
 * getPendingIntent. Both methods draw random integers, so separate calls do not overwrite one
 * another.
 */
package com.norravia.notifs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.arshshop.R;
import com.norravia.acts.initials.SplashAct;

import java.util.Random;

public class NotifManager {

    public static void send(Context ctx, String title, String body) {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The package name gives one fixed channel id for every call; the builder below must use
        // the same id or the notification will not show on API 26 and later.
        String NOTIFICATION_CHANNEL_ID = ctx.getPackageName();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps its first settings apart from name and
            // description, so later changes to importance or lights do not reach existing
            // installs.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(ctx.getString(R.string.app_name));
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            // The pattern is in milliseconds: no delay, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_ID);
        builder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentTitle(title)
                .setContentText(body).setContentInfo(ctx.getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setColor(ctx.getResources().getColor(R.color.color_choco_gray));

        Intent intentLandingPage = new Intent(ctx, SplashAct.class);
        PendingIntent pendingIntent = getPendingIntent(ctx, intentLandingPage);
        builder.setContentIntent(pendingIntent);
        // A random id keeps each notification separate; two calls that draw the same number would
        // replace the earlier notification.
        notificationManager.notify(new Random().nextInt(), builder.build());
    }

    public static PendingIntent getPendingIntent(Context ctx, Intent intent) {
        // Both branches include FLAG_IMMUTABLE, and only versions below S also add
        // FLAG_UPDATE_CURRENT. The random request code keeps each PendingIntent distinct.
        int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getActivity(ctx, new Random().nextInt(), intent, flags);
    }
}
