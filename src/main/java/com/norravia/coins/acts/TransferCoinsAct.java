/*
 * Lets the user turn their coin balance, shown as "Gems", into an amount in one of three
 * currencies, keyed "bdt", "inr" or "usdt". onCreate loads the stored rates and minimums, binds
 * one row of views per currency and then asks the server for the current balance. Each amount
 * field's watcher multiplies the typed coins by that currency's rate and keeps the result in a
 * converted field. A transfer button checks the input against the stored balance and the minimum,
 * asks for confirmation, then posts the coin amount, the converted amount and the currency key.
 * The key picks which row is locked and, on success, which row shows its message.
 */
package com.norravia.coins.acts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferCoinsAct extends AppCompatActivity {

    /**
     * The activity itself, kept in a field so that lambdas and anonymous classes can hand it to
     * the helper classes.
     */
    private final Context ctx = this;

    private ProgressDialog transferringProgressDialog;

    /**
     * Rates and minimums read from Prefs in onCreate. Every watcher and click listener reads this
     * field, so it must be set before those listeners are added.
     */
    private Data data;

    private TextView txtToolbarTitle;

    private TextInputEditText fieldAmntBdt, fieldAmntInr, fieldAmntUsdt;
    private TextView txtConvertedBdt, txtConvertedInr, txtConvertedUsdt;

    private TextView btnTransferBdt, btnTransferInr, btnTransferUsdt;
    private TextView btnTransferBdtDisabled, btnTransferInrDisabled, btnTransferUsdtDisabled;

    private TextView txtBdtSuccess, txtInrSuccess, txtUsdtSuccess;

    /**
     * The last converted amount for each currency, written by that field's watcher and read when
     * its button is clicked. When a field is emptied the watcher leaves the old value in place,
     * but isValidInputs rejects an empty field, so that value is never sent.
     */
    private double convertedBdt, convertedInr, convertedUsdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below can find its view.
        setContentView(R.layout.act_transfer_coins);

        transferringProgressDialog = new ProgressDialog(ctx);
        transferringProgressDialog.setCancelable(false);
        transferringProgressDialog.setMessage("Transferring...");

        // Loaded before the rate and minimum texts are built, because each of them reads this
        // object.
        data = Prefs.getData(ctx);

        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());

        TextView txtBdtValueOfCoin = findViewById(R.id.txtBdtValueOfCoin);
        TextView txtInrValueOfCoin = findViewById(R.id.txtInrValueOfCoin);
        TextView txtUsdtValueOfCoin = findViewById(R.id.txtUsdtValueOfCoin);
        txtBdtValueOfCoin.setText("\u09F3" + data.getBdtValueOfCoin() + ")");
        txtInrValueOfCoin.setText("\u20B9" + data.getInrValueOfCoin() + ")");
        txtUsdtValueOfCoin.setText("\u20AE" + data.getUsdtValueOfCoin() + ")");

        TextView txtMinTransBdt = findViewById(R.id.txtMinTransBdt);
        TextView txtMinTransInr = findViewById(R.id.txtMinTransInr);
        TextView txtMinTransUsdt = findViewById(R.id.txtMinTransUsdt);

        txtMinTransBdt.setText("* Minimum " + data.getMinCoinTransForBdt() + " Gems required");
        txtMinTransInr.setText("* Minimum " + data.getMinCoinTransForInr() + " Gems required");
        txtMinTransUsdt.setText("* Minimum " + data.getMinCoinTransForUsdt() + " Gems required");

        txtConvertedBdt = findViewById(R.id.txtConvertedBdt);
        txtConvertedInr = findViewById(R.id.txtConvertedInr);
        txtConvertedUsdt = findViewById(R.id.txtConvertedUsdt);
        // The converted texts stay hidden until their field holds text; the watchers show them
        // again.
        Visibility.hide(txtConvertedBdt, txtConvertedInr, txtConvertedUsdt);

        fieldAmntBdt = findViewById(R.id.fieldAmntBdt);
        fieldAmntInr = findViewById(R.id.fieldAmntInr);
        fieldAmntUsdt = findViewById(R.id.fieldAmntUsdt);

        btnTransferBdt = findViewById(R.id.btnTransferBdt);
        btnTransferInr = findViewById(R.id.btnTransferInr);
        btnTransferUsdt = findViewById(R.id.btnTransferUsdt);
        btnTransferBdtDisabled = findViewById(R.id.btnTransferBdtDisabled);
        btnTransferInrDisabled = findViewById(R.id.btnTransferInrDisabled);
        btnTransferUsdtDisabled = findViewById(R.id.btnTransferUsdtDisabled);

        // Each row starts with its active button visible and its disabled twin hidden.
        // showTransferringProgress swaps the two while a request is in flight.
        Visibility.show(btnTransferBdt, btnTransferInr, btnTransferUsdt);
        Visibility.hide(btnTransferBdtDisabled, btnTransferInrDisabled, btnTransferUsdtDisabled);

        txtBdtSuccess = findViewById(R.id.txtBdtSuccess);
        txtInrSuccess = findViewById(R.id.txtInrSuccess);
        txtUsdtSuccess = findViewById(R.id.txtUsdtSuccess);

        Visibility.hide(txtBdtSuccess, txtInrSuccess, txtUsdtSuccess);

        addTextChangeListeners();
        addButtonClickListeners();

        // Called last, after txtToolbarTitle is bound, because the response writes the balance
        // into it.
        getBalance();
    }

    /**
     * The three watchers differ only in their field, rate, stored result and formatter. Only
     * afterTextChanged does any work.
     */
    private void addTextChangeListeners() {

        fieldAmntBdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Visibility follows the text length on every edit. For typed "40" and a rate of
                // "0.5", convertedBdt becomes 20.0 and is formatted from the string "20.0". Both
                // the text and the rate go through Double.parseDouble, so each is expected to be a
                // decimal number.
                Visibility.show(txtConvertedBdt, editable.length() > 0);
                if (editable.length() > 0) {
                    convertedBdt = Double.parseDouble(String.valueOf(editable)) *
                            Double.parseDouble(data.getBdtValueOfCoin());
                    String txtConverted = "You will get " +
                            User.getBdtAmountTxt(ctx, String.valueOf(convertedBdt), true);
                    txtConvertedBdt.setText(txtConverted);
                }
            }
        });

        fieldAmntInr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same steps as the BDT watcher, using the INR rate and formatter.
                Visibility.show(txtConvertedInr, editable.length() > 0);
                if (editable.length() > 0) {
                    convertedInr = Double.parseDouble(String.valueOf(editable)) *
                            Double.parseDouble(data.getInrValueOfCoin());
                    String txtConverted = "You will get " +
                            User.getInrAmountTxt(ctx, String.valueOf(convertedInr), true);
                    txtConvertedInr.setText(txtConverted);
                }
            }
        });

        fieldAmntUsdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same steps as the BDT watcher, using the USDT rate and formatter.
                Visibility.show(txtConvertedUsdt, editable.length() > 0);
                if (editable.length() > 0) {
                    convertedUsdt = Double.parseDouble(String.valueOf(editable)) *
                            Double.parseDouble(data.getUsdtValueOfCoin());
                    String txtConverted = "You will get " +
                            User.getUsdtAmountTxt(ctx, String.valueOf(convertedUsdt), true);
                    txtConvertedUsdt.setText(txtConverted);
                }
            }
        });
    }

    /**
     * Each button validates its own field against that currency's minimum. Only valid input opens
     * the dialog, which receives the raw coin text, the converted value as it stood at click time,
     * and the currency key.
     */
    private void addButtonClickListeners() {
        btnTransferBdt.setOnClickListener(v -> {
            // requireNonNull throws instead of passing on a null from getText.
            String amountToTransfer = Objects.requireNonNull(fieldAmntBdt.getText()).toString();

            if (isValidInputs(fieldAmntBdt, amountToTransfer, data.getMinCoinTransForBdt()))
                showTransferConfirmationDialog(amountToTransfer,
                        String.valueOf(convertedBdt), "bdt");
        });

        btnTransferInr.setOnClickListener(v -> {
            String amountToTransfer = Objects.requireNonNull(fieldAmntInr.getText()).toString();

            if (isValidInputs(fieldAmntInr, amountToTransfer, data.getMinCoinTransForInr()))
                showTransferConfirmationDialog(amountToTransfer,
                        String.valueOf(convertedInr), "inr");
        });

        btnTransferUsdt.setOnClickListener(v -> {
            String amountToTransfer = Objects.requireNonNull(fieldAmntUsdt.getText()).toString();

            if (isValidInputs(fieldAmntUsdt, amountToTransfer, data.getMinCoinTransForUsdt()))
                showTransferConfirmationDialog(amountToTransfer,
                        String.valueOf(convertedUsdt), "usdt");
        });
    }

    /**
     * An empty amount returns false and sets no error. Otherwise the amount is first checked
     * against the balance stored by User, then against the minimum. With a balance of "100" and a
     * minimum of "50": "120" gets "Insufficient gems", "30" gets the minimum error, and "60"
     * returns true. On failure the field takes focus so the user can see its error.
     */
    private boolean isValidInputs(TextInputEditText amntField, String amnt, String minAmntToTrfer) {
        if (amnt.length() > 0) {
            if (Double.parseDouble(amnt) <= Double.parseDouble(User.coins(ctx))) {
                if (Double.parseDouble(amnt) >= Double.parseDouble(minAmntToTrfer)) {
                    return true;
                } else {
                    amntField.requestFocus();
                    amntField.setError("Minimum " + minAmntToTrfer + " gems required");
                }
            } else {
                amntField.requestFocus();
                amntField.setError("Insufficient gems");
            }
        }

        return false;
    }

    /**
     * Posts a get_balance action. On an OK code it copies "coins" from the first data object into
     * the stored user and shows it in the toolbar. A non-OK code, a JSON parse error or a Volley
     * error each end in showErrorAndClose.
     */
    private void getBalance() {
        StringRequest getBalanceRequest = new StringRequest(
                Request.Method.POST,
                Api.url(ctx),
                response -> {
                    Print.d(ctx, response, "getBalance");
                    try {
                        JSONObject responseJSON = new JSONObject(response);

                        if (Network.responseCode(responseJSON) == ApiConst.OK) {
                            JSONObject dataJSON = Network.firstObjFromDataArr(responseJSON);

                            // Read, change, write back: only the coins value of the stored user
                            // changes, and User.coins then reads the new value.
                            UserModel user = User.get(ctx);
                            user.setCoins(dataJSON.getString("coins"));
                            User.set(ctx, user);

                            txtToolbarTitle.setText(User.coins(ctx));
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(responseJSON));
                            Alerts.showErrorAndClose(ctx, Network.responseMessage(responseJSON));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getBalance", true);
                        Alerts.showErrorAndClose(ctx, e.getMessage());
                    }
                }, error -> {
                    Print.volleyError(ctx, error, "getBalance", true);
                    Alerts.showErrorAndClose(ctx, error.getMessage());
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body. The form holds the action
                // name plus the user id.
                HashMap<String, String> formData = Api.formData(ctx, "get_balance");
                formData.put("user_id", User.id(ctx));

                Print.d(ctx, "formData = " + formData, "addDeposit");

                return formData;
            }
        };

        Network.addRequest(ctx, getBalanceRequest);
    }

    private void showTransferConfirmationDialog(String amnt, String walAmnt, String curr) {
        // Shown before the views are looked up and filled.
        Dialog transferConfDia = Alerts.setDialog(ctx, R.layout.dia_transfer_conf);
        transferConfDia.show();

        TextView txtCoinAmnt = transferConfDia.findViewById(R.id.txtCoinAmnt);
        TextView txtWalAmnt = transferConfDia.findViewById(R.id.txtWalAmnt);
        txtCoinAmnt.setText(amnt + " Gems");

        // The converted amount is formatted with the chosen currency's helper. A key outside the
        // three cases would leave txtWalAmnt unset, but every caller passes one of the three.
        switch (curr) {
            case "bdt":
                txtWalAmnt.setText(User.getBdtAmountTxt(ctx, walAmnt, true));
                break;
            case "inr":
                txtWalAmnt.setText(User.getInrAmountTxt(ctx, walAmnt, true));
                break;
            case "usdt":
                txtWalAmnt.setText(User.getUsdtAmountTxt(ctx, walAmnt, true));
                break;
        }

        // Cancelling only closes the dialog. Confirming closes it and then starts the transfer
        // with the same three values that were shown.
        transferConfDia.findViewById(R.id.btnNeg).setOnClickListener(v -> transferConfDia.dismiss());
        transferConfDia.findViewById(R.id.btnPos).setOnClickListener(v -> {
            transferConfDia.dismiss();
            transferCoins(amnt, walAmnt, curr);
        });
    }

    /**
     * Without a connection it only shows a toast and changes no view.
     */
    private void transferCoins(String amnt, String walAmnt, String curr) {
        if (Network.isConnected(ctx)) {
            // The row is locked before the request is queued. The success callback and the error
            // callback both unlock it before anything else, so the row comes back whatever the
            // result.
            showTransferringProgress(true, curr);

            StringRequest transferCoinsRequest = new StringRequest(
                    Request.Method.POST,
                    Api.url(ctx),
                    response -> {
                        showTransferringProgress(false, curr);

                        Print.d(ctx, response, "transferCoins");

                        try {
                            JSONObject responseJSON = new JSONObject(response);

                            if (Network.responseCode(responseJSON) == ApiConst.OK) {
                                JSONObject dataJSON = Network.firstObjFromDataArr(responseJSON);

                                //Change coin balance
                                UserModel user = User.get(ctx);
                                // The server's returned balance replaces the stored one instead of
                                // subtracting locally.
                                user.setCoins(dataJSON.getString("coins"));
                                User.set(ctx, user);

                                txtToolbarTitle.setText(User.coins(ctx));

                                //Clear transfer amount field
                                fieldAmntBdt.setText("");
                                // All three fields are cleared, not only the one used. Clearing
                                // fires their watchers, and with a length of 0 they hide the
                                // converted texts.
                                fieldAmntInr.setText("");
                                fieldAmntUsdt.setText("");

                                // Runs after the fields are cleared, so the success text replaces
                                // the converted line in that row.
                                showTransferSuccessMsg(curr);
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(responseJSON));
                                Alerts.showErrorAndClose(ctx, Network.responseMessage(responseJSON));
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "transferCoins", true);
                            Alerts.showErrorAndClose(ctx, e.getMessage());
                        }
                    }, error -> {
                        showTransferringProgress(false, curr);
                        Print.volleyError(ctx, error, "transferCoins", true);
                        Alerts.showErrorAndClose(ctx, error.getMessage());
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // amnt is the coin text as typed. wal_amnt is the converted double turned into
                    // text, for example "20.0". curr is the row key, and device_id comes from the
                    // app's System helper.
                    HashMap<String, String> formData = Api.formData(ctx, "transfer_coins");
                    formData.put("user_id", User.id(ctx));
                    formData.put("amnt", amnt);
                    formData.put("wal_amnt", walAmnt);
                    formData.put("curr", curr);
                    formData.put("device_id", com.norravia.utils.System.deviceId(ctx));

                    Print.d(ctx, "formData = " + formData, "transferCoins");

                    return formData;
                }
            };

            Network.addRequest(ctx, transferCoinsRequest);
        } else {
            Alerts.toast(ctx, "No internet!");
        }
    }

    /**
     * With yes set to true it hides the row's button, shows its disabled twin, dims the field and
     * disables it. With false it reverses each step. An unknown key leaves all three views null,
     * and nothing changes.
     */
    private void showTransferringProgress(boolean yes, String curr) {
        TextView btnTransfer = null, btnTransferDisabled = null;
        TextInputEditText fieldAmnt = null;

        switch (curr) {
            case "bdt":
                btnTransfer = btnTransferBdt;
                btnTransferDisabled = btnTransferBdtDisabled;
                fieldAmnt = fieldAmntBdt;
                break;
            case "inr":
                btnTransfer = btnTransferInr;
                btnTransferDisabled = btnTransferInrDisabled;
                fieldAmnt = fieldAmntInr;
                break;
            case "usdt":
                btnTransfer = btnTransferUsdt;
                btnTransferDisabled = btnTransferUsdtDisabled;
                fieldAmnt = fieldAmntUsdt;
                break;
        }

        if (btnTransfer != null && btnTransferDisabled != null && fieldAmnt != null) {
            Visibility.show(btnTransfer, !yes);
            Visibility.show(btnTransferDisabled, yes);

            // Focus is dropped in both directions, so a field being disabled or re-enabled is not
            // left holding the cursor.
            fieldAmnt.clearFocus();

            if (yes) {
                fieldAmnt.setTextColor(ctx.getResources().getColor(R.color.color_fg_25));
                fieldAmnt.setEnabled(false);
            } else {
                fieldAmnt.setTextColor(ctx.getResources().getColor(R.color.color_fg_75));
                fieldAmnt.setEnabled(true);
            }
        }
    }

    /**
     * Shows the success text of the given row for 1500 ms and then hides it again, through a
     * Handler on the main looper, so the delayed hide also runs on the UI thread.
     */
    private void showTransferSuccessMsg(String curr) {
        TextView txtBdtSuccess = findViewById(R.id.txtBdtSuccess);
        TextView txtInrSuccess = findViewById(R.id.txtInrSuccess);
        TextView txtUsdtSuccess = findViewById(R.id.txtUsdtSuccess);

        TextView txtSuccess = null;

        switch (curr) {
            case "bdt":
                txtSuccess = txtBdtSuccess;
                break;
            case "inr":
                txtSuccess = txtInrSuccess;
                break;
            case "usdt":
                txtSuccess = txtUsdtSuccess;
                break;
        }

        if (txtSuccess != null) {
            Visibility.show(txtSuccess);

            // The lambda needs an effectively final variable, and txtSuccess is reassigned inside
            // the switch.
            TextView finalTxtSuccess = txtSuccess;
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                            Visibility.hide(finalTxtSuccess), 1500);
        }
    }

    @Override
    public void onBackPressed() {
        ActUtils.open(ctx, CoinsWalletAct.class, true);
    }
}
