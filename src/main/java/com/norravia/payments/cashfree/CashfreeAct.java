/*
 * Runs one Cashfree payment from a token and order details supplied as intent extras, then returns
 * the outcome as a JSON string. onCreate needs all four extras, "token", "notify_url", "txn_id"
 * and "amnt"; with them it starts initiatePayment, and without them it closes with an error toast.
 * initiatePayment builds the SDK parameters from the stored Data and the user profile, picks the
 * PROD or TEST stage, and launches CFPaymentService. The SDK's answer arrives in onActivityResult,
 * which fills a JSON object keyed by CfConst and returns it with an OK result.
 */
package com.norravia.payments.cashfree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.arshshop.R;
import com.cashfree.pg.CFPaymentService;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Vars;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashfreeAct extends AppCompatActivity {
    private final Context ctx = this;
    /**
     * Assigned only when all extras are present; onActivityResult writes progress text to it.
     */
    private TextView txtProg;
    private Data data;
    private String token;
    private String notifyUrl;
    private String txnId;
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cashfree);
        // Together with the empty onBackPressed, this keeps the screen open until a result or an
        // error closes it.
        setFinishOnTouchOutside(false);

        // Supplies the Cashfree app id and the live flag that initiatePayment reads.
        data = Prefs.getData(ctx);

        // These extra names are the same strings as CfConst.KEY_TOKEN, KEY_NOTIFY_URL, KEY_TXN_ID
        // and KEY_AMOUNT.
        if (getIntent().hasExtra("token") && getIntent().hasExtra("notify_url") &&
                getIntent().hasExtra("txn_id") && getIntent().hasExtra("amnt")) {
            txtProg = findViewById(R.id.txtProg);
            txtProg.setText(getString(R.string.loading_pay_opts));
            token = getIntent().getStringExtra("token");
            notifyUrl = getIntent().getStringExtra("notify_url");
            txnId = getIntent().getStringExtra("txn_id");
            amount = getIntent().getStringExtra("amnt");
            initiatePayment();
        } else {
            showErr("Invalid token or notify url or order id or amount");
        }
    }

    private void initiatePayment() {
        Map<String, String> params = new HashMap<>();
        params.put("appId", data.getCashfreeAppId());
        params.put("orderId", txnId);
        params.put("orderAmount", amount);
        // Each customer field falls back to a fixed value when the profile value fails
        // Vars.isValid.
        params.put("customerName", Vars.isValid(User.name(ctx)) ? User.name(ctx) : "Cashfree");
        params.put("customerEmail", Vars.isValid(User.email(ctx)) ? User.email(ctx) : "support@cashfree.com");
        params.put("customerPhone", Vars.isValid(User.mobile(ctx)) ? User.mobile(ctx) : "9876543210");
        // notifyUrl is sent only when it is valid, so an empty value is left out of the
        // parameters.
        if (Vars.isValid(notifyUrl)) {
            params.put("notifyUrl", notifyUrl);
        }

        String stage = "";
        String isCashfreeLive = data.getIsCashfreeLive();
        // Only the exact string "1" selects PROD; null, empty, "0" or any other value gives TEST.
        if (Vars.isValid(isCashfreeLive) && isCashfreeLive.equals("1")) {
            stage = "PROD";
        } else {
            stage = "TEST";
        }

        Print.d(ctx, "params: " + params.toString(), "initiatePayment");
        // Opens the SDK payment screen; its result comes back to onActivityResult under
        // CFPaymentService.REQ_CODE.
        CFPaymentService.getCFPaymentServiceInstance()
                .doPayment(this, params, token, stage,
                        "#191919", "#ffffff", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        txtProg.setText(getString(R.string.processing));

        try {
            // Filled with blank defaults so every returned response has the same keys. A cancelled
            // or failed payment comes back with an empty status, ref id, mode and time.
            JSONObject response = new JSONObject();
            response.put(CfConst.KEY_TXN_ID, txnId);
            response.put(CfConst.KEY_AMOUNT, amount);
            response.put(CfConst.KEY_STATUS, "");
            response.put(CfConst.KEY_REF_ID, "");
            response.put(CfConst.KEY_MODE, "");
            response.put(CfConst.KEY_TIME, "");

            // Any other request code shows "Cancelled" but still falls through to an OK result
            // carrying the blank defaults, so callers must check the status field.
            if (requestCode == CFPaymentService.REQ_CODE) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        for (String key : extras.keySet()) {
                            String value = extras.getString(key);
                            if (value != null) {
                                Print.d(ctx, "response: key = " + extras.getString(key));
                            }
                        }

                        JSONObject bundleJson = new JSONObject();
                        for (String key : extras.keySet()) {
                            try {
                                // JSONObject.wrap turns each extra into a value that JSON can
                                // hold.
                                bundleJson.put(key, JSONObject.wrap(extras.get(key)));
                            } catch (JSONException e) {
                                Print.e(ctx, e.getMessage(), "onActivityResult");
                                showErr(e.getMessage());
                            }
                        }

                        Print.d(ctx, "bundleJson = " + bundleJson, "onActivityResult");

                        // getString throws if txStatus is missing; the outer catch then closes
                        // through showErr, and no result is set.
                        String txStatus = bundleJson.getString("txStatus");
                        // Comparing the upper-cased status means "success" also counts. On failure
                        // the code only shows a toast and still returns the real status.
                        if (!Vars.isValid(txStatus) || !txStatus.toUpperCase().equals("SUCCESS")) {
                            Alerts.toast(ctx, "Payment failed");
                        }

                        response.put(CfConst.KEY_STATUS, txStatus);
                        // optString gives an empty string for any missing field instead of
                        // throwing.
                        response.put(CfConst.KEY_REF_ID, bundleJson.optString("referenceId"));
                        response.put(CfConst.KEY_MODE, bundleJson.optString("paymentMode"));
                        response.put(CfConst.KEY_TIME, bundleJson.optString("txTime"));
                    } else {
                        Alerts.toast(ctx, "Failed");
                    }
                } else {
                    Alerts.toast(ctx, "Failed");
                }
            } else {
                Alerts.toast(ctx, "Cancelled");
            }

            Intent resultIntent = new Intent();
            resultIntent.putExtra(CfConst.KEY_RESPONSE, response.toString());
            ActUtils.setResultOk(ctx, resultIntent);
        } catch (JSONException e) {
            Print.e(ctx, e.getMessage(), "onActivityResult");
            showErr(e.getMessage());
        }
    }

    /**
     * Closes the screen through ActUtils.close and then shows the message as a toast.
     */
    private void showErr(String msg) {
        ActUtils.close(ctx);
        Alerts.toast(ctx, msg);
    }

    @Override
    public void onBackPressed() {
    }
}
