/*
 * The screen runs a two-step payment chain. onCreate decodes the order and registers both result
 * launchers, then starts GetTokenAct with the order's price. The token callback forwards the
 * token, notify URL, transaction id and amount from its response to CashfreeAct through
 * arlCashfree. The Cashfree callback writes the transaction fields into the same order before
 * passing it on. Both launchers must be registered in onCreate, before the activity starts, which
 * AndroidX requires of registerForActivityResult.
 */
package com.norravia.acts.initials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.norravia.acts.AddOrderAct;
import com.norravia.acts.databinding.ActAddOrderCashfreeBinding;
import com.norravia.debug.Print;
import com.norravia.model.Order;
import com.norravia.model.Prod;
import com.norravia.payments.cashfree.CashfreeAct;
import com.norravia.payments.cashfree.CfConst;
import com.norravia.payments.cashfree.GetTokenAct;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays the order passed under "order" through Cashfree: GetTokenAct gets the token, CashfreeAct
 * takes the payment, and a paid order goes on to AddOrderAct. Any other outcome closes the screen;
 * the two payment screens have already said why.
 */
public class AddOrderCashfreeAct extends AppCompatActivity {
    private final Context ctx = this;
    /**
     * Decoded once in onCreate and later changed in the Cashfree callback, so AddOrderAct receives
     * the order with its payment fields filled.
     */
    private Order order;
    /**
     * Kept as a field because the token callback, registered after it, launches it.
     */
    private ActivityResultLauncher<Intent> arlCashfree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActAddOrderCashfreeBinding binding = ActAddOrderCashfreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        order = new Gson().fromJson(getIntent().getStringExtra("order"), Order.class);

        arlCashfree = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            JSONObject response = getResponse(result);
            // The status is upper-cased first, so "success" or "Success" also passes; optString
            // gives "" for a missing key, which fails.
            if (response != null && response.optString(CfConst.KEY_STATUS).toUpperCase().equals("SUCCESS")) {
                order.setpStatus(Order.P_STATUS_SUCCESS);
                order.setTxnId(response.optString(CfConst.KEY_TXN_ID));
                order.setTxnRef(response.optString(CfConst.KEY_REF_ID));
                // The updated order is serialized again and sent under the same "order" key it
                // arrived with.
                ActUtils.open(ctx, new Intent(ctx, AddOrderAct.class).putExtra("order", new Gson().toJson(order)), true);
            } else ActUtils.close(ctx);
        });

        ActivityResultLauncher<Intent> arlGetToken = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            JSONObject response = getResponse(result);
            if (response != null) {
                // optString yields "" for any missing key, so a response that is missing a field
                // still opens CashfreeAct with an empty extra.
                ActUtils.openActivityForResult(ctx, arlCashfree, new Intent(ctx, CashfreeAct.class)
                        .putExtra(CfConst.KEY_TOKEN, response.optString(CfConst.KEY_TOKEN))
                        .putExtra(CfConst.KEY_NOTIFY_URL, response.optString(CfConst.KEY_NOTIFY_URL))
                        .putExtra(CfConst.KEY_TXN_ID, response.optString(CfConst.KEY_TXN_ID))
                        .putExtra(CfConst.KEY_AMOUNT, response.optString(CfConst.KEY_AMOUNT)));
            } else ActUtils.close(ctx);
        });

        // Started last, once both launchers exist, so either callback can run.
        ActUtils.openActivityForResult(ctx, arlGetToken, new Intent(ctx, GetTokenAct.class)
                .putExtra(CfConst.KEY_AMOUNT, Prod.getPrice(ctx, null, order))
                .putExtra(CfConst.KEY_NOTES, "Order"));
    }

    /**
     * Both payment screens return their JSON under CfConst.KEY_RESPONSE with RESULT_OK; anything
     * else gives null.
     */
    private JSONObject getResponse(ActivityResult result) {
        // A cancelled screen or a result without an Intent both give null, and the callers close
        // this screen.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return null;
        try {
            return new JSONObject(result.getData().getStringExtra(CfConst.KEY_RESPONSE));
        } catch (JSONException e) {
            // Malformed JSON is logged and shown as a toast, and the null return makes the caller
            // close the screen.
            Print.e(ctx, e.getMessage(), "getResponse");
            Alerts.toast(ctx, e.getMessage());
            return null;
        }
    }

    /**
     * Back is ignored so the screen ends only when the payment does.
     */
    @Override
    public void onBackPressed() {
    }
}
