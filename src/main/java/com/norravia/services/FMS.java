/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification.
 * onMessageReceived picks one of two paths. A message with only a notification part is shown as it
 * is and opens SplashAct when tapped. Anything carrying data keys is built from custom_notif_*
 * fields, can include a downloaded big picture, and is routed to a screen or a URL when tapped.
 * Both paths create their channel before posting on API 26+, and both use a random notification
 * id; new registration tokens are only logged.
 */
package com.norravia.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.arshshop.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norravia.acts.initials.SplashAct;
import com.norravia.debug.Print;
import com.norravia.notifs.NotifManager;
import com.norravia.utils.Vars;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

public class FMS extends FirebaseMessagingService
{
    /**
     * Set at construction to the service itself, and used as the Context for intents and pending
     * intents.
     */
    private final Context ctx = this;

    public FMS() {
        super();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Map<String, String> payload = message.getData();
        // The local path is taken only when the data map is empty and a notification part exists.
        // A message with both parts, or with neither, goes to the server path, where an empty map
        // leaves every field null.
        if (payload.isEmpty() && message.getNotification() != null)
        {
            /*
            FCM: Show local notification
             */
            RemoteMessage.Notification notification = message.getNotification();
            showNotificationFromLocal(notification);
        }
        else
        {
            /*
            FCM: Show server notification
             */
            showNotificationFromServer(payload);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Print.d("FMS", "token = "+token, "onNewToken");
    }


    private void showNotificationFromLocal(RemoteMessage.Notification notification)
    {
        String title = notification.getTitle();
        String body = notification.getBody();
        // A fresh random id per message means a new notification is added beside earlier ones
        // instead of replacing them.
        int notifId = new Random().nextInt();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // This path's channel id is the package name, which differs from the fixed id used for
        // data messages, so the two kinds of notification sit in separate channels.
        String channelId = this.getPackageName();
        // Channels exist only from Android 8.0 (API 26); on older versions NotificationCompat
        // ignores the channel id and the builder's defaults apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.app_name));
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            // Creating a channel whose id already exists does not add a second one, so this step
            // can run on every message.
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setContentInfo(getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setColor(getResources().getColor(R.color.color_primary));
        // Tapping always reopens the app at its splash screen, with no extras attached.
        builder.setContentIntent(NotifManager.getPendingIntent(ctx, new Intent(this, SplashAct.class)));
        manager.notify(notifId, builder.build());
    }


    private void showNotificationFromServer(Map<String, String> payload)
    {
        // Every field is an optional string, and a missing key yields null.
        String notifType = payload.get("custom_notif_type");
        String title = payload.get("custom_notif_title");
        String body = payload.get("custom_notif_body");
        String imgUrl = payload.get("custom_notif_image_url");
        String landingPageUrl = payload.get("custom_notif_landing_page_url");
        String openApp = payload.get("custom_notif_open_app");
        String prodId = payload.get("custom_notif_prod_id");
        int notifId = new Random().nextInt();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "LootLy (Regular)";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.app_name));
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(title)
                .setContentText(body)
                .setContentInfo(getString(R.string.app_name));
        // The image is downloaded here, blocking until it is fetched, before the notification is
        // posted; if the download fails, getBitmapFromURL returns null.
        if (Vars.isValid(imgUrl))
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(imgUrl)).setSummaryText(body));
        else
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setColor(getResources().getColor(R.color.color_primary));
        // A tap action is attached only when custom_notif_open_app is absent or equals "1"; any
        // other value posts a notification with no content intent.
        if (!Vars.isValid(openApp) || (Vars.isValid(openApp) && openApp.equals("1")))
        {
            // Later checks overwrite earlier ones, so the order of precedence is landing page URL,
            // then product id, then notification type, then the plain splash screen. For example,
            // type "order_update" with prod id "42" opens product details for id 42.
            Intent intent = new Intent(ctx, SplashAct.class);
            if (Vars.isValid(notifType) && notifType.equals("user_specific"))
                intent =  new Intent(ctx, SplashAct.class).putExtra("view_notifications", "yes");
            if (Vars.isValid(notifType) && notifType.equals("wallet_update"))
                intent =  new Intent(ctx, SplashAct.class).putExtra("view_wallet", "yes");
            if (Vars.isValid(notifType) && notifType.equals("order_update"))
                intent =  new Intent(ctx, SplashAct.class).putExtra("view_my_orders", "yes");
            if (Vars.isValid(prodId))
                intent =  new Intent(ctx, SplashAct.class).putExtra("view_product_details", "yes").putExtra("id", prodId);
            // A landing page opens in whatever app handles ACTION_VIEW for that URI, not inside
            // this app.
            if (Vars.isValid(landingPageUrl))
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(landingPageUrl));
            builder.setContentIntent(NotifManager.getPendingIntent(ctx, intent));
        }
        manager.notify(notifId, builder.build());
    }

    /**
     * Downloads an image and decodes it. Returns null on IOException, and BitmapFactory also
     * returns null when the bytes are not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String imgUrl)
    {
        try
        {
            URL url = new URL(imgUrl);
            HttpURLConnection connection;
            // Both branches open, enable input and connect in the same way; the https branch
            // differs only in viewing the connection as an HttpsURLConnection.
            if (imgUrl.contains("https://"))
            {
                connection  = (HttpsURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
            }
            else
            {
                connection  = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
            }
            // Try-with-resources closes the stream and the finally block disconnects; both run
            // even when decoding throws or the method returns.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        }
        catch (IOException ex)
        {
            Print.e("FMS", ex.getMessage(), "getBitmapFromURL");
            return null;
        }
    }
}
