/*
 * Collects proof of a manual payment for an order and hands the completed order on to AddOrderAct.
 * On start it posts a get_payment_apps request filtered by the user's currency and fills a list of
 * payment apps. It closes itself if there is no network, the reply is not OK or cannot be parsed,
 * or the reply holds no apps. The stored Data flags decide which of the transaction ID, account
 * holder name, mobile and screenshot inputs are shown and checked, with "1" meaning required. The
 * screenshot Uri is kept in a field: the picker result sets it, the remove dialog clears it, and
 * on submit it is handed on through TempVars rather than the intent.
 */
package com.norravia.acts;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.model.Order;
import com.norravia.model.Prod;
import com.norravia.payments.adptrs.PayAppAdptr;
import com.norravia.payments.models.PayApp;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Const;
import com.norravia.utils.Inputs;
import com.norravia.utils.Network;
import com.norravia.utils.Permissions;
import com.norravia.utils.TempVars;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterTxnIDAct extends AppCompatActivity {
    private final Context ctx = this;
    /**
     * Id of the payment app chosen in the list. It stays null until selectPaymentMethod runs, and
     * submit will not go on while it is null.
     */
    private String payApp;
    private RelativeLayout layoutParent;
    private PayAppAdptr payAppAdptr;
    /**
     * Order parsed from the "order" extra. Submit fills in the currency, payment app, transaction
     * ID and banking details, then serialises it again for AddOrderAct.
     */
    private Order order;
    /**
     * Backing list shared with payAppAdptr, so it is changed in place through clear, addAll and
     * setSelected, each followed by notifyDataSetChanged, and never replaced.
     */
    private ArrayList<PayApp> payApps;
    /**
     * Uri of the chosen screenshot, or null when none is attached. The view-attachment dialog and
     * the submit check both read it.
     */
    private Uri uriScreenshot;
    private LinearLayout layoutImgAttached;
    private TextView txtAttachImg;
    private ImageView imgUploadScreenshot, imgScreenshotUploaded;
    /**
     * Registered in onCreate, because the Activity Result API needs registration before the
     * activity is started. pickScreenshot launches it.
     */
    private ActivityResultLauncher<Intent> arlPickScreenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_enter_txn_id);

        // The product is used only to build the amount shown in the notes text.
        Prod prod = new Gson().fromJson(getIntent().getStringExtra("product"), Prod.class);
        order = new Gson().fromJson(getIntent().getStringExtra("order"), Order.class);

        ((TextView) findViewById(R.id.txtToolbarTitle)).setText(getString(R.string.complete_payment));
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());

        layoutParent = findViewById(R.id.layoutParent);

        RecyclerView listPMethods = findViewById(R.id.listPMethods);
        listPMethods.setLayoutManager(new LinearLayoutManager(ctx));
        payApps = new ArrayList<>();
        payAppAdptr = new PayAppAdptr(payApps);
        listPMethods.setAdapter(payAppAdptr);

        // A click reports the adapter position, which selectPaymentMethod uses as an index into
        // payApps.
        payAppAdptr.setOnItemClickListener(this::selectPaymentMethod);

        ((TextView) findViewById(R.id.txtNotes)).setText("Send " + Prod.getPriceFormattedCurrency(ctx, prod, null) + " to any of the payment addresses above, and upload a screenshot below.");
        TextInputEditText fieldTxnId = findViewById(R.id.fieldTxnId);
        TextInputEditText fieldBankingName = findViewById(R.id.fieldBankingName);
        TextInputEditText fieldContactNo = findViewById(R.id.fieldContactNo);

        // Deposit settings. When this is null, the four input layouts get no Visibility call, and
        // submit closes the activity instead of validating.
        Data data = Prefs.getData(ctx);
        if (data != null) {
            // Each flag is compared with the string "1". Any other value passes false to
            // Visibility.show and also skips the matching check on submit.
            Visibility.show(findViewById(R.id.layoutTxnId), data.getIsDepoTxnIdReq().equals("1"));
            Visibility.show(findViewById(R.id.layoutBankingName), data.getIsDepoBankNameReq().equals("1"));
            Visibility.show(findViewById(R.id.layoutBankingMobi), data.getIsDepoBankMobileReq().equals("1"));
            Visibility.show(findViewById(R.id.layoutTxnImg), data.getIsDepoTxnImgReq().equals("1"));
        }

        txtAttachImg = findViewById(R.id.txtAttachImg);
        imgUploadScreenshot = findViewById(R.id.imgUploadScreenshot);
        imgScreenshotUploaded = findViewById(R.id.imgScreenshotUploaded);
        layoutImgAttached = findViewById(R.id.layoutImgAttached);

        arlPickScreenshot = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK with non-null data updates uriScreenshot, so a cancelled pick
                    // leaves any earlier screenshot in place.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent resultData = result.getData();
                        if (resultData != null) {
                            uriScreenshot = resultData.getData();
                            showScreenshotSelectedView();
                        }
                    }
                });

        findViewById(R.id.btnAttachImg).setOnClickListener(view -> pickScreenshot());

        findViewById(R.id.btnViewAttachment).setOnClickListener(view -> {
            Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_img);
            dialog.show();
            ImageView imgItem = dialog.findViewById(R.id.imgItem);
            imgItem.setImageURI(uriScreenshot);
            dialog.findViewById(R.id.btnOk).setOnClickListener(view1 -> dialog.dismiss());
        });
        // Asks for confirmation before clearing uriScreenshot and switching the attach area back
        // to its upload state.
        findViewById(R.id.btnRemoveAttachment).setOnClickListener(view -> {
            Dialog dia_confirmation = Alerts.setDialog(ctx, R.layout.dia_confirmation);
            dia_confirmation.show();
            ((TextView) dia_confirmation.findViewById(R.id.txtMsg)).setText("Do you want to remove the screenshot?");
            TextView btnNeg = dia_confirmation.findViewById(R.id.btnNeg);
            btnNeg.setText(ctx.getString(R.string.no));
            TextView btnPos = dia_confirmation.findViewById(R.id.btnPos);
            btnPos.setText(ctx.getString(R.string.yes));
            btnNeg.setOnClickListener(view2 -> dia_confirmation.dismiss());
            btnPos.setOnClickListener(view2 -> {
                Alerts.toast(ctx, "Screenshot removed");
                uriScreenshot = null;
                showSelectScreenshotView();
                dia_confirmation.dismiss();
            });
        });
        // Start in the upload state so the attach area matches the null uriScreenshot.
        showSelectScreenshotView();

        // Checks run in a fixed order and stop at the first failure: payment method, transaction
        // ID, account holder name, mobile, then screenshot. Each check applies only when its Data
        // flag is "1".
        findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            if (data != null) {
                String txnId = Objects.requireNonNull(fieldTxnId.getText()).toString();
                String bankingName = Objects.requireNonNull(fieldBankingName.getText()).toString();
                String bankingMobi = Objects.requireNonNull(fieldContactNo.getText()).toString();
                if (payApp != null) {
                    if (data.getIsDepoTxnIdReq().equals("1")) {
                        if (txnId.isEmpty()) {
                            fieldTxnId.requestFocus();
                            fieldTxnId.setError("Transaction Id Required");
                            return;
                        }
                    }
                    if (data.getIsDepoBankNameReq().equals("1")) {
                        if (bankingName.isEmpty()) {
                            fieldBankingName.requestFocus();
                            fieldBankingName.setError("A/c Holder Name Required");
                            return;
                        }
                    }
                    if (data.getIsDepoBankMobileReq().equals("1")) {
                        // Unlike the other text fields, the mobile number must pass
                        // Inputs.validMobile rather than merely being non-empty.
                        if (!Inputs.validMobile(bankingMobi)) {
                            fieldContactNo.requestFocus();
                            fieldContactNo.setError("Mobile No Required");
                            return;
                        }
                    }
                    // The screenshot is enforced only when it is required and its skippable flag
                    // is exactly "0". Any other skippable value lets submit go on without one.
                    if (data.getIsDepoTxnImgReq().equals("1") && data.getIsDepoTxnImgSkippable().equals("0")) {
                        if (uriScreenshot == null) {
                            Alerts.toast(ctx, "Please upload screenshot");
                            return;
                        }
                    }
                    // When Vars.isValid rejects the typed ID, one is built from the user id, the
                    // letter P and TimeUtils.unixTime(). For example, user 42 with time value 1000
                    // gives "42P1000".
                    if (!Vars.isValid(txnId)) txnId = User.id(ctx) + "P" + TimeUtils.unixTime();

                    order.setCurrency(User.getCurrency(ctx));
                    order.setpApp(payApp);
                    order.setTxnId(txnId);
                    order.setBankingName(bankingName);
                    order.setBankingMobi(bankingMobi);

                    // The Uri goes through the static TempVars field, while the intent carries
                    // only the order JSON.
                    TempVars.uriScreenshot = uriScreenshot;
                    ActUtils.open(ctx, new Intent(ctx, AddOrderAct.class).putExtra("order", new Gson().toJson(order)));
                } else Alerts.snackBar(layoutParent, "Please select a payment method");
            } else ActUtils.close(ctx, "Something went wrong! Please try again later.");
        });

        getPaymentApps();
    }

    /**
     * Upload state, used at start and after removal: upload prompt and icon are shown and the
     * attachment row is hidden.
     */
    private void showSelectScreenshotView() {
        txtAttachImg.setText(getString(R.string.upload_screenshot));
        Visibility.show(imgUploadScreenshot);
        Visibility.hide(imgScreenshotUploaded);
        Visibility.hide(layoutImgAttached);
    }

    /**
     * Attached state, used after a successful pick: the prompt changes to "change" and the
     * attachment row is shown.
     */
    private void showScreenshotSelectedView() {
        txtAttachImg.setText(getString(R.string.change));
        Visibility.show(imgScreenshotUploaded);
        Visibility.hide(imgUploadScreenshot);
        Visibility.show(layoutImgAttached);
    }

    /**
     * Request code RC_RW_EXTERNAL_STORAGE matches onRequestPermissionsResult, which calls this method again once
     * permission is granted. Write access is asked up to API 28 only, and from API 33 on pictures
     * need READ_MEDIA_IMAGES instead.
     */
    public void pickScreenshot() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Permissions.hasPermissions(ctx, permissions)) {
            Intent intent = new Intent().setAction(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent chooserIntent = Intent.createChooser(intent, "Select image");
            ActUtils.openActivityForResult(ctx, arlPickScreenshot, chooserIntent);
        } else
            ActivityCompat.requestPermissions((Activity) ctx, permissions, Const.RC_RW_EXTERNAL_STORAGE);
    }

    /**
     * Stores the app id and marks only the clicked row as selected, clearing every other row, so
     * at most one app shows as selected. notifyDataSetChanged then redraws the whole list.
     */
    private void selectPaymentMethod(int position) {
        payApp = payApps.get(position).getId();
        for (int i = 0; i < payApps.size(); i++) payApps.get(i).setSelected(i == position);
        payAppAdptr.notifyDataSetChanged();
    }

    /**
     * Posts get_payment_apps with status "1" and the user's currency through Volley. Both
     * callbacks dismiss the progress dialog before doing anything else.
     */
    private void getPaymentApps() {
        if (Network.isConnected(ctx)) {
            ProgressDialog pd = ProgressDialog.get(ctx, false);
            pd.show();

            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
                pd.dismiss();
                Print.d(ctx, response, "getPaymentApps");
                try {
                    JSONObject rootJSON = new JSONObject(response);
                    // Only OK replies are parsed. Any other code toasts the server message and
                    // leaves the screen.
                    if (Network.responseCode(rootJSON) == ApiConst.OK) {
                        String jData = Network.data(rootJSON);
                        // Gson parses the data string as a list of PayApp. A null or empty list is
                        // handled like a failure and closes the screen.
                        ArrayList<PayApp> apps = new Gson().fromJson(jData,
                                new TypeToken<List<PayApp>>() {
                                }.getType());
                        if (apps != null && apps.size() > 0) {
                            // The list is replaced in place so the adapter, which holds this same
                            // list, sees the new items.
                            payApps.clear();
                            payApps.addAll(apps);
                            payAppAdptr.notifyDataSetChanged();
                        } else {
                            Alerts.toast(ctx, "No payment methods found");
                            onBackPressed();
                        }
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(rootJSON));
                        onBackPressed();
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "getPaymentApps", true);
                    onBackPressed();
                }
            }, error -> {
                pd.dismiss();
                Print.volleyError(ctx, error, "getPaymentApps", true);
                onBackPressed();
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> formData = Api.formData(ctx, "get_payment_apps");
                    formData.put("status", "1");
                    formData.put("currency", User.getCurrency(ctx));
                    Print.d(ctx, "formData = " + formData.toString(), "getPaymentApps");
                    return formData;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            Alerts.toast(ctx, "No internet");
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back, and every failure path in getPaymentApps, goes through ActUtils.close instead of
        // the default back handling.
        ActUtils.close(ctx);
    }

    /********************************************************************
     *
     *                     Override methods
     *
     *******************************************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Only code RC_RW_EXTERNAL_STORAGE from pickScreenshot is expected here, and every asked permission must be
        // granted.
        if (requestCode == Const.RC_RW_EXTERNAL_STORAGE) {
            if (results.length > 0 && Permissions.hasPermissions(ctx, permissions)) {
                Print.d(ctx, "Permission granted", "onRequestPermissionsResult");
                // Calling pickScreenshot again repeats the permission check, which now passes and
                // opens the chooser.
                pickScreenshot();
            } else {
                Print.e(ctx, "Permission denied", "onRequestPermissionsResult");
                Alerts.toast(ctx, "Permission denied");
            }
        } else {
            // Any other request code is reported as a cancelled request.
            Print.e(ctx, "Permission request was canceled", "onRequestPermissionsResult");
            Alerts.toast(ctx, "Permission request was canceled");
        }
    }
}
