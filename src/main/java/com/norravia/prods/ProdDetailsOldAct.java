/*
 * Shows one product received as JSON, collects whatever buyer inputs the product's flags ask for,
 * and sends the resulting order on to a payment or messaging screen. onCreate fills the views and
 * starts two requests side by side, one for extra product images and one for payment methods. It
 * also wires the submit button, which checks the inputs in a fixed order, builds a fresh order in
 * a field and then calls getSettings. getSettings either opens a prefilled WhatsApp message when
 * the product carries a WhatsApp number, or calls getBalance. getBalance uses the static PayMethod
 * fields to pick payByTxnId, payByWallet or payByCashfree. Each of those fills the order's payment
 * fields and opens the next activity with the order serialized as JSON.
 */
package com.norravia.prods;

import android.app.Activity;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.norravia.acts.AddOrderAct;
import com.norravia.acts.AddrsAct;
import com.norravia.acts.EnterTxnIDAct;
import com.norravia.acts.MainAct;
import com.norravia.acts.databinding.ActProdDetailsOldBinding;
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
import com.norravia.utils.Inputs;
import com.norravia.utils.Network;
import com.norravia.utils.PlayStore;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below hold state shared between onCreate's listeners and the request callbacks. Only
 * super.onCreate reads savedInstanceState, so a recreated activity starts with no account, address
 * or order selected.
 */
public class ProdDetailsOldAct extends AppCompatActivity {
    
    /**
     * The activity serves as its own Context for every helper call; cls identifies this screen to
     * Network.check.
     */
    private final Context ctx = this;
    private final Class<?> cls = ProdDetailsOldAct.class;
    private ActProdDetailsOldBinding b;
    private Data data;
    private Prod prod;
    /**
     * Kept in a field so the anonymous Target created in onCreate stays reachable while the load
     * runs; if it were only a temporary, the blurred background might never be drawn.
     */
    private Target blurTarget; // Picasso holds its targets weakly
    /**
     * Stays null until AddrsAct returns a result; submit refuses to continue when the product
     * needs an address and this is still null.
     */
    private Addr addr;
    /**
     * Created anew on each submit that passes validation, then filled further by the payment
     * helpers, which rely on it being non-null; they are reached only through getSettings after a
     * submit.
     */
    private Order order;
    /**
     * Copied from the input fields on each submit. accType is set only by selectAcc and is null
     * when no account button is selected.
     */
    private String name, details, igId, accType, accEmail, accPass, bkupCode, mobi, email;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActProdDetailsOldBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        
        //Initialize Variables
        data = Prefs.getData(ctx);
        // Callers must pass the product as JSON under the "data" extra; prod is dereferenced right
        // below, so it must not be null.
        prod = new Gson().fromJson(getIntent().getStringExtra("data"), Prod.class);
        
        //Setup Toolbar
        b.toolbar.txtToolbarTitle.setText("Product Details");
        b.toolbar.btnBack.setOnClickListener(v -> onBackPressed());
        
