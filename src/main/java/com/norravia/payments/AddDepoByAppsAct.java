/*
 * Lets the user report a deposit made through one of the payment apps listed by the server, with
 * optional transaction details and a screenshot. onCreate wires the views and reads the saved Data
 * flags that decide which inputs are shown and required, then getPaymentApps fills the shared
 * payApps list drawn by payAppAdptr. Tapping a row sets paymentMethod, and the picker stores
 * uriScreenshot, going through onRequestPermissionsResult first when storage or media permission
 * is missing. Submit validates the inputs and calls addDeposit, which posts a multipart request
 * through Retrofit. Every failure to load the list ends in onBackPressed.
 */
package com.norravia.payments;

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
import com.arshshop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.notifs.NotifManager;
import com.norravia.payments.adptrs.PayAppAdptr;
import com.norravia.payments.models.PayApp;
import com.norravia.prefs.Prefs;
import com.norravia.retrofit.PostDataService;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Const;
import com.norravia.utils.FileUtils;
import com.norravia.utils.Inputs;
import com.norravia.utils.MyFile;
import com.norravia.utils.Network;
import com.norravia.utils.Permissions;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddDepoByAppsAct extends AppCompatActivity {
    /**
     * The activity itself, passed to the helper classes as a Context and cast back to Activity
     * when requesting permissions.
     */
    private final Context ctx = this;

    // Views
    private RelativeLayout layoutParent;
    private TextView txtAttachImg;
    private ImageView imgUploadScreenshot, imgScreenshotUploaded;
    private LinearLayout layoutImgAttached;

    // RV
    private ArrayList<PayApp> payApps;
    /**
     * Built over the same payApps instance, so the list is only ever cleared and refilled in place
     * and then notified; assigning a new list to payApps would leave the adapter showing the old
     * one.
     */
    private PayAppAdptr payAppAdptr;

    // Data
    private String paymentMethod;
    /**
     * Null means nothing is attached. It is set by the picker result, cleared by the remove
     * dialog, and replaced in addDeposit by the converted .png copy before upload.
     */
    private Uri uriScreenshot;

    // Intents
    private ActivityResultLauncher<Intent> arlPickScreenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_depo_by_apps);

        // Views
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle); txtToolbarTitle.setText(getString(R.string.add_bal));
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());
        layoutParent = findViewById(R.id.layoutParent);

        // RV
        RecyclerView listPMethods = findViewById(R.id.listPMethods);
        listPMethods.setLayoutManager(new LinearLayoutManager(ctx));
        payApps = new ArrayList<>();
        payAppAdptr = new PayAppAdptr(payApps);
        listPMethods.setAdapter(payAppAdptr);
        // The adapter reports the tapped row's position, which selectPaymentMethod uses as an
        // index into payApps.
        payAppAdptr.setOnItemClickListener(this::selectPaymentMethod);

        // Notes
        TextView txtNotes = findViewById(R.id.txtNotes); txtNotes.setText("Send the amount to any of the payment addresses above, and upload a screenshot below.");

        // Fields
        TextInputEditText fieldTxnId = findViewById(R.id.fieldTxnId);
        TextInputEditText fieldBankingName = findViewById(R.id.fieldBankingName);
        TextInputEditText fieldContactNo = findViewById(R.id.fieldContactNo);
        TextInputEditText fieldAmount = findViewById(R.id.fieldAmount);

        // Hide min depo text
        Visibility.hide(findViewById(R.id.txtMinDepo));

        // Single-time adjustments
        Data data = Prefs.getData(ctx);
        if (data != null) {
            // Each section's visibility follows the same "1" flag that the submit handler later
            // checks, so the input that is required and its layout are driven by one setting. When
            // data is null no flags are applied, and submit closes the screen instead of
            // validating.
            Visibility.show(findViewById(R.id.layoutTxnId), data.getIsDepoTxnIdReq().equals("1"));
            Visibility.show(findViewById(R.id.layoutBankingName), data.getIsDepoBankNameReq().equals("1"));
            Visibility.show(findViewById(R.id.layoutBankingMobi), data.getIsDepoBankMobileReq().equals("1"));
            Visibility.show(findViewById(R.id.layoutTxnImg), data.getIsDepoTxnImgReq().equals("1"));
        }

        // Attach Image
        txtAttachImg = findViewById(R.id.txtAttachImg);
        imgUploadScreenshot = findViewById(R.id.imgUploadScreenshot);
        imgScreenshotUploaded = findViewById(R.id.imgScreenshotUploaded);
        layoutImgAttached = findViewById(R.id.layoutImgAttached);
        // Activity Result launchers must be registered while the activity is being created, which
        // is why this sits in onCreate and not in pickScreenshot. A cancelled pick or a missing
        // result intent leaves any earlier screenshot in place.
        arlPickScreenshot = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent resultData = result.getData();
                if (resultData != null) {
                    uriScreenshot = resultData.getData();
                    showScreenshotSelectedView();
                }
            }
        });

        findViewById(R.id.btnAttachImg).setOnClickListener(view -> pickScreenshot());

        // Shows the current uriScreenshot full size in a dialog whose OK button only dismisses it.
        findViewById(R.id.btnViewAttachment).setOnClickListener(view -> {
            Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_img);
            dialog.show();
            ((ImageView) dialog.findViewById(R.id.imgItem)).setImageURI(uriScreenshot);
            dialog.findViewById(R.id.btnOk).setOnClickListener(view1 -> dialog.dismiss());
        });

        findViewById(R.id.btnRemoveAttachment).setOnClickListener(view -> {
            Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_confirmation);
            dialog.show();

            TextView txtMessage = dialog.findViewById(R.id.txtMsg);
            txtMessage.setText("Do you want to remove the screenshot?");

            TextView btnNo = dialog.findViewById(R.id.btnNeg);
            btnNo.setText(ctx.getString(R.string.no));

            TextView btnYes = dialog.findViewById(R.id.btnPos);
            btnYes.setText(ctx.getString(R.string.yes));

            btnNo.setOnClickListener(view1 -> dialog.dismiss());

            // Clearing uriScreenshot together with the view reset keeps the screen and the submit
            // check in agreement that nothing is attached.
            btnYes.setOnClickListener(view1 -> {
                Alerts.toast(ctx, "Screenshot removed");
                uriScreenshot = null;
                showSelectScreenshotView();
                dialog.dismiss();
            });
        });

        // Matches the initial null uriScreenshot, so the screen starts in the "upload" state.
        showSelectScreenshotView(); // Our default view
        findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            if (data != null) {
                // requireNonNull throws if an input returns null text, and the four values are
                // read fresh on each tap.
                String txnId = Objects.requireNonNull(fieldTxnId.getText()).toString();
                String bankingName = Objects.requireNonNull(fieldBankingName.getText()).toString();
                String contactNo = Objects.requireNonNull(fieldContactNo.getText()).toString();
                String amount = Objects.requireNonNull(fieldAmount.getText()).toString();

                // An amount of at least 100 and a chosen payment method are checked first. The
                // per-field checks below then run in order, and the first failure returns before
                // anything is sent.
                if (paymentMethod != null && amount.matches("\\d{1,9}") && Integer.parseInt(amount) >= 100) {
                    // A transaction id is only demanded when the flag is "1". Otherwise an empty
                    // id is passed on, and addDeposit generates one.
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
                        // The mobile number must pass Inputs.validMobile, not merely be non-empty,
                        // although the error text says only that it is required.
                        if (!Inputs.validMobile(contactNo)) {
                            fieldContactNo.requestFocus();
                            fieldContactNo.setError("Mobile No Required");
                            return;
                        }
                    }

                    if (data.getIsDepoTxnImgReq().equals("1")) {
                        // A missing screenshot blocks submission only when the image flag is "1"
                        // and the skippable flag is "0"; with skippable set to anything else the
                        // request goes out without an image.
                        if (data.getIsDepoTxnImgSkippable().equals("0")) {
                            if (uriScreenshot == null) {
                                Alerts.toast(ctx, "Please upload screenshot");
                                return;
                            }
                        }
                    }

                    // Raw text from all four inputs is passed, including hidden ones, which are
                    // usually empty.
                    addDeposit(txnId, amount, bankingName, contactNo);
                }
                else if (paymentMethod == null) Alerts.snackBar(layoutParent, "Please select a payment method");
                else if (!amount.matches("\\d{1,9}") || Integer.parseInt(amount) < 100) {
                    // Reached for an empty, non-numeric, longer-than-nine-digit or under-100
                    // amount. For example "" gives "Amount Required", while "50" and "1000000000"
                    // (ten digits, rejected by the pattern) both give "Minimum ₹100". The
                    // nine-digit limit keeps parseInt below int's maximum, and a missing payment
                    // method is reported before any amount problem.
                    fieldAmount.requestFocus();
                    fieldAmount.setError(amount.isEmpty() ? "Amount Required" : "Minimum ₹100");
                }
            } else ActUtils.close(ctx, "Something went wrong! Please try again later.");
        });

        getPaymentApps();
    }

    /**
     * Paired with showScreenshotSelectedView. Each one flips the same three views and the label,
     * so they must be kept in step when views are added.
     */
    private void showSelectScreenshotView() {
        txtAttachImg.setText(getString(R.string.upload_screenshot));
        Visibility.show(imgUploadScreenshot);
        Visibility.hide(imgScreenshotUploaded);
        Visibility.hide(layoutImgAttached);
    }

    private void showScreenshotSelectedView() {
        txtAttachImg.setText(getString(R.string.change));
        Visibility.show(imgScreenshotUploaded);
        Visibility.hide(imgUploadScreenshot);
        Visibility.show(layoutImgAttached);
    }

    public void pickScreenshot() {
        // Request code RC_RW_EXTERNAL_STORAGE must match the check in onRequestPermissionsResult. Without these
        // permissions, the system is asked and picking resumes from that callback. Write access is
        // asked up to API 28 only, and from API 33 on pictures need READ_MEDIA_IMAGES instead.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // S_V2 is API 32 and P is API 28, so API 33 and above ask for READ_MEDIA_IMAGES, 29 to 32
        // ask for read access only, and 28 and below keep both entries of the default array.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) perms = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Permissions.hasPermissions(ctx, perms)) {
            Intent intentPick = new Intent().setAction(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent intentChooser = Intent.createChooser(intentPick, "Select image");
            ActUtils.openActivityForResult(ctx, arlPickScreenshot, intentChooser);
        } else ActivityCompat.requestPermissions((Activity) ctx, perms, Const.RC_RW_EXTERNAL_STORAGE);
    }

    /** Select an item in the list and deselect the rest of them */
    private void selectPaymentMethod(int pos) {
        // Stores the selected app's id for the upload and leaves exactly one row flagged as
        // selected. The full notify redraws every row because both the old and the new selection
        // change.
        paymentMethod = payApps.get(pos).getId();
        for (int i=0; i<payApps.size(); i++) {
            if (i==pos) payApps.get(i).setSelected(true);
            else payApps.get(i).setSelected(false);
        }
        payAppAdptr.notifyDataSetChanged();
    }

    /**
     * Loads the payment apps for the user's currency into payApps. It runs once from onCreate, and
     * a missing network, an error code, an empty list, bad JSON or a Volley error all show a
     * message and leave through onBackPressed.
     */
    private void getPaymentApps() {
        if (Network.isConnected(ctx)) {

            ProgressDialog pd = ProgressDialog.get(ctx, false);
            pd.show();

            // Volley POSTs the form fields returned by getParams and delivers both callbacks on
            // the main thread, where the dialog and the list can be touched directly.
            StringRequest str = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
                pd.dismiss();

                Print.d(ctx, response, "getPaymentApps");

                try {
                    JSONObject json = new JSONObject(response);
                    if (Network.responseCode(json) == ApiConst.OK) {
                        Gson gson = new Gson();
                        // Network.data(json) is parsed by Gson as a list of PayApp. A null result
                        // and an empty list are treated the same way.
                        ArrayList<PayApp> items = gson.fromJson(Network.data(json), new TypeToken<List<PayApp>>() {}.getType());
                        if (items != null && items.size() > 0) {
                            // Refilling the existing list in place keeps the adapter's reference
                            // valid.
                            payApps.clear();
                            payApps.addAll(items);
                            payAppAdptr.notifyDataSetChanged();
                        } else {
                            Alerts.toast(ctx, "No payment methods found");
                            onBackPressed();
                        }
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(json));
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
                    // Api.formData supplies the shared fields for the "get_payment_apps" action,
                    // and the call only adds the status and currency filters on top.
                    HashMap<String, String> params = Api.formData(ctx, "get_payment_apps");

                    params.put("status", "1");
                    params.put("currency", User.getCurrency(ctx));

                    Print.d(ctx, "formData = " + params.toString(), "getPaymentApps");
                    return params;
                }
            };

            Network.addRequest(ctx, str);
        } else {
            Alerts.toast(ctx, "No internet");
            onBackPressed();
        }
    }

    /**
     * Sends the deposit as multipart text parts plus an optional PNG part. It reports success
     * through a toast, a local notification and ActUtils.setResultOk. Any other outcome shows a
     * message and leaves the screen open, so the user can submit again.
     */
    public void addDeposit(String txnId, String amount, String bankName, String contactNo) {
        if (Network.isConnected(ctx)) {
            ProgressDialog pd = ProgressDialog.get(ctx, false, "Submitting...");
            pd.show();

            // When no usable id was entered, one is built from the user id, "P" and
            // TimeUtils.unixTime(); for user 42 it reads "42P" followed by that time value.
            if (!Vars.isValid(txnId)) txnId = User.id(ctx)+"P"+ TimeUtils.unixTime();

            // A new Retrofit instance is built on every submit from Api.baseUrl. The lenient Gson
            // converter does not affect this call, whose ResponseBody is read and parsed by hand
            // below.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.baseUrl(ctx)).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).build();
            PostDataService service = retrofit.create(PostDataService.class);

            // Each text field becomes its own text/plain part through OkHttp's
            // RequestBody.create(String, MediaType).
            RequestBody rUserId = RequestBody.create(User.id(ctx), MediaType.parse("text/plain"));
            RequestBody rTxnId = RequestBody.create(txnId, MediaType.parse("text/plain"));
            RequestBody rAmount = RequestBody.create(amount, MediaType.parse("text/plain"));

            // Extra Fields
            RequestBody rBankName = RequestBody.create(bankName, MediaType.parse("text/plain"));
            RequestBody rContactNo = RequestBody.create(contactNo, MediaType.parse("text/plain"));
            RequestBody rPMethod = RequestBody.create(paymentMethod, MediaType.parse("text/plain"));

            // Api.formDataRequestBody starts the map with the shared fields for the "add_deposit"
            // action, and the puts below add the deposit fields; a put with a key that is already
            // present replaces its value.
            Map<String, RequestBody> params = Api.formDataRequestBody(ctx, "add_deposit");
            params.put("user_id", rUserId);
            params.put("txn_id", rTxnId);
            params.put("amount", rAmount);

            // Extra Fields
            params.put("banking_name", rBankName);
            // The contact number is sent under "banking_mobi".
            params.put("banking_mobi", rContactNo);
            params.put("pay_app", rPMethod);

            // Only a conversion that succeeds lets the upload go on. A null result or an
            // IOException while reading the file stops here before anything is sent, and the
            // progress dialog is dismissed.
            if (uriScreenshot != null) {
                uriScreenshot = FileUtils.convertProfileImage(ctx, uriScreenshot, ".png");
                if (uriScreenshot != null) {
                    Print.d(ctx, "Image selected", "addDeposit");
                    try {
                        // The key carries a filename clause after img, so a part header written as
                        // name="key" comes out as name="img"; filename="MyFileName.png", which
                        // makes the part a file upload named img.
                        params.put("img\"; filename=\"MyFileName.png\"", RequestBody.create(MyFile.from(ctx, uriScreenshot), MediaType.parse("image/png")));
                        params.put("img_path", RequestBody.create(Path.orderImg(ctx), MediaType.parse("text/plain")));
                    } catch (IOException e) {
                        Print.e(ctx, e.getMessage(), "addDeposit");
                        Alerts.toast(ctx, e.getMessage());
                        pd.dismiss();
                        return;
                    }
                } else {
                    Alerts.toast(ctx, "Failed to convert screenshot");
                    pd.dismiss();
                    return;
                }
            } else Print.d(ctx, "No image selected", "addDeposit");

            Print.d(ctx, "params = " + params.toString(), "addDeposit");

            // enqueue runs the call in the background and invokes the callbacks on the main
            // thread. Every path dismisses the progress dialog first.
            service.api(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    pd.dismiss();
                    // Retrofit leaves body() null for non-2xx responses, which are handed to
                    // Print.retrofitError.
                    if (response.body() != null) {
                        try {
                            // string() consumes and closes the body, so it is read exactly once
                            // and kept in json.
                            final String json = response.body().string();

                            Print.d(ctx, "json = "+json, "addDeposit");

                            try {
                                JSONObject object = new JSONObject(json);
                                // Only the OK code counts as success. Any other code shows the
                                // server's message and keeps the screen open.
                                if (Network.responseCode(object) == ApiConst.OK) {
                                    Alerts.toast(ctx, "Submitted successfully");

                                    String userName = User.name(ctx);
                                    // The name is used only when Vars.isValid accepts it and it
                                    // does not contain "unknown" in any letter case. For example
                                    // "Unknown User" gets the generic greeting.
                                    String msg = Vars.isValid(userName) && !userName.toLowerCase().contains("unknown") ? "Hello dear " + userName + ", we have received your deposit request. We will verify your payment details as soon as possible." : "Hello dear, we have received your deposit request. We will verify your payment details as soon as possible.";
                                    NotifManager.send(ctx, "Deposit request received.", msg);

                                    ActUtils.setResultOk(ctx);
                                } else Alerts.toast(ctx, Network.responseMessage(object));
                            } catch (JSONException e) {
                                Print.e(ctx, e.getMessage(), "addDeposit");
                                Alerts.toast(ctx, e.getMessage());
                            }
                        } catch (IOException e) {
                            Print.e(ctx, e.getMessage(), "addDeposit");
                            Alerts.toast(ctx, e.getMessage());
                        }
                    } else Print.retrofitError(ctx, response, "addDeposit", true);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pd.dismiss();
                    Print.e(ctx, t.getMessage(), "addDeposit");
                    Alerts.toast(ctx, t.getMessage());
                }
            });
        } else Alerts.toast(ctx, "No internet!");
    }

    /**
     * Every exit, including the toolbar back button and the load failures in getPaymentApps, goes
     * through ActUtils.close.
     */
    @Override
    public void onBackPressed() {
        ActUtils.close(ctx);
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] perms, @NonNull int[] grantRes) {
        super.onRequestPermissionsResult(reqCode, perms, grantRes);
        // Any other request code is reported as a cancelled request.
        if (reqCode == Const.RC_RW_EXTERNAL_STORAGE) {
            // Picking continues only when every asked permission was granted.
            if (grantRes.length > 0 && Permissions.hasPermissions(ctx, perms)) {
                Print.d(ctx, "Permission granted", "onRequestPermissionsResult");
                // pickScreenshot checks the permissions again, and with them now granted it opens
                // the picker.
                pickScreenshot();
            } else {
                Print.e(ctx, "Permission denied", "onRequestPermissionsResult");
                Alerts.toast(ctx, "Permission denied");
            }
        } else {
            Print.e(ctx, "Permission request was canceled", "onRequestPermissionsResult");
            Alerts.toast(ctx, "Permission request was canceled");
        }
    }
}
