/*
 * Buys the one INAPP product whose id arrives in the launching Intent, and returns the consumed
 * purchase's details as the activity result. onCreate reads the id and builds the BillingClient,
 * then connectToPlayBilling chains setup, the product-details query and launchBillingFlow.
 * Completion is detected in two ways: the PurchasesUpdatedListener, and a main-looper poll that
 * re-queries owned purchases every 5 seconds. Both route to consumePurchase, whose two flags stop
 * a purchase from being consumed twice. On success the result Intent carries a PlayPaymentResult
 * as JSON under KEY_RESULT_DATA, and failures go through showErrNClose, which sets a cancelled
 * result.
 */
package com.norravia.google_play_gateway;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.norravia.acts.databinding.ActGooglePlayGatewayBinding;
import com.norravia.debug.Print;
import com.norravia.google_play_gateway.models.PlayPaymentResult;
import com.norravia.google_play_gateway.utils.Const;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;

public class GooglePlayGatewayAct extends AppCompatActivity {

    /**
     * Intent extra under which callers pass the product id. onCreate stops early if the id is
     * missing or rejected by Vars.isValid.
     */
    public static final String KEY_GOOGLE_PLAY_PROD_ID = "KEY_GOOGLE_PLAY_PROD_ID";
    /**
     * Extra key of the result Intent. Its value is the Gson JSON of a PlayPaymentResult with the
     * order id, token, time and currency code.
     */
    public static final String KEY_RESULT_DATA = "KEY_RESULT_DATA";

    private final Context ctx = this;
    private ActGooglePlayGatewayBinding b;
    private String googlePlayProdId;
    private BillingClient billingClient;
    /**
     * Filled from the one-time offer in getProductDetailsPart2 and copied into the result. It
     * stays empty until the product details arrive.
     */
    private String priceCurrencyCode = "";
    /**
     * Runs the polling runnable on the main thread. The runnable reposts itself, so once started
     * it repeats every 5 seconds.
     */
    private final Handler purchaseVerificationHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only after a consume returns OK. Any later consumePurchase call then just shows a toast.
     */
    private boolean isAlreadyConsumed;
    /**
     * Set as soon as a consume request is sent. A second call while it is set closes the activity
     * instead of consuming.
     */
    private boolean isAnyConsumptionAlreadyInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActGooglePlayGatewayBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        showProgressView(true);

        // Receive google play product id from intent
        googlePlayProdId = getIntent().getStringExtra(KEY_GOOGLE_PLAY_PROD_ID);
        // Returns before the billing client is built, so no connection is ever attempted without a
        // product id.
        if (!Vars.isValid(googlePlayProdId)) {
            showErrNClose("No product id found!");
            return;
        }
        Print.d(ctx, "googlePlayProdId = " + googlePlayProdId, "onCreate");

        // Any non-OK code or a null list, for example a user cancellation, ends in a failure
        // result. An OK result with an empty list does nothing here.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            // Callback decide the purchase is completed or cancelled

            Print.d(ctx, "onPurchasesUpdated reached");

            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

