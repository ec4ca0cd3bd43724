/*
 * Static logging helpers built on android.util.Log. The tag is either the simple class name of the
 * passed Context or an explicit tag string, and some helpers also show a toast through Alerts.
 * Every d and e method checks the print constant first. volleyError and retrofitError pull the
 * server's error text out of failed Volley and Retrofit calls, log it through e or Log.e, and may
 * toast it.
 */
package com.norravia.debug;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.norravia.utils.Alerts;
import com.norravia.utils.Vars;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Print {

    /**
     * Setting this to false silences every d and e method. It does not stop the first volleyError
     * overload, the missing-response toast in the second overload, or retrofitError's final toast.
     */
    private final static boolean print = true;

    public static void d(Context c, String value) {
        if (print) {
            Log.d(c.getClass().getSimpleName(), value);
        }
    }

    public static void d(Context c, String msg, boolean showToast) {
        if (print) {
            Log.d(c.getClass().getSimpleName(), msg);
            if (showToast) Alerts.toast(c, msg);
        }
    }


    /**
     * The log text is "msg > value", with value passed before msg. For example, d(ctx, "42",
     * "count") logs "count > 42".
     */
    public static void d(Context c, String value, String msg) {
        if (print) {
            Log.d(c.getClass().getSimpleName(), msg + " > " + value);
        }
    }

    /**
     * The toast shows only value, not msg.
     */
    public static void d(Context c, String value, String msg, boolean showToast) {
        if (print) {
            Log.d(c.getClass().getSimpleName(), msg + " > " + value);
            if (showToast) Alerts.toast(c, value);
        }
    }

    public static void d(String tag, String value) {
        if (print) {
            Log.d(tag, value);
        }
    }

    public static void d(String tag, String value, String msg) {
        if (print) {
            Log.d(tag, msg + " > " + value);
        }
    }


    public static void e(Context c, String value) {
        if (print) {
            Log.e(c.getClass().getSimpleName(), value);
        }
    }

    /**
     * Parameter order differs from the Context overloads: this logs "value > msg", so e("T", "a",
     * "b") logs "b > a".
     */
    public static void e(String tag, String msg, String value) {
        if (print) {
            Log.e(tag, value + " > " + msg);
        }
    }

    public static void e(Context c, String msg, boolean showToast) {
        if (print) {
            Log.e(c.getClass().getSimpleName(), msg);
            if (showToast) Alerts.toast(c, msg);
        }
    }

    public static void e(Context c, String value, String msg) {
        if (print) {
            Log.e(c.getClass().getSimpleName(), msg + " > " + value);
        }
    }

    public static void e(Context c, String value, String msg, boolean showToast) {
        if (print) {
            Log.e(c.getClass().getSimpleName(), msg + " > " + value);
            if (showToast) Alerts.toast(c, value);
        }
    }

    public static void volleyError(Context c, VolleyError err, String msg) {
        if (err.networkResponse != null) {
            // The raw response bytes are decoded with the platform default charset.
            String value = new String(err.networkResponse.data);
            Log.e(c.getClass().getSimpleName(), msg + " > " + value);
        }
    }

    public static void volleyError(Context c, VolleyError err, String msg, boolean showToast) {
        try {
            if (err.networkResponse != null) {
                String value = new String(err.networkResponse.data);

                if (print) {
                    Log.e(c.getClass().getSimpleName(), msg + " > " + value);
                    // With a toast requested, the body must be a JSON object with a "message"
                    // string. If it is not, the JSONException is caught below and logged under the
                    // tag "volleyError".
                    if (showToast && Vars.isValid(value)) {
                        JSONObject jError = new JSONObject(value);
                        Alerts.toast(c, jError.getString("message"));
                    }
                }
            } else {
                // This path covers errors with no network response. It toasts whatever the values
                // of showToast and print are.
                Alerts.toast(c, msg + " > Volley network response not found");
            }
        } catch (JSONException e) {
            e(c, e.getMessage(), "volleyError");
        }
    }

    public static void retrofitError(Context c, Response<ResponseBody> response, String msg, boolean showToast) {
        String e;
        // This line is logged every time, before the error body is inspected.
        e(c, "Response body is null", msg);
        if (response.errorBody() != null) {
            try {
                // string() consumes the error body. Any failure while reading it is caught, and
                // its message becomes the text logged and toasted instead.
                e = response.errorBody().string();
                e(c, "Error body = " + e, msg);
            } catch (Exception ex) {
                e = ex.getMessage();
                e(c, "Error body exception: " + e, msg);
            }
        } else {
            e = "Error body is null";
            e(c, "Error body is null", msg);
        }

        // The toast shows the error body text, the exception message, or "Error body is null",
        // depending on the branch taken above.
        if (showToast) {
            Alerts.toast(c, e);
        }
    }

}
