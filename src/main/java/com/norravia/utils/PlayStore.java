package com.norravia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.arshshop.R;

import java.net.URLEncoder;

/**
 * Checks whether other apps are installed and shows AlertDialogs that either open a chat or send
 * the user to an app's store details page. isInstalled looks up the package with PackageManager,
 * and openWhatsAppWithSelectedNumber uses it to choose between WHATS_APP and WHATS_APP_BUSINESS.
 * Every dialog has an Install or Ok button that starts an ACTION_VIEW intent and a Cancel button
 * that dismisses the dialog. The public constants are package names; dialogInstall maps them to an
 * icon, title and message.
 */
public class PlayStore {

    /**
     * Used as the log tag for lookup failures and launch errors.
     */
    private final static String TAG = PlayStore.class.getSimpleName();

    public final static String GOOGLE_MAPS = "com.google.android.apps.maps";
    public final static String FB_MESSENGER_LITE = "com.facebook.mlite";
    public final static String FB_MESSENGER = "com.facebook.orca";
    public final static String WHATS_APP = "com.whatsapp";
    public final static String WHATS_APP_BUSINESS = "com.whatsapp.w4b";
    public final static String PAYTM = "net.one97.paytm";
    public final static String PHONE_PE = "com.phonepe.app";
    public final static String GOOGLE_PAY = "com.google.android.apps.nbu.paisa.user";

    /**
     * WHATS_APP is preferred over WHATS_APP_BUSINESS. If neither is installed, an install dialog
     * for WHATS_APP is shown and the method returns before the chat confirmation.
     */
    public static void openWhatsAppWithSelectedNumber(Context context, String phoneNumber) {
        String whatsPkg = null;
        if (isInstalled(context, WHATS_APP)) {
            whatsPkg = WHATS_APP;
        } else if (isInstalled(context, WHATS_APP_BUSINESS)) {
            whatsPkg = WHATS_APP_BUSINESS;
        } else {
            new AlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_whatsapp_24dp)
                    .setTitle("WhatsApp")
                    .setMessage("Sorry, WhatsApp is not installed on your device. Please install WhatsApp & try again.")
                    .setPositiveButton("Install", (dialog, which) -> {
                        // Opens the store details page for WHATS_APP only, even though the
                        // business package would also have been accepted.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + WHATS_APP)));
                    }).setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            }).show();
            return;
        }

        // whatsPkg is assigned in more than one branch, so it is not effectively final and the
        // lambda cannot capture it. This copy can be captured.
        String finalWhatsPkg = whatsPkg;
        new AlertDialog.Builder(context)
                .setTitle("WhatsApp")
                .setMessage("This will redirect you to WhatsApp")
                .setIcon(R.drawable.ic_whatsapp_24dp)
                .setPositiveButton("Ok", (dialog, which) -> {
                    final PackageManager packageManager = context.getPackageManager();
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    try {
                        // URLEncoder.encode declares a checked UnsupportedEncodingException, which
                        // is why this code sits in a try block. The encoded empty string leaves
                        // the text parameter blank.
                        final String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode("", "UTF-8");
                        // Pinning the intent to the chosen package makes the link open in that app
                        // rather than in whatever handler the system would pick.
                        i.setPackage(finalWhatsPkg);
                        i.setData(Uri.parse(url));
                        // Starts the activity only if the pinned package can handle the link.
                        // Otherwise nothing happens and no message is shown.
                        if (i.resolveActivity(packageManager) != null) {
                            context.startActivity(i);
                        }
                    } catch (Exception e) {
                        // Any failure while building or starting the intent is logged, and its
                        // message is also shown as a toast.
                        Log.e(TAG, "openWhatsAppWithSelectedNumber: " + e.getMessage());
                        Alerts.toast(context, e.getMessage());
                    }
                }).setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not visible to this app.
     * That exception is logged and turned into false.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "isInstalled: " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * The dialog always shows the stock alert icon.
     */
    public static void dialogInstall(Context context, String packageName, String mTitle, String mMessage) {
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton("Install", (dialog, which) -> {
                    // The package name is appended to the store details address, so the Install
                    // button opens that app's listing.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    context.startActivity(viewIntent);
                }).setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }


    /**
     * packageName must not be null, because equals is called on it. A package not listed below
     * keeps icon id 0 and an empty title and message.
     */
    public static void dialogInstall(Context context, String packageName) {
        int mIcon = 0;
        String mTitle = "", mMessage = "";

        if (packageName.equals(GOOGLE_MAPS)) {
            mIcon = R.drawable.ic_google_maps_24dp;
            mTitle = "Google Maps";
            mMessage = "Google Maps was not found on your device.";
        } else if (packageName.equals(WHATS_APP) | packageName.equals(WHATS_APP_BUSINESS)) {
            mIcon = R.drawable.ic_whatsapp_24dp;
            mTitle = "WhatsApp";
            mMessage = "WhatsApp was not found on your device.";
        } else if (packageName.equals(PAYTM)) {
            mIcon = R.drawable.ic_paytm_24dp;
            mTitle = "Paytm";
            mMessage = "Paytm was not found on your device.";
        } else if (packageName.equals(GOOGLE_PAY)) {
            mIcon = R.drawable.ic_google_pay_24dp;
            mTitle = "GooglePay";
            mMessage = "GooglePay was not found on your device.";
        } else if (packageName.equals(PHONE_PE)) {
            // This branch uses the stock alert icon instead of an app resource.
            mIcon = android.R.drawable.ic_dialog_alert;
            mTitle = "PhonePe";
            mMessage = "PhonePe was not found on your device.";
        } else if (packageName.equals(FB_MESSENGER) | packageName.equals(FB_MESSENGER_LITE)) {
            mIcon = R.drawable.ic_messenger_24;
            mTitle = "Messenger";
            mMessage = "Messenger was not found on your device.";
        }

        new AlertDialog.Builder(context)
                .setIcon(mIcon)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton("Install", (dialog, which) -> {
                    // Opens the store details page for the exact package passed in, so either the
                    // regular or the business variant is used as given.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    context.startActivity(viewIntent);
                }).setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

}