                // Only the first purchase is examined, because the flow launches a single product.
                if (purchases.size() > 0) {
                    Purchase purchase = purchases.get(0);

                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged()) {

                            String purchaseTime = String.valueOf(purchase.getPurchaseTime());
                            String orderId = purchase.getOrderId();
                            String purchaseToken = purchase.getPurchaseToken();

                            Print.d(ctx, "purchaseTime = " + purchaseTime + ", " +
                                    "orderId = " + orderId + ", " +
                                    "purchaseToken = " + purchaseToken, "onCreate");

                            consumePurchase(purchase);
                        }
                    }
                }
            } else {
                showErrNClose("Payment failed!");
            }
        };

        // Init Billing Client Requirements
        billingClient = BillingClient.newBuilder(ctx)
                .setListener(purchasesUpdatedListener) // Its callback decide the purchase is completed or cancelled
                .enablePendingPurchases()
                .build();

        // Connect with google play and fetch product details and then launch payment page (google play)
        connectToPlayBilling();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setPurchaseVerificationStuffs() {
        Runnable checkPurchaseRunnable = new Runnable() {
            @Override
            public void run() {
                fetchPurchases();

                // The first run happens immediately through post, and each run schedules the next,
                // for example at 0 s, 5 s, 10 s and so on.
                int delayMillis = 5000;
                purchaseVerificationHandler.postDelayed(this, delayMillis);
            }
        };

        purchaseVerificationHandler.post(checkPurchaseRunnable);
    }

    /**--------------------Start Google Play Billing Client------------------**/

    private void connectToPlayBilling() {

        // This static flag in Const is shared by every instance. While it is true, a new gateway
        // closes with an error instead of connecting.
        if (Const.IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING) {
            showErrNClose("One payment request already in progress!");
            return;
        }
        Const.IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING = true;

        if (!Network.isConnected(ctx)) {
            showErrNClose("No internet!");
            return;
        }

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Print.d(ctx, "onBillingSetupFinished \ufe0freached");
                // A non-OK setup result stops here with only the log, and nothing is shown to the
                // user.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) { // BillingClient.BillingResponseCode.DEVELOPER_ERROR = 5
                    getProductDetailsPart1();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Print.d(ctx, "onBillingServiceDisconnected reached");
                // Reconnection goes back through connectToPlayBilling, including its in-progress
                // guard and network check.
                connectToPlayBilling();
            }
        });
    }

    // First it will fetch google product details and show google payment page (google play)
    private void getProductDetailsPart1() {

        if (!Network.isConnected(ctx)) {
            showErrNClose("No internet!");
            return;
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(googlePlayProdId)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, list) -> {
            // Step - 1: Fetch product details from google play store and launch payment page to user

            Print.d(ctx, "onProductDetailsResponse reached");
            // Both an OK code and a non-empty list are needed. Otherwise the activity closes
            // through ActUtils.close, without the cancelled result that showErrNClose would set.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list.size() > 0) {
                ProductDetails productDetails = list.get(0);

                getProductDetailsPart2(productDetails); // bind to the memory, not ui
            } else {
                Alerts.toast(ctx, "No product found");
                ActUtils.close(ctx);
            }
        });
    }

    private void getProductDetailsPart2(ProductDetails productDetails) {
        String title = productDetails.getTitle();
        String desc = productDetails.getDescription();
        // Title, description and price are only logged. The currency code is the only value kept
        // for the result.
        String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
        priceCurrencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
        Print.d(ctx, "title = " + title + ", " + "desc = " + desc + ", " +
                "price = " + price + ", priceCurrencyCode = " + priceCurrencyCode);

        launchPurchaseFlow(productDetails); // Launch payment page (google play)
    }

    // Second Step: Launch google payment page to user
    private void launchPurchaseFlow(ProductDetails productDetails) {

        // The progress view is hidden before Play's purchase sheet appears.
        showProgressView(false);

        if (!Network.isConnected(ctx)) {
            showErrNClose("No internet!");
            return;
        }

        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                .setProductDetails(productDetails)
                                // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                // for a list of offers that are available to the user
                                .setOfferToken("")
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        billingClient.launchBillingFlow(GooglePlayGatewayAct.this, billingFlowParams);
        // Polling starts right after the launch, whether or not the launch succeeded, and owned
        // purchases are re-queried while the sheet is open.
        setPurchaseVerificationStuffs(); // in case on purchase listener not works
    }

    // Step - 3:
    // this will consume after the product purchase done
    private void consumePurchase(Purchase purchase) {

        if (!Network.isConnected(ctx)) {
            showErrNClose("No internet!");
            return;
        }

        // Both the listener and the poll can find the same purchase, and this flag turns the later
        // call into a toast.
        if (isAlreadyConsumed) {
            Print.e(ctx, "Order already consumed", "consumePurchase");
            Alerts.toast(ctx, "Order already consumed!");
            return;
        }

        if (isAnyConsumptionAlreadyInProgress) {
            Print.e(ctx, "Already an order consumption in process", "consumePurchase");
            close();
            return;
        }

        // The flag is set before the asynchronous call, so a poll that runs before the response
        // arrives takes the in-progress branch.
        isAnyConsumptionAlreadyInProgress = true;

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            Print.d(ctx, "onConsumeResponse reached");
            int responseCode = billingResult.getResponseCode();
            Print.d(ctx, "responseCode = " + responseCode);

            if (responseCode == BillingClient.BillingResponseCode.OK) {
                Print.d(ctx, "Purchased consumed successfully");

                isAlreadyConsumed = true;

                // The order details come from the captured purchase, not from the callback's
                // token.
                String playOrderId = purchase.getOrderId();
                String playPurToken = purchase.getPurchaseToken();
                String playOrderTime = String.valueOf(purchase.getPurchaseTime());

                Print.d(ctx, "playOrderId = " + playOrderId + ", " +
                        "playPurToken = " + playPurToken + ", " +
                        "playOrderTime = " + playOrderTime);

                PlayPaymentResult playPaymentResult = new PlayPaymentResult();
                playPaymentResult.setOrderId(playOrderId);
                playPaymentResult.setPurchaseToken(playPurToken);
                playPaymentResult.setOrderTime(playOrderTime);
                playPaymentResult.setCurrencyCode(priceCurrencyCode);
                // The result is returned with RESULT_OK. The currency code is empty if the product
                // details were never received.
                ActUtils.setResult(ctx, new Intent().putExtra(KEY_RESULT_DATA, new Gson().toJson(playPaymentResult)), RESULT_OK);

            } else {
                Print.e(ctx, "Purchased consumed failed");
                // Any non-OK consume code turns the whole payment into a cancelled result with a
                // toast.
                showErrNClose("Payment failed!");
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    // Step - 2: fetch purchase == purchase_already_done == purchase success
    private void fetchPurchases() {

        if (!Network.isConnected(ctx)) {
            showErrNClose("No internet!");
            return;
        }

        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (billingResult, purchases) -> {

                    Print.d(ctx, "onQueryPurchasesResponse reached");

                    // The loop runs only when the response code equals ITEM_ALREADY_OWNED. Every
                    // other code, OK included, skips it.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) { // == google play purchase success
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                if (!purchase.isAcknowledged()) {

                                    // Only the first product id of each purchase is compared,
                                    // ignoring case, so owned purchases of other products are left
                                    // alone.
                                    if (purchase.getProducts().get(0).equalsIgnoreCase(googlePlayProdId)) {
                                        String purchaseTime = String.valueOf(purchase.getPurchaseTime());
                                        String orderId = purchase.getOrderId();
                                        String purchaseToken = purchase.getPurchaseToken();

                                        Print.d(ctx, "purchaseTime = " + purchaseTime + ", " +
                                                "orderId = " + orderId + ", " +
                                                "purchaseToken = " + purchaseToken, "fetchPurchases");

                                        consumePurchase(purchase);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back navigation closes through close() and sets no result here.
        close();
    }

    /**
     * The toast is skipped when Vars.isValid rejects the message, but the cancelled result is
     * always set.
     */
    private void showErrNClose(String msg) {
        if (Vars.isValid(msg)) {
            Alerts.toast(ctx, msg);
        }
        ActUtils.setResultCancelled(ctx);
    }

    private void showProgressView(boolean shouldShow) {
    }

    private void close() {
        ActUtils.close(ctx);
    }
}
