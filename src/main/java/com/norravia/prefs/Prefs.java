/*
 * Persists the app's small state in one private SharedPreferences file: raw strings under
 * caller-chosen keys, boolean one-time flags, and the Setting and Data objects stored as Gson
 * JSON. Each method opens the same named file itself, so the class holds no instance or cached
 * state and any Context works. Writes use apply(), which updates the in-memory map at once and
 * saves to disk in the background, so a read right after a save already sees the new value.
 */
package com.norravia.prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.norravia.model.Data;
import com.norravia.model.Setting;

public class Prefs {

    //Prefs constants
    private static final String PREF_NAME = "LootLy";
    /**
     * Keys under which values are stored; renaming one leaves the value saved under the old key
     * unreachable.
     */
    private static final String APP_DATA = "app_data";
    private static final String SETTING = "setting";
    private static final String SELECT_REGION = "select_region";
    private static final String IS_ALERT_SHOWN = "is_alert_shown";
    private static final String IS_IMG_ALERTS_SHOWN = "IS_IMG_ALERTS_SHOWN";

    //Saving data in specified name of prefs
    public static void save(Context ctx, String name, String data) {
        // Shares the file with the typed methods below, so passing "setting" or "app_data" as name
        // would overwrite the JSON those methods read.
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(name, data).apply();
    }

    //getting the data
    public static String get(Context ctx, String name) {
        // Returns null when nothing was ever saved under name.
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(name, null);
    }

    public static boolean isAlertShown(Context ctx) {
        // Reads false until setAlertShown has stored a value.
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(IS_ALERT_SHOWN, false);
    }

    public static void setAlertShown(Context ctx, boolean b) {
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(IS_ALERT_SHOWN, b).apply();
    }

    //Setting methods
    public static void saveSetting(Context context, Setting value) {
        // The whole Setting object is stored as a single JSON string, so every save replaces all
        // fields at once.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(SETTING, new Gson().toJson(value)).apply();
    }

    //Getting Setting from prefs
    public static Setting getSetting(Context context) {
        String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(SETTING, null);
        // With nothing saved, callers get null and must handle it; unlike getData there is no
        // default object.
        if (json != null) {
            return new Gson().fromJson(json, Setting.class);
        } else {
            return null;
        }
    }

    //App Data methods
    public static void saveData(Context context, Data data) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(APP_DATA, new Gson().toJson(data)).apply();
    }

    //Getting App Data from prefs
    public static Data getData(Context context) {
        String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(APP_DATA, null);
        if (json != null) {
            return new Gson().fromJson(json,Data.class);
        } else {
            // Falls back to a fresh Data instead of null, so callers such as CheckoutFrag call its
            // getters without a null check.
            return new Data();
        }
    }

    //Checking if region is already selected
    public static boolean isRegionSelected(Context ctx){
        return ctx.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).getBoolean(SELECT_REGION, false);
    }

    //Saving the region selection status in prefs
    public static void setRegionSelected(Context ctx, boolean isSelected){
        ctx.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).edit().putBoolean(SELECT_REGION,isSelected).apply();
    }

    public static void setImgAlertsShownStatus(Context ctx, boolean isShown){
        ctx.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).edit().putBoolean(IS_IMG_ALERTS_SHOWN,isShown).apply();
    }

    public static boolean isImgAlertsShown(Context ctx){
        return ctx.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).getBoolean(IS_IMG_ALERTS_SHOWN, false);
    }
    public static void setFcmTokenSubscription(Context ctx, boolean isDone){
        // This inline key literal must match the one read in isFcmTokenSubscriptionDone; there is
        // no shared constant for it.
        ctx.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).edit().putBoolean("FCM_TOKEN_SUBSCRIPTION_DONE",isDone).apply();
    }
    public static boolean isFcmTokenSubscriptionDone(Context ctx){
        return ctx.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).getBoolean("FCM_TOKEN_SUBSCRIPTION_DONE", false);
    }
}