        String imgUrl = Path.appImg(ctx, prod.getImg());
        Print.d(ctx, "imgUrl = " + imgUrl, "imgUrl");
        // The Target is assigned to blurTarget inside the into() call, so the field holds it
        // before Picasso can deliver the bitmap.
        Picasso.get().load(imgUrl).into(blurTarget = new Target() {
            
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Downsamples the loaded bitmap by 2 and blurs it with radius 10 into the
                // background image view. A failed load leaves that view unchanged.
                Blurry.with(ctx).radius(10).sampling(2).from(bitmap).into(b.imgProdBlur);
            }
            
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                //Do nothing
            }
            
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                //Do nothing
            }
            
        });
        b.txtTitle.setText(prod.getTitle());
        b.txtPrice.setText(Prod.getPriceFormattedCurrency(ctx, prod, null));
        b.txtDeliveryTime.setText(Prod.getDeliveryTimeStr(prod, null));
        b.txtDesc.setText(prod.getDesc());
        b.txtCoins.setText(prod.getCoins());
        // The coins row appears only when the coins string passes Vars.isValid.
        Visibility.show(b.layoutCoins, Vars.isValid(prod.getCoins()));
        
        // Tapping the button of the account that is already selected clears the selection instead
        // of keeping it; see selectAcc.
        b.btnFb.setOnClickListener(v -> selectAcc("fb"));
        b.btnGoo.setOnClickListener(v -> selectAcc("goo"));
        b.btnTwt.setOnClickListener(v -> selectAcc("twt"));
        b.btnVk.setOnClickListener(v -> selectAcc("vk"));
        
        // Requirement flags are strings, and only the exact value "1" counts as set; any other
        // value hides the section.
        Visibility.show(b.layoutLoginDetails, prod.getIsCredRequired().equals("1"));
        //backup tutorial
        Visibility.show(b.btnBkupTut, Vars.isValid(data.getBkupTutLink()));
        b.btnBkupTut.setOnClickListener(v -> ActUtils.openLink(ctx, data.getBkupTutLink()));
        if (prod.getIsDetailsRequired().equals("1")) {
            Visibility.show(b.layoutDetails);
            b.txtDetailsNote.setText(prod.getDetailsNote());
            String detailsHint = prod.getDetailsHint();
            // Falls back to the generic details label when the product gives no hint of its own.
            if (Vars.isValid(detailsHint)) b.tilDetails.setHint(detailsHint);
            else b.tilDetails.setHint(ctx.getString(R.string.details));
        } else Visibility.hide(b.layoutDetails);
        
        String priceX = Prod.getPriceXAccordingRegion(ctx, prod);
        // The discount row shows only for a valid compare-at price above zero, so an empty string
        // never reaches the parse.
        if (Vars.isValid(priceX) && Double.parseDouble(priceX) > 0) {
            Visibility.show(b.txtDiscPriceX, b.txtDiscPercent);
            b.txtDiscPriceX.setText(Prod.getPriceXFormattedCurrency(ctx, prod));
            // OR-ing the flag strikes the old price through and keeps whatever paint flags the
            // view already had.
            b.txtDiscPriceX.setPaintFlags(b.txtDiscPriceX.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Worked example: priceX "500" and price "400" give a diff of 100, then 100 / 500 *
            // 100 = 20, shown as "20% off".
            double discPriceDiff = Double.parseDouble(priceX) - Double.parseDouble(Prod.getPrice(ctx, prod, null));
            double discPercent = discPriceDiff / Double.parseDouble(priceX) * 100;
            String discStr = (int) Math.floor(discPercent) + "% off";
            // When the price is above priceX the percent comes out negative; for example, priceX
            // 400 and price 500 give -25, and stripping the minus shows "25% off".
            discStr = discStr.replace("-", "");
            b.txtDiscPercent.setText(discStr);
        } else {
            Visibility.hide(b.txtDiscPriceX, b.txtDiscPercent);
        }
        
        if (prod.getIsAddrRequired().equals("1")) {
            Visibility.show(b.layoutAddr);
            // Called with addr still null, so the section first shows the no-address text.
            setDeliveryAddr();
        } else Visibility.hide(b.layoutAddr);
        
        // Registered during onCreate because a result launcher has to be registered before the
        // activity reaches STARTED; registering later, for example in the click listener, would
        // throw.
        ActivityResultLauncher<Intent> addrLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // This local data shadows the Data field of the same name within the
                        // callback.
                        Intent data = result.getData();
                        if (data != null) {
                            // Replaces any earlier address and refreshes the label and button
                            // text; a cancelled pick keeps the old one.
                            addr = new Gson().fromJson(data.getStringExtra("data"), Addr.class);
                            setDeliveryAddr();
                        }
                    }
                });
        
        b.btnAddr.setOnClickListener(v -> {
            ActUtils.openActivityForResult(ctx, addrLauncher, new Intent(ctx, AddrsAct.class).putExtra("show_select_btn", "yes"));
        });
        
        // These four fields are shown from the same "1" flags that submit checks, so hidden fields
        // are never required.
        Visibility.show(b.tilIgId, prod.getIsInGameIdRequired().equals("1"));
        Visibility.show(b.tilName, prod.getIsNameRequired().equals("1"));
        Visibility.show(b.tilMobile, prod.getIsMobileRequired().equals("1"));
        Visibility.show(b.tilEmail, prod.getIsEmailRequired().equals("1"));
        
        // Reads every field, including hidden ones, so the order always carries all values; fields
        // that were never shown are simply passed along as typed or empty.
        b.btnSubmit.setOnClickListener(v -> {
            // requireNonNull throws rather than passing a null into the order if a field ever
            // returns null text.
            accEmail = Objects.requireNonNull(b.fieldAccEmail.getText()).toString();
            accPass = Objects.requireNonNull(b.fieldAccPass.getText()).toString();
            bkupCode = Objects.requireNonNull(b.fieldAccBkupCode.getText()).toString();
            igId = Objects.requireNonNull(b.fieldIgId.getText()).toString();
            name = Objects.requireNonNull(b.fieldName.getText()).toString();
            mobi = Objects.requireNonNull(b.fieldMobile.getText()).toString();
            email = Objects.requireNonNull(b.fieldEmail.getText()).toString();
            details = Objects.requireNonNull(b.fieldDetails.getText()).toString();
            
            //Login Credentials
            if (prod.getIsCredRequired().equals("1")) {
                // Only the first problem is reported, in this order: no account chosen, then
                // username or email, then password. The password only needs to be non-empty.
                if (!Vars.isValid(accType) || !Vars.isValid(accEmail) || accPass.isEmpty()) {
                    if (!Vars.isValid(accType))
                        Alerts.snackBar(b.layoutParent, "Please select an account");
                    else if (!Vars.isValid(accEmail)) {
                        b.fieldAccEmail.requestFocus();
                        // An empty value shows "Required"; a non-empty value that fails
                        // Vars.isValid shows "Invalid".
                        b.fieldAccEmail.setError(accEmail.isEmpty() ? "Required" : "Invalid");
                    } else {
                        b.fieldAccPass.requestFocus();
                        b.fieldAccPass.setError("Required");
                    }
                    // Returning here means later fields are not checked until this one passes.
                    return;
                }
            }
            //In-game id
            if (prod.getIsInGameIdRequired().equals("1")) {
                if (igId.isEmpty()) {
                    b.fieldIgId.requestFocus();
                    b.fieldIgId.setError("Required");
                    return;
                }
            }
            //Name
            if (prod.getIsNameRequired().equals("1")) {
                if (name.isEmpty()) {
                    b.fieldName.requestFocus();
                    b.fieldName.setError("Required");
                    return;
                }
            }
            //Mobile
            if (prod.getIsMobileRequired().equals("1")) {
                // Any mobile number that fails Inputs.validMobile, empty or not, gets the message
                // "Required".
                if (!Inputs.validMobile(mobi)) {
                    b.fieldMobile.requestFocus();
                    b.fieldMobile.setError("Required");
                    return;
                }
            }
            //Email
            if (prod.getIsEmailRequired().equals("1")) {
                if (!Inputs.validEmail(email)) {
                    b.fieldEmail.requestFocus();
                    b.fieldEmail.setError(email.isEmpty() ? "Required" : "Invalid");
                    return;
                }
            }
            if (prod.getIsDetailsRequired().equals("1")) {
                if (details.isEmpty()) {
                    b.fieldDetails.requestFocus();
                    b.fieldDetails.setError("Required");
                    // Unlike the other fields, a missing details value also shows a snackbar,
                    // because the details section may sit outside the visible area.
                    Alerts.snackBar(b.layoutParent, "Please provide all required details");
                    return;
                }
            }
            
            // Checked last, after all field errors, and reported only by snackbar since there is
            // no field to focus.
            if (prod.getIsAddrRequired().equals("1") && addr == null) {
                Alerts.snackBar(b.layoutParent, "Delivery address required");
                return;
            }
            
            // A new Order on each submit means payment fields set during an earlier attempt do not
            // carry over.
            order = new Order();
            // Stores an empty string rather than null when the product needed no account.
            order.setAccType(Vars.isValid(accType) ? accType : "");
            order.setAccUNameOrEmail(accEmail);
            order.setAccPass(accPass);
            order.setBkupCode(bkupCode);
            order.setIgId(igId);
            order.setName(name);
            order.setEmail(email);
            order.setMobi(mobi);
            order.setDetails(details);
            // The address id is sent only when an address was picked, otherwise an empty string.
            order.setDelAddrId(addr != null ? addr.getId() : "");
            
            // Submit does no network work itself; getSettings continues the flow once the shop
            // state is known.
            getSettings();
        });
        
        // When out of stock the submit button is hidden, so no order can be started from this
        // screen.
        Visibility.show(b.txtStockOut, !Prod.isInStock(ctx, prod));
        Visibility.show(b.btnSubmit, Prod.isInStock(ctx, prod));
        
        // Puts the account buttons in their unselected state and clears the credential fields
        // before the user interacts.
        resetAccSelection();
        // The two requests run side by side; only getPayMethods shows a progress dialog.
        getProdImgs();
        getPayMethods();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Checks connectivity again each time the screen returns to the foreground.
        Network.check(ctx, cls);
    }
    
    /**
     * The button text starts as the add label and switches to the change label only when an
     * address is set, so calling this after each pick keeps the two in step.
     */
    private void setDeliveryAddr() {
        b.btnAddr.setText(getString(R.string.add_addr));
        String addrStr = getString(R.string.no_addr_selected);
        if (addr != null) {
            // Builds three lines: the name; then street, landmark in brackets, district, state and
            // zip; then the phone number.
            addrStr = addr.getName()
                    + "\n" + addr.getAddr() + " (" + addr.getLand() + "), Dist-" + addr.getDist() + ", " + addr.getState() + "-" + addr.getZip()
                    + "\nPh. " + addr.getMobi();
            b.btnAddr.setText(getString(R.string.change_addr));
        }
        b.txtAddr.setText(addrStr);
    }
    
    /**
     * Works as a toggle across four account buttons. Picking the current type clears the
     * selection, and picking another one resets everything first and then marks the new one. An
     * unknown type string matches no case and changes nothing.
     */
    private void selectAcc(String accTypeNew) {
        switch (accTypeNew) {
            case "fb":
                if (Vars.isValid(accType) && accType.equals("fb")) {
                    resetAccSelection();
                } else {
                    // Resetting first keeps a single button highlighted, and it clears credentials
                    // typed for the previously chosen account.
                    resetAccSelection();
                    accType = "fb";
                    b.btnFb.setBackgroundResource(R.drawable.bg_acc_chckd);
                    b.imgFb.setImageResource(R.drawable.ic_acc_chckd);
                    // Shows the credentials block and the check mark on the chosen button only.
                    Visibility.show(b.layoutAccCreds, b.imgFb);
                    b.tilAccEmail.setHint(getString(R.string.facebook_id));
                    b.tilAccPass.setHint(getString(R.string.fb_password));
                }
                break;
            case "vk":
                if (Vars.isValid(accType) && accType.equals("vk")) {
                    resetAccSelection();
                } else {
                    resetAccSelection();
                    accType = "vk";
                    b.btnVk.setBackgroundResource(R.drawable.bg_acc_chckd);
                    b.imgVk.setImageResource(R.drawable.ic_acc_chckd);
                    Visibility.show(b.layoutAccCreds, b.imgVk);
                    b.tilAccEmail.setHint(getString(R.string.vk_id));
                    b.tilAccPass.setHint(getString(R.string.vk_pass));
                }
                break;
            case "goo":
                if (Vars.isValid(accType) && accType.equals("goo")) {
                    resetAccSelection();
                } else {
                    resetAccSelection();
                    accType = "goo";
                    b.btnGoo.setBackgroundResource(R.drawable.bg_acc_chckd);
                    b.imgGoo.setImageResource(R.drawable.ic_acc_chckd);
                    Visibility.show(b.layoutAccCreds, b.imgGoo);
                    b.tilAccEmail.setHint(getString(R.string.google_id));
                    b.tilAccPass.setHint(getString(R.string.google_pass));
                }
                break;
            case "twt":
                if (Vars.isValid(accType) && accType.equals("twt")) {
                    resetAccSelection();
                } else {
                    resetAccSelection();
                    accType = "twt";
                    b.btnTwt.setBackgroundResource(R.drawable.bg_acc_chckd);
                    b.imgTwt.setImageResource(R.drawable.ic_acc_chckd);
                    Visibility.show(b.layoutAccCreds, b.imgTwt);
                    b.tilAccEmail.setHint(getString(R.string.twt_id));
                    b.tilAccPass.setHint(getString(R.string.twt_pass));
                }
                break;
        }
    }
    
    private void resetAccSelection() {
        // A null accType is what submit reads as no account selected.
        accType = null;
        b.btnFb.setBackgroundResource(R.drawable.bg_acc_def);
        b.btnGoo.setBackgroundResource(R.drawable.bg_acc_def);
        b.btnTwt.setBackgroundResource(R.drawable.bg_acc_def);
        b.btnVk.setBackgroundResource(R.drawable.bg_acc_def);
        b.imgFb.setImageResource(R.drawable.ic_acc_def);
        b.imgGoo.setImageResource(R.drawable.ic_acc_def);
        b.imgTwt.setImageResource(R.drawable.ic_acc_def);
        b.imgVk.setImageResource(R.drawable.ic_acc_def);
        Visibility.hide(b.layoutAccCreds, b.imgFb, b.imgGoo, b.imgTwt, b.imgVk);
        b.tilAccEmail.setHint(getString(R.string.email));
        b.tilAccPass.setHint(getString(R.string.pass));
        //Clear Fields
        b.fieldAccEmail.setText("");
        b.fieldAccPass.setText("");
        b.fieldAccBkupCode.setText("");
    }
    
    //Get other uploaded images
    private void getProdImgs() {
        // Posts action "get_prod_imgs" with user and product ids, and fills the image pager from
        // the reply.
        StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            Print.d(ctx, response, "getProdImgs");
            try {
                JSONObject json = new JSONObject(response);
                int code = Network.responseCode(json);
                if (code == ApiConst.OK) {
                    ArrayList<ProdImg> items = new Gson().fromJson(Network.data(json), new TypeToken<List<ProdImg>>() {
                    }.getType());
                    // Falls back to a single item made from the main product image, so the pager
                    // is never left empty.
                    if (items == null || items.size() < 1) {
                        Print.e(ctx, "No product images found");
                        ProdImg item = new ProdImg();
                        item.setImg(prod.getImg());
                        items = new ArrayList<>();
                        items.add(item);
                    }
                    Print.d(ctx, "items.size() = " + items.size(), "getProdImgs");
                    ProdImgSlidAdptr adptr = new ProdImgSlidAdptr(ctx, items);
                    b.vpProdImgs.setAdapter(adptr);
                    b.pivProdImgs.setViewPager(b.vpProdImgs);
                    // The page indicator is shown only when there is more than one image to swipe
                    // through.
                    Visibility.show(b.pivProdImgs, items.size() > 1);
                } else {
                    // A non-OK reply only shows its message; the pager then stays without an
                    // adapter.
                    Alerts.toast(ctx, Network.responseMessage(json));
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getProdImgs", true);
            }
        }, error -> {
            Print.volleyError(ctx, error, "getProdImgs", true);
        }) {
            
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = Api.formData(ctx, "get_prod_imgs");
                data.put("user_id", User.id(ctx));
                data.put("prod_id", prod.getId());
                Print.d(ctx, "formData = " + data, "getProdImgs");
                return data;
            }
        };
        Network.addRequest(ctx, req);
    }
    
    //Get App Settings
    private void getSettings() {
        // Every branch below dismisses this dialog, except the one that passes it to getBalance,
        // which dismisses it there.
        ProgressDialog progDialog = ProgressDialog.get(ctx, false);
        progDialog.setMessage("Initiating...");
        progDialog.show();
        StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            Print.d(ctx, response, "getSettings");
            try {
                JSONObject json = new JSONObject(response);
                int responseCode = Network.responseCode(json);
                String responseMessage = Network.responseMessage(json);
                if (responseCode == ApiConst.OK) {
                    // Only the first element of the data array is used as the settings object, and
                    // it is saved through Prefs before any decision is made.
                    JSONArray dataArr = json.getJSONArray("data");
                    if (dataArr.length() > 0) {
                        JSONObject result = dataArr.getJSONObject(0);
                        Setting setting = new Gson().fromJson(result.toString(), Setting.class);
                        Prefs.saveSetting(ctx, setting);
                        
                        boolean isDebug = false;
                        // The shop-closed check is skipped on the single device whose id matches
                        // the debug device id in settings.
                        if (Vars.isValid(setting.getDebugDeviceId()) && setting.getDebugDeviceId().equals(com.norravia.utils.System.deviceId(ctx)))
                            isDebug = true;
                        // Ordering goes ahead when the shop flag is "1", for a test user, or on
                        // the debug device; otherwise the closed-shop notes are shown.
                        if (setting.getShopOpen().equals("1") || User.isTestUser(ctx) || isDebug) {
                            // A product with a WhatsApp number skips payment entirely and sends
                            // the order as a chat message.
                            String waNo = prod.getWhatsAppNo();
                            if (Vars.isValid(waNo)) {
                                progDialog.dismiss();
                                // Asterisks make each value bold in WhatsApp. Lines are added only
                                // for values that pass Vars.isValid, so fields that were left
                                // empty are left out.
                                String msg = "Product: *" + prod.getTitle() + "*\nPrice: *" + Prod.getPriceFormattedCurrency(ctx, prod, null) + "*\n";
                                if (Vars.isValid(accType)) {
                                    String acc = "";
                                    if (accType.equals("goo")) acc = "Google";
                                    else if (accType.equals("fb")) acc = "Facebook";
                                    else if (accType.equals("twt")) acc = "Twitter";
                                    else acc = "VK";
                                    msg += "Account: *" + acc + "*"
                                            + "\nUsername: *" + accEmail + "*"
                                            + "\nPassword: *" + accPass + "*\n";
                                    if (Vars.isValid(bkupCode))
                                        msg += "Recovery Code: *" + bkupCode + "*\n";
                                }
                                if (Vars.isValid(igId)) msg += "In-Game ID: *" + igId + "*\n";
                                if (Vars.isValid(name)) msg += "Name: *" + name + "*\n";
                                if (Vars.isValid(mobi)) msg += "Mobile: *" + mobi + "*\n";
                                if (Vars.isValid(email)) msg += "Email: *" + email + "*\n";
                                if (Vars.isValid(details)) msg += "Details: *" + details + "*\n";
                                // Uri.encode escapes the whole message, so newlines and symbols
                                // survive inside the text query parameter.
                                String url = "https://api.whatsapp.com/send/?phone=" + waNo + "&text=" + Uri.encode(msg);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                // Prefers the regular app, then the business app; if neither is
                                // installed, no package is set and the system chooses which app
                                // handles the link.
                                if (PlayStore.isInstalled(ctx, "com.whatsapp")) {
                                    intent.setPackage("com.whatsapp");
                                } else if (PlayStore.isInstalled(ctx, "com.whatsapp.w4b")) {
                                    intent.setPackage("com.whatsapp.w4b");
                                }
                                startActivity(intent);
                            } else {
                                // getBalance dismisses the dialog once its own request finishes.
                                getBalance(progDialog);
                            }
                        } else {
                            progDialog.dismiss();
                            // The closed-shop notes from settings are shown in a dialog that only
                            // closes itself; the activity stays open.
                            Dialog dia = Alerts.setDialog(ctx, R.layout.dia_alert_no_title);
                            dia.show();
                            TextView txtMsg = dia.findViewById(R.id.txtMsg);
                            txtMsg.setText(setting.getShopOpenNotes());
                            dia.findViewById(R.id.btnOk).setOnClickListener(v -> dia.dismiss());
                        }
                    } else {
                        progDialog.dismiss();
                        Print.e(ctx, "Settings not found", "getSettings", true);
                    }
                } else {
                    progDialog.dismiss();
                    Print.e(ctx, responseMessage, "getSettings", true);
                }
            } catch (JSONException e) {
                progDialog.dismiss();
                Print.e(ctx, e.getMessage(), "getSettings", true);
            }
        }, error -> {
            progDialog.dismiss();
            Print.volleyError(ctx, error, "getSettings", true);
        }) {
            
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = Api.formData(ctx, "app_setting");
                Print.d(ctx, "formData = " + data.toString(), "getSettings");
                return data;
            }
        };
        Network.addRequest(ctx, req);
    }
    
    //Get Balance
    private void getBalance(ProgressDialog progDialog) {
        // Posts "get_balance", stores the returned balances on the user, and then routes to a
        // payment path.
        StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            progDialog.dismiss();
            Print.d(ctx, response, "getBalance");
            try {
                JSONObject json = new JSONObject(response);
                int code = Network.responseCode(json);
                if (code == ApiConst.OK) {
                    // Takes the first object of the data array and copies its three balances into
                    // the stored user before the total is read back.
                    JSONObject jsonData = Network.firstObjFromDataArr(json);
                    //Update stored balances
                    UserModel user = User.get(ctx);
                    user.setUsdtBal(jsonData.getString("usdt_bal"));
                    user.setInrBal(jsonData.getString("inr_bal"));
                    user.setBdtBal(jsonData.getString("bdt_bal"));
                    User.set(ctx, user);
                    
                    boolean isSufficientBal = false;
                    // The total comes from User.getBal after the update. For example, a total of
                    // 150 against a price of 199 leaves isSufficientBal false.
                    double totalBal = Double.parseDouble(User.getBal(ctx));
                    if (totalBal >= Double.parseDouble(Prod.getPrice(ctx, prod, null))) {
                        isSufficientBal = true;
                    }
                    
                    // With more than one active method, a chooser dialog shows a button for each
                    // active flag, and each button dismisses the dialog before starting its path.
                    if (PayMethod.totalActiveOrderPayMethods > 1) {
                        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_pay_opts);
                        dialog.show();
                        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
                        LinearLayout btnGatewayPayApps = dialog.findViewById(R.id.btnGatewayPayApps);
                        LinearLayout btnGatewayWallet = dialog.findViewById(R.id.btnGatewayWallet);
                        LinearLayout btnGatewayCashfree = dialog.findViewById(R.id.btnGatewayCashfree);
                        Visibility.show(btnGatewayPayApps, PayMethod.isOrderByPayAppsActive);
                        Visibility.show(btnGatewayWallet, PayMethod.isOrderByWalletActive);
                        Visibility.show(btnGatewayCashfree, PayMethod.isOrderByCashfreeActive);
                        
                        btnGatewayPayApps.setOnClickListener(v -> {
                            dialog.dismiss();
                            payByTxnId();
                        });
                        
                        // Copied into an effectively final local because isSufficientBal is
                        // reassigned above and so can't be captured by the lambda.
                        boolean finalIsSufficientBal = isSufficientBal;
                        btnGatewayWallet.setOnClickListener(v -> {
                            dialog.dismiss();
                            payByWallet(finalIsSufficientBal);
                        });
                        
                        btnGatewayCashfree.setOnClickListener(v -> {
                            dialog.dismiss();
                            payByCashfree();
                        });
                        
                    } else if (PayMethod.totalActiveOrderPayMethods > 0) {
                        if (PayMethod.isOrderByPayAppsActive) payByTxnId();
                        if (PayMethod.isOrderByWalletActive) payByWallet(isSufficientBal);
                        if (PayMethod.isOrderByCashfreeActive) {
                            payByCashfree();
                        }
                    } else {
                        PayMethod.showNoPayMethodsAvailable(ctx);
                    }
                } else {
                    // A non-OK reply shows its message as a toast and again through
                    // showErrorAndClose.
                    Alerts.toast(ctx, Network.responseMessage(json));
                    Alerts.showErrorAndClose(ctx, Network.responseMessage(json));
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getBalance", true);
                Alerts.showErrorAndClose(ctx, e.getMessage());
            }
        }, error -> {
            progDialog.dismiss();
            Print.volleyError(ctx, error, "getBalance", true);
            Alerts.showErrorAndClose(ctx, error.getMessage());
        }) {
            
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = Api.formData(ctx, "get_balance");
                data.put("user_id", User.id(ctx));
                Print.d(ctx, "formData = " + data.toString(), "addDeposit");
                return data;
            }
        };
        Network.addRequest(ctx, req);
    }
    
    /**
     * Shows the wallet balance and either confirms the deduction or offers to add funds, depending
     * on the flag computed in getBalance.
     */
    private void payByWallet(boolean isSufficientBal) {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_bal);
        dialog.show();
        TextView txtBal = dialog.findViewById(R.id.txtBal);
        TextView txtWarning = dialog.findViewById(R.id.txtWarning);
        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        
        txtBal.setText(User.getBalFormattedCurrency(ctx, true));
        
        // The price is wrapped in a font tag so Html.fromHtml below draws it in red inside the
        // sentence.
        String msg = "<font color='#FF6969'>" + Prod.getPriceFormattedCurrency(ctx, prod, null) + "</font>" + " will be deducted from your wallet.";
        // When the balance is short, the message, its colour and the button text all change, and
        // the button opens WalletAct instead.
        if (!isSufficientBal) {
            txtWarning.setTextColor(getResources().getColor(R.color.color_red));
            btnSubmit.setText(getString(R.string.add_bal));
            msg = "Sorry, you don't have sufficient balance.";
        }
        txtWarning.setText(Html.fromHtml(msg));
        
        btnSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            if (isSufficientBal) {
                // A wallet order is sent to AddOrderAct with method "1" and status "1" and with
                // empty transaction and banking fields.
                order.setProdId(prod.getId());
                order.setMapKey(prod.getMapKey());
                order.setpMethod("1");
                order.setpStatus("1");
                order.setCurrency(User.getCurrency(ctx));
                order.setpApp("");
                order.setTxnId("");
                order.setBankingName("");
                order.setBankingMobi("");
                ActUtils.open(ctx, new Intent(ctx, AddOrderAct.class).putExtra("order", new Gson().toJson(order)));
            } else ActUtils.open(ctx, new Intent(ctx, WalletAct.class).putExtra("add_balance", "yes"));
        });
    }
    
    /**
     * Clears mapKey, method and currency, sets status "0", and sends both the product and the
     * order to EnterTxnIDAct.
     */
    private void payByTxnId() {
        order.setProdId(prod.getId());
        order.setMapKey("");
        order.setpMethod("");
        order.setpStatus("0");
        order.setCurrency("");
        
        ActUtils.open(ctx, new Intent(ctx, EnterTxnIDAct.class)
                .putExtra("product", new Gson().toJson(prod))
                .putExtra("order", new Gson().toJson(order)));
    }
    
    /**
     * Available only when User.region returns "1"; any other region gets the no-methods notice.
     */
    private void payByCashfree() {
        String region = User.region(ctx);
        if (region.equals("1")) {
            // Copies all six price fields from the product, so the gateway screen has every price
            // and resell value to work from.
            order.setInPrice(prod.getInPrice());
            order.setInPriceResell(prod.getInPriceResell());
            order.setBdPrice(prod.getBdPrice());
            order.setBdPriceResell(prod.getBdPriceResell());
            order.setGlobPrice(prod.getGlobPrice());
            order.setGlobPriceResell(prod.getGlobPriceResell());
            order.setProdId(prod.getId());
            order.setMapKey(prod.getMapKey());
            // Uses method "2" with status "0", then opens AddOrderCashfreeAct with the serialized
            // order.
            order.setpMethod("2");
            order.setpStatus("0");
            order.setCurrency(User.getCurrency(ctx));
            order.setpApp("");
            order.setTxnId("");
            order.setBankingName("");
            order.setBankingMobi("");
            ActUtils.open(ctx, new Intent(ctx, AddOrderCashfreeAct.class).putExtra("order", new Gson().toJson(order)));
        } else {
            PayMethod.showNoPayMethodsAvailable(ctx);
        }
    }
    
    /**
     * Posts "get_pay_methods" and hands the parsed list to PayMethod.savePaymentMethods. A non-OK
     * reply, bad JSON or a network error each close the screen through onBackPressed.
     */
    private void getPayMethods() {
        Network.check(ctx, cls);
        ProgressDialog progDialog = ProgressDialog.get(ctx, false, "Loading...");
        progDialog.show();
        
        StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            progDialog.dismiss();
            Print.d(ctx, response, "getPayMethods");
            try {
                JSONObject json = new JSONObject(response);
                int code = Network.responseCode(json);
                if (code == ApiConst.OK) {
                    ArrayList<PayMethod> payMethods = new Gson().fromJson(Network.data(json),
                            new TypeToken<List<PayMethod>>() {
                            }.getType());
                    if (payMethods != null) {
                        PayMethod.savePaymentMethods(ctx, payMethods);
                    } else {
                        // A null list does not close the screen; it only shows the no-methods
                        // notice.
                        PayMethod.showNoPayMethodsAvailable(ctx);
                    }
                } else {
                    Alerts.toast(ctx, Network.responseMessage(json));
                    onBackPressed();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getPayMethods", true);
                onBackPressed();
            }
        }, error -> {
            progDialog.dismiss();
            Print.volleyError(ctx, error, "getPayMethods", true);
            onBackPressed();
        }) {
            
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = Api.formData(ctx, "get_pay_methods");
                data.put("user_id", User.id(ctx));
                Print.d(ctx, "formData = " + data.toString(), "getPayMethods");
                return data;
            }
        };
        Network.addRequest(ctx, req);
    }
    
    @Override
    public void onBackPressed() {
        // Opened as the task root, the screen leads to MainAct instead of closing, so back never
        // leaves an empty task; the toolbar button and the failure paths in getPayMethods use this
        // too.
        if (isTaskRoot()) ActUtils.open(ctx, MainAct.class, true);
        else ActUtils.close(ctx);
    }
    
}
