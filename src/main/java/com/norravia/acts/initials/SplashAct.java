/*
 * Runs the launch sequence: it shows a fixed version label and, only when a network connection
 * exists, moves through a chain of asynchronous steps, each started from the previous step's
 * callback. The steps are a Firebase email/password sign-in, a Firestore read whose map becomes
 * the ApiModel given to Api.set, a POST for app settings, and, for a logged-in user, a POST for
 * the user record. The chain ends in the main screen, the login screen, an update or deactivation
 * dialog, or a toast followed by ActUtils.close. Api.url and Api.formData are used only after
 * Api.set has run, and getUserData reads the Setting that getSettings saved.
 */
package com.norravia.acts.initials;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.norravia.acts.R;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.api.model.ApiModel;
import com.norravia.debug.Print;
import com.norravia.model.Setting;
import com.norravia.prefs.Prefs;
import com.norravia.security.FirebaseAuth;
import com.norravia.security.key.PreWbKey;
import com.norravia.security.key.WbKey;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashAct extends AppCompatActivity {
    /**
     * Kept as a field so lambdas and anonymous request classes below can pass the activity as a
     * Context.
     */
    private final Context ctx = this;
    /**
     * Passed to Network.check on every resume.
     */
    private final Class<?> cls = SplashAct.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_splash);

        ((TextView) findViewById(R.id.txtAppVersion)).setText("v1.0.0");

        // When offline, only a toast is shown and no step of the chain starts, so the activity
        // stays on the splash layout.
        if (Network.isConnected(ctx)) {
            // Both alert flags are stored as false before the chain starts on each connected
            // launch.
            Prefs.setAlertShown(ctx, false);
            Prefs.setImgAlertsShownStatus(ctx, false);

            signInToFirebase();
        } else {
            Alerts.toast(ctx, "No internet!");
        }
    }

    // Lifecycle methods

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        Network.check(ctx, cls);
    }

    // Firebase methods

    private void signInToFirebase() {
        // Credentials are decoded from the stored keys: the key of the key selects the key, which decodes email and password
        com.google.firebase.auth.FirebaseAuth.getInstance()
                .signInWithEmailAndPassword(WbKey.get(Integer.parseInt(WbKey.get(Integer.parseInt(PreWbKey.get(FirebaseAuth.keyOfKey())),
                        FirebaseAuth.key())), FirebaseAuth.email()),
                        WbKey.get(Integer.parseInt(WbKey.get(Integer.parseInt(PreWbKey.get(FirebaseAuth.keyOfKey())),
                        FirebaseAuth.key())), FirebaseAuth.pass()))
                .addOnCompleteListener(task -> {
            // Both branches call getAPIs, so a failed sign-in is only logged and the Firestore
            // read still runs.
            if (task.isSuccessful()) {
                Print.d(ctx, "Authenticated", "signInToFirebase");
                getAPIs();
            } else {
                if (task.getException() != null)
                    Print.e(ctx, task.getException().getMessage(), "signInToFirebase");
                getAPIs();
            }
        });
    }

    /**
     * Reads one Firestore document and builds the API configuration from one map field inside it;
     * every path, field name and key comes from PreWbKey.get.
     */
    private void getAPIs() {
        FirebaseFirestore.getInstance().document(PreWbKey.get(""))
                .get().addOnSuccessListener(snapshot -> {
                    if (snapshot.exists()) {
                        // A missing field gives null here, which is handled by the else branch.
                        HashMap<?, ?> apiMap = (HashMap<?, ?>) snapshot.get(PreWbKey.get(""));

                        if (apiMap != null) {
                            // String.valueOf turns a missing key into the text "null", not a null
                            // reference, so each value below is always a non-null String.
                            String liveUrl = String.valueOf(apiMap.get(PreWbKey.get("")));
                            Print.d(ctx, "liveUrl = " + liveUrl, "getAPIs");
                            String localUrl = String.valueOf(apiMap.get(PreWbKey.get("")));
                            Print.d(ctx, "localUrl = " + localUrl, "getAPIs");

                            String authId = String.valueOf(apiMap.get(PreWbKey.get("")));
                            Print.d(ctx, "authId = " + authId, "getAPIs");
                            // Read like the other values but, unlike them, not written to the log.
                            String authKey = String.valueOf(apiMap.get(PreWbKey.get("")));

                            String pathApp = String.valueOf(apiMap.get(PreWbKey.get("")));
                            Print.d(ctx, "pathApp = " + pathApp, "getAPIs");
                            String pathUsers = String.valueOf(apiMap.get(PreWbKey.get("")));
                            Print.d(ctx, "pathUsers = " + pathUsers, "getAPIs");
                            String pathOrders = String.valueOf(apiMap.get(PreWbKey.get("")));
                            Print.d(ctx, "pathOrders = " + pathOrders, "getAPIs");

                            final ApiModel apiModel = new ApiModel();
                            // The base URL given to Api.set is liveUrl.
                            apiModel.setBaseUrl(liveUrl);
                            apiModel.setAuthId(authId);
                            apiModel.setAuthKey(authKey);
                            apiModel.setPathApp(pathApp);
                            apiModel.setPathOrders(pathOrders);
                            apiModel.setPathUsers(pathUsers);
                            // Must run before getSettings, because its request URL and form data
                            // come from this stored model.
                            Api.set(ctx, apiModel);

                            // A logged-in user also needs a stored record and a valid id;
                            // otherwise logout is called instead of getSettings.
                            if (User.isLoggedIn(ctx)) {
                                if (User.get(ctx) != null && Vars.isValid(User.id(ctx))) getSettings();
                                else User.logout(ctx);
                            } else getSettings();
                        } else {
                            // A document without the map field ends the launch with a generic
                            // toast.
                            Print.e(ctx, "apiMap is null", "getAPIs");
                            Alerts.toast(ctx, "Something went wrong");
                            ActUtils.close(ctx);
                        }
                    } else {
                        Print.e(ctx, "Document doesn't exist", "getAPIs");
                        Alerts.toast(ctx, "Document doesn't exist");
                        ActUtils.close(ctx);
                    }
                })
                .addOnFailureListener(e -> {
                    // A failed read shows the exception message and closes.
                    Print.e(ctx, e.getMessage(), "getAPIs");
                    Alerts.toast(ctx, e.getMessage());
                    ActUtils.close(ctx);
                });
    }

    // Data Fetching methods

    private void getSettings() {
        // Posts the "app_setting" action and takes the first element of "data" as the Setting. The
        // Setting is saved before the update check, so getUserData can read it through
        // Prefs.getSetting.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            Print.d(ctx, response, "getSettings");
            try {
                JSONObject mainObj = new JSONObject(response);
                int resCode = Network.responseCode(mainObj);
                String msg = Network.responseMessage(mainObj);

                if (resCode == ApiConst.OK) {
                    JSONArray dataArr = mainObj.getJSONArray("data");
                    if (dataArr.length() > 0) {
                        Setting setting = new Gson().fromJson(dataArr.getJSONObject(0).toString(), Setting.class);
                        Prefs.saveSetting(ctx, setting);
                        // Both conditions are needed. For example, updateRequired "1" with
                        // versionCode "2" shows the update dialog, while versionCode "1" or
                        // updateRequired "0" goes on to getUserData.
                        if (setting.getUpdateRequired().equals("1") && Integer.parseInt(setting.getVersionCode()) > 1) {
                            final Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_update_app, false);
                            dialog.show();

                            // The positive button closes the app without updating.
                            dialog.findViewById(R.id.btnPos).setOnClickListener(v -> {
                                dialog.dismiss();
                                ActUtils.close(ctx);
                            });
                            // The update button dismisses the dialog and opens the store page for
                            // this package; the activity itself stays open.
                            dialog.findViewById(R.id.btnUpdate).setOnClickListener(v -> {
                                dialog.dismiss();
                                ActUtils.openLink(ctx, "http://play.google.com/store/apps/details?id=" + getPackageName());
                            });
                        } else getUserData();
                    } else {
                        Print.e(ctx, "Settings not found", "getSettings");
                        // An OK response with an empty data array is treated as a failure.
                        showErr();
                    }
                } else {
                    Print.e(ctx, msg, "getSettings");
                    // For a non-OK code the server's message is shown before closing.
                    Alerts.toast(ctx, msg);
                    ActUtils.close(ctx);
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getSettings");
                showErr();
            }
        }, error -> {
            Print.volleyError(ctx, error, "getSettings", true);
            showErr();
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body.
                Map<String, String> map = Api.formData(ctx, "app_setting");
                Print.d(ctx, "formData = " + map, "getSettings");
                return map;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Without a logged-in user, the login screen opens and no request is sent. Otherwise the
     * "get_user" action is posted with the stored user id, and the returned record replaces the
     * stored user.
     */
    private void getUserData() {
        if (User.isLoggedIn(ctx)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
                Print.d(ctx, response, "getUser");
                try {
                    JSONObject mainObj = new JSONObject(response);
                    if (Network.responseCode(mainObj) == ApiConst.OK) {
                        if (mainObj.getJSONArray("data").length() > 0) {
                            UserModel userModel = new Gson().fromJson(Network.firstObjFromDataArr(mainObj).toString(), UserModel.class);
                            // The record is stored before the test-user check, so the logout below
                            // acts on the freshly saved user.
                            User.set(ctx, userModel);

                            // Non-null here because getSettings saved the Setting before calling
                            // this method. When test mode is "0", users flagged as testUser "1" or
                            // having the listed mobile number are rejected.
                            if (Objects.requireNonNull(Prefs.getSetting(ctx)).getTestMode().equals("0")) {
                                if (userModel.getTestUser().equals("1") || userModel.getMobi().equals("9876543210")) {
                                    Alerts.toast(ctx, "Test user not allowed");
                                    User.logout(ctx);
                                    // The return skips the status check, so neither the main
                                    // screen nor the deactivation dialog is shown.
                                    return;
                                }
                            }

                            // Only status "1" opens the main screen; any other value shows the
                            // error text from User.err.
                            if (User.status(ctx).equals("1")) {
                                ActUtils.openMainActivity(ctx);
                            } else {
                                final Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_alert, false);
                                dialog.show();

                                ((TextView) dialog.findViewById(R.id.txtTitle)).setText("Account deactivated!");
                                ((TextView) dialog.findViewById(R.id.txtMsg)).setText(User.err(ctx));
                                // Acknowledging the deactivation dialog closes the app.
                                dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
                                    dialog.dismiss();
                                    ActUtils.close(ctx);
                                });
                            }
                        } else {
                            Print.e(ctx, "dataArr is empty", "getUser");
                            showErr();
                        }
                    } else {
                        // The server message is toasted, then showErr adds the generic toast and
                        // closes.
                        Alerts.toast(ctx, Network.responseMessage(mainObj));
                        showErr();
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "getUser");
                    showErr();
                }
            }, error -> {
                Print.volleyError(ctx, error, "getUser");
                showErr();
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = Api.formData(ctx, "get_user");
                    map.put("user_id", User.id(ctx));
                    Print.d(ctx, "formData = " + map, "getUser");
                    return map;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else ActUtils.openLoginActivity(ctx);
    }

    /**
     * Shared end of the failure paths: a generic toast, then ActUtils.close.
     */
    private void showErr() {
        Alerts.toast(ctx, "Something went wrong, please try again later.");
        ActUtils.close(ctx);
    }
}
