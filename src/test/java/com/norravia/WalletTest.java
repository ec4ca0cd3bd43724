/*
 * Robolectric tests of the wallet and its deposit flows, each run against the in-process server
 * with a freshly signed-in user. Tests reach the wallet through the launcher and drive its dialogs
 * and screens by clicking their views. They act for outside apps (the UPI app, the chooser, the
 * image picker, the QR screen) by handing results back with receiveResult. Outcomes are checked on
 * screen and in the server's stored rows: the users collection for balances and the trans
 * collection for deposit requests. customDeposit records depoReq, which a test later uses to hand
 * the deposit screen's result back to the wallet.
 */
package com.norravia;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norravia.acts.InvoiceAct;
import com.norravia.acts.MainAct;
import com.norravia.acts.R;
import com.norravia.acts.WebViewAct;
import com.norravia.payments.AddDepoAct;
import com.norravia.payments.AddDepoByQrAct;
import com.norravia.payments.DepoDetailsAct;
import com.norravia.payments.WalletAct;
import com.norravia.prefs.Prefs;
import com.norravia.start.Host;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.widgets.ProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends Served {
    /**
     * Set before each test by signIn. Its id finds the server's row for the user and is sent with
     * the test's own server calls.
     */
    private UserModel user;
    /** The request with which the wallet started the deposit screen. */
    private IntentForResult depoReq;

    @Before
    public void signIn() throws Exception {
        user = Shop.signIn("9000000101");
    }

    private JsonObject serverUser() {
        // Returns the object held in the server's users collection, so writing to it changes what
        // the server stores and answers. The first test uses this to set inr_bal.
        JsonObject u = Shop.row("users", "id", user.getId());
        assertNotNull("no user", u);
        return u;
    }

    private static JsonObject lastTran() {
        // Walks the whole collection and keeps the last element, so it gives the newest
        // transaction, or null when trans is empty.
        JsonObject t = null;
        for (JsonElement e : Host.server.db.getAsJsonArray("trans")) t = e.getAsJsonObject();
        return t;
    }

    /** An amount as the server stores it: the app sends "100.30", the server keeps 100.3. */
    private static String money(String amount) {
        // stripTrailingZeros turns "100.30" into 100.3 and "500.00" into 5E+2; toPlainString then
        // prints "500" rather than the exponent form.
        return new BigDecimal(amount).stripTrailingZeros().toPlainString();
    }

    private static String text(Object view) {
        // Takes Object so that any findViewById result can be passed without a cast at each call.
        // A view that is not a TextView throws ClassCastException here.
        return ((TextView) view).getText().toString();
    }

    /** The signed-in user's start (SplashAct stores the server address), then the wallet screen MainAct's button opens. */
    private Activity wallet() {
        // Only the intent the splash starts is checked. MainAct itself is not opened, and the
        // wallet is launched on its own intent instead.
        assertEquals(MainAct.class.getName(), Shop.next(Host.launcher(), 10000).getComponent().getClassName());
        return loaded(Host.launch(new Intent(Shop.ctx(), WalletAct.class)));
    }

    private static Activity loaded(Activity w) {
        RecyclerView list = w.findViewById(R.id.listTrans);
        // The screen counts as loaded once no progress dialog is current and either the list has
        // rows or the empty layout is visible. Accepting both lets the helper serve users with or
        // without history.
        assertTrue(Host.await(() -> !(Host.dialog() instanceof ProgressDialog) && (list.getAdapter().getItemCount() > 0
                || w.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE), 10000));
        return w;
    }

    private static boolean notified(String title) {
        NotificationManager nm = (NotificationManager) Shop.ctx().getSystemService(Context.NOTIFICATION_SERVICE);
        // Searches every posted notification by its title extra, so ids and order don't matter.
        // equals is called on the given title, so a notification without a title never matches.
        for (Notification n : shadowOf(nm).getAllNotifications())
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return true;
        return false;
    }

    /** Add balance -> UPI / QR gateway -> amount; returns the amount dialog. */
    private static Dialog amountDialog(Activity w) {
        // Host.dialog() is read again after each click, so each step acts on the dialog that the
        // previous click opened: first the gateway chooser, then the amount dialog.
        w.findViewById(R.id.btnAddBal).performClick();
        Host.dialog().findViewById(R.id.btnGatewayCustom).performClick();
        return Host.dialog();
    }

    /** The custom deposit of the amount by the option (UPI or QR button): the deposit screen it opens. */
    private Activity customDeposit(Activity w, String amount, int option) {
        Dialog d = amountDialog(w);
        ((TextView) d.findViewById(R.id.fieldAmount)).setText(amount);
        d.findViewById(R.id.btnSubmit).performClick();
        // The option dialog opens only once the amount passes its checks. The chosen option starts
        // the deposit screen for a result, which is kept in depoReq so it can later be answered on
        // the wallet.
        Host.dialog().findViewById(option).performClick();
        depoReq = shadowOf(w).getNextStartedActivityForResult();
        return Host.launch(depoReq.intent);
    }

    /** A UPI app as the platform has it: installed, and the system chooser that Intent.createChooser reaches. */
    private static void installUpiApp() {
        // Registering the package makes the UPI app count as installed. The chooser activity and
        // its ACTION_CHOOSER filter give a chooser intent an activity to resolve to.
        PackageInfo gpay = new PackageInfo();
        gpay.packageName = "com.google.android.apps.nbu.paisa.user";
        shadowOf(Shop.ctx().getPackageManager()).installPackage(gpay);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Shop.ctx().getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(Shop.ctx().getPackageManager()).addIntentFilterForActivity(chooser, filter);
    }

    /** Picks Google Pay in the app sheet and pays there; returns the UPI request and hands the app's answer back. */
    private static Intent payByUpiApp(Activity add, String response) {
        DialogFragment[] sheet = new DialogFragment[1];
        // Waiting until the sheet's view exists, not just the fragment, ensures the pay button can
        // be found inside it.
        assertTrue(Host.await(() -> (sheet[0] = (DialogFragment) ((FragmentActivity) add).getSupportFragmentManager()
                .findFragmentByTag("Select an app to pay")) != null && sheet[0].getView() != null, 10000));
        sheet[0].requireView().findViewById(R.id.btnGPay).performClick();
        // The UPI request reaches the test wrapped in a chooser. The inner UPI intent is the
        // chooser's EXTRA_INTENT, which is read after the answer is handed back.
        assertTrue(Host.await(() -> shadowOf(add).peekNextStartedActivityForResult() != null, 10000));
        IntentForResult pay = shadowOf(add).getNextStartedActivityForResult();
        // The answer is a query-style string in the response extra. The tests vary its
        // responseCode and Status between the success and failure cases.
        shadowOf(add).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("response", response));
        return pay.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Activity shown(Activity details) {
        // The details screen is ready once its progress layout is gone or invisible; either state
        // passes.
        assertTrue(Host.await(() -> details.findViewById(R.id.layoutProgress).getVisibility() != View.VISIBLE, 10000));
        return details;
    }

    @Test
    public void walletShowsBalanceHistoryOfItsCurrencyAndGateways() throws Exception {
        // The balance is written straight into the server's user row. A pending request of 100.25
        // and a second deposit are then created, yet the wallet below is expected to list only the
        // first.
        serverUser().addProperty("inr_bal", "250");
        Shop.call("add_depo_req", "user_id", user.getId(), "amount", "100.25", "depo_type", "upi");
        Shop.call("add_deposit", "user_id", user.getId(), "amount", "500", "txn_id", "BD1", "pay_app", "2");

        Activity main = Shop.open(Host.launcher(), MainAct.class);
        main.findViewById(R.id.btnWallet).performClick();
        Activity w = loaded(Shop.open(main, WalletAct.class));
        // A whole balance of 250 shows with the rupee sign and no decimals.
        assertEquals("₹250", text(w.findViewById(R.id.txtBal)));
        RecyclerView list = w.findViewById(R.id.listTrans);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = Shop.item(list, 0);
        assertEquals("Deposit", text(row.findViewById(R.id.txtTxnFor)));
        assertEquals("Pending", text(row.findViewById(R.id.txtStatus)));
        assertEquals("₹100.25", text(row.findViewById(R.id.txtAmount)));
        // MainAct stored the app data during the launch, so the notes are read from Prefs without
        // a server call.
        assertEquals("Deposits are usually verified within 30 minutes.", Prefs.getData(w).getDepositNotes());

        w.findViewById(R.id.btnAddBal).performClick();
        Dialog gateways = Host.dialog();
        for (int id : new int[]{R.id.btnGatewayPayApps, R.id.btnGatewayCustom, R.id.btnGatewayCashfree})
            assertEquals(View.VISIBLE, gateways.findViewById(id).getVisibility());
        // The cashfree button is visible, but pressing it only shows a toast.
        gateways.findViewById(R.id.btnGatewayCashfree).performClick();
        assertEquals("Sorry, payment method is not active right now!", Shop.toast());

        // Back on the screen in a region whose currency has no history: no row of the old one stays
        UserModel global = User.get(w);
        // Region "0" is stored and onResume is called directly, so the wallet reloads as a user of
        // another region. The empty layout and zero items show that the old currency's rows were
        // dropped.
        global.setRegion("0");
        User.set(w, global);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(w);
        assertTrue(Host.await(() -> w.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, list.getAdapter().getItemCount());

        // A deposit's invoice is in its user's currency
        global.setRegion("2");
        // The transaction reaches the invoice as its JSON text in the tran extra. The expected
        // taka sign follows from the region set just before.
        User.set(w, global);
        Activity invoice = Host.launch(new Intent(w, InvoiceAct.class).putExtra("tran", lastTran().toString()));
        assertEquals("৳500", text(invoice.findViewById(R.id.txtTotalAmnt)));
    }

    @Test
    public void upiDepositCapturedAddsBalance() {
        installUpiApp();
        Activity w = wallet();
        Activity add = customDeposit(w, "100", R.id.btnUpiPayment);
        // The request exists on the server as soon as the deposit screen opens, before any
        // payment. Its stored amount has decimals after 100, for example 100.3 or 100.25, so the
        // test reads it back instead of assuming 100.
        assertTrue(Host.await(() -> lastTran() != null, 10000));
        JsonObject depo = lastTran();
        String amount = depo.get("amnt").getAsString();
        assertTrue(amount, amount.matches("100\\.\\d\\d?"));

        // The UPI link carries the payee in pa, the amount in am and a note in tn made of "RID "
        // plus the request id. money makes an am of "100.30" equal to a stored 100.3.
        Intent upi = payByUpiApp(add, "txnId=UPI123&responseCode=00&Status=SUCCESS&txnRef=R1");
        assertEquals("com.google.android.apps.nbu.paisa.user", upi.getPackage());
        assertEquals("shop@upi", upi.getData().getQueryParameter("pa"));
        assertEquals(amount, money(upi.getData().getQueryParameter("am")));
        assertEquals("RID " + depo.get("id").getAsString(), upi.getData().getQueryParameter("tn"));

        // After the success answer, the server row has pstatus 1 and the UPI txnId as ptxnid. A
        // balance equal to the amount shows the user started at zero.
        Activity details = shown(Shop.open(add, DepoDetailsAct.class));
        assertEquals(details.getString(R.string.successful), text(details.findViewById(R.id.txtStatus)));
        assertEquals("₹" + amount, text(details.findViewById(R.id.txtAmount)));
        assertTrue(details.findViewById(R.id.txtStatus).isShown() && details.findViewById(R.id.txtAmount).isShown());
        assertFalse(details.findViewById(R.id.btnContactUs).isShown());
        assertEquals(depo.get("id").getAsString(), text(details.findViewById(R.id.txtReqId)));
        assertEquals("1", depo.get("pstatus").getAsString());
        assertEquals("UPI123", depo.get("ptxnid").getAsString());
        assertEquals(amount, serverUser().get("inr_bal").getAsString());

        // back on the wallet: the balance the deposit screen handed back, then the server's
        assertTrue(add.isFinishing());
        // The deposit screen was launched apart from the wallet, so its result code and intent are
        // handed back by hand on the wallet's original request.
        shadowOf(w).receiveResult(depoReq.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("Balance added successfully", Shop.toast());
        assertTrue(notified("Balance added"));
        assertEquals("₹" + amount, text(w.findViewById(R.id.txtBal)));

        details.findViewById(R.id.layoutInvoice).performClick();
        // The invoice intent carries the deposit's own JSON, recognised by its quoted id.
        Intent invoice = Host.nextStarted(details);
        assertEquals(InvoiceAct.class.getName(), invoice.getComponent().getClassName());
        assertTrue(invoice.getStringExtra("tran").contains("\"id\":\"" + depo.get("id").getAsString() + "\""));
    }

    @Test
    public void turnedDepositScreenKeepsItsOneRequest() {
        installUpiApp();
        wallet();
        // A second AddDepoAct is built through a controller, not through the wallet, so the
        // configuration change can be driven on it directly.
        ActivityController<AddDepoAct> turned = Robolectric.buildActivity(AddDepoAct.class,
                new Intent(Shop.ctx(), AddDepoAct.class).putExtra("amount", "100").putExtra("type", "upi")).setup();
        assertTrue(Host.await(() -> turned.get().getSupportFragmentManager().findFragmentByTag("Select an app to pay") != null, 10000));
        Configuration landscape = new Configuration(turned.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The rotation recreates the screen. The half-second wait gives the new instance time to
        // send anything, and trans must still hold exactly one request, unpaid, with pstatus 0.
        turned.configurationChange(landscape);
        Host.await(() -> false, 500);
        assertEquals(1, Host.server.db.getAsJsonArray("trans").size());
        assertEquals("0", lastTran().get("pstatus").getAsString());
    }

    @Test
    public void failedUpiPaymentMarksDepositFailed() {
        installUpiApp();
        Activity add = customDeposit(wallet(), "50", R.id.btnUpiPayment);
        // With responseCode ZD and Status FAILURE, the server is expected to store pstatus 9 and
        // leave the balance at 0, and the details hide the invoice.
        payByUpiApp(add, "txnId=UPI9&responseCode=ZD&Status=FAILURE");
        Activity details = shown(Shop.open(add, DepoDetailsAct.class));
        assertTrue(ShadowToast.showedToast("Payment failed"));
        assertEquals(details.getString(R.string.failed), text(details.findViewById(R.id.txtStatus)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.layoutMsg).getVisibility());
        assertEquals("Payment failed", text(details.findViewById(R.id.txtMsg)));
        assertEquals(View.GONE, details.findViewById(R.id.layoutInvoice).getVisibility());
        assertEquals("9", lastTran().get("pstatus").getAsString());
        assertEquals("0", serverUser().get("inr_bal").getAsString());
    }

    @Test
    public void qrDepositWaitsForThePaymentThenShowsIt() throws Exception {
        Activity add = customDeposit(wallet(), "120", R.id.btnQRPayment);
        // The QR screen, not an earlier screen still on the host's list of started ones
        ComponentName qrScreen = new ComponentName(Shop.ctx(), AddDepoByQrAct.class);
        assertTrue(Host.await(() -> shadowOf(add).peekNextStartedActivityForResult() != null
                && qrScreen.equals(shadowOf(add).peekNextStartedActivityForResult().intent.getComponent()), 10000));
        // Peeking left the request queued, so this takes the same QR request that the wait found.
        IntentForResult qrReq = shadowOf(add).getNextStartedActivityForResult();
        Activity qr = Host.launch(qrReq.intent);
        JsonObject depo = lastTran();
        assertEquals("qr", depo.get("remarks").getAsString());
        // substring(1) cuts the currency sign off the shown amount, and money normalises the rest
        // before it is compared with the stored amnt.
        assertEquals(depo.get("amnt").getAsString(), money(text(qr.findViewById(R.id.txtAmount)).substring(1)));
        assertNotNull(((ImageView) qr.findViewById(R.id.imgQr)).getDrawable());

        // After one second of main-looper time, the timer text reads 04:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(qr.findViewById(R.id.txtTimerNotes)).contains("04:59"));
        // Back is ignored while the countdown runs.
        qr.onBackPressed();
        assertFalse(qr.isFinishing());
        // The looper advances one second at a time for up to 310 seconds and stops as soon as the
        // screen finishes. The screen then ends with RESULT_OK.
        for (int s = 0; s < 310 && !qr.isFinishing(); s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(qr.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());

        // the deposit screen asks the server until the payment is seen
        shadowOf(add).receiveResult(qrReq.intent, Activity.RESULT_OK, shadowOf(qr).getResultIntent());
        assertTrue(Host.await(() -> add.findViewById(R.id.layoutDepoStatus).getVisibility() == View.VISIBLE, 10000));
        // A short wait with no capture on the server must not finish the deposit screen.
        Host.await(() -> false, 300);
        assertFalse(add.isFinishing());
        // Once the server records the capture, the next check opens the details as successful, and
        // the balance equals the stored amount.
        Shop.call("add_bal_by_api_auto_capture", "depo_id", depo.get("id").getAsString(), "p_txn_id", "QR77");
        Activity details = shown(Shop.open(add, DepoDetailsAct.class));
        assertEquals(details.getString(R.string.successful), text(details.findViewById(R.id.txtStatus)));
        assertEquals(depo.get("amnt").getAsString(), serverUser().get("inr_bal").getAsString());
    }

    @Test
    public void amountDialogKeepsTheMinimumAndShowsTheTerms() {
        Activity w = wallet();
        Dialog d = amountDialog(w);
        TextView field = d.findViewById(R.id.fieldAmount);
        // Checked in order: an empty field gives "Enter amount". Then 9, below the minimum of 10,
        // and 99999999999 both show the minimum text as the error. The dialog stays open
        // throughout.
        assertEquals("* Minimum deposit ₹10", text(d.findViewById(R.id.txtMinDepo)));
        d.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter amount", field.getError().toString());
        field.setText("9");
        d.findViewById(R.id.btnSubmit).performClick();
        assertEquals("* Minimum deposit ₹10", field.getError().toString());
        field.setText("99999999999");
        d.findViewById(R.id.btnSubmit).performClick();
        assertEquals("* Minimum deposit ₹10", field.getError().toString());
        assertTrue(d.isShowing());

        assertEquals("By continuing, you agree to our Deposit Terms", text(d.findViewById(R.id.txtTermsNConditions)));
        d.findViewById(R.id.txtTermsNConditions).performClick();
        // The terms open in WebViewAct with the app data's html passed as html_data.
        Intent terms = Host.nextStarted(w);
        assertEquals(WebViewAct.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("html_data").contains("Deposits are added after the payment is verified."));

        // 10 is accepted and opens the option dialog with both options. trans stays empty, because
        // choosing the amount alone creates no request.
        field.setText("10");
        d.findViewById(R.id.btnSubmit).performClick();
        Dialog options = Host.dialog();
        assertEquals(View.VISIBLE, options.findViewById(R.id.btnUpiPayment).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.btnQRPayment).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.txtNoMethodsFound).getVisibility());
        assertTrue(Host.server.db.getAsJsonArray("trans").isEmpty());
    }

    @Test
    public void payAppDepositUploadsTheScreenshotAndNotifies() throws Exception {
        Activity w = wallet();
        w.findViewById(R.id.btnAddBal).performClick();
        Host.dialog().findViewById(R.id.btnGatewayPayApps).performClick();
        // The pay-apps screen is launched from the request the wallet made, so that req can later
        // carry its result back to the wallet.
        IntentForResult req = shadowOf(w).getNextStartedActivityForResult();
        Activity apps = Host.launch(req.intent);
        RecyclerView list = apps.findViewById(R.id.listPMethods);
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() > 0, 10000));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("shop@upi", text(Shop.item(list, 0).findViewById(R.id.textAddr)));
        Shop.item(list, 0).findViewById(R.id.layoutParent).performClick();

        // The permission is granted before the attach click, and the next request started for a
        // result is taken as the picker.
        shadowOf(apps.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        apps.findViewById(R.id.btnAttachImg).performClick();
        IntentForResult pick = shadowOf(apps).getNextStartedActivityForResult();
        // A 60×90 single-colour PNG written to the cache directory is what the picker returns.
        File shot = new File(apps.getCacheDir(), "shot.png");
        Bitmap bmp = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff1e88e5);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the gallery copy that the app compresses the screenshot into
        Uri saved = Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        // The output stream collects what the app writes to the gallery copy, and the supplier
        // reads those bytes back. This lets the uploaded image be compared byte for byte.
        shadowOf(apps.getContentResolver()).registerOutputStream(saved, compressed);
        shadowOf(apps.getContentResolver()).registerInputStreamSupplier(saved, () -> new ByteArrayInputStream(compressed.toByteArray()));
        shadowOf(apps).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        assertEquals(View.VISIBLE, apps.findViewById(R.id.layoutImgAttached).getVisibility());

        ((TextView) apps.findViewById(R.id.fieldTxnId)).setText("T123");
        ((TextView) apps.findViewById(R.id.fieldAmount)).setText("150");
        apps.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.await(apps::isFinishing, 10000));
        assertEquals("Submitted successfully", Shop.toast());
        assertTrue(notified("Deposit request received."));
        assertEquals(Activity.RESULT_OK, shadowOf(apps).getResultCode());

        JsonObject depo = lastTran();
        // The row records pmethod 4 and papp 1 for this flow, along with the entered id and
        // amount. ptxnimg is the path, under the server's address, where the upload is served.
        assertEquals("4", depo.get("pmethod").getAsString());
        assertEquals("1", depo.get("papp").getAsString());
        assertEquals("T123", depo.get("ptxnid").getAsString());
        assertEquals("150", depo.get("amnt").getAsString());
        try (InputStream in = new URL(Host.server.url() + depo.get("ptxnimg").getAsString()).openStream()) {
            assertArrayEquals(compressed.toByteArray(), in.readAllBytes());
        }

        // A null result intent is enough here. The wallet reloads, its first row shows the entered
        // transaction id, and the balance stays 0.
        shadowOf(w).receiveResult(req.intent, Activity.RESULT_OK, null);
        loaded(w);
        assertEquals("T123", text(Shop.item(w.findViewById(R.id.listTrans), 0).findViewById(R.id.txtReqId)));
        assertEquals("0", serverUser().get("inr_bal").getAsString());
    }

    @Test
    public void payAppDepositKeepsItsMinimumAndRequiredScreenshot() {
        // With txnimgskip set to 0, the screenshot is required in this flow, whose minimum is 100
        // rather than the custom flow's 10.
        Host.server.db.getAsJsonObject("app_data").addProperty("txnimgskip", "0");
        Activity w = wallet();
        w.findViewById(R.id.btnAddBal).performClick();
        Host.dialog().findViewById(R.id.btnGatewayPayApps).performClick();
        Activity apps = Host.launch(shadowOf(w).getNextStartedActivityForResult().intent);
        RecyclerView list = apps.findViewById(R.id.listPMethods);
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() > 0, 10000));
        Shop.item(list, 0).findViewById(R.id.layoutParent).performClick();
        TextView amount = apps.findViewById(R.id.fieldAmount);
        ((TextView) apps.findViewById(R.id.fieldTxnId)).setText("T9");

        // 50 is below the minimum of 100. At 100, the missing screenshot stops the submit with a
        // toast, the screen stays open and nothing reaches the server.
        amount.setText("50");
        apps.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Minimum ₹100", amount.getError().toString());
        amount.setText("100");
        apps.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please upload screenshot", Shop.toast());
        Host.await(() -> false, 200);
        assertFalse(apps.isFinishing());
        assertTrue(Host.server.db.getAsJsonArray("trans").isEmpty());
    }

    @Test
    public void addBalanceExtraOpensTheDepositFlowOnce() throws Exception {
        wallet();
        // A second WalletAct with add_balance set to yes is built through a controller, so it can
        // be paused and resumed.
        var screen = Robolectric.buildActivity(WalletAct.class, new Intent(Shop.ctx(), WalletAct.class)
                .putExtra("add_balance", "yes")).setup();
        Activity w = screen.get();
        assertTrue(Host.await(() -> Host.dialog() != null && Host.dialog().findViewById(R.id.btnGatewayCustom) != null, 10000));
        Dialog first = Host.dialog();
        // Once the first dialog is dismissed, a pause and resume must not open it again, so no
        // dialog is current after the wait.
        first.dismiss();
        loaded(w);
        screen.pause().resume();
        loaded(w);
        Host.await(() -> false, 300);
        assertNull(Host.dialog());
    }

    @Test
    public void tutorialFollowsTheRegionLinkAndClosedDepositsShowTheNotes() {
        JsonObject app = Host.server.db.getAsJsonObject("app_data");
        // The server's tutorial links are emptied and depo_on is set to 0. The tutorial button
        // still shows and opens the address asserted below, and Add balance shows the deposit
        // notes.
        app.addProperty("depo_tut_link", "");
        app.addProperty("depo_tut_link_bd", "");
        app.addProperty("depo_on", "0");
        Activity w = wallet();
        View tut = w.findViewById(R.id.btnDepoTut);
        assertEquals(View.VISIBLE, tut.getVisibility());
        tut.performClick();
        assertEquals("https://example.com/deposit-tutorial-in", Host.nextStarted(w).getDataString());

        w.findViewById(R.id.btnAddBal).performClick();
        assertEquals("Deposits are usually verified within 30 minutes.", text(Host.dialog().findViewById(R.id.txtMsg)));
    }

    @Test
    public void orderInHistoryOpensItsDetailsAndCopiesTheShownId() throws Exception {
        // The balance is set on the server before the order is placed through it, so the order
        // becomes the first row in the wallet's history.
        serverUser().addProperty("inr_bal", "100");
        String order = Shop.first(Shop.call("add_order", "user_id", user.getId(), "prod_id", "1", "pmethod", "1",
                "currency", "inr")).get("id").getAsString();
        Activity w = wallet();
        // Clicking the order row starts AddDepoAct, which goes on to DepoDetailsAct titled as
        // transaction details, with Order and Debit shown.
        Shop.item(w.findViewById(R.id.listTrans), 0).performClick();
        Activity add = Shop.open(w, AddDepoAct.class);
        Activity details = shown(Shop.open(add, DepoDetailsAct.class));
        assertEquals(details.getString(R.string.txn_details), text(details.findViewById(R.id.txtToolbarTitle)));
        assertEquals("Order", text(details.findViewById(R.id.txtTxnType)));
        assertEquals("Debit", text(details.findViewById(R.id.txtPayType)));
        assertEquals(order, text(details.findViewById(R.id.txtReqId)));
        // The copy button puts the shown id on the clipboard, where it is read back as the first
        // item of the primary clip.
        details.findViewById(R.id.btnCopyReqId).performClick();
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
