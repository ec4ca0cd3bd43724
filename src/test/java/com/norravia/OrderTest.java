/*
 * Robolectric tests of ordering a product and following it afterwards: the checkout sheet's
 * checks, the payment dialog, and paying from the wallet, through a payment app with a transaction
 * id and screenshot, or through Cashfree, then My Orders, order details, the gift code, the
 * attachment, the invoice PDF and status tracking. product opens a seeded product once its pay
 * methods have loaded, and pay fills the checkout and taps a gateway in the dialog that follows.
 * Screens started for a result are launched and answered by hand through forResult or
 * receiveResult. Results are checked against the server's orders, users and cf_payments rows, and
 * some server rows are edited directly to set balances or statuses.
 */
package com.norravia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norravia.acts.AddOrderAct;
import com.norravia.acts.AddrsAct;
import com.norravia.acts.EnterTxnIDAct;
import com.norravia.acts.InvoiceAct;
import com.norravia.acts.MainAct;
import com.norravia.acts.OrderDetailsAct;
import com.norravia.acts.OrderSuccessAct;
import com.norravia.acts.PhotoViewAct;
import com.norravia.acts.R;
import com.norravia.acts.initials.AddOrderCashfreeAct;
import com.norravia.payments.WalletAct;
import com.norravia.payments.cashfree.CashfreeAct;
import com.norravia.payments.cashfree.GetTokenAct;
import com.norravia.payments.models.PayMethod;
import com.norravia.prods.ProdDetailsAct;
import com.norravia.start.Host;
import com.norravia.user.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends Served {
    /**
     * The user signed in by start; its id selects the server rows and is sent with server calls.
     */
    private UserModel user;

    @Before
    public void start() throws Exception {
        user = Shop.signIn("9000000101");
        // MainAct keeps the app data that checkout, order details and the invoice read
        Shop.keepAppData();
        // The splash screen reads the server's address as the app does, then heads for MainAct
        Shop.next(Host.launcher(), 10000);
    }

    /**
     * The live server row for the user; setting inr_bal on it seeds the wallet before the app
     * reads it.
     */
    private JsonObject serverUser() {
        return Shop.row("users", "id", user.getId());
    }

    /**
     * Orders of every user; each test starts with none, so get(0) is the order just placed.
     */
    private static JsonArray orders() {
        return Host.server.db.getAsJsonArray("orders");
    }

    /** ProdDetailsAct for a seeded product, once its pay methods are in. */
    private static AppCompatActivity product(String id) throws Exception {
        // The pay-method count is static and outlives earlier screens, so it is reset here to make
        // the await below wait for this screen's own load.
        PayMethod.totalActiveOrderPayMethods = 0;
        // The first product the server returns for the id goes to the screen as a JSON string
        // under "data".
        JsonObject prod = Shop.first(Shop.call("get_prods", "item_id", id));
        Activity act = Host.launch(new Intent(Shop.ctx(), ProdDetailsAct.class).putExtra("data", prod.toString()));
        assertTrue(Host.await(() -> PayMethod.totalActiveOrderPayMethods > 0, 10000));
        return (AppCompatActivity) act;
    }

    /** Product 1 checked out with its in-game id, paid with the chosen method of the payment dialog. */
    private static AppCompatActivity pay(int gateway) throws Exception {
        // Product 1 asks only for an in-game id.
        AppCompatActivity act = product("1");
        View sheet = Shop.checkout(act);
        ((TextView) sheet.findViewById(R.id.fieldIgId)).setText("player-77");
        sheet.findViewById(R.id.btnSubmit).performClick();
        // The gateway id is both the button searched for in the payment dialog and the one tapped.
        dialogWith(gateway).findViewById(gateway).performClick();
        return act;
    }

    /** The showing dialog that holds the view, waited for. */
    private static Dialog dialogWith(int viewId) {
        // A one-slot array lets the lambda hand back the dialog it finds; the assignment inside
        // the condition stores it and always yields true, because d is never null.
        Dialog[] found = new Dialog[1];
        assertTrue(Host.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(viewId) != null) return (found[0] = d) != null;
            return false;
        }, 10000));
        return found[0];
    }

    /** Launches the screen that was started for a result, lets it finish and hands its result back. */
    private static Activity forResult(Activity caller, ShadowActivity.IntentForResult req) {
        // The caller must already have started req for a result. The launched screen is left to
        // finish on its own, then its code and data go back to the caller.
        Activity a = Host.launch(req.intent);
        assertTrue(Host.await(a::isFinishing, 10000));
        shadowOf(caller).receiveResult(req.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        return a;
    }

    /**
     * isShown is true only when the view and every ancestor are visible, so a row inside a hidden
     * layout counts as not shown; the id must exist under root.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).isShown();
    }

    @Test
    public void walletOrderTakesThePriceAndShowsInMyOrders() throws Exception {
        // Product 1 costs ₹85, so 500 leaves 415.
        serverUser().addProperty("inr_bal", "500");
        AppCompatActivity act = pay(R.id.btnGatewayWallet);
        Dialog bal = dialogWith(R.id.txtBal);
        assertEquals("₹500", Shop.text(bal.getWindow().getDecorView(), R.id.txtBal));
        assertEquals("₹85 will be deducted from your wallet.", Shop.text(bal.getWindow().getDecorView(), R.id.txtWarning));
        bal.findViewById(R.id.btnSubmit).performClick();

        // AddOrderAct places the order, then opens the success screen and finishes.
        Activity add = Shop.open(act, AddOrderAct.class);
        Activity done = Shop.open(add, OrderSuccessAct.class);
        assertTrue(add.isFinishing());
        assertEquals("415", serverUser().get("inr_bal").getAsString());
        // The wallet order also leaves 5 gems on the user's row.
        assertEquals("5", serverUser().get("coins").getAsString());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("player-77", order.get("igid").getAsString());
        assertEquals("1", order.get("pmethod").getAsString());
        assertEquals("1", order.get("pstatus").getAsString());
        assertEquals("inr", order.get("currency").getAsString());

        // From the success screen the app returns to MainAct, where the new order heads the list
        // as Processing.
        done.findViewById(R.id.btnSubmit).performClick();
        Activity main = Shop.open(done, MainAct.class);
        View first = Shop.item(main.findViewById(R.id.listItems), 0);
        assertEquals("100 Diamonds", Shop.text(first, R.id.txtTitle));
        assertEquals("Processing", Shop.text(first, R.id.txtOrderStatus));
    }

    @Test
    public void shortBalanceSendsTheUserToAddBalance() throws Exception {
        // With no balance seeded, 0 is less than ₹85, so the dialog warns and its button becomes
        // Add Balance.
        AppCompatActivity act = pay(R.id.btnGatewayWallet);
        Dialog bal = dialogWith(R.id.txtBal);
        assertEquals("Sorry, you don't have sufficient balance.", Shop.text(bal.getWindow().getDecorView(), R.id.txtWarning));
        assertEquals("Add Balance", Shop.text(bal.getWindow().getDecorView(), R.id.btnSubmit));
        bal.findViewById(R.id.btnSubmit).performClick();
        // The button opens WalletAct with add_balance set to yes, and no order is placed.
        assertEquals("yes", Shop.started(act, WalletAct.class).getStringExtra("add_balance"));
        assertEquals(0, orders().size());
    }

    @Test
    public void paymentAppOrderCarriesTheTransactionAndScreenshot() throws Exception {
        Activity txn = Shop.open(pay(R.id.btnGatewayPayApps), EnterTxnIDAct.class);
        View upi = Shop.item(txn.findViewById(R.id.listPMethods), 0);
        assertEquals("UPI", Shop.text(upi, R.id.textName));
        assertEquals("Send ₹85 to any of the payment addresses above, and upload a screenshot below.", Shop.text(txn.getWindow().getDecorView(), R.id.txtNotes));
        // Submitting before a payment method is picked starts no screen.
        txn.findViewById(R.id.btnSubmit).performClick();
        assertNull(Host.nextStarted(txn));

        // Picking UPI lets submit go on to check the fields, starting with the empty transaction
        // id.
        upi.performClick();
        txn.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Transaction Id Required", ((TextView) txn.findViewById(R.id.fieldTxnId)).getError().toString());
        ((TextView) txn.findViewById(R.id.fieldTxnId)).setText("UPI-4455");

        // The picked screenshot, and the gallery copy the app compresses it into; on this system
        // only picture access can be granted
        ByteArrayOutputStream compressed = Shop.pickImage(txn, R.id.btnAttachImg, "shot.png", null,
                Manifest.permission.READ_MEDIA_IMAGES);
        // Once an image is attached, the attach label reads Change.
        assertEquals("Change", Shop.text(txn.getWindow().getDecorView(), R.id.txtAttachImg));
        txn.findViewById(R.id.btnSubmit).performClick();

        Activity add = Shop.open(txn, AddOrderAct.class);
        Shop.open(add, OrderSuccessAct.class);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("UPI-4455", order.get("txnid").getAsString());
        assertEquals("1", order.get("papp").getAsString());
        assertEquals("UPI", order.get("pGatewayName").getAsString());
        assertEquals("inr", order.get("currency").getAsString());
        // A payment-app order is stored unpaid and leaves the wallet balance untouched.
        assertEquals("0", order.get("pstatus").getAsString());
        assertEquals("0", serverUser().get("inr_bal").getAsString());
        // The server URL plus the order's ptxnimg path fetches the uploaded image; it must match
        // the compressed bytes exactly, and the size check keeps the comparison from passing on
        // two empty arrays.
        try (InputStream in = new URL(Host.server.url() + order.get("ptxnimg").getAsString()).openStream()) {
            assertTrue(compressed.size() > 0);
            assertArrayEquals(compressed.toByteArray(), in.readAllBytes());
        }
    }

    /** Runs the Cashfree payment to the payment screen; a null status hands back the stand-in's own answer. */
    private static Activity cashfree(String txStatus) throws Exception {
        // Cashfree is paid through AddOrderCashfreeAct, which asks GetTokenAct for a token for the
        // ₹85 amount before starting the payment.
        Activity cf = Shop.open(pay(R.id.btnGatewayCashfree), AddOrderCashfreeAct.class);
        ShadowActivity.IntentForResult token = shadowOf(cf).getNextStartedActivityForResult();
        assertEquals(GetTokenAct.class.getName(), token.intent.getComponent().getClassName());
        assertEquals("85", token.intent.getStringExtra("amnt"));
        forResult(cf, token);

        // After the token, the screen starts CashfreeAct, which in turn starts the payment screen
        // for a result.
        ShadowActivity.IntentForResult payment = shadowOf(cf).getNextStartedActivityForResult();
        assertEquals(CashfreeAct.class.getName(), payment.intent.getComponent().getClassName());
        Activity pay = Host.launch(payment.intent);
        ShadowActivity.IntentForResult screen = shadowOf(pay).getNextStartedActivityForResult();
        // A given status is answered with the same orderId the request carried and a fixed
        // reference id.
        if (txStatus == null) forResult(pay, screen);
        else shadowOf(pay).receiveResult(screen.intent, Activity.RESULT_OK, new Intent()
                .putExtra("txStatus", txStatus).putExtra("referenceId", "CF-REF-1").putExtra("orderId", screen.intent.getStringExtra("orderId")));
        assertTrue(pay.isFinishing());
        // CashfreeAct's result goes back to AddOrderCashfreeAct, which decides whether an order is
        // placed.
        shadowOf(cf).receiveResult(payment.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        return cf;
    }

    @Test
    public void cashfreeUnpaidPlacesNoOrder() throws Exception {
        // When the payment screen gives its own answer, the order fails with a toast and no order,
        // while the cf_payments row stays unpaid for ₹85.
        Activity cf = cashfree(null);
        assertTrue(cf.isFinishing());
        assertTrue(ShadowToast.showedToast("Payment failed"));
        assertEquals(0, orders().size());
        JsonObject payment = Host.server.db.getAsJsonArray("cf_payments").get(0).getAsJsonObject();
        assertEquals("85", payment.get("amnt").getAsString());
        assertEquals("0", payment.get("pstatus").getAsString());
    }

    @Test
    public void cashfreePaidOrderIsStoredPaid() throws Exception {
        // A SUCCESS status goes on to AddOrderAct and the success screen.
        Activity cf = cashfree("SUCCESS");
        Activity add = Shop.open(cf, AddOrderAct.class);
        Shop.open(add, OrderSuccessAct.class);
        JsonObject order = orders().get(0).getAsJsonObject();
        JsonObject payment = Host.server.db.getAsJsonArray("cf_payments").get(0).getAsJsonObject();
        assertEquals("2", order.get("pmethod").getAsString());
        assertEquals("1", order.get("pstatus").getAsString());
        // The order carries the cf_payments transaction id and the returned reference, and is
        // stored paid with pmethod 2; the wallet is not charged.
        assertEquals(payment.get("txn_id").getAsString(), order.get("txnid").getAsString());
        assertEquals("CF-REF-1", order.get("txnref").getAsString());
        assertEquals("1", payment.get("pstatus").getAsString());
        assertEquals("0", serverUser().get("inr_bal").getAsString());
    }

    @Test
    public void checkoutAsksForEachRequiredField() throws Exception {
        // Product 2 needs account login details and a server name, but no in-game id.
        AppCompatActivity act = product("2");
        View sheet = Shop.checkout(act);
        assertTrue(shown(sheet, R.id.layoutLoginDetails));
        assertFalse(shown(sheet, R.id.layoutAccCreds));
        assertFalse(shown(sheet, R.id.tilIgId));
        assertEquals("Tell us your server name.", Shop.text(sheet, R.id.txtDetailsNote));

        // Each submit reports only the first missing item: the account choice, then the email, the
        // password, and finally the details, with a toast.
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select an account", Shop.toast());
        // Choosing Facebook shows the account fields and sets the email hint for that account
        // type.
        sheet.findViewById(R.id.btnFb).performClick();
        assertTrue(shown(sheet, R.id.layoutAccCreds));
        assertEquals("Facebook Email or Phone", ((com.google.android.material.textfield.TextInputLayout) sheet.findViewById(R.id.tilAccEmail)).getHint().toString());
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", ((TextView) sheet.findViewById(R.id.fieldAccEmail)).getError().toString());
        ((TextView) sheet.findViewById(R.id.fieldAccEmail)).setText("fan@example.com");
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", ((TextView) sheet.findViewById(R.id.fieldAccPass)).getError().toString());
        ((TextView) sheet.findViewById(R.id.fieldAccPass)).setText("secret1");
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", ((TextView) sheet.findViewById(R.id.fieldDetails)).getError().toString());
        assertEquals("Please provide all required details", Shop.toast());
        ((TextView) sheet.findViewById(R.id.fieldDetails)).setText("Asia-2");
        sheet.findViewById(R.id.btnSubmit).performClick();
        // The sheet hands the order back, and the payment choice follows
        assertNotNull(dialogWith(R.id.btnGatewayWallet));

        // Product 5 asks for an email, and a value without email form is marked Invalid.
        View email = Shop.checkout(product("5"));
        ((TextView) email.findViewById(R.id.fieldEmail)).setText("not-an-email");
        email.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Invalid", ((TextView) email.findViewById(R.id.fieldEmail)).getError().toString());
    }

    @Test
    public void checkoutSheetClosesAfterTheScreenIsTurned() throws Exception {
        PayMethod.totalActiveOrderPayMethods = 0;
        JsonObject prod = Shop.first(Shop.call("get_prods", "item_id", "1"));
        // The controller is built by hand so the activity can be recreated as on a screen turn.
        ActivityController<ProdDetailsAct> turned = Robolectric.buildActivity(ProdDetailsAct.class,
                new Intent(Shop.ctx(), ProdDetailsAct.class).putExtra("data", prod.toString())).setup();
        assertTrue(Host.await(() -> PayMethod.totalActiveOrderPayMethods > 0, 10000));
        Shop.checkout(turned.get());
        // Recreating rebuilds the activity, and the fragment manager restores the checkout sheet
        // under its string tag.
        turned.recreate();
        DialogFragment sheet = (DialogFragment) turned.get().getSupportFragmentManager()
                .findFragmentByTag(turned.get().getString(R.string.provide_req_details));
        sheet.dismiss();
        // Dismissing the restored sheet and running the main looper must not finish the product
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(turned.get().isFinishing());
    }

    @Test
    public void checkoutTakesTheAddressPickedInAddrsAct() throws Exception {
        // Product 4 costs 1000 − 201 = ₹799 from this seeded balance.
        serverUser().addProperty("inr_bal", "1000");
        String addrId = Shop.first(Shop.call("add_addr", "user_id", user.getId(), "name", "Asha Rao", "addr", "12 Main Rd",
                "land", "Temple", "dist", "Pune", "state", "MH", "zip", "411001", "mobi", "9000000101")).get("id").getAsString();
        AppCompatActivity act = product("4");
        View sheet = Shop.checkout(act);
        assertEquals("No address selected", Shop.text(sheet, R.id.txtAddr));
        ((TextView) sheet.findViewById(R.id.fieldDetails)).setText("L");
        // Details alone are not enough: without an address the submit is refused with a toast.
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Delivery address required", Shop.toast());

        sheet.findViewById(R.id.btnAddr).performClick();
        // Choosing an address starts AddrsAct for a result, and selecting a row finishes it with
        // the choice.
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(AddrsAct.class.getName(), pick.intent.getComponent().getClassName());
        Activity addrs = Host.launch(pick.intent);
        Shop.item(addrs.findViewById(R.id.listItems), 0).findViewById(R.id.btnSelect).performClick();
        assertTrue(addrs.isFinishing());
        shadowOf(act).receiveResult(pick.intent, shadowOf(addrs).getResultCode(), shadowOf(addrs).getResultIntent());
        // The picked address is shown as name, the line with the landmark in brackets,
        // Dist-district, state-zip, then the phone, and the button offers a change.
        assertEquals("Asha Rao\n12 Main Rd (Temple), Dist-Pune, MH-411001\nPh. 9000000101", Shop.text(sheet, R.id.txtAddr));
        assertEquals("Change Address", Shop.text(sheet, R.id.btnAddr));

        sheet.findViewById(R.id.btnSubmit).performClick();
        dialogWith(R.id.btnGatewayWallet).findViewById(R.id.btnGatewayWallet).performClick();
        dialogWith(R.id.txtBal).findViewById(R.id.btnSubmit).performClick();
        Shop.open(Shop.open(act, AddOrderAct.class), OrderSuccessAct.class);
        JsonObject order = orders().get(0).getAsJsonObject();
        // The order keeps the address id and name along with the details typed in.
        assertEquals(addrId, order.get("delAddrId").getAsString());
        assertEquals("Asha Rao", order.get("addr_name").getAsString());
        assertEquals("L", order.get("dtls").getAsString());
        assertEquals("201", serverUser().get("inr_bal").getAsString());
    }

    @Test
    public void myOrdersOpensDetailsGiftCodeAttachmentAndInvoice() throws Exception {
        serverUser().addProperty("inr_bal", "500");
        // An order placed directly on the server, already paid; the attachment name is then set on
        // its stored row.
        Shop.call("add_order", "user_id", user.getId(), "prod_id", "5", "pmethod", "1", "pstatus", "1", "currency", "inr",
                "email", "fan@example.com");
        JsonObject stored = orders().get(0).getAsJsonObject();
        stored.addProperty("dattach", "proof.png");

        // The view_my_orders extra makes MainAct open on the user's orders.
        Activity main = Host.launch(new Intent(Shop.ctx(), MainAct.class).putExtra("view_my_orders", "yes"));
        View first = Shop.item(main.findViewById(R.id.listItems), 0);
        assertEquals("Store Card 100", Shop.text(first, R.id.txtTitle));
        assertEquals("Delivered", Shop.text(first, R.id.txtOrderStatus));
        first.findViewById(R.id.layoutParent).performClick();

        Activity det = Shop.open(main, OrderDetailsAct.class);
        View root = det.getWindow().getDecorView();
        // The shown order id is "100" followed by the stored id, so an order with id 7 shows as
        // 1007.
        assertEquals("100" + stored.get("id").getAsString(), Shop.text(root, R.id.txtOrderId));
        assertEquals("₹100", Shop.text(root, R.id.txtOrderAmnt));
        assertEquals("fan@example.com", Shop.text(root, R.id.txtEmail));
        assertTrue(shown(root, R.id.layoutOrderDelivered));
        assertFalse(shown(root, R.id.layoutPaymentDetails));
        assertEquals("GC-100-ALPHA-0001", Shop.text(root, R.id.txtGiftCode));

        // Tapping the gift code copies it to the clipboard, and the server row gets
        // rdm_code_copied, which is waited for.
        det.findViewById(R.id.txtGiftCode).performClick();
        assertEquals("GC-100-ALPHA-0001", ((ClipboardManager) det.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Host.await(() -> stored.has("rdm_code_copied"), 5000));

        // The attachment row appears once loaded, and tapping its image opens PhotoViewAct with a
        // path ending in the stored file name.
        assertTrue(Host.await(() -> shown(root, R.id.layoutDelAttachment), 5000));
        det.findViewById(R.id.imgDelAttachment).performClick();
        assertTrue(Shop.started(det, PhotoViewAct.class).getStringExtra("data").endsWith("proof.png"));

        // The invoice is written as a PDF to the app's folder in Documents, which its dialog names
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(det.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        det.findViewById(R.id.layoutInvoice).performClick();
        Activity inv = Shop.open(det, InvoiceAct.class);
        // The invoice id is "INV" followed by the order id.
        String invoiceId = "INV" + stored.get("id").getAsString();
        assertEquals(invoiceId, Shop.text(inv.getWindow().getDecorView(), R.id.txtInvoiceId));
        assertEquals("Store Card 100", Shop.text(inv.getWindow().getDecorView(), R.id.txtProdName));
        assertEquals("₹100", Shop.text(inv.getWindow().getDecorView(), R.id.txtTotalAmnt));
        Dialog downloaded = dialogWith(R.id.txtDownloadLocation);
        String location = Shop.text(downloaded.getWindow().getDecorView(), R.id.txtDownloadLocation);
        // The location text from "Documents > " on splits into the Documents folder, the app's
        // folder and the file, so path[1] names the folder where the PDF is looked for.
        String[] path = location.substring(location.indexOf("Documents > ")).split(" > ");
        assertEquals(3, path.length);
        assertEquals(invoiceId + ".pdf", path[2].trim());
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), path[1] + "/" + invoiceId + ".pdf");
        assertTrue(pdf.length() > 0);
        // Closing the download dialog also finishes the invoice screen.
        downloaded.findViewById(R.id.btnClose).performClick();
        assertTrue(inv.isFinishing());
    }

    @Test
    public void trackingFollowsPaymentAndOrderStatus() throws Exception {
        // Pay status, order status, the step shown, as the shop's staff would leave them
        String[][] cases = {{"0", "0", "layoutOrderPayPending"}, {"0", "9", "layoutOrderPayFailed"},
                {"1", "0", "layoutOrderConfirmed"}, {"1", "1", "layoutOrderDelivered"}, {"1", "9", "layoutOrderCancelled"}};
        // Ordered like cases, so steps[i] is the layout that cases[i] must show.
        int[] steps = {R.id.layoutOrderPayPending, R.id.layoutOrderPayFailed, R.id.layoutOrderConfirmed,
                R.id.layoutOrderDelivered, R.id.layoutOrderCancelled};
        for (String[] c : cases) {
            // An empty pmethod with papp set makes a payment-app order, and the txnid carries T
            // plus the expected step, so each listed order can name its own step whatever order
            // the list comes back in.
            JsonObject o = Shop.first(Shop.call("add_order", "user_id", user.getId(), "prod_id", "1", "pmethod", "",
                    "papp", "1", "txnid", "T" + c[2], "currency", "inr", "igid", "p1"));
            JsonObject stored = Shop.row("orders", "id", o.get("id").getAsString());
            stored.addProperty("pstatus", c[0]);
            stored.addProperty("status", c[1]);
            // Both status-9 rows get an error text, but the details screen shows it as a payment
            // error only for the failed payment.
            stored.addProperty("err", c[1].equals("9") ? "Reason " + c[2] : "");
        }
        JsonArray mine = Shop.call("get_my_orders", "user_id", user.getId(), "currency", "inr").getAsJsonArray("data");
        for (var e : mine) {
            JsonObject o = e.getAsJsonObject();
            String step = o.get("txnid").getAsString().substring(1);
            Activity det = Host.launch(new Intent(Shop.ctx(), OrderDetailsAct.class).putExtra("order", o.toString()));
            View root = det.getWindow().getDecorView();
            for (int i = 0; i < cases.length; i++)
                assertEquals(step + " " + cases[i][2], cases[i][2].equals(step), shown(root, steps[i]));
            // A payment-app order shows its gateway and transaction
            assertEquals("UPI", Shop.text(root, R.id.txtGatewayName));
            assertEquals("T" + step, Shop.text(root, R.id.txtTxnId));
            assertEquals(step.equals("layoutOrderPayFailed") ? "Reason " + step : "", Shop.text(root, R.id.txtPayErr));
            assertEquals(step.equals("layoutOrderCancelled"), shown(root, R.id.layoutCancellationReason));
            // The invoice row shows only for a delivered order.
            assertEquals(step.equals("layoutOrderDelivered"), shown(root, R.id.layoutInvoice));
            // No gift code, attachment or free-text details: the product and the checkout rows still show
            assertTrue(shown(root, R.id.txtProdTitle) && shown(root, R.id.txtOrderAmnt) && shown(root, R.id.txtIgId));
            assertEquals("100 Diamonds", Shop.text(root, R.id.txtProdTitle));
            // Product 1's ₹85 price and the in-game id p1 show for every status.
            assertEquals("₹85", Shop.text(root, R.id.txtOrderAmnt));
            assertEquals("p1", Shop.text(root, R.id.txtIgId));
            assertFalse(shown(root, R.id.layoutGiftCode));
        }
        // All five seeded orders came back from get_my_orders.
        assertEquals(5, mine.size());
    }
}
