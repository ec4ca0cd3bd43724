/*
 * Shows one product, passed as Gson JSON in the "data" extra. The screen has a blurred backdrop,
 * the price with an optional struck-through list price and discount percentage, and a pager of
 * product images fetched from the server. On create it also loads the active payment methods into
 * PayMethod's static state, which the payment step reads later. Submitting opens a checkout
 * fragment whose order fields are copied here before getSettings runs. If the shop may sell and
 * the product has a WhatsApp number, the order goes out as a prefilled chat message. Otherwise
 * getBalance picks the wallet, transaction-ID or Cashfree route, and each route fills the shared
 * order and opens the next activity.
 */
package com.norravia.prods;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.norravia.acts.AddOrderAct;
import com.norravia.acts.EnterTxnIDAct;
import com.norravia.acts.MainAct;
import com.norravia.acts.databinding.ActProdDetailsBinding;
import com.norravia.acts.initials.AddOrderCashfreeAct;
import com.norravia.adptrs.ProdImgSlidAdptr;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.model.Addr;
import com.norravia.model.Data;
import com.norravia.model.Order;
import com.norravia.model.Prod;
import com.norravia.model.ProdImg;
import com.norravia.model.Setting;
import com.norravia.payments.WalletAct;
import com.norravia.payments.models.PayMethod;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.PlayStore;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class ProdDetailsAct extends AppCompatActivity {

    private final Context ctx = this;
    private final Class<?> cls = ProdDetailsAct.class;
    private ActProdDetailsBinding binding;
    /**
     * Set only by the checkout fragment's callback. payByWallet, payByTxnId and payByCashfree all
     * write into this object, so they can only run after a checkout has completed.
     */
    private Order order;

    /**
     * Copies of the completed order's fields. getSettings reads them to build the WhatsApp
     * message. Each stays null until the first checkout completes.
     */
    private String accType, accEmail, accPass, bkupCode, igId, name, mobi, email, details;
    private Addr addr;
    private Data data;

    private Prod prod;
    private Target blurTarget; // Picasso holds its targets weakly

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActProdDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        data = Prefs.getData(ctx);
        // The caller must put the product under "data" as Gson JSON, because every later step of
        // this screen reads prod.
        prod = new Gson().fromJson(getIntent().getStringExtra("data"), Prod.class);
        binding.toolbar.txtToolbarTitle.setText("Product Details");
        binding.toolbar.btnBack.setOnClickListener(view -> onBackPressed());

        String imgUrl = Path.appImg(ctx, prod.getImg());
        Print.d(ctx, "imgUrl = " + imgUrl, "imgUrl");
        // The main image is loaded here only to blur it into the backdrop view. If the load fails,
        // the callback does nothing and the backdrop stays as laid out.
        Picasso.get().load(imgUrl).into(blurTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // sampling(2) shrinks the bitmap by half before the radius-10 blur, so the blur
                // works on a quarter of the pixels.
                Blurry.with(ctx)
                        .radius(10)
                        .sampling(2)
                        .from(bitmap)
                        .into(binding.imgProdBlur);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) { }
        });
        binding.txtTitle.setText(prod.getTitle());
        binding.txtPrice.setText(Prod.getPriceFormattedCurrency(ctx, prod, null));
        binding.txtDeliveryTime.setText(Prod.getDeliveryTimeStr(prod, null));
        binding.txtDesc.setText(prod.getDesc());
        binding.txtCoins.setText(prod.getCoins());

        // The coin row appears only when the product carries a valid coins value.
        Visibility.show(binding.layoutCoins, Vars.isValid(prod.getCoins()));

        // The regional list price drives the discount block. It is shown only when that price is
        // valid and parses to a number above zero, and is hidden otherwise.
        String priceXAccordingRegion = Prod.getPriceXAccordingRegion(ctx, prod);
        if (Vars.isValid(priceXAccordingRegion) && Double.parseDouble(priceXAccordingRegion) > 0) {
            Visibility.show(binding.txtDiscPriceX, binding.txtDiscPercent);
            binding.txtDiscPriceX.setText(Prod.getPriceXFormattedCurrency(ctx, prod));
            // OR-ing in the strike-through flag keeps the text view's other paint flags.
            binding.txtDiscPriceX.setPaintFlags(binding.txtDiscPriceX.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            double a = Double.parseDouble(priceXAccordingRegion);
            double b = Double.parseDouble(Prod.getPrice(ctx, prod, null));
            // The percentage is floored and any minus sign is stripped. For example, list 300 and
            // price 200 give (100/300)*100 = 33.3, shown as "33% off". List 100 and price 120 give
            // -20, which shows as "20% off".
            String s = ((int) Math.floor(((a - b) / a) * 100) + "% off").replace("-", "");
            binding.txtDiscPercent.setText(s);
        } else
            Visibility.hide(binding.txtDiscPriceX, binding.txtDiscPercent);

        // Each tap builds a new CheckoutFrag that receives the product as JSON under "prod". The
        // completion listener is attached right after show.
        binding.btnSubmit.setOnClickListener(view -> {
            Bundle bund = new Bundle();
            bund.putString("prod", new Gson().toJson(prod));
            CheckoutFrag checkoutFrag = new CheckoutFrag();
            checkoutFrag.setArguments(bund);
            checkoutFrag.show(getSupportFragmentManager(), ctx.getString(R.string.provide_req_details));
            // A null result starts nothing and leaves any earlier order and copied fields as they
            // were.
            checkoutFrag.setOnCompleteListener(orderz -> {
                if (orderz != null) {
                    order = orderz;
                    accType = order.getAccType();
                    accEmail = order.getAccUNameOrEmail();
                    accPass = order.getAccPass();
                    bkupCode = order.getBkupCode();
                    igId = order.getIgId();
                    name = order.getName();
                    mobi = order.getMobi();
                    email = order.getEmail();
                    details = order.getDetails();
                    // getSettings decides the next step, so the shop status is checked again on
                    // every submit rather than once per screen.
                    getSettings();
                }
            });
        });

        // The out-of-stock notice and the submit button are shown as opposites, so a purchase
        // cannot start when the product is out of stock.
        Visibility.show(binding.txtStockOut, !Prod.isInStock(ctx, prod));
        Visibility.show(binding.btnSubmit, Prod.isInStock(ctx, prod));

        // Both requests go out at once. Only getPayMethods shows a progress dialog.
        getProdImgs();

        getPayMethods();
    }

    @Override
    protected void onResume() { super.onResume(); Network.check(ctx, cls); }

    //--------------------------------------
    // Product Images
    //--------------------------------------
    private void getProdImgs() {
        // Posts the "get_prod_imgs" action with the user and product ids. The response's data is
        // read as a list of ProdImg.
        StringRequest stringReq = new StringRequest(Request.Method.POST, Api.url(ctx),

                response -> {
                    Print.d(ctx, response, "getProdImgs");

                    try {
                        JSONObject jObj = new JSONObject(response);
                        int code = Network.responseCode(jObj);

                        if (code == ApiConst.OK) {
                            Type type = new TypeToken<List<ProdImg>>(){}.getType();
                            ArrayList<ProdImg> items = new Gson().fromJson(Network.data(jObj), type);

                            // Could not find any image. Then fill up the arraylist manually
                            // with the \'img\' field from Prod.java Model.
                            if (items == null || items.size() < 1) {
                                // When the server returns no images, the product's main image
                                // becomes the single slide, so the pager never receives an empty
                                // list.
                                Print.e(ctx, "No product images found");
                                ProdImg prodImg = new ProdImg();
                                prodImg.setImg(prod.getImg());
                                items = new ArrayList<>();
                                items.add(prodImg);
                            }
                            Print.d(ctx, "items.size() = " + items.size(), "getProdImgs");

                            ProdImgSlidAdptr prodImgSlidAdptr = new ProdImgSlidAdptr(ctx, items);
                            binding.vpProdImgs.setAdapter(prodImgSlidAdptr);
                            binding.pivProdImgs.setViewPager(binding.vpProdImgs);

                            // Show dot indicators only if there are more than one image
                            Visibility.show(binding.pivProdImgs, items.size() > 1);

                        } else
                            Alerts.toast(ctx, Network.responseMessage(jObj));

                    } catch (JSONException e) {
                        // On a parse failure the error is only logged, and the pager stays without
                        // an adapter.
                        Print.e(ctx, e.getMessage(), "getProdImgs", true);
                    }
                },

                error -> Print.volleyError(ctx, error, "getProdImgs", true)) {
            // Volley calls getParams when it builds the POST body, so prod is read at send time.
            @Override protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "get_prod_imgs");
                formData.put("user_id", User.id(ctx));
                formData.put("prod_id", prod.getId());
                Print.d(ctx, "formData = " + formData, "getProdImgs");
                return formData;
            }
        };
        Network.addRequest(ctx, stringReq);
    }

    private void getSettings() {
        // Every branch below either dismisses this dialog or passes it on to getBalance, whose
        // response and error handlers dismiss it.
        ProgressDialog progressDialog = ProgressDialog.get(ctx, false);
        progressDialog.setMessage("Initiating...");
        progressDialog.show();

        StringRequest stringReq = new StringRequest(Request.Method.POST, Api.url(ctx),

                response -> {
                    Print.d(ctx, response, "getSettings");

                    try {
                        JSONObject jObj = new JSONObject(response);
                        int code = Network.responseCode(jObj);
                        String message = Network.responseMessage(jObj);

                        if (code == ApiConst.OK) {
                            // The settings are the first object of the "data" array. An empty
                            // array only logs "Settings not found".
                            JSONArray jMainKeys = jObj.getJSONArray("data");

                            if (jMainKeys.length() > 0) {
                                Setting setting = new Gson().fromJson(jMainKeys.getJSONObject(0).toString(), Setting.class);
                                // Settings are saved before the shop check, so the latest values
                                // persist even when the shop is closed.
                                Prefs.saveSetting(ctx, setting);
                                // This device counts as a debug device only when the setting holds
                                // a valid id equal to this device's id.
                                boolean isDebugDevice = Vars.isValid(setting.getDebugDeviceId()) && setting.getDebugDeviceId().equals(com.norravia.utils.System.deviceId(ctx));

                                // Selling goes ahead if the shop flag is the string "1", or the
                                // user is a test user, or this is the debug device.
                                if (setting.getShopOpen().equals("1") || User.isTestUser(ctx) || isDebugDevice) {
                                    // A product with a valid WhatsApp number skips payment
                                    // entirely; its order is sent as a chat message instead.
                                    String whatsAppNo = prod.getWhatsAppNo();
                                    if (Vars.isValid(whatsAppNo)) {
                                        progressDialog.dismiss();

                                        // WhatsApp shows text between asterisks in bold, so each
                                        // value is wrapped in "*".
                                        String text = "Product: *" + prod.getTitle() + "*\n" +
                                                "Price: *" + Prod.getPriceFormattedCurrency(ctx, prod, null) + "*\n";

                                        if (Vars.isValid(accType)) {
                                            // Any account type other than "goo", "fb" or "twt" is
                                            // labelled "VK".
                                            String accTypeStr = accType.equals("goo") ? "Google" :
                                                    accType.equals("fb") ? "Facebook" :
                                                    accType.equals("twt") ? "Twitter" : "VK";
                                            text += "Account: *" + accTypeStr + "*\n" +
                                                    "Username: *" + accEmail + "*\n" +
                                                    "Password: *" + accPass + "*\n";

                                            // The recovery code is added only inside the account
                                            // block, so it is sent only when accType is valid.
                                            if (Vars.isValid(bkupCode))
                                                text += "Recovery Code: *" + bkupCode + "*\n";
                                        }

                                        if (Vars.isValid(igId))
                                            text += "In-Game ID: *" + igId + "*\n";

                                        if (Vars.isValid(name))
                                            text += "Name: *" + name + "*\n";

                                        if (Vars.isValid(mobi))
                                            text += "Mobile: *" + mobi + "*\n";

                                        if (Vars.isValid(email))
                                            text += "Email: *" + email + "*\n";

                                        // Both the phone number and the message are URI-encoded,
                                        // so newlines, asterisks and ampersands survive in the
                                        // query string. Details, when valid, are appended as the
                                        // last line.
                                        String url = "https://api.whatsapp.com/send/?phone=" + Uri.encode(whatsAppNo) + "&text=" +
                                                Uri.encode(Vars.isValid(details) ? text + "Details: *" + details + "*\n" : text);

                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        // The consumer WhatsApp app is preferred, then WhatsApp
                                        // Business. If neither is installed, no package is set and
                                        // any app that handles the https link can open it.
                                        if (PlayStore.isInstalled(ctx, "com.whatsapp"))
                                            i.setPackage("com.whatsapp");
                                        else if (PlayStore.isInstalled(ctx, "com.whatsapp.w4b"))
                                            i.setPackage("com.whatsapp.w4b");
                                        startActivity(i);

                                    } else
                                        getBalance(progressDialog);

                                } else {
                                    // When the shop may not sell, the setting's shop-open notes
                                    // are shown in a dialog that closes with its OK button.
                                    progressDialog.dismiss();
                                    Dialog diag = Alerts.setDialog(ctx, R.layout.dia_alert_no_title);
                                    diag.show();
                                    TextView txtMsg = diag.findViewById(R.id.txtMsg);
                                    txtMsg.setText(setting.getShopOpenNotes());
                                    diag.findViewById(R.id.btnOk).setOnClickListener(view -> diag.dismiss());
                                }

                            } else {
                                progressDialog.dismiss();
                                Print.e(ctx, "Settings not found", "getSettings", true);
                            }

                        } else {
                            progressDialog.dismiss();
                            Print.e(ctx, message, "getSettings", true);
                        }

                    } catch (JSONException e) {
                        progressDialog.dismiss();
                        Print.e(ctx, e.getMessage(), "getSettings", true);
                    }
                },

                error -> {
                    progressDialog.dismiss();
                    Print.volleyError(ctx, error, "getSettings", true);
                }) {
            @Override protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "app_setting");
                Print.d(ctx, "formData = " + formData.toString(), "getSettings");
                return formData;
            }
        };
        Network.addRequest(ctx, stringReq);
    }

    //--------------------------------------
    // Account Balance
    //--------------------------------------
    private void getBalance(ProgressDialog progressDialog) {
        // Posts "get_balance" for the user and caches the returned balances. It then routes to a
        // payment method based on PayMethod's static flags.
        StringRequest stringReq = new StringRequest(Request.Method.POST, Api.url(ctx),

                response -> {
                    progressDialog.dismiss();
                    Print.d(ctx, response, "getBalance");
                    try {
                        JSONObject jObj = new JSONObject(response);
                        int code = Network.responseCode(jObj);

                        if (code == ApiConst.OK) {
                            JSONObject jMainKeys = Network.firstObjFromDataArr(jObj);

                            UserModel um = User.get(ctx);
                            // The three balances are stored as strings on the cached user and
                            // saved back. This lets User.getBal supply the balance compared below.
                            um.setUsdtBal(jMainKeys.getString("usdt_bal"));
                            um.setInrBal(jMainKeys.getString("inr_bal"));
                            um.setBdtBal(jMainKeys.getString("bdt_bal"));
                            User.set(ctx, um);

                            boolean isSufficientBal = false;
                            // Both values are parsed as doubles, and equality counts as enough.
                            // For example, a balance of 120.00 and a price of 120 go to the
                            // deduction path.
                            double a = Double.parseDouble(User.getBal(ctx));
                            double b = Double.parseDouble(Prod.getPrice(ctx, prod, null));
                            if (a >= b) isSufficientBal = true;

                            // With more than one active method, a chooser dialog shows one row per
                            // active method, and each row dismisses the dialog before starting its
                            // route.
                            if (PayMethod.totalActiveOrderPayMethods > 1) {
                                Dialog dia = Alerts.setDialog(ctx, R.layout.dia_pay_opts);
                                dia.show();

                                dia.findViewById(R.id.btnCancel).setOnClickListener(v -> dia.dismiss());

                                LinearLayout btnGatewayPayApps = dia.findViewById(R.id.btnGatewayPayApps);
                                LinearLayout btnGatewayWallet = dia.findViewById(R.id.btnGatewayWallet);
                                LinearLayout btnGatewayCashfree = dia.findViewById(R.id.btnGatewayCashfree);

                                Visibility.show(btnGatewayPayApps, PayMethod.isOrderByPayAppsActive);
                                Visibility.show(btnGatewayWallet, PayMethod.isOrderByWalletActive);
                                Visibility.show(btnGatewayCashfree, PayMethod.isOrderByCashfreeActive);

                                btnGatewayPayApps.setOnClickListener(v -> {
                                    dia.dismiss();
                                    payByTxnId();
                                });
                                // isSufficientBal is reassigned above, so the lambda needs this
                                // effectively final copy.
                                boolean finalIsSufficientBal = isSufficientBal;
                                btnGatewayWallet.setOnClickListener(v -> {
                                    dia.dismiss();
                                    payByWallet(finalIsSufficientBal);
                                });
                                btnGatewayCashfree.setOnClickListener(v -> {
                                    dia.dismiss();
                                    payByCashfree();
                                });
                            }
                            else if (PayMethod.totalActiveOrderPayMethods > 0) {
                                // With a single active method, its route starts directly, without
                                // a chooser.
                                if (PayMethod.isOrderByPayAppsActive) payByTxnId();
                                if (PayMethod.isOrderByWalletActive) payByWallet(isSufficientBal);
                                if (PayMethod.isOrderByCashfreeActive) payByCashfree();
                            }

                            else
                                PayMethod.showNoPayMethodsAvailable(ctx);


                        } else {
                            // A non-OK code shows the server message both as a toast and through
                            // showErrorAndClose.
                            Alerts.toast(ctx, Network.responseMessage(jObj));
                            Alerts.showErrorAndClose(ctx, Network.responseMessage(jObj));
                        }

                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getBalance", true);
                        Alerts.showErrorAndClose(ctx, e.getMessage());
                    }
                },

                error -> {
                    progressDialog.dismiss();
                    Print.volleyError(ctx, error, "getBalance", true);
                    Alerts.showErrorAndClose(ctx, error.getMessage());
                }) {
            @Override protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "get_balance");
                formData.put("user_id", User.id(ctx));
                Print.d(ctx, "formData = " + formData, "addDeposit");
                return formData;
            }
        };
        Network.addRequest(ctx, stringReq);
    }

    /**
     * The wallet confirmation dialog shows the current balance. With enough balance, the button
     * starts the order. Otherwise the text becomes a red warning and the button opens WalletAct
     * with "add_balance" set to "yes".
     */
    private void payByWallet(boolean isSufficientBal) {
        Dialog dia = Alerts.setDialog(ctx, R.layout.dia_bal);
        dia.show();
        TextView txtBal = dia.findViewById(R.id.txtBal);
        txtBal.setText(User.getBalFormattedCurrency(ctx, false));

        // A color resource read as a string may carry an alpha byte. For example, "#ff336699" is
        // longer than 6, so substring(3) gives "336699", and the font tag receives "#336699".
        String colorPrimary = getResources().getString(R.color.color_primary);
        colorPrimary = colorPrimary.length() > 6 ? "#" + colorPrimary.substring(3) : colorPrimary;
        String txt = "<font color='" +  colorPrimary + "'>" + Prod.getPriceFormattedCurrency(ctx, prod, null) +
                "</font> will be deducted from your wallet.";
        TextView txtWarning = dia.findViewById(R.id.txtWarning);
        TextView btnSubmit = dia.findViewById(R.id.btnSubmit);
        if (!isSufficientBal) {
            txtWarning.setTextColor(getResources().getColor(R.color.color_red));
            btnSubmit.setText(getString(R.string.add_bal));
            txt = "Sorry, you don't have sufficient balance.";
        }

        // Html.fromHtml renders the font tag so the price shows in the primary color. The
        // insufficient-balance text is plain.
        txtWarning.setText(Html.fromHtml(txt));
        btnSubmit.setOnClickListener(v -> {
            dia.dismiss();
            // A wallet order is sent with method "1" and status "1", the product's map key, the
            // user's currency, and empty app, transaction and banking fields.
            if (isSufficientBal) {
                order.setProdId(prod.getId());
                order.setMapKey(prod.getMapKey());
                order.setpMethod("1");
                order.setpStatus("1");
                order.setCurrency(User.getCurrency(ctx));
                order.setpApp("");
                order.setTxnId("");
                order.setBankingName("");
                order.setBankingMobi("");
                ActUtils.open(ctx,
                        new Intent(ctx, AddOrderAct.class)
                                .putExtra("order", new Gson().toJson(order)));
            } else
                ActUtils.open(ctx, new Intent(ctx, WalletAct.class).putExtra("add_balance", "yes"));
        });
    }

    /**
     * The transaction-ID route opens EnterTxnIDAct directly, with no dialog. It sends both the
     * product and the order, with status "0" and empty map key, method and currency.
     */
    private void payByTxnId() {
        order.setProdId(prod.getId());
        order.setMapKey("");
        order.setpMethod("");
        order.setpStatus("0");
        order.setCurrency("");
        ActUtils.open(ctx,
                new Intent(ctx, EnterTxnIDAct.class)
                        .putExtra("product", new Gson().toJson(prod))
                        .putExtra("order", new Gson().toJson(order)));
    }

    private void payByCashfree() {
        // Cashfree proceeds only when the user's region is "1". Any other region gets the
        // no-payment-methods notice.
        boolean isValidRegionCashfree = User.region(ctx).equals("1");
        if (isValidRegionCashfree) {
            // All six regional prices and resale prices are copied onto the order, with method "2"
            // and status "0", before AddOrderCashfreeAct receives it.
            order.setInPrice(prod.getInPrice());
            order.setInPriceResell(prod.getInPriceResell());
            order.setBdPrice(prod.getBdPrice());
            order.setBdPriceResell(prod.getBdPriceResell());
            order.setGlobPrice(prod.getGlobPrice());
            order.setGlobPriceResell(prod.getGlobPriceResell());
            order.setProdId(prod.getId());
            order.setMapKey(prod.getMapKey());
            order.setpMethod("2");
            order.setpStatus("0");
            order.setCurrency(User.getCurrency(ctx));
            order.setpApp("");
            order.setTxnId("");
            order.setBankingName("");
            order.setBankingMobi("");
            ActUtils.open(ctx,
                    new Intent(ctx, AddOrderCashfreeAct.class)
                            .putExtra("order", new Gson().toJson(order)));
        } else
            PayMethod.showNoPayMethodsAvailable(ctx);
    }

    //--------------------------------------
    // Payment Methods
    //--------------------------------------
    private void getPayMethods() {
        // Checks the network, then blocks with a progress dialog until the "get_pay_methods"
        // response arrives.
        Network.check(ctx, cls);

        ProgressDialog progressDialog = ProgressDialog.get(ctx, false,"Loading...");
        progressDialog.show();

        StringRequest stringReq = new StringRequest(Request.Method.POST, Api.url(ctx),

                response -> {
                    progressDialog.dismiss();
                    Print.d(ctx, response, "getPayMethods");
                    try {
                        JSONObject jObj = new JSONObject(response);
                        int code = Network.responseCode(jObj);

                        if (code == ApiConst.OK) {
                            Type type = new TypeToken<List<PayMethod>>(){}.getType();
                            ArrayList<PayMethod> items = new Gson().fromJson(Network.data(jObj), type);
                            // A null list shows the no-methods notice. An empty but non-null list
                            // is still passed to savePaymentMethods.
                            if (items != null) {
                                PayMethod.savePaymentMethods(ctx, items);
                            } else
                                PayMethod.showNoPayMethodsAvailable(ctx);
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(jObj));
                            // A non-OK code, a parse error or a network error all leave the screen
                            // through onBackPressed, so the product page cannot be used without
                            // the payment-method list.
                            onBackPressed();
                        }

                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getPayMethods", true);
                        onBackPressed();
                    }
                },

                error -> {
                    progressDialog.dismiss();
                    Print.volleyError(ctx, error, "getPayMethods", true);
                    onBackPressed();
                }) {
            @Override protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "get_pay_methods");
                formData.put("user_id", User.id(ctx));
                Print.d(ctx, "formData = " + formData.toString(), "getPayMethods");
                return formData;
            }
        };
        Network.addRequest(ctx, stringReq);
    }

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, back opens MainAct so the user stays in
        // the app. Otherwise this screen simply closes.
        if (isTaskRoot()) ActUtils.open(ctx, MainAct.class, true);
        else              ActUtils.close(ctx);
    }
}
