/*
 * Runs the app's main screen: a drawer of policy, support, share and logout actions, a bottom bar
 * that swaps the home, orders and profile fragments into one container, and a header that shows
 * the wallet balance. onCreate wires the views, shows the in-app alert if Prefs says it hasn't
 * been shown, picks the first fragment from intent extras, may ask for a mobile number, and starts
 * the Firebase topic subscription, token fetch and notification permission request. Each onResume
 * posts two Volley requests: app data, whose success saves it to Prefs and then fetches image
 * alerts, and the balance, which updates the stored user and the header. The bottom-bar methods
 * share lastTabPos and the focused icons' visibility to pick an animation and to skip reloading
 * the open tab.
 */
package com.norravia.acts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norravia.acts.initials.SplashAct;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.frags.home.HomeFrag;
import com.norravia.frags.home.MyOrdersFrag;
import com.norravia.frags.home.ProfileFrag;
import com.norravia.mobiles.AskMobiNumFrag;
import com.norravia.model.Data;
import com.norravia.model.ImgAlert;
import com.norravia.model.Setting;
import com.norravia.payments.WalletAct;
import com.norravia.prefs.Prefs;
import com.norravia.prods.GetProdDetailsAct;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Anims;
import com.norravia.utils.Network;
import com.norravia.utils.Permissions;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainAct extends AppCompatActivity
{

    /**
     * The activity as a Context, used inside the anonymous StringRequest and Callback subclasses
     * below, where this would refer to the inner object rather than the activity.
     */
    private final Context ctx = this;
    /**
     * Passed to Network.check on every resume.
     */
    private final Class<?> cls = MainAct.class;

    /**
     * Root drawer; closeDrawer and onBackPressed both act on its START-side panel.
     */
    private DrawerLayout layoutParent;

    /**
     * Each bottom tab has a plain icon and a focused icon; the show*Frag methods show the chosen
     * tab's focused icon and every other tab's plain icon, then read the focused icon's isShown to
     * tell whether that tab is already open.
     */
    private ImageView imgHome, imgHomeFocused,
            imgMyOrders, imgMyOrdersFocused,
            imgProfile, imgProfileFocused;

    /**
     * Tab labels, recoloured together with the icons when the focused tab changes.
     */
    private TextView txtHome, txtMyOrders, txtProfile;

    /**
     * Position of the last loaded tab: 0 before any fragment, then 1 for home, 2 for orders and 3
     * for profile; loadFrag compares each new position with it to pick the animation.
     */
    private int lastTabPos = 0;

    // Secret login
    private boolean isSecretLoginEnabled = false;
    /**
     * Text from the secret login dialog with "#00" removed; getParams reads it when Volley builds
     * the request body.
     */
    private String secretLoginPass;

    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        layoutParent = findViewById(R.id.layoutParent);

        // Menu items
        imgHome = findViewById(R.id.imgHome);
        imgHomeFocused = findViewById(R.id.imgHomeFocused);
        txtHome = findViewById(R.id.txtHome);

        imgMyOrders = findViewById(R.id.imgMyOrders);
        imgMyOrdersFocused = findViewById(R.id.imgMyOrdersFocused);
        txtMyOrders = findViewById(R.id.txtMyOrders);

        imgProfile = findViewById(R.id.imgProfile);
        imgProfileFocused = findViewById(R.id.imgProfileFocused);
        txtProfile = findViewById(R.id.txtProfile);

        // Opens the notifications screen.
        findViewById(R.id.btnNotifs).setOnClickListener(v -> ActUtils.open(ctx, NotificationsAct.class));

        // Left panel
        findViewById(R.id.btnTermsNConditions).setOnClickListener( v ->
        {
            // WebViewAct gets a title and raw HTML through the "title" and "html_data" extras; the
            // HTML is read from the app data in Prefs at click time, so it reflects the last
            // successful getAppData.
            ActUtils.open(ctx, new Intent(ctx, WebViewAct.class)
                    .putExtra("title", ctx.getString(R.string.item_terms_n_conditions))
                    .putExtra("html_data", Prefs.getData(ctx).getTermsNConditions()));
            // Each drawer action closes the drawer after starting its screen, so coming back shows
            // the main screen with the panel shut.
            closeDrawer();
        });

        findViewById(R.id.btnSupport).setOnClickListener( v ->
        {
            ActUtils.open(ctx, SupportAct.class);
            closeDrawer();
        });

        findViewById(R.id.btnPrivacyPolicy).setOnClickListener( v ->
        {
            ActUtils.open(ctx, new Intent(ctx, WebViewAct.class)
                    .putExtra("title", ctx.getString(R.string.item_privacy_policy))
                    .putExtra("html_data", Prefs.getData(ctx).getPrivacyPolicy()));
            closeDrawer();
        });

        findViewById(R.id.btnRefundPolicy).setOnClickListener( v ->
        {
            ActUtils.open(ctx, new Intent(ctx, WebViewAct.class)
                    .putExtra("title", ctx.getString(R.string.item_refund_n_can_pol))
                    .putExtra("html_data", Prefs.getData(ctx).getRefundPolicy()));
            closeDrawer();
        });

        findViewById(R.id.btnShareApp).setOnClickListener( v ->
        {
            // An implicit ACTION_SEND intent carrying the app link as plain text, so any app that
            // accepts shared text can receive it.
            ActUtils.open(ctx, new Intent()
                    .setAction(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://app.example/"));
            closeDrawer();
        });

        findViewById(R.id.btnLogout).setOnClickListener( v ->
        {
            // Logging out is left to User, which asks for confirmation first.
            User.showLogoutConfirmation(ctx);
            closeDrawer();
        });

        // Bottom menu
        findViewById(R.id.btnHome).setOnClickListener(v -> showHomeFrag());
        // Each tab button calls its show method, which does nothing when that tab is already
        // focused.
        findViewById(R.id.btnMyOrders).setOnClickListener(v -> showMyOrdersFrag());
        findViewById(R.id.btnProfile).setOnClickListener(v -> showProfileFrag());

        // Secret login
        findViewById(R.id.imgLogo).setOnLongClickListener(v ->
        {
            // To show the option to enter password for secret login
            isSecretLoginEnabled = true;
            // Each long press posts its own clearing task, so with presses at 0 s and 2 s the
            // first task clears the flag at 3 s, only one second after the second press.
            Alerts.toast(ctx, "Logo");

            // To disable this secret login in next 3 seconds
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    isSecretLoginEnabled = false, 3000);
            // Returning false reports the long press as not handled.
            return false;
        });

        // Showing this alert if admin has enabled in app alert & user hasn't seen this yet
        if ( !Prefs.isAlertShown(ctx) )
        {
            // showAlertDialog shows nothing when no Setting is stored or its alert is off, yet the
            // shown flag is still set, so the alert is checked only once until something in Prefs
            // resets that flag.
            showAlertDialog();
            Prefs.setAlertShown(ctx, true);
        }

        // If there is a request to open specific frag
        if ( getIntent().hasExtra("view_my_orders") )
            showMyOrdersFrag();
        else if ( getIntent().hasExtra("view_support_page") )
            ActUtils.open(ctx, SupportAct.class);
        else
            showHomeFrag();

        // Wallet
        findViewById(R.id.btnWallet).setOnClickListener(v -> ActUtils.open(ctx, WalletAct.class));

        // Runs before setRegionSelected(true) below, so its region check sees the value the flag
        // held before this onCreate.
        askForMobileNum();

        // Flag read by askForMobileNum.
        Prefs.setRegionSelected(ctx, true);

        // The topic subscription is skipped once Prefs records a success; the token fetch runs on
        // every onCreate, and updateFcmToken skips the upload when the token matches the one in
        // the stored user.
        subscribeFcmTopic();
        getFcmTok();

        askNotificationsPermission();
    }

    /**
     * Asks for POST_NOTIFICATIONS only on API 33 (TIRAMISU) and above, where it is a runtime
     * permission; older versions ask nothing. Request code 25 identifies this request in the
     * permission result callback.
     */
    public void askNotificationsPermission()
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU )
        {
            String[] permissions = new String[]{ android.Manifest.permission.POST_NOTIFICATIONS };
            if ( !Permissions.hasPermissions(ctx, permissions) )
                ActivityCompat.requestPermissions(this, permissions, 25);
        }
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so the network check and both requests below repeat each time the
        // user comes back from another screen.
        Network.check(ctx, cls);

        getAppData();

        getBalance();
    }


    /**
     * Posts get_balance with the user id. On an OK code it copies the four balance strings
     * usdt_bal, inr_bal, bdt_bal and coins from the first data object into the stored UserModel,
     * saves it and redraws txtBal. A non-OK code, malformed JSON or a Volley error each ends in
     * Alerts.showErrorAndClose, unlike getAppData, which only logs or toasts.
     */
    private void getBalance()
    {
        StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx),
                res ->
                {
                    Print.d(ctx, res, "getBalance");

                    try
                    {
                        JSONObject obj = new JSONObject(res);
                        if ( Network.responseCode(obj) == ApiConst.OK )
                        {
                            // getString throws JSONException when any of the four keys is missing,
                            // which goes to the catch below before User.set is reached.
                            JSONObject dataObj = Network.firstObjFromDataArr(obj);
                            UserModel model = User.get(ctx);
                            model.setUsdtBal(dataObj.getString("usdt_bal"));
                            model.setInrBal(dataObj.getString("inr_bal"));
                            model.setBdtBal(dataObj.getString("bdt_bal"));
                            model.setCoins(dataObj.getString("coins"));

                            User.set(ctx, model);

                            ((TextView) findViewById(R.id.txtBal)).setText(User.getBalFormatted(ctx));
                        }
                        else
                        {
                            Alerts.toast(ctx, Network.responseMessage(obj));
                            Alerts.showErrorAndClose(ctx, Network.responseMessage(obj));
                        }
                    }
                    catch ( JSONException e )
                    {
                        Print.e(ctx, e.getMessage(), "getBalance", true);
                        Alerts.showErrorAndClose(ctx, e.getMessage());
                    }

                }, error ->
        {
            Print.volleyError(ctx, error, "getBalance", true);
            Alerts.showErrorAndClose(ctx, error.getMessage());
        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                // Api.formData supplies the base fields for the get_balance action, and user_id is
                // added to them.
                Map<String, String> map = Api.formData(ctx, "get_balance");
                map.put("user_id", User.id(ctx));

                Print.d(ctx, "formData = " + map, "addDeposit");

                return map;
            }
        };

        Network.addRequest(ctx, req);
    }



    /**
     * Opens a password dialog. On submit, text longer than 3 characters has every "#00" removed
     * and is sent as user_id in a get_user request; on success the returned UserModel is stored as
     * the current user and SplashAct is opened. For example "#00123#00" passes the length check
     * with 9 characters and sends "123". Text of 3 characters or fewer leaves the dialog open with
     * no message.
     */
    private void showSecretLoginDialog()
    {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_secret_login);
        dialog.show();

        TextInputEditText fieldPass = dialog.findViewById(R.id.fieldPass);

        dialog.findViewById(R.id.btnSubmit).setOnClickListener( v ->
        {
            secretLoginPass = Objects.requireNonNull(fieldPass.getText()).toString();
            if ( secretLoginPass.length() > 3  )
            {
                dialog.dismiss();

                // Non-cancelable progress dialog that blocks input until a reply arrives; the
                // response and error handlers both dismiss it first.
                final ProgressDialog pd = new ProgressDialog(ctx);
                pd.setCancelable(false);
                pd.setMessage("Logging you in...");
                pd.show();

                // Removing the "#00" marker
                secretLoginPass = secretLoginPass.replace("#00", "");

                StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx),
                        res ->
                        {
                            pd.dismiss();
                            Print.d(ctx, res, "secretLogin");

                            try
                            {
                                JSONObject obj = new JSONObject(res);
                                int code = Network.responseCode(obj);

                                if ( code == ApiConst.OK )
                                {
                                    // The data array is checked for emptiness before
                                    // firstObjFromDataArr reads its first element; when it is
                                    // empty only a log is written and the user sees nothing after
                                    // the progress dialog closes.
                                    JSONArray dataArr = obj.getJSONArray("data");
                                    if ( dataArr.length() > 0 )
                                    {
                                        JSONObject dataObj = Network.firstObjFromDataArr(obj);
                                        // Gson maps the whole first data object onto a new
                                        // UserModel, replacing the stored user rather than
                                        // patching fields as getBalance does.
                                        UserModel model = new Gson().fromJson(dataObj.toString(), UserModel.class);
                                        User.set(ctx, model);

                                        // After setting the updated user
                                        Alerts.toast(ctx, "Login successful");
                                        ActUtils.open(ctx, SplashAct.class, true);
                                    }
                                    else
                                        Print.e(ctx, "dataArr is empty", "secretLogin");
                                }
                                else
                                    Alerts.showErrorAndClose(ctx, Network.responseMessage(obj));
                            }
                            catch ( JSONException e )
                            {
                                Print.e(ctx, e.getMessage(), "secretLogin");
                                Alerts.showErrorAndClose(ctx, e.getMessage());
                            }
                        }, error ->
                {
                    pd.dismiss();
                    Print.volleyError(ctx, error, "secretLogin");
                    Alerts.showErrorAndClose(ctx, error.toString());
                })
                {
                    @Override
                    protected Map<String, String> getParams()
                    {
                        Map<String, String> map = Api.formData(ctx, "get_user");
                        // Reads the field when Volley builds the body, after the "#00" markers
                        // were removed.
                        map.put("user_id", secretLoginPass);

                        Print.d(ctx, "formData = " + map, "secretLogin");

                        return map;
                    }
                };

                Network.addRequest(ctx, req);
            }
        });
    }


    private void closeDrawer()
    {
        layoutParent.closeDrawer(GravityCompat.START);
    }


    /**
     * Shows the admin in-app alert from the cached Setting only when getAlertOn() is "1":
     * image-only when getAlertImage() is valid, otherwise the title and description texts. A
     * failed image load dismisses the dialog, so a broken image shows nothing instead of an empty
     * frame. A valid getAlertLink() makes the whole dialog body open that link.
     */
    private void showAlertDialog()
    {
        Setting setting = Prefs.getSetting(ctx);
        if ( setting != null )
        {
            if ( setting.getAlertOn().equals("1") )
            {
                Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_inapp_alert);
                dialog.show();

                LinearLayout layoutTxts = dialog.findViewById(R.id.layoutTxts);
                ImageView imgAlert = dialog.findViewById(R.id.imgAlert);

                // If image alert enabled
                if ( Vars.isValid(setting.getAlertImage()) )
                {
                    Visibility.show(imgAlert);
                    Visibility.hide(layoutTxts);

                    // Path.appImg builds the URL that Picasso loads from the stored image value.
                    String imgUrl = Path.appImg(ctx, setting.getAlertImage());
                    Print.d(ctx, "imgUrl = " + imgUrl, "showAlertDialog");

                    Picasso.get()
                            .load(imgUrl)
                            .into(imgAlert, new Callback()
                            {
                                // Nothing more to do here; Picasso has already put the image into
                                // imgAlert.
                                @Override
                                public void onSuccess()
                                {

                                }

                                @Override
                                public void onError(Exception e)
                                {
                                    Print.e(ctx, e.getMessage(), "imgAlert", true);
                                    dialog.dismiss();
                                }
                            });
                }
                else
                {
                    Visibility.show(layoutTxts);
                    Visibility.hide(imgAlert);

                    // Setting txts
                    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                    txtTitle.setText(setting.getAlertTitle());

                    TextView txtBody = dialog.findViewById(R.id.txtBody);
                    txtBody.setText(setting.getAlertDesc());
                }

                // Link if present
                if ( URLUtil.isValidUrl(setting.getAlertLink()) )
                    dialog.findViewById(R.id.layoutParent).setOnClickListener( v ->
                            ActUtils.openLink(ctx, setting.getAlertLink()));

                // The close button dismisses the dialog in both the image and text layouts.
                dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());
            }
        }
    }

    /**
     * Resets all three tabs to unfocused: plain icons shown, focused icons hidden, labels in the
     * default colour. Each show*Frag calls it before highlighting its own tab, so only one tab
     * looks focused at a time.
     */
    private void setAllMenuItemsToDefaultState()
    {
        Visibility.hide(   imgHomeFocused,    imgMyOrdersFocused,    imgProfileFocused);
        Visibility.show(imgHome, imgMyOrders, imgProfile);

        txtHome.setTextColor( getResources().getColor(R.color.menuItemIconDefault) );
        txtMyOrders.setTextColor( getResources().getColor(R.color.menuItemIconDefault) );
        txtProfile.setTextColor( getResources().getColor(R.color.menuItemIconDefault) );
    }


    private void showHomeFrag()
    {
        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window, so during onCreate it is false and the first call always loads the
        // fragment.
        if ( !imgHomeFocused.isShown() )
        {
            setAllMenuItemsToDefaultState();

            Visibility.show(imgHomeFocused);
            Visibility.hide(imgHome);
            txtHome.setTextColor( getResources().getColor(R.color.menuItemIconFocused) );

            loadFrag(new HomeFrag(), 1);
        }
    }


    /**
     * Same pattern as showHomeFrag for the orders tab, at position 2.
     */
    private void showMyOrdersFrag()
    {
        if ( !imgMyOrdersFocused.isShown() )
        {
            setAllMenuItemsToDefaultState();

            Visibility.show(imgMyOrdersFocused);
            Visibility.hide(imgMyOrders);
            txtMyOrders.setTextColor( getResources().getColor(R.color.menuItemIconFocused) );

            loadFrag(new MyOrdersFrag(), 2);
        }
    }


    /**
     * Same pattern as showHomeFrag for the profile tab, at position 3.
     */
    private void showProfileFrag()
    {
        if ( !imgProfileFocused.isShown() )
        {
            setAllMenuItemsToDefaultState();

            Visibility.show(imgProfileFocused);
            Visibility.hide(imgProfile);
            txtProfile.setTextColor( getResources().getColor(R.color.menuItemIconFocused) );

            loadFrag(new ProfileFrag(), 3);
        }
    }


    /**
     * Picks the transition by comparing tabPos with lastTabPos: fade on the first load, when
     * lastTabPos is 0, slide in when moving to a higher position, slide out when moving to a lower
     * one, and no animation for equal positions. For example going from orders (2) to home (1)
     * uses slideOut, then lastTabPos becomes 1. replace swaps out whatever fragment is in
     * layoutContainer and adds no back-stack entry, so Back goes to onBackPressed, not to the
     * previous tab.
     */
    private void loadFrag( Fragment frag, int tabPos)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if ( lastTabPos == 0 )
            Anims.fadeIn(transaction);
        else if( tabPos > lastTabPos)
            Anims.slideIn(transaction);
        else if ( tabPos < lastTabPos)
            Anims.slideOut(transaction);

        // Updating position
        lastTabPos = tabPos;

        transaction.replace( R.id.layoutContainer,  frag).commit();
    }


    /**
     * Confirmation shown by Back while the drawer is closed; only the positive button finishes the
     * activity, the negative one just dismisses the dialog.
     */
    private void exitDialog()
    {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_exit);
        dialog.show();

        // No
        dialog.findViewById(R.id.btnNeg).setOnClickListener( v -> dialog.dismiss() );

        // Exit
        dialog.findViewById(R.id.btnPos).setOnClickListener( v ->
        {
            dialog.dismiss();
            this.finish();
        });
    }


    /**
     * Posts get_app_data and, on an OK code, maps the first data object to Data with Gson and
     * saves it in Prefs. getImgAlerts is called only after that save because it reads the saved
     * Data to see whether image alerts are on. Failures are logged or toasted and the screen stays
     * open.
     */
    private void getAppData()
    {
        Network.check(ctx, ctx.getClass());

        StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx),
                res ->
                {
                    Print.d(ctx, res, "getAppData");

                    try
                    {
                        JSONObject obj = new JSONObject(res);
                        if ( Network.responseCode(obj) == ApiConst.OK )
                        {
                            JSONObject dataObj = Network.firstObjFromDataArr(obj);
                            Data data = new Gson().fromJson(dataObj.toString(), Data.class);

                            // Saving the obtained app data
                            Prefs.saveData(ctx, data);

                            // Getting and showing image alerts
                            getImgAlerts();
                        }
                        else
                            Alerts.toast(ctx, Network.responseMessage(obj));
                    }
                    catch ( JSONException e )
                    {
                        Print.e(ctx, e.getMessage(), "getAppData", true);
                    }

                }, error ->
        {
            Print.volleyError(ctx, error, "getAppData", true);
        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> map = Api.formData(ctx, "get_app_data");

                Print.d(ctx, "formData = " + map.toString(), "getAppData");

                return map;
            }
        };

        Network.addRequest(ctx, req);
    }

    /**
     * Shows a non-cancelable AskMobiNumFrag only when the stored user has no valid mobile number,
     * the region flag is set and the user's region is "1"; any other region skips the prompt.
     */
    private void askForMobileNum()
    {
        if ( !Vars.isValid(User.mobile(ctx)) )
        {
            if ( Prefs.isRegionSelected(ctx) )
            {
                if (User.region(ctx).equals("1"))
                {
                    AskMobiNumFrag frag = new AskMobiNumFrag();
                    frag.setCancelable(false);
                    frag.show(getSupportFragmentManager(), ctx.getString(R.string.add_mobi_num));
                }
            }
        }
    }

    /**
     * Needs the Data saved by getAppData: it goes on only when getShowImgAlerts() is "1" and Prefs
     * says image alerts haven't been shown. The get_img_alerts request asks for active alerts, and
     * each returned item opens its own dialog, one after another, so they stack on screen. The
     * shown flag is set only when at least one item arrives, so an empty list is requested again
     * on the next resume.
     */
    private void getImgAlerts()
    {
        Data data = Prefs.getData(ctx);
        if ( data != null )
        {
            // Only if enabled in the settings
            if ( data.getShowImgAlerts().equals("1") )
            {
                // If not shown already
                if ( !Prefs.isImgAlertsShown(ctx) )
                {
                    StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx),
                            res ->
                            {
                                Print.d(ctx, res, "getImgAlerts");

                                try
                                {
                                    JSONObject obj = new JSONObject(res);
                                    if ( Network.responseCode(obj) == ApiConst.OK )
                                    {
                                        // A null data string skips parsing, and a null or empty
                                        // list then leaves the shown flag unset.
                                        String dataStr = Network.data(obj);
                                        if ( dataStr != null )
                                        {
                                            ArrayList<ImgAlert> items = new Gson().fromJson(dataStr, new TypeToken<List<ImgAlert>>() {}.getType());
                                            if ( items != null )
                                            {
                                                if ( items.size() > 0 )
                                                {
                                                    Print.d(ctx, "items.size() = " + items.size(), "getImgAlerts");

                                                    // Displaying alerts
                                                    for (int i = 0; i < items.size(); i++)
                                                        showImgAlert(items.get(i));

                                                    // Saving the image alert shown status
                                                    Prefs.setImgAlertsShownStatus(ctx, true);
                                                }
                                            }
                                        }
                                    }
                                    else
                                        Alerts.toast(ctx, Network.responseMessage(obj));
                                }
                                catch ( JSONException e )
                                {
                                    Print.e(ctx, e.getMessage(), "getImgAlerts", true);
                                }

                            }, error ->
                    {
                        Print.volleyError(ctx, error, "getImgAlerts", true);
                    })
                    {
                        @Override
                        protected Map<String, String> getParams()
                        {
                            Map<String, String> map = Api.formData(ctx, "get_img_alerts");
                            map.put("active", "1");

                            Print.d(ctx, "formData = " + map, "getImgAlerts");

                            return map;
                        }
                    };

                    Network.addRequest(ctx, req);
                }
            }
        }
    }

    /**
     * Shows one non-cancelable image dialog for an alert, which closes through the close button, a
     * tap on an image that has a link or product id, or a failed image load. A tap prefers the
     * link: with both a link and a product id set, the link opens; with neither, the tap does
     * nothing.
     */
    private void showImgAlert( ImgAlert alert )
    {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_img_alert);
        dialog.setCancelable(false);
        dialog.show();

        ImageView imgAlert = dialog.findViewById(R.id.imgAlert);
        Visibility.show(imgAlert);

        String imgUrl = Path.appImg(ctx, alert.getImg());
        Print.d(ctx, "imgUrl = " + imgUrl, "showImgAlert");

        Picasso.get()
                .load(imgUrl)
                .into(imgAlert, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {

                    }

                    @Override
                    public void onError(Exception e)
                    {
                        Print.e(ctx, e.getMessage(), "imgAlert", true);
                        dialog.dismiss();
                    }
                });

        imgAlert.setOnClickListener( v ->
        {
            if ( Vars.isValid(alert.getLink()) )
            {
                dialog.dismiss();
                ActUtils.openLink(ctx, alert.getLink());
            }
            else if ( Vars.isValid(alert.getProdId()) )
            {
                dialog.dismiss();
                // The product id is passed under the "id" extra.
                ActUtils.open(ctx, new Intent(ctx, GetProdDetailsAct.class).putExtra("id", alert.getProdId()));
            }
        });

        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Subscribes to a fixed topic until a success is recorded in Prefs; a failure only logs, so
     * the next onCreate tries again.
     */
    private void subscribeFcmTopic()
    {
        if ( !Prefs.isFcmTokenSubscriptionDone(ctx) )
        {
            FirebaseMessaging.getInstance().subscribeToTopic("lootly_regular")
                    .addOnSuccessListener( unused ->
                    {
                        Print.d(ctx, "Subscribed", "subscribeFcmTopic");

                        Prefs.setFcmTokenSubscription(ctx, true);
                    })
                    .addOnFailureListener( e ->
                            Print.e(ctx, e.getMessage(), "subscribeFcmTopic"));
        }
    }

    /**
     * Fetches the current FCM token and passes it to updateFcmToken. Listeners registered with
     * this activity are removed when it stops, so a token that arrives after that is not handled.
     */
    private void getFcmTok()
    {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnSuccessListener(this, this::updateFcmToken)
                .addOnFailureListener(this, e ->
                        Print.e(ctx, e.getMessage(), "getFcmTok"));
    }

    /**
     * Sends update_user with the token only when online, when the token is valid and when it
     * differs from the token in the stored user; a matching token returns early and no request is
     * sent. A non-OK response only toasts its message.
     */
    public void updateFcmToken(String fcmTok)
    {
        if ( Network.isConnected(ctx) )
        {
            if ( Vars.isValid(fcmTok) )
            {
                Print.d(ctx, "fcmTok = " + fcmTok, "updateFcmToken");

                // Avoiding unnecessary requests
                String currentFcmToken = User.get(ctx).getFcmToken();
                if ( Vars.isValid(currentFcmToken) )
                    if ( currentFcmToken.equals(fcmTok) )
                        return;

                StringRequest req = new StringRequest(Request.Method.POST, Api.url(ctx),
                        res ->
                        {
                            Print.d(ctx, res, "updateFcmToken");

                            try
                            {
                                JSONObject obj = new JSONObject(res);
                                if ( Network.responseCode(obj) != ApiConst.OK )
                                    Alerts.toast(ctx, Network.responseMessage(obj));
                            }
                            catch ( JSONException e )
                            {
                                Print.e(ctx, e.getMessage(), "updateFcmToken", true);
                            }

                        }, error ->
                {
                    Print.volleyError(ctx, error, "updateFcmToken", true);
                })
                {
                    @Override
                    protected Map<String, String> getParams()
                    {
                        Map<String, String> map = Api.formData(ctx, "update_user");
                        map.put("user_id", User.id(ctx));
                        map.put("fcmtok", fcmTok);

                        Print.d(ctx, "formData = " + map.toString(), "updateFcmToken");

                        return map;
                    }
                };

                Network.addRequest(ctx, req);
            }
        }
    }

    // For closing the left side DrawerLayout when open
    @Override
    public void onBackPressed()
    {
        // With the drawer closed, Back opens the exit dialog instead of finishing the activity at
        // once.
        if ( layoutParent.isDrawerOpen(GravityCompat.START) )
            closeDrawer();
        else
            exitDialog();
    }
}
