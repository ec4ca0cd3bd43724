/*
 * Runs one wallet deposit from request to outcome. When launched with an amount and type, it
 * registers a deposit with the server, stores the returned depoId, then sends the user either to a
 * UPI app (a picked app in auto-capture mode, any app otherwise) or to the QR screen. When
 * launched with depo_id, it goes straight to checking status. Results from those screens lead to
 * addBalByAutoCapture, getDepoStatus or markFailed, all posting to the same API URL with an action
 * name in the form data. Every request after addDepoReq relies on the shared depoId field, and
 * errors end in a dialog that closes the screen.
 */
package com.norravia.payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.norravia.acts.databinding.ActAddDepoBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.payments.models.Tran;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDepoAct extends AppCompatActivity {
    /**
     * This field initialiser captures the activity as the Context passed to every helper.
     */
    private final Context ctx = this;
    /**
     * Set only by onBackPressed. getDepoStatus checks it before polling again, so leaving the
     * screen stops the loop once the in-flight response arrives.
     */
    private boolean isCancelApiRequest = false;
    /**
     * Once true, showDepoStatus hides the inner progress view even when the screen was opened with
     * depo_id.
     */
    private boolean isDetailsLoaded = false;
    private String amount, depoId;
    private ActivityResultLauncher<Intent> arlAddDepoByUPI;
    private ActivityResultLauncher<Intent> arlAddDepoByQR;
    private Data data;
    private ActAddDepoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActAddDepoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a connection, nothing is registered or requested; the error dialog's OK button
        // closes the screen.
        if (Network.isConnected(ctx)) {
            data = Prefs.getData(ctx);
            // Launchers have to be registered here in onCreate, before the activity is started;
            // registering once it is started throws.
            arlAddDepoByUPI = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Inside this callback, data is the returned Intent and shadows the Data
                    // field.
                    Intent data = result.getData();
                    if (data != null) {
                        String upiPaymentResponse = data.getStringExtra("response");
                        Log.d(getClass().getSimpleName(), "upiPaymentResponse = " + upiPaymentResponse);
                        // A usable response string decides the outcome here: a transaction id plus
                        // a true status credits the wallet, and anything else marks the deposit
                        // failed. With no response string or no Intent, the server is asked for
                        // the status instead.
                        if (Vars.isValid(upiPaymentResponse)) {
                            String uniqueTranId = UpiPaymentResponse.getTxnid(upiPaymentResponse);
                            boolean status = UpiPaymentResponse.getStatus(upiPaymentResponse);
                            if (uniqueTranId != null && status) {
                                // add_bal_by_api_auto_capture
                                addBalByAutoCapture(uniqueTranId);
                            } else {
                                markFailed();
                            }
                        } else {
                            getDepoStatus();
                        }
                    } else getDepoStatus();
                } else {
                    // A cancelled or non-OK result from the UPI app is treated as a failed
                    // payment.
                    markFailed();
                }
            });
            arlAddDepoByQR = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // An OK result from the QR screen only means the user finished there; the server
                // status decides what happens next.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    getDepoStatus();
                } else {
                    markFailed();
                }
            });

            // A depo_id extra means the deposit already exists, so no new request is made and
            // amount stays null.
            if (getIntent().hasExtra("depo_id")) {
                depoId = getIntent().getStringExtra("depo_id");
                getDepoStatus();
            } else {
                amount = getIntent().getStringExtra("amount");
                // type chooses the path after the request: "upi" leads to a UPI app and any other
                // value to the QR screen. type must be non-null because the response handler calls
                // equals on it.
                addDepoReq(getIntent().getStringExtra("type"));
            }

            binding.btnClose.setOnClickListener(v -> onBackPressed());
        } else {
            showError("No internet!", "No internet!");
        }
    }

    private void addDepoReq(String type) {
        if (Network.isConnected(ctx)) {
            showDepoProgress(true);

            // The generated digits are appended to the amount text, and this changed amount is
            // what goes to the server, the UPI link and the QR screen. For example, if the helper
            // returned ".37", "100" would become "100.37".
            String decDigits = com.norravia.utils.System.generateDecimalDigits();
            amount = amount + decDigits;

            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx),
                    response -> {
                        Print.d(ctx, response, "addDepoReq");
                        try {
                            JSONObject object = new JSONObject(response);
                            if (Network.responseCode(object) == ApiConst.OK) {
                                // depoId must be stored before any payment path starts, because
                                // the UPI note "RID " + depoId and every later request use it.
                                depoId = Network.firstObjFromDataArr(object).getString("id");

                                if (type.equals("upi")) {
                                    // getUpiCaptureOn is compared as text and must be non-null.
                                    // "1" chooses the app-picker flow; any other value uses the
                                    // plain chooser.
                                    if (data.getUpiCaptureOn().equals("1")) {
                                        // upi automated system is on
                                        payUsingUpiAutoCapture(amount);
                                    } else {
                                        // upi manual system is on
                                        payUsingUpiApps(amount);
                                    }
                                } else {
                                    // qr transfer
                                    ActUtils.openActivityForResult(ctx, arlAddDepoByQR, new Intent(ctx, AddDepoByQrAct.class)
                                            .putExtra("depo_id", depoId)
                                            .putExtra("amount", amount));
                                }
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(object));
                                showError(Network.responseMessage(object), Network.responseMessage(object));
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "addDepoReq", false);
                            showError(e.getMessage(), e.getMessage());
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "addDepoReq", false);
                        showError(error.toString(), error.toString());
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the request body, after amount was
                    // already extended above, so the server sees the suffixed amount.
                    HashMap<String, String> params = Api.formData(ctx, "add_depo_req");
                    params.put("user_id", User.id(ctx));
                    params.put("amount", amount);
                    params.put("depo_type", type);
                    Print.d(ctx, params.toString(), "addDepoReq");
                    return params;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            showError("No internet", "No internet");
        }
    }

    private void payUsingUpiAutoCapture(String amount) {
        //open app selector
        SelectAppFragment fragment = new SelectAppFragment();
        // The listener receives the package picked in SelectAppFragment. A null or empty package
        // means the user backed out, and a package that is not installed is refused; both cases
        // show a toast and mark the deposit failed.
        fragment.setOnSelectedListener(pkg -> {
            if (Vars.isValid(pkg) && com.norravia.utils.System.isAppInstalled(ctx, pkg)) {
                Uri uri = Uri.parse("upi://pay")
                        .buildUpon()
                        .appendQueryParameter("pa", data.getUpiId())
                        .appendQueryParameter("pn", getString(R.string.app_name))
                        .appendQueryParameter("cu", "INR")
                        .appendQueryParameter("am", amount)
                        .appendQueryParameter("tn", "RID " + depoId)
                        .build();

                Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
                // Setting the package sends the UPI link to the app the user picked rather than to
                // any handler.
                upiPayIntent.setPackage(pkg);
                upiPayIntent.setData(uri);

                // will always show a dialog to user to choose an app
                Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");

                // check if intent resolves
                if (null != chooser.resolveActivity(getPackageManager())) {
                    ActUtils.openActivityForResult(ctx, arlAddDepoByUPI, chooser);
                } else {
                    Alerts.toast(ctx, "No UPI Payment App found!");
                    markFailed();
                }
            } else {
                if (pkg != null && !pkg.isEmpty()) {
                    Alerts.toast(ctx, "App not installed, please install the app first!");
                } else {
                    Alerts.toast(ctx, "Payment cancelled!");
                }
                markFailed();
            }
        });
        fragment.show(getSupportFragmentManager(), "Select an app to pay");
    }

    private void payUsingUpiApps(String amount) {
        // Builds the same UPI link as the auto-capture path but sets no package, so any installed
        // UPI handler can take it. When none resolves, the screen ends with an error instead of
        // marking the deposit failed.
        Uri uri = Uri.parse("upi://pay")
                .buildUpon()
                .appendQueryParameter("pa", data.getUpiId())
                .appendQueryParameter("pn", getString(R.string.app_name))
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("am", amount)
                .appendQueryParameter("tn", "RID " + depoId)
                .build();

        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);

        // will always show a dialog to user to choose an app
        Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");

        // check if intent resolves
        if (null != chooser.resolveActivity(getPackageManager())) {
            ActUtils.openActivityForResult(ctx, arlAddDepoByUPI, chooser);
        } else {
            Alerts.toast(ctx, "No UPI app found");
            showError("No UPI payment apps found!", "No UPI payment apps found!");
        }
    }

    /**
     * Sends the transaction id returned by the UPI app so the server can credit this deposit. On
     * success, it hands the new total and the added amount to the caller via setResult, then polls
     * the status.
     */
    private void addBalByAutoCapture(String p_txn_id) {
        if (Network.isConnected(ctx)) {
            showDepoStatus(true);

            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx),
                    response -> {
                        Print.d(ctx, response, "addBal");
                        try {
                            JSONObject object = new JSONObject(response);
                            if (Network.responseCode(object) == ApiConst.OK) {
                                JSONObject dataObj = Network.firstObjFromDataArr(object);
                                // setResult is called before polling, so the balances reach the
                                // caller whichever later path closes this activity.
                                setResult(Activity.RESULT_OK, new Intent()
                                        .putExtra("total_wallet_bal", dataObj.getString("total_wallet_bal"))
                                        .putExtra("recently_added_amount", dataObj.getString("recently_added_amount")));
                                // Marks details as loaded so the status view shows without the
                                // inner spinner.
                                isDetailsLoaded = true;
                                getDepoStatus();
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(object));
                                showError(Network.responseMessage(object), Network.responseMessage(object));
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "addBal", false);
                            showError(e.getMessage(), e.getMessage());
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "addBal", false);
                        showError(error.toString(), error.toString());
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = Api.formData(ctx, "add_bal_by_api_auto_capture");
                    params.put("depo_id", depoId);
                    params.put("p_txn_id", p_txn_id);
                    Print.d(ctx, params.toString(), "addBal");
                    return params;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            showError("No internet", "No internet");
        }
    }

    /**
     * Fetches the deposit record and acts on its status. Status "9" or "1", or any pay method
     * other than "3", opens the details screen. Status "0" on method "3" asks again, and any other
     * status leaves the screen as it is.
     */
    private void getDepoStatus() {
        if (Network.isConnected(ctx)) {
            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx),
                    response -> {
                        Print.d(ctx, response, "getDepoStatus");
                        try {
                            JSONObject object = new JSONObject(response);
                            if (Network.responseCode(object) == ApiConst.OK) {
                                Tran tran = new Gson().fromJson(Network.firstObjFromDataArr(object).toString(), Tran.class);
                                // createdAt and unixTime() must be whole-number strings for
                                // parseLong. Dividing by 60 turns seconds into whole minutes, so
                                // 125 becomes 2.
                                long txnDate = Long.parseLong(tran.getCreatedAt()) / 60;
                                long currDate = Long.parseLong(TimeUtils.unixTime()) / 60;
                                // Re-set on each poll so the contact button opens the support link
                                // from the stored settings data.
                                binding.btnContactUs.setOnClickListener(v -> ActUtils.openLink(ctx, data.getUpiSupportLink()));
                                // The status checks are combined with OR, so a record with status
                                // "9" opens details even on method "3". Only a method "3" record
                                // still at "0" reaches the polling branch.
                                if (tran.getPayStatus().equals("9") || tran.getPayStatus().equals("1") || !tran.getPayMethod().equals("3")) {
                                    // settled status or other pay method: show the details
                                    ActUtils.open(ctx, new Intent(ctx, DepoDetailsAct.class)
                                            .putExtra("depo_id", depoId), true);
                                } else if (tran.getPayStatus().equals("0")) {
                                    // still pending: ask again
                                    if (!isCancelApiRequest) {
                                        // The poll repeats as soon as each response arrives, with
                                        // no delay between requests, until the status changes or
                                        // onBackPressed sets the cancel flag.
                                        isDetailsLoaded = true;
                                        showDepoStatus(true);
                                        getDepoStatus();
                                    }
                                }
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(object));
                                showError(Network.responseMessage(object), Network.responseMessage(object));
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "updateTran", false);
                            showError(e.getMessage(), e.getMessage());
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "updateTran", false);
                        showError(error.toString(), error.toString());
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = Api.formData(ctx, "get_tran_details");
                    params.put("depo_id", depoId);
                    Print.d(ctx, params.toString(), "getDepoStatus");
                    return params;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            showError("No internet", "No internet");
        }
    }

    /**
     * Writes status "9" for this deposit. Whatever the response body holds, it then shows a toast
     * and opens the details screen; only a network error shows the error dialog instead.
     */
    private void markFailed() {
        if (Network.isConnected(ctx)) {
            showDepoStatus(true);
            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx),
                    response -> {
                        Print.d(ctx, response, "markFailed");
                        Alerts.toast(ctx, "Payment failed");
                        ActUtils.open(ctx, new Intent(ctx, DepoDetailsAct.class)
                                .putExtra("depo_id", depoId), true);
                    },
                    error -> {
                        Print.volleyError(ctx, error, "markFailed", false);
                        showError(error.toString(), error.toString());
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = Api.formData(ctx, "update_depo_req");
                    params.put("depo_id", depoId);
                    params.put("status", "9");
                    Print.d(ctx, params.toString(), "markFailed");
                    return params;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            showError("No internet", "No internet");
        }
    }

    /**
     * showDepoProgress and showDepoStatus hide each other when showing. The call with false does
     * not call back, so the pair cannot loop.
     */
    private void showDepoProgress(boolean show) {
        Visibility.show(binding.layoutDepoProgress, show);
        if (show) {
            showDepoStatus(false);
        }
    }

    private void showDepoStatus(boolean show) {
        Visibility.show(binding.layoutDepoStatus, show);
        if (show) {
            showDepoProgress(false);
            // The inner spinner shows only when the screen was opened with depo_id and nothing is
            // loaded yet. & evaluates both sides, which for booleans gives the same result as &&.
            Visibility.show(binding.layoutProgress, getIntent().hasExtra("depo_id") & !isDetailsLoaded);
        }
    }

    /**
     * log goes to the error log, while msg goes to both the toast and the dialog. The dialog's OK
     * button leaves the screen through onBackPressed.
     */
    private void showError(String log, String msg) {
        Print.e(ctx, log, "showError");
        Alerts.toast(ctx, msg);
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_alert_no_title, false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.txtMsg)).setText(msg);
        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
            dialog.dismiss();
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // Set before closing so a getDepoStatus response still in flight does not start another
        // poll.
        isCancelApiRequest = true;
        ActUtils.close(ctx);
    }
}
