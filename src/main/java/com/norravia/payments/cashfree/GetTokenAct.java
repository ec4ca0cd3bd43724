/*
 * Gets a Cashfree payment token from the app's backend before a payment starts. onCreate builds a
 * transaction id, requires the "amnt" and "notes" extras and optionally reads "oid", then calls
 * getToken. getToken posts a Volley form request and reads the nested reply. When the backend code
 * is OK, cfResp reports OK and the token is valid, it returns amount, payId, txnId, token and
 * notifyUrl as JSON under CfConst.KEY_RESPONSE. Every other outcome closes the screen through
 * showErr with a toast.
 */
package com.norravia.payments.cashfree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTokenAct extends AppCompatActivity {
    private final Context ctx = this;
    private String amount;
    private String notes;
    private String orderId;
    private String txnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_get_token);
        setFinishOnTouchOutside(false);

        // Built before the extras are checked, by joining the strings of the user id and the
        // current millis; for example, user "42" at 123456 ms gives "42123456".
        txnId = getTxnId();

        if (getIntent().hasExtra("amnt") && getIntent().hasExtra("notes")) {
            amount = getIntent().getStringExtra("amnt");
            notes = getIntent().getStringExtra("notes");

            // Defaults to empty so the "order_id" parameter is always sent, even without "oid".
            orderId = "";
            if (getIntent().hasExtra("oid")) {
                orderId = getIntent().getStringExtra("oid");
            }

            getToken();
        } else {
            showErr("Invalid amount or purpose");
        }
    }

    private String getTxnId() {
        return User.id(ctx) + TimeUtils.currentTimeMillis();
    }

    private void getToken() {
        // With no connection, the screen closes at once and no request is made.
        if (Network.isConnected(ctx)) {
            StringRequest request = new StringRequest(Request.Method.POST,
                    Api.cashfreeTokenUrl(ctx), response -> {
                Print.d(ctx, response, "getToken");
                try {
                    JSONObject responseJson = new JSONObject(response);

                    // A code other than ApiConst.OK closes the screen with the server's message.
                    if (Network.responseCode(responseJson) == ApiConst.OK) {
                        JSONObject dataJson = responseJson.getJSONObject("data");
                        JSONObject cfRespJson = dataJson.getJSONObject("cfResp");

                        // Upper-cased so "ok" is accepted. A missing status, cftoken, gtResp or
                        // field in it throws JSONException, which closes the screen with the
                        // exception message.
                        String cfStatus = cfRespJson.getString("status").toUpperCase();
                        if (Vars.isValid(cfStatus) && cfStatus.equals("OK")) {
                            String cfToken = cfRespJson.getString("cftoken");
                            if (Vars.isValid(cfToken)) {
                                JSONObject gtRespJson = dataJson.getJSONObject("gtResp");
                                String payId = gtRespJson.getString("payId");
                                String notifyUrl = gtRespJson.getString("notifyUrl");

                                JSONObject resultJson = new JSONObject();
                                resultJson.put(CfConst.KEY_AMOUNT, amount);
                                resultJson.put(CfConst.KEY_PAY_ID, payId);
                                // The same txnId that getParams sends to the backend, so the
                                // returned result and the server request share one id.
                                resultJson.put(CfConst.KEY_TXN_ID, txnId);
                                resultJson.put(CfConst.KEY_TOKEN, cfToken);
                                resultJson.put(CfConst.KEY_NOTIFY_URL, notifyUrl);

                                Intent resultIntent = new Intent();
                                resultIntent.putExtra(CfConst.KEY_RESPONSE, resultJson.toString());
                                ActUtils.setResultOk(ctx, resultIntent);
                            } else {
                                showErr("Invalid token");
                            }
                        } else {
                            // Falls back to a generic message when cfResp's message fails
                            // Vars.isValid.
                            String msg = cfRespJson.getString("message");
                            if (Vars.isValid(msg)) {
                                showErr(msg);
                            } else {
                                showErr("An error occurred, please contact support team.");
                            }
                        }
                    } else {
                        showErr(Network.responseMessage(responseJson));
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "getToken");
                    showErr(e.getMessage());
                }
            }, error -> {
                Print.volleyError(ctx, error, "getToken");
                showErr(error.toString());
            }) {
                // Volley calls this when it builds the POST body, adding these fields to the base
                // form data from Api.formData.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = Api.formData(ctx, null);
                    params.put("txn_id", txnId);
                    params.put("amnt", amount);
                    params.put("notes", notes);
                    params.put("user_id", User.id(ctx));
                    params.put("order_id", orderId);
                    Print.d(ctx, params.toString(), "getToken");
                    return params;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            showErr("No internet!");
        }
    }

    /**
     * Closes the screen first and then shows the message as a toast; every failure path ends here.
     */
    private void showErr(String msg) {
        ActUtils.close(ctx);
        Alerts.toast(ctx, msg);
    }

    /**
     * Back is ignored so the screen ends only through a result or showErr.
     */
    @Override
    public void onBackPressed() {
    }
}
