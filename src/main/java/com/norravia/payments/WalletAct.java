/*
 * Shows the user's wallet balance and transaction list, and starts deposit flows. Loading is a
 * chain of four POST requests, each started only by the previous one's success: getBalance stores
 * the balances, getAppData stores the server settings in data, getPayMethods stores the payment
 * methods and may open the deposit flow, and getMyTrans fills the list and dismisses the progress
 * dialog. Any failed step shows a toast and leaves the screen through onBackPressed, so the later
 * steps never run. Deposits pick a gateway through static flags on PayMethod, and both deposit
 * screens report back through result launchers that restart the chain.
 */
package com.norravia.payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.acts.MainAct;
import com.norravia.acts.WebViewAct;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.notifs.NotifManager;
import com.norravia.payments.adptrs.TranAdptr;
import com.norravia.payments.models.PayMethod;
import com.norravia.payments.models.Tran;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;
import com.norravia.utils.ViewUtils;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletAct extends AppCompatActivity {

    private final Context ctx = WalletAct.this;
    private final Class cls = WalletAct.class;
    /**
     * Server app settings, null until the first successful getAppData. The tutorial button, the
     * add-balance button and the custom gateway dialogs all read it.
     */
    private Data data;
    private ProgressDialog pd;
    /**
     * Set by getPayMethods from the server list. addBalance reads its size.
     */
    private ArrayList<PayMethod> payMethods;
    /**
     * This is the same list object passed to TranAdptr in onCreate, so getMyTrans clears and
     * refills it in place and then notifies the adapter.
     */
    private ArrayList<Tran> items;
    private TranAdptr adapter;
    private LinearLayout btnDepoTut;
    private TextView txtBal;
    /**
     * arlAddDepoByApps only reloads on any result. arlAddDepoByCustom first applies the returned
     * balance when the result is OK.
     */
    private ActivityResultLauncher<Intent> arlAddDepoByApps, arlAddDepoByCustom;
    /**
     * Set true once getMyTrans gets any server response, successful or not. onResume reloads only
     * after that, so the resume that follows onCreate does not start a second chain alongside the
     * one onCreate began.
     */
    private boolean isDataLoaded1stTime = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet);

        pd = ProgressDialog.get(ctx, false, "Loading...");

        // Starts with the dialog dismissed; getBalance shows it again when the chain begins.
        showProgress(false);

        ((TextView) findViewById(R.id.txtToolbarTitle)).setText(getString(R.string.wallet));
        findViewById(R.id.btnBack).setOnClickListener((View v) -> onBackPressed());

        Visibility.hide(btnDepoTut = findViewById(R.id.btnDepoTut));

        btnDepoTut.setOnClickListener((View v) -> {
            // The region choice here must match the one in getAppData that decides the button's
            // visibility. Region "2" opens the Bd link, "1" the In link, and any other value the
            // default link.
            if (User.region(ctx).equals("2"))
                ActUtils.openLink(ctx, data.getDepoTutLinkBd());
            else if (User.region(ctx).equals("1"))
                ActUtils.openLink(ctx, data.getDepoTutLinkIn());
            else
                ActUtils.openLink(ctx, data.getDepoTutLink());
        });

        RecyclerView rv = findViewById(R.id.listTrans);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        items = new ArrayList<>();
        rv.setAdapter(adapter = new TranAdptr(items));

        // Launchers are registered in onCreate because AndroidX requires registration before the
        // activity reaches STARTED.
        arlAddDepoByApps = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> getBalance());

        arlAddDepoByCustom = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> {
                    // Only an OK result carrying an intent updates the stored balance early. The
                    // getBalance call after this block runs for every result, including a
                    // cancelled one.
                    if (result.getResultCode() == Activity.RESULT_OK &&
                            result.getData() != null) {
                        Intent data = result.getData();
                        String totalWalletBal = data.getStringExtra("total_wallet_bal");
                        String amount = data.getStringExtra("recently_added_amount");
                        // For example, an amount of "500" and a total of "1500" give "500 added
                        // successfully to your wallet. Updated balance is 1500", each amount
                        // preceded by the currency sign.
                        String msg = "\u20B9" + amount + " added successfully to your wallet. Updated balance is \u20B9" + totalWalletBal;
                        NotifManager.send(ctx, "Balance added", msg);
                        UserModel userModel = User.get(ctx);
                        // Only this one balance is written here. The getBalance that follows
                        // overwrites all three balances with the server's values.
                        userModel.setInrBal(totalWalletBal);
                        User.set(ctx, userModel);

                        txtBal = findViewById(R.id.txtBal);
                        txtBal.setText(User.getBalFormattedCurrency(ctx, false));
                        Alerts.toast(ctx, "Balance added successfully");
                    }
                    getBalance();
                });

        // Deposits proceed only when the server flag is exactly "1". Any other value shows a
        // dialog holding the server's deposit notes instead.
        findViewById(R.id.btnAddBal).setOnClickListener((View v) -> {
            if (data.getIsDepositEnabled().equals("1"))
                addBalance();
            else {
                Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_alert_no_title);
                dialog.show();
                ((TextView) dialog.findViewById(R.id.txtMsg)).setText(data.getDepositNotes());
                dialog.findViewById(R.id.btnOk).setOnClickListener((View v1) -> dialog.dismiss());
            }
        });

        // Starts the load chain; its last step sets isDataLoaded1stTime.
        getBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Network.check(ctx, cls);
        // Each resume after the first load refetches balance, settings, methods and transactions,
        // so a deposit made elsewhere shows up on return.
        if (isDataLoaded1stTime) getBalance();
    }

    /**
     * Takes no action until the server list is non-empty. A count above one opens the chooser.
     * With a count of exactly one, the three flags are tested one after another rather than as
     * alternatives, so whichever flag is set decides the action. An empty list or a count of zero
     * shows the no-methods message.
     */
    private void addBalance() {
        if (payMethods.size() > 0) {
            if (PayMethod.totalActiveWalletPayMethods > 1)
                showDepoGateways();
            else if (PayMethod.totalActiveWalletPayMethods > 0) {
                if (PayMethod.isDepoByCashfreeActive)
                    Alerts.toast(ctx, "Sorry, payment method is not active right now!");
                if (PayMethod.isDepoByCustomActive)
                    addBalByCustomGateway();
                if (PayMethod.isDepoByPayAppsActive)
                    addBalByPayApps();
            } else
                PayMethod.showNoPayMethodsAvailable(ctx);
        } else
            PayMethod.showNoPayMethodsAvailable(ctx);
    }

    /**
     * Each gateway row is visible only when its flag is set. Every row dismisses the chooser
     * before acting, and the third row only shows a toast.
     */
    private void showDepoGateways() {
        Dialog payMethodsDia = Alerts.setDialog(ctx, R.layout.dia_depo_gateways);
        payMethodsDia.show();

        payMethodsDia.findViewById(R.id.btnCancel).setOnClickListener((View v) -> payMethodsDia.dismiss());

        LinearLayout btnPayApps = payMethodsDia.findViewById(R.id.btnGatewayPayApps);
        LinearLayout btnCustom = payMethodsDia.findViewById(R.id.btnGatewayCustom);
        LinearLayout btnCashfree = payMethodsDia.findViewById(R.id.btnGatewayCashfree);

        Visibility.show(btnPayApps, PayMethod.isDepoByPayAppsActive);
        Visibility.show(btnCustom, PayMethod.isDepoByCustomActive);
        Visibility.show(btnCashfree, PayMethod.isDepoByCashfreeActive);

        btnPayApps.setOnClickListener((View v) -> {
            payMethodsDia.dismiss();
            addBalByPayApps();
        });

        btnCustom.setOnClickListener((View v) -> {
            payMethodsDia.dismiss();
            addBalByCustomGateway();
        });

        btnCashfree.setOnClickListener((View v) -> {
            payMethodsDia.dismiss();
            Alerts.toast(ctx, "Sorry, payment method is not active right now!");
        });
    }

    /**
     * Runs in two dialog steps: an amount dialog, then a choice of UPI or QR. The chosen option
     * starts AddDepoAct with the amount and a type of "upi" or "qr", and its result comes back
     * through arlAddDepoByCustom.
     */
    private void addBalByCustomGateway() {
        Dialog amountDia = Alerts.setDialog(ctx, R.layout.dia_add_bal);
        amountDia.show();

        TextView txtMinDepo = amountDia.findViewById(R.id.txtMinDepo);

        // Kept in a final local so the same text also serves as the field error in the else branch
        // below.
        final String minDepoAlert = "* Minimum deposit \u20B9" + data.getMinimumINRDeposit();
        txtMinDepo.setText(minDepoAlert);

        TextInputEditText fieldAmount = amountDia.findViewById(R.id.fieldAmount);

        TextView txtTermsNConditions = amountDia.findViewById(R.id.txtTermsNConditions);
        ViewUtils.setTextViewHTML(ctx, txtTermsNConditions, "By continuing, you agree to our " +
                "<a href='' style='color:blue; text-decoration:underline;'>Deposit Terms</a>");

        // The terms text is read from the saved Prefs data rather than from the data field.
        txtTermsNConditions.setOnClickListener((View v) -> ActUtils.open(ctx,
                new Intent(ctx, WebViewAct.class)
                        .putExtra("title", "Deposit Terms")
                        .putExtra("html_data", Prefs.getData(ctx).getDepoTerms())));

        amountDia.findViewById(R.id.btnSubmit).setOnClickListener((View v) -> {
            // requireNonNull throws if the field holds no Editable, instead of failing later on
            // toString.
            String amount = Objects.requireNonNull(fieldAmount.getText()).toString();

            // The amount must be a whole number of at most nine digits and at least the server
            // minimum. For example, with a minimum of "100", entering "50" shows the minimum
            // message and "100" passes.
            if (amount.matches("\\d{1,9}") && Integer.parseInt(amount) >= Integer.parseInt(data.getMinimumINRDeposit())) {
                amountDia.dismiss();

                Dialog depoOptionsDialog = Alerts.setDialog(ctx, R.layout.dia_custom_depo_opts);
                depoOptionsDialog.show();

                depoOptionsDialog.findViewById(R.id.btnCancel).setOnClickListener((View v1) -> depoOptionsDialog.dismiss());

                LinearLayout btnUpiPayment = depoOptionsDialog.findViewById(R.id.btnUpiPayment);
                LinearLayout btnQrPayment = depoOptionsDialog.findViewById(R.id.btnQRPayment);
                TextView txtNoMethodsFound = depoOptionsDialog.findViewById(R.id.txtNoMethodsFound);

                // Each option is shown only when its server flag is "1". The no-methods text
                // appears only when both flags are "0".
                Visibility.show(btnUpiPayment, data.getIsUPIPaymentOn().equals("1"));
                Visibility.show(btnQrPayment, data.getIsQRPaymentOn().equals("1"));

                if (data.getIsUPIPaymentOn().equals("0") && data.getIsQRPaymentOn().equals("0"))
                    Visibility.show(txtNoMethodsFound);
                else
                    Visibility.hide(txtNoMethodsFound);

                btnUpiPayment.setOnClickListener((View v1) -> {
                    // The amount is passed as the raw digit string that passed the check above,
                    // not as a parsed number.
                    ActUtils.openActivityForResult(ctx, arlAddDepoByCustom, new Intent(ctx, AddDepoAct.class)
                            .putExtra("amount", amount)
                            .putExtra("type", "upi"));
                    depoOptionsDialog.dismiss();
                });

                btnQrPayment.setOnClickListener((View v1) -> {
                    ActUtils.openActivityForResult(ctx, arlAddDepoByCustom, new Intent(ctx, AddDepoAct.class)
                            .putExtra("amount", amount)
                            .putExtra("type", "qr"));
                    depoOptionsDialog.dismiss();
                });

            } else {
                fieldAmount.requestFocus();
                // An empty field asks for an amount. Any other failure, such as "abc", "50" under
                // a minimum of 100, or ten digits, shows the minimum-deposit text.
                fieldAmount.setError(amount.isEmpty() ? "Enter amount" : minDepoAlert);
            }
        });
    }

    private void addBalByPayApps() {
        // Whatever the result, arlAddDepoByApps just reloads the balance and everything after it.
        ActUtils.openActivityForResult(ctx, arlAddDepoByApps, new Intent(ctx, AddDepoByAppsAct.class));
    }

    /**
     * First step of the chain. It shows the progress dialog, and on success copies the three
     * server balances into the saved user before moving on.
     */
    private void getBalance() {
        Network.check(ctx, cls);

        showProgress(true);

        StringRequest request = new StringRequest(Request.Method.POST,
                Api.url(ctx), (String response) -> {
            Print.d(ctx, response, "getBalance");

            try {
                JSONObject rootObj = new JSONObject(response);
                int responseCode = Network.responseCode(rootObj);

                if (responseCode == ApiConst.OK) {
                    JSONObject dataObj = Network.firstObjFromDataArr(rootObj);

                    UserModel userModel = User.get(ctx);
                    userModel.setUsdtBal(dataObj.getString("usdt_bal"));
                    userModel.setInrBal(dataObj.getString("inr_bal"));
                    userModel.setBdtBal(dataObj.getString("bdt_bal"));

                    User.set(ctx, userModel);

                    txtBal = findViewById(R.id.txtBal);
                    // The balance text is refreshed from the saved user right after it is updated,
                    // so the display always matches what was stored.
                    txtBal.setText(User.getBalFormattedCurrency(ctx, false));

                    // Only a successful balance response continues the chain. Errors stop in
                    // showError.
                    getAppData();

                } else
                    showError(Network.responseMessage(rootObj));

            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getBalance");
                showError(e.getMessage());
            }
        }, (VolleyError error) -> {
            Print.volleyError(ctx, error, "getBalance", true);
            showError(error.toString());
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sends the get_balance action with the user id on top of the base form fields
                // from Api.formData.
                HashMap<String, String> formData = Api.formData(ctx, "get_balance");
                formData.put("user_id", User.id(ctx));
                Print.d(ctx, "formData = " + formData.toString(), "addDeposit");
                return formData;
            }
        };

        Network.addRequest(ctx, request);
    }

    /**
     * Second step. It parses the first object of the response data into Data with Gson, saves it
     * to Prefs and keeps it in the data field for the click handlers.
     */
    private void getAppData() {
        StringRequest request = new StringRequest(Request.Method.POST,
                Api.url(ctx), (String response) -> {
            Print.d(ctx, response, "getAppData");

            try {
                JSONObject rootObj = new JSONObject(response);
                int responseCode = Network.responseCode(rootObj);

                if (responseCode == ApiConst.OK) {
                    JSONObject dataObj = Network.firstObjFromDataArr(rootObj);
                    data = new Gson().fromJson(dataObj.toString(), Data.class);

                    Prefs.saveData(ctx, data);

                    // The tutorial button stays hidden from onCreate until app data loads, and
                    // shows only when the link that its click opens for the region is valid.
                    Visibility.show(btnDepoTut, Vars.isValid(User.region(ctx).equals("2") ? data.getDepoTutLinkBd() :
                            User.region(ctx).equals("1") ? data.getDepoTutLinkIn() : data.getDepoTutLink()));

                    // Started only after data is set, because addBalance, which getPayMethods may
                    // call, reads data in the custom gateway flow.
                    getPayMethods();
                } else
                    showError(Network.responseMessage(rootObj));
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getAppData");
                showError(e.getMessage());
            }
        }, (VolleyError error) -> {
            Print.volleyError(ctx, error, "getAppData", true);
            showError(error.toString());
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_app_data");
                Print.d(ctx, "formData = " + formData.toString(), "getAppData");
                return formData;
            }
        };

        Network.addRequest(ctx, request);
    }

    /**
     * Third step. It loads the user's payment methods, and may open the deposit flow once when the
     * activity was started with the add_balance extra.
     */
    private void getPayMethods() {
        StringRequest request = new StringRequest(Request.Method.POST,
                Api.url(ctx), (String response) -> {
            Print.d(ctx, response, "getPayMethods");

            try {
                JSONObject rootObj = new JSONObject(response);
                int responseCode = Network.responseCode(rootObj);

                if (responseCode == ApiConst.OK) {
                    // Gson yields null when the response data is JSON null, which the check below
                    // handles.
                    payMethods = new Gson().fromJson(
                            Network.data(rootObj),
                            new TypeToken<List<PayMethod>>() {
                            }.getType());

                    // A null list is not saved and leaves payMethods null, but the chain still
                    // continues to the transactions.
                    if (payMethods != null)
                        PayMethod.savePaymentMethods(ctx, payMethods);
                    else
                        PayMethod.showNoPayMethodsAvailable(ctx);

                    // The extra is used up by the first completed load, so later reloads,
                    // including those from onResume, do not open the deposit flow again.
                    if (getIntent().hasExtra("add_balance")) {
                        getIntent().removeExtra("add_balance");
                        addBalance();
                    }

                    // The transactions load runs whether or not the deposit flow was opened above.
                    getMyTrans();
                } else
                    showError(Network.responseMessage(rootObj));

            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getPayMethods");
                showError(e.getMessage());
            }
        }, (VolleyError error) -> {
            Print.volleyError(ctx, error, "getPayMethods", true);
            showError(error.toString());
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_pay_methods");
                formData.put("user_id", User.id(ctx));
                Print.d(ctx, "formData = " + formData.toString(), "getPayMethods");
                return formData;
            }
        };

        Network.addRequest(ctx, request);
    }

    /**
     * Last step. It dismisses the progress dialog on any server response before parsing, and on
     * success replaces the displayed transactions.
     */
    private void getMyTrans() {
        StringRequest request = new StringRequest(Request.Method.POST,
                Api.url(ctx), (String response) -> {
            showProgress(false);

            Print.d(ctx, "response = " + response, "getMyTrans");

            isDataLoaded1stTime = true;

            try {
                JSONObject rootObj = new JSONObject(response);
                int responseCode = Network.responseCode(rootObj);

                if (responseCode == ApiConst.OK) {
                    ArrayList<Tran> temp = new Gson().fromJson(
                            Network.data(rootObj),
                            new TypeToken<List<Tran>>() {
                            }.getType());

                    // The list is replaced by the server's transactions; an empty or null list
                    // empties it and shows the no-data layout instead.
                    if (temp != null && temp.size() > 0) {
                        items.clear();
                        items.addAll(temp);
                        Print.d(ctx, "items.size() = " + items.size());
                        adapter.notifyDataSetChanged();
                        showNoData(false);
                    } else {
                        items.clear();
                        adapter.notifyDataSetChanged();
                        showNoData(true);
                    }
                } else
                    showError(Network.responseMessage(rootObj));

            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getMyTrans");
                showError(e.getMessage());
            }
        }, (VolleyError error) -> {
            Print.volleyError(ctx, error, "getMyTrans", true);
            showError(error.toString());
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_my_trans");
                formData.put("user_id", User.id(ctx));
                // The currency is sent so the server can return the transactions for the user's
                // current currency.
                formData.put("currency", User.getCurrency(ctx));
                Print.d(ctx, "formData = " + formData, "getMyTrans");
                return formData;
            }
        };

        Network.addRequest(ctx, request);
    }

    /**
     * Showing progress also hides the no-data layout. showNoData(true) calls back here only with
     * false, which does not call showNoData again, so the two methods never loop.
     */
    private void showProgress(boolean show) {
        if (show) {
            pd.show();
            showNoData(false);
        } else pd.dismiss();
    }

    private void showNoData(boolean show) {
        Visibility.show(findViewById(R.id.layoutNoData), show);
        // When the no-data layout is shown, the progress dialog is dismissed as well.
        if (show) showProgress(false);
    }

    /**
     * Every failed request in the chain ends here. It toasts the message, dismisses progress, then
     * leaves the screen, so no later step runs.
     */
    private void showError(String msg) {
        Alerts.toast(ctx, msg);
        showProgress(false);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When this activity is the task root there is nothing beneath it to return to, so MainAct
        // is opened. Otherwise the activity is closed.
        if (isTaskRoot()) ActUtils.open(ctx, MainAct.class, true);
        else ActUtils.close(ctx);
    }
}
