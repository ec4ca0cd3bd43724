/*
 * Shows the details of one transaction or deposit request, whose ID arrives in the "depo_id"
 * intent extra. onCreate shows the progress layout and calls getDepoDetails. That method posts a
 * "get_tran_details" form request through Volley. On an OK response it parses the first data
 * object into a Tran and fills the screen from it. Having no network, a non-OK code, bad JSON or a
 * Volley error all go through showErr, which toasts the message and closes the screen, and the
 * copy, contact and invoice buttons are wired only after a successful response.
 */
package com.norravia.payments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.norravia.acts.InvoiceAct;
import com.norravia.acts.MainAct;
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

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// AppCompatActivity: It provides features that most modern mobile apps also include, such as an app bar (which has the activity title, navigation drawer, and other items), also known as an action bar
public class DepoDetailsAct extends AppCompatActivity {

    /**
     * The activity itself, kept so lambdas and helpers can take it as a Context.
     */
    private final Context ctx = this; // A reference to the current Activity.
    private Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_depo_details);

        data = Prefs.getData(ctx);

        // Stays visible until the response listener hides it; the error paths close the screen
        // instead.
        showProgress(true);

        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());

        // A missing extra gives null, which getParams puts unchanged into the form as depo_id.
        String depoID = getIntent().getStringExtra("depo_id");

        getDepoDetails(depoID);
    }

    private void getDepoDetails(final String transactionID) {

        // When offline, no request is made and the screen closes with a toast.
        if (Network.isConnected(ctx)) {

            StringRequest request = new StringRequest(
                    Request.Method.POST,
                    Api.url(ctx),
                    response -> {

                        // Hidden before parsing, so it goes away whether or not the body turns out
                        // valid.
                        showProgress(false);

                        Print.d(ctx, response, "getDepoStatus");

                        try {

                            JSONObject obj = new JSONObject(response);

                            if (Network.responseCode(obj) == ApiConst.OK) {

                                // Only the first element of the response's data array is read.
                                JSONObject dataObj = Network.firstObjFromDataArr(obj);

                                Tran tran = new Gson().fromJson(dataObj.toString(), Tran.class);

                                TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
                                TextView txtInfoTitle = findViewById(R.id.txtInfoTitle);
                                TextView txtReqIdTitle = findViewById(R.id.txtReqIdTitle);
                                TextView txtAmount = findViewById(R.id.txtAmount);
                                TextView txtReqId = findViewById(R.id.txtReqId);
                                TextView txtTxnType = findViewById(R.id.txtTxnType);
                                TextView txtDate = findViewById(R.id.txtDate);
                                TextView txtStatus = findViewById(R.id.txtStatus);
                                TextView txtPayType = findViewById(R.id.txtPayType);

                                // These are the plain-transaction titles; the request branch below
                                // overwrites them along with the ID.
                                txtToolbarTitle.setText(getString(R.string.txn_details));
                                txtInfoTitle.setText(getString(R.string.txn_info));
                                txtReqIdTitle.setText(getString(R.string.txn_id_col));
                                txtAmount.setText(User.getAmountTxt(ctx, tran.getAmount(), false));
                                // Pay method "3" shows the row ID; method "4" or a valid pay app
                                // shows the payment-side ID; anything else shows the transaction
                                // ID. The request branch below then sets the row ID for all three
                                // of those first cases.
                                txtReqId.setText(
                                        tran.getPayMethod().equals("3") ? tran.getId() :
                                                tran.getPayMethod().equals("4") || Vars.isValid(tran.getPayApp()) ? tran.getPayTxnId() :
                                                        tran.getTxnId()
                                );
                                txtDate.setText(TimeUtils.getDateTime(tran.getCreatedAt()));

                                // Type codes map to fixed English labels, and an unknown code
                                // leaves the label empty.
                                switch (tran.getType()) {

                                    case "0":
                                        txtTxnType.setText("Wallet Deposit");
                                        break;

                                    case "1":
                                        txtTxnType.setText("Order");
                                        break;

                                    case "2":
                                        txtTxnType.setText("Refund");
                                        break;

                                    case "3":
                                        txtTxnType.setText("Converted Gems");
                                        break;

                                    default:
                                        txtTxnType.setText("");
                                        break;
                                }

                                // The sign picks the direction: "-50" or "0" shows Debit, and "50"
                                // shows Credit.
                                txtPayType.setText(Double.parseDouble(tran.getAmount()) <= 0 ? "Debit" : "Credit");

                                LinearLayout layoutMsg = findViewById(R.id.layoutMsg);

                                // The message box is shown only when the transaction carries error
                                // text.
                                if (Vars.isValid(tran.getErr())) {

                                    Visibility.show(layoutMsg);

                                    TextView txtMsg = findViewById(R.id.txtMsg);

                                    txtMsg.setText(tran.getErr());

                                } else Visibility.hide(layoutMsg);

                                LinearLayout layoutStatusDetails = findViewById(R.id.layoutStatusDetails);

                                // Pending is the default, so it remains for request rows whose pay
                                // status is neither "1" nor "9".
                                txtStatus.setText(getString(R.string.pending));

                                // Methods "3" and "4", and rows with a valid pay app, are shown as
                                // deposit requests: the titles switch to request wording and the
                                // ID becomes the row ID.
                                if (tran.getPayMethod().equals("3") || tran.getPayMethod().equals("4") || Vars.isValid(tran.getPayApp())) {

                                    txtToolbarTitle.setText(getString(R.string.depo_req));
                                    txtInfoTitle.setText(getString(R.string.req_info));
                                    txtReqIdTitle.setText(getString(R.string.req_id_col));
                                    txtReqId.setText(tran.getId());

                                    // "1" means successful and hides the status details, and "9"
                                    // means failed and shows them.
                                    if (tran.getPayStatus().equals("1")) {

                                        Visibility.hide(layoutStatusDetails);
                                        txtStatus.setText(getString(R.string.successful));

                                    } else if (tran.getPayStatus().equals("9")) {

                                        Visibility.show(layoutStatusDetails);
                                        txtStatus.setText(getString(R.string.failed));
                                    }

                                } else {
                                    // All other transactions read as successful, with no status
                                    // details.
                                    Visibility.hide(layoutStatusDetails);
                                    txtStatus.setText(getString(R.string.successful));
                                }

                                // The copied value is the ID shown. Only the toast label changes
                                // with the pay method.
                                findViewById(R.id.btnCopyReqId).setOnClickListener(view -> com.norravia.utils.System.copy(
                                        ctx,
                                        txtReqId.getText().toString(),
                                        tran.getPayMethod().equals("3") ? "Request ID Copied" : "Transaction ID Copied"
                                ));

                                // Dividing seconds by 60 gives whole minutes: 3599 / 60 = 59,
                                // because long division drops the remainder.
                                long createdTime = Long.parseLong(tran.getCreatedAt()) / 60;
                                long currentTime = Long.parseLong(TimeUtils.unixTime()) / 60;

                                // Opens the main screen in a new task that clears this one, with
                                // the extra asking for the support page.
                                findViewById(R.id.btnContactUs).setOnClickListener(view -> ActUtils.open(
                                        ctx,
                                        new Intent(ctx, MainAct.class)
                                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                .putExtra("view_support_page", "yes"),
                                        true
                                ));

                                // The invoice row shows only for a successful wallet deposit,
                                // meaning type "0" with pay status "1".
                                Visibility.show(findViewById(R.id.layoutInvoice), tran.getType().equals("0") && tran.getPayStatus().equals("1"));

                                findViewById(R.id.layoutInvoice).setOnClickListener(view -> {

                                    // The whole Tran is passed as JSON, so InvoiceAct gets every
                                    // field without a new request.
                                    Intent intent = new Intent(ctx, InvoiceAct.class)
                                            .putExtra("tran", new Gson().toJson(tran));

                                    ActUtils.open(ctx, intent);
                                });

                            } else {
                                // Non-OK codes toast the server's message and close the screen.
                                showErr(ctx, Network.responseMessage(obj));
                            }

                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "updateTran");
                            showErr(ctx, e.getMessage());
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "updateTran");
                        showErr(ctx, error.toString());
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {

                    // Starts from the shared form fields for the "get_tran_details" action, then
                    // adds the ID.
                    Map<String, String> params = Api.formData(ctx, "get_tran_details");

                    params.put("depo_id", transactionID);

                    Print.d(ctx, params.toString(), "getDepoStatus");

                    return params;
                }
            };

            Network.addRequest(ctx, request);

        } else {
            showErr(ctx, "No internet!");
        }
    }

    private void showProgress(boolean show) {
        Visibility.show(findViewById(R.id.layoutProgress), show);
    }

    /**
     * Every failure path ends here, so an error always closes the screen right after the toast.
     */
    private void showErr(Context ctx, String message) {
        Alerts.toast(ctx, message);
        ActUtils.close(ctx);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same closing helper as showErr.
        ActUtils.close(ctx);
    }
}
