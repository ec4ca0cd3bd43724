/*
 * Static helpers used around network calls: a connectivity check that swaps the current screen for
 * NoInternetAct when offline, extraction of a video id from a link, screen width, compact count
 * text, and a single shared Volley queue that every request goes through. Server replies are read
 * as an envelope with a status object (code, message) and a data field. The cats and sliders
 * helpers decode nested arrays inside that data field into model lists with Gson.
 */
package com.norravia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.acts.NoInternetAct;
import com.norravia.model.Cat;
import com.norravia.model.Slider;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Network {
    /**
     * Null until the first addRequest call builds it. After that it stays in this static field and
     * is reused by every later request.
     */
    private static RequestQueue requestQueue;

    /**
     * Matches the long host's watch, embed, v and e paths as well as the short host, and captures
     * the 11-character id, made of letters, digits, underscore or dash, as group 1.
     */
    private static final String reg = "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})";

    /**
     * Method to get network connectivity
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Check if there is any connectivity
     */
    public static boolean isConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected. No active network
        // gives false.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * context must be an Activity, because it is cast to call finish. When offline, the
     * NoInternetAct screen is started with the caller's simple class name under the "data" extra,
     * and the current screen is closed.
     */
    public static void check(Context context, Class<?> from) {
        if (!isConnected(context)) {
            context.startActivity(new Intent(context, NoInternetAct.class).putExtra("data", from.getSimpleName()));
            ((Activity) context).finish();
            Anims.fadeIn(context);
        }
    }

    public static void check(Context context, Class<?> from, boolean showToast) {
        if (!isConnected(context)) {
            context.startActivity(new Intent(context, NoInternetAct.class).putExtra("data", from.getSimpleName()));
            ((Activity) context).finish();
            Anims.fadeIn(context);
            // The toast appears only when offline and the flag is set. When online, this overload
            // does nothing, like the other one.
            if (showToast) {
                Alerts.toast(context,"No internet!");
            }
        }
    }

    /**
     * Private constructor
     */
    private Network() {
        // Throwing here stops instances even when the constructor is reached through reflection.
        throw new UnsupportedOperationException("Should not create instance of Util class. Please use as static..");
    }

    public static String getVideoId(String videoUrl) {
        // A null, empty or whitespace-only input returns null without running the pattern.
        if(videoUrl!=null && videoUrl.trim().length()>0){
            // The pattern is compiled again on every call, with case-insensitive matching.
            Pattern compiledPattern = Pattern.compile(reg,Pattern.CASE_INSENSITIVE);
            Matcher matcher = compiledPattern.matcher(videoUrl);
            // find searches anywhere in the string, so extra text around the link is allowed. Only
            // the first match is returned.
            if(matcher.find()){
                return matcher.group(1);
            }
        }
        return null;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // The value comes from the default display of the window service, in pixels.
        size.x=display.getWidth();
        size.y=display.getHeight();
        return size.x;
    }

    public static String viewFormat(Integer i) {

        String[] c = new String[]{"k", "m", "b", "t"};

        // The floor of log10 gives the digit count minus one. For example, 1500 gives 3 and 25000
        // gives 4. Zero is special-cased because log10(0) is negative infinity.
        int len = (i != 0) ? (int) Math.log10(i) : 0;

        // Lowers the exponent to a multiple of 3 so that it picks a suffix. For example, 25000
        // goes from 4 down to 3, which means thousands.
        if (len >= 3) {
            while (len % 3 != 0) len--;
        }

        double d = Math.pow(10, len);

        // Divides by the power of ten and rounds to two decimals. 1500 gives "1.5k", 25000 gives
        // "25.0k", 1234567 gives "1.23m", and values below 1000 are returned as plain digits.
        return (len >= 3) ? ((double) Math.round((i / d) * 100) / 100) + c[(len / 3) - 1] : "" + i;
    }

    /**
     * Waits 30 s with zero retries. All calls share one request queue, made on the first call;
     * uncached, its calls to the same URL run side by side and not one after another.
     */
    public static void addRequest(Context context, StringRequest stringRequest) {
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(30000, 0, 1.0F));
        stringRequest.setShouldCache(false);
        // The application context is used so that the long-lived static queue does not hold on to
        // the calling Activity.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        requestQueue.add(stringRequest);

    }

    public static String responseMessage(JSONObject responseObject) throws JSONException {
        // Expects a top-level "status" object with a string "message". A missing key throws
        // JSONException.
        return responseObject.getJSONObject("status").getString("message");
    }

    public static int responseCode(JSONObject responseObject) throws JSONException {
        // Reads the integer "code" from the same "status" object. A missing key or a non-numeric
        // value throws JSONException.
        return responseObject.getJSONObject("status").getInt("code");
    }

    public static JSONObject dataObj(JSONObject responseObject) throws JSONException {
        return responseObject.getJSONObject("data");
    }

    public static JSONObject firstObjFromDataArr(JSONObject responseObject) throws JSONException {
        // "data" must be an array. An empty array throws JSONException at index 0.
        return responseObject.getJSONArray("data").getJSONObject(0);
    }

    public static String data(JSONObject responseObject) throws JSONException {
        JSONArray jArray = responseObject.getJSONArray("data");
        // A non-empty "data" array is returned as its JSON text, and an empty array returns null.
        // A "data" value that is not an array throws JSONException.
        if (jArray.length() > 0) {
            return jArray.toString();
        }
        return null;
    }

    public static ArrayList<Cat> cats(JSONObject responseObject) throws JSONException {
        ArrayList<Cat> items;
        // Expects "data" to be an object that holds a "cats" array. An empty array gives a new
        // empty list and skips Gson.
        JSONArray jArray = responseObject.getJSONObject("data").getJSONArray("cats");
        if (jArray.length() > 0) {
            items = new Gson().fromJson(jArray.toString(), new TypeToken<List<Cat>>() {
            }.getType());
        } else {
            items = new ArrayList<>();
        }
        return items;
    }

    public static ArrayList<Slider> sliders(JSONObject responseObject) throws JSONException {
        ArrayList<Slider> items;
        // Reads the "sliders" array from the same data object in the same way as cats: Gson
        // decodes it, or an empty list is returned for an empty array.
        JSONArray jArray = responseObject.getJSONObject("data").getJSONArray("sliders");
        if (jArray.length() > 0) {
            items = new Gson().fromJson(jArray.toString(), new TypeToken<List<Slider>>() {
            }.getType());
        } else {
            items = new ArrayList<>();
        }
        return items;
    }
}
