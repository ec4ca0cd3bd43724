package com.norravia.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import com.arshshop.R;
import com.norravia.debug.Print;

import java.util.Locale;
import java.util.Random;

/**
 * Device and formatting helpers: clipboard copy with a toast, a full-screen window setup, currency
 * text with Indian digit grouping and trailing zeros removed, an installed-app check, a random
 * two-digit decimal suffix, the device's ANDROID_ID, and a user id prefix. Within this package, an
 * unqualified System refers to this class, not java.lang.System.
 */
public class System {

    public static void copy(Context context, String text, boolean isNoticePassed) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app name followed by "_clipboard".
        ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name) + "_clipboard", text);
        clipboard.setPrimaryClip(clip);
        if (isNoticePassed) {
            Alerts.toast(context, "Copied");
        }
    }

    public static void copy(Context context, String text, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name) + "_clipboard", text);
        clipboard.setPrimaryClip(clip);
        Alerts.toast(context, message);
    }

    public static void setFullScreen(Window window) {

        View decorView = window.getDecorView();

        // These flags let content lay out behind the status bar while keeping insets stable, and
        // the status bar color is then made transparent.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        window.setStatusBarColor(Color.TRANSPARENT);

    }

    public static String formatToINRStyle(String val) {
        String currencyStyle = val;

        // On API 24 and above, the value is formatted with the ICU en-IN currency format and the
        // spaces and rupee sign are removed. Below API 24, the input is returned as-is apart from
        // zero trimming.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // val must parse as a double. For example, "150000" gives "₹1,50,000.00", which
            // becomes "1,50,000.00" and then "1,50,000".
            currencyStyle = NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(val)).replace(" ", "").replace("₹", "").trim();
        }

        return removeTrailingZeros(currencyStyle);
    }

    public static String formatToINRStyle(String val, boolean includeCurrencySymbol) {
        String currencyStyle = val;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NumberFormat indiaFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            if (includeCurrencySymbol) {
                // With the symbol kept, "1500.50" gives "₹1,500.50" and after zero trimming
                // "₹1,500.5".
                currencyStyle = indiaFormat.format(Double.parseDouble(val)).replace(" ", "").trim();
            } else {
                currencyStyle = indiaFormat.format(Double.parseDouble(val)).replace(" ", "").replace("₹", "").trim();
            }
        }

        return removeTrailingZeros(currencyStyle);
    }

    public static String formatToBDTStyle(String val) {
        String currencyStyle = val;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Uses the en-IN locale and strips the rupee sign, so the result is identical to the
            // one-argument formatToINRStyle.
            currencyStyle = NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(val)).replace(" ", "").replace("₹", "").trim();
        }

        return removeTrailingZeros(currencyStyle);
    }

    public static String removeTrailingZeros(String value) {

        if (value == null || value.isEmpty()) {
            return value; // Return value as-is if it's null or empty
        }

        // Check if the value contains a decimal point
        if (value.contains(".")) {
            // Use regular expression to remove trailing zeros after the decimal point
            value = value.replaceAll("0+$", ""); // Remove trailing zeros
            // For "10.00", the zero pass leaves "10." and this pass gives "10". The contains(".")
            // guard stops "100" from being cut down to "1".
            value = value.replaceAll("\\.$", ""); // Remove the decimal point if it's the last character
        }

        return value;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // context must be an Activity, because of this cast. A missing package gives false.
        PackageManager pm = ((Activity)context).getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String generateDecimalDigits() {

        Random random = new Random();
        // nextInt(39) gives 0–38, so the suffix runs from ".10" to ".48" and always has two
        // digits.
        int randomValue = random.nextInt(39) + 10;

        return "." + randomValue;
    }

    public static String deviceId(Context context) {
        // Reads ANDROID_ID through the Activity's content resolver, so the context must be an
        // Activity.
        String deviceId = Settings.Secure.getString(((Activity) context).getContentResolver(), Settings.Secure.ANDROID_ID);
        Print.d(context, "deviceId = " + deviceId, "onCreate");
        // A value that Vars.isValid rejects is replaced by "NOT_FOUND".
        return Vars.isValid(deviceId) ? deviceId : "NOT_FOUND";
    }

    public static String formatUserId(String val) {
        // Plain string concatenation, so val is appended unchanged after the prefix.
        return "7800" + val;
    }
}
