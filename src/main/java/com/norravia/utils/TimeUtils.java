package com.norravia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are unix seconds held as strings, for example "1700000000". Inside this package
 * System is the app's own class, hence java.lang.System below.
 */
public class TimeUtils {

    public static long currentTimeMillis() {
        return java.lang.System.currentTimeMillis();
    }

    public static long currentTimeSeconds() {
        return currentTimeMillis() / 1000;
    }

    public static String unixTime() {
        return String.valueOf(currentTimeSeconds());
    }

    /**
     * "1700000000" gives "14 Nov 2023" in the device's time zone.
     */
    public static String getDate(String unixSeconds) {
        return format(unixSeconds, "dd MMM yyyy");
    }

    /**
     * "1700000000" gives "14 Nov 2023, 10:13 PM" in UTC, and the same instant in the device's time
     * zone elsewhere.
     */
    public static String getDateTime(String unixSeconds) {
        return format(unixSeconds, "dd MMM yyyy, hh:mm a");
    }

    /**
     * 299 gives "04:59".
     */
    public static String convertSecondsToMmSs(long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String format(String unixSeconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(Long.parseLong(unixSeconds) * 1000));
    }
}
