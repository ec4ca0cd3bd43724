/*
 * Robolectric tests of the gem wallet, buying gem packs through the Play billing gateway screen,
 * and moving gems into currency wallets, each checked against the server's JSON tables in
 * Host.server.db. Each test signs in a new user in start, so balances begin at zero and the
 * coin_trans rows belong to that user. The helpers chain wallet, gem packs and gateway: buyFirst
 * records the intents it saw, and tests replay results into the calling screens by hand with
 * receiveResult. Server rows are also seeded or changed directly before a screen loads, so the app
 * shows those values.
 */
package com.norravia;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norravia.acts.R;
import com.norravia.coins.acts.CoinProdsAct;
import com.norravia.coins.acts.CoinsWalletAct;
import com.norravia.coins.acts.TransferCoinsAct;
import com.norravia.google_play_gateway.GooglePlayBillingTestAct;
import com.norravia.google_play_gateway.GooglePlayGatewayAct;
import com.norravia.google_play_gateway.models.PlayPaymentResult;
import com.norravia.start.Host;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest extends Served {
    /**
     * Id of the user signed in by start; stored and coinTrans filter server rows by it.
     */
    private String uid;
    /**
     * Set only by buyFirst, so tests that read these fields must call it first.
     */
    private Activity prods;
    /**
     * openProds is the intent the wallet started for the gem packs screen, and openPay the one
     * that screen started for the gateway; receiveResult needs them to match the request.
     */
    private Intent openProds, openPay;

    @Before
    public void start() throws Exception {
        // The returned user model is kept only for its id.
        uid = Shop.signIn("9000000081").getId();
        // The launcher's SplashAct keeps the server's address and opens MainAct.
        Shop.next(Host.launcher(), 10000);
    }

    /**
     * The server's users row for this user; tests change its properties directly and the app then
     * sees those values, as with the 150 gems seeded in transferMovesCoinsToWallet.
     */
    private JsonObject stored() {
        return Shop.row("users", "id", uid);
    }

    /**
     * Counts the coin_trans rows whose uid matches this user, so rows from other users are
     * ignored; gives 0 when the table has none.
     */
    private int coinTrans() {
        int n = 0;
        for (var c : Host.server.db.getAsJsonArray("coin_trans"))
            if (c.getAsJsonObject().get("uid").getAsString().equals(uid)) n++;
        return n;
    }

    /**
     * The item view at position pos of the screen's listItems list; position 0 is the newest entry
     * in the wallet history.
     */
    private static View row(Activity a, int pos) {
        return Shop.item(a.findViewById(R.id.listItems), pos);
    }

    /**
     * Launches the wallet and waits up to the 10000 limit until the balance text is non-empty,
     * which means the server's balance has been shown.
     */
    private static Activity openWallet() {
        Activity wallet = Host.launch(new Intent(Shop.ctx(), CoinsWalletAct.class));
        assertTrue(Host.await(() -> Shop.text(wallet, R.id.txtBal).length() > 0, 10000));
        return wallet;
    }

    /** Buy Gems on the wallet, then Buy on the first gem pack: the gateway is asked for that pack. */
    private void buyFirst(Activity wallet) {
        wallet.findViewById(R.id.btnPurchaseCoins).performClick();
        // The started intent is checked to be the gem packs screen before it is launched.
        openProds = Host.nextStarted(wallet);
        assertEquals(CoinProdsAct.class.getName(), openProds.getComponent().getClassName());
        prods = Host.launch(openProds);
        row(prods, 0).findViewById(R.id.btnBuy).performClick();
        openPay = Host.nextStarted(prods);
        assertEquals(GooglePlayGatewayAct.class.getName(), openPay.getComponent().getClassName());
        // The gateway gets the Play product id of the first pack in the list.
        assertEquals("gems_100", openPay.getStringExtra(GooglePlayGatewayAct.KEY_GOOGLE_PLAY_PROD_ID));
    }

    /**
     * Builds the intent a finished Play payment returns: the PlayPaymentResult as JSON under
     * KEY_RESULT_DATA. Only the order id and token vary; an empty token makes a failed payment.
     */
    private static Intent paid(String orderId, String token) {
        PlayPaymentResult result = new PlayPaymentResult(orderId, token, "1717200000", "INR");
        return new Intent().putExtra(GooglePlayGatewayAct.KEY_RESULT_DATA, new Gson().toJson(result));
    }

    /**
     * Waits until the toolbar title equals the gem count that User.coins keeps locally, which
     * shows the screen has loaded the balance.
     */
    private static Activity transferScreen() {
        Activity t = Host.launch(new Intent(Shop.ctx(), TransferCoinsAct.class));
        assertTrue(Host.await(() -> Shop.text(t, R.id.txtToolbarTitle).equals(User.coins(Shop.ctx())), 10000));
        return t;
    }

    @Test
    public void walletShowsCoinsAndHistory() throws Exception {
        // Seeds 100 gems bought and then 20 moved out, so the wallet must show 100 − 20 = 80.
        Shop.call("purchase_coins", "user_id", uid, "coins", "100", "gp_order_id", "GPA.seed", "gp_pur_token", "t",
                "gp_order_time", "1717200000", "gp_curr_code", "INR");
        Shop.call("transfer_coins", "user_id", uid, "amnt", "20", "curr", "inr");

        Activity wallet = openWallet();
        assertEquals("80", Shop.text(wallet, R.id.txtBal));
        // Newest first: row 0 is the 20-gem withdrawal shown as a debit, and row 1 the earlier
        // purchase shown as a credit.
        View newest = row(wallet, 0), older = row(wallet, 1);
        assertEquals("Withdrew to INR wallet", Shop.text(newest, R.id.txtType));
        assertEquals("20", Shop.text(newest, R.id.txtAmnt));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.txtDebit).getVisibility());
        assertEquals("You have purchased these gems", Shop.text(older, R.id.txtType));
        assertEquals(View.VISIBLE, older.findViewById(R.id.txtCredit).getVisibility());
    }

    @Test
    public void emptyHistoryShowsNoData() {
        Activity wallet = openWallet();
        assertEquals("0", Shop.text(wallet, R.id.txtBal));
        // The no-data layout appears only after the empty history has loaded, so it is waited for.
        assertTrue(Host.await(() -> wallet.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void buyingWithoutPlayStoreEndsUnpaid() {
        buyFirst(openWallet());
        Activity gateway = Host.launch(openPay);
        // Billing reports no service: no Play purchase screen opens and nothing is paid.
        assertNull(Host.nextStarted(gateway));
        // Backing out of the gateway finishes it with RESULT_CANCELED and no result data.
        gateway.onBackPressed();
        assertTrue(gateway.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());

        // Relaying that cancel leaves the gem packs screen open, with no gems added and no
        // coin_trans row.
        shadowOf(prods).receiveResult(openPay, Activity.RESULT_CANCELED, shadowOf(gateway).getResultIntent());
        assertFalse(prods.isFinishing());
        assertEquals("0", stored().get("coins").getAsString());
        assertEquals(0, coinTrans());
    }

    @Test
    public void paidResultAddsCoins() {
        Activity wallet = openWallet();
        buyFirst(wallet);
        // Only this test hands the gem packs screen a paid Play result.
        shadowOf(prods).receiveResult(openPay, Activity.RESULT_OK, paid("GPA.3301-2210", "token-1"));
        // The gem packs screen finishes with RESULT_OK only after the purchase is recorded, so it
        // is waited for.
        assertTrue(Host.await(prods::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(prods).getResultCode());
        // The gems_100 pack adds 100 gems to a zero balance.
        assertEquals("100", stored().get("coins").getAsString());
        // The first coin_trans row is this purchase, carrying the Play order id from the result.
        JsonObject tran = Host.server.db.getAsJsonArray("coin_trans").get(0).getAsJsonObject();
        assertEquals("GPA.3301-2210", tran.get("gp_order_id").getAsString());
        List<Notification> sent = shadowOf((NotificationManager) Shop.ctx().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("Gems Purchase Successful.", sent.get(0).extras.getString(Notification.EXTRA_TITLE));

        // Returning the pack screen's OK result to the wallet makes it reload, so the balance
        // becomes 100 and the purchase is the newest row.
        shadowOf(wallet).receiveResult(openProds, Activity.RESULT_OK, shadowOf(prods).getResultIntent());
        assertTrue(Host.await(() -> Shop.text(wallet, R.id.txtBal).equals("100"), 10000));
        assertEquals("You have purchased these gems", Shop.text(row(wallet, 0), R.id.txtType));
    }

    @Test
    public void paidResultWithoutTokenFails() {
        buyFirst(openWallet());
        // A result with an empty purchase token still finishes the screen, but it shows the
        // failure toast and records no coin_trans row.
        shadowOf(prods).receiveResult(openPay, Activity.RESULT_OK, paid("GPA.3301-2211", ""));
        assertTrue(prods.isFinishing());
        assertEquals("Payment failed!", Shop.toast());
        assertEquals(0, coinTrans());
    }

    @Test
    public void packPricesFollowRegion() {
        // With the default region the first pack costs ₹79.
        assertEquals("₹79", Shop.text(row(Host.launch(new Intent(Shop.ctx(), CoinProdsAct.class)), 0), R.id.txtPrice));
        // Each pair is a region value and the price the first pack then shows: region "2" gives
        // ৳99 and region "0" gives $0.99.
        for (String[] region : new String[][]{{"2", "৳99"}, {"0", "$0.99"}}) {
            UserModel user = User.get(Shop.ctx());
            user.setRegion(region[0]);
            // The changed region is saved to the local user before the pack screen is launched
            // again, so the new screen reads it.
            User.set(Shop.ctx(), user);
            assertEquals(region[1], Shop.text(row(Host.launch(new Intent(Shop.ctx(), CoinProdsAct.class)), 0), R.id.txtPrice));
        }
    }

    @Test
    public void transferMovesCoinsToWallet() throws Exception {
        // Seeded on the server row before the app loads, so the transfer screen starts at 150
        // gems.
        stored().addProperty("coins", "150");
        Shop.keepAppData();
        Activity wallet = openWallet();
        wallet.findViewById(R.id.btnTransfer).performClick();
        Activity t = Shop.follow(wallet, TransferCoinsAct.class, 5000);
        assertTrue(Host.await(() -> Shop.text(t, R.id.txtToolbarTitle).equals("150"), 10000));

        ((TextView) t.findViewById(R.id.fieldAmntInr)).setText("50");
        // INR converts one to one: 50 gems give ₹50.
        assertEquals("You will get ₹50 INR", Shop.text(t, R.id.txtConvertedInr));
        t.findViewById(R.id.btnTransferInr).performClick();
        Dialog confirm = Host.dialog();
        assertEquals("50 Gems", ((TextView) confirm.findViewById(R.id.txtCoinAmnt)).getText().toString());
        assertEquals("₹50 INR", ((TextView) confirm.findViewById(R.id.txtWalAmnt)).getText().toString());
        // Confirming sends the transfer; nothing changes on the server before this click.
        confirm.findViewById(R.id.btnPos).performClick();

        // The title drops to 150 − 50 = 100, the server adds 50 to inr_bal, and the amount field
        // is cleared.
        assertTrue(Host.await(() -> Shop.text(t, R.id.txtToolbarTitle).equals("100"), 10000));
        assertEquals("100", stored().get("coins").getAsString());
        assertEquals("50", stored().get("inr_bal").getAsString());
        assertEquals(View.VISIBLE, t.findViewById(R.id.txtInrSuccess).getVisibility());
        assertEquals("", Shop.text(t, R.id.fieldAmntInr));
    }

    @Test
    public void transferRulesAndRates() throws Exception {
        stored().addProperty("coins", "150");
        Shop.keepAppData();
        Activity t = transferScreen();

        TextView bdt = t.findViewById(R.id.fieldAmntBdt), usdt = t.findViewById(R.id.fieldAmntUsdt);
        bdt.setText("20");
        // BDT pays 1.2 per gem: 20 × 1.2 = ৳24.
        assertEquals("You will get ৳24 BDT", Shop.text(t, R.id.txtConvertedBdt));
        usdt.setText("120");
        // USDT pays 0.01 per gem: 120 × 0.01 = ₮1.2.
        assertEquals("You will get ₮1.2 USDT", Shop.text(t, R.id.txtConvertedUsdt));

        usdt.setText("50");
        t.findViewById(R.id.btnTransferUsdt).performClick();
        // 50 is below the 100-gem minimum for a transfer, so the field shows an error.
        assertEquals("Minimum 100 gems required", String.valueOf(usdt.getError()));
        bdt.setText("200");
        t.findViewById(R.id.btnTransferBdt).performClick();
        // 200 is more than the 150 held, so the error is about balance.
        assertEquals("Insufficient gems", String.valueOf(bdt.getError()));
        // With the INR field empty, the click sets no error and opens no confirm dialog.
        t.findViewById(R.id.btnTransferInr).performClick();
        assertNull(((TextView) t.findViewById(R.id.fieldAmntInr)).getError());
        assertNull(Host.dialog());
        // None of the refused transfers reached the server.
        assertEquals("150", stored().get("coins").getAsString());
    }

    @Test
    public void billingTestScreenOpensOnItsIntent() {
        Activity test = Host.launch(new Intent(Shop.ctx(), GooglePlayBillingTestAct.class));
        // Asking for product details leaves the screen open with an empty title and its Buy label
        // unchanged.
        test.findViewById(R.id.btnGetProdDetails).performClick();
        assertFalse(test.isFinishing());
        assertEquals("", Shop.text(test, R.id.txtProdTitle));
        assertEquals("Buy", Shop.text(test, R.id.btnBuy));
    }
}
