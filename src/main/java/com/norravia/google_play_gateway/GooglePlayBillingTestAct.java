/*
 * Test screen that walks one fixed in-app product through Google Play Billing. A button starts the
 * billing connection, a successful setup queries the product's details, and the details are bound
 * to the text views and the buy button, whose tap opens Play's purchase sheet. Purchase results
 * come back through the listener given to the BillingClient, and each resume also queries owned
 * purchases. Both paths hand purchased, unacknowledged items to consumePurchase, which consumes
 * them by token and logs the order on success. The single BillingClient built in onCreate is
 * shared by every one of these steps.
 */
package com.norravia.google_play_gateway;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.norravia.acts.databinding.ActGooglePlayBillingTestBinding;
import com.norravia.debug.Print;
import com.norravia.utils.Alerts;
import com.norravia.utils.Vars;

import java.util.List;

public class GooglePlayBillingTestAct extends AppCompatActivity {

    /**
     * Holds the activity itself and serves as the Context for logging, toasts, the snackbar and
     * the billing client builder.
     */
    private final Context ctx = this;
    /**
     * View binding assigned in onCreate, so it is null before then.
     */
    private ActGooglePlayBillingTestBinding b;

    /**
     * Built once in onCreate and reused for the connection, the details query, the purchase
     * launch, the purchases query and consumption.
     */
    private BillingClient billingClient;
    private PurchasesUpdatedListener purchasesUpdatedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActGooglePlayBillingTestBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        // Receives the result of every purchase flow launched by this client. Only an OK code with
        // a non-null list is processed, so cancellations and errors are dropped with just the log
        // line.
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                // Callback decide the purchase is completed or cancelled

                Print.d(ctx, "onPurchasesUpdated reached");

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Pending purchases, allowed by enablePendingPurchases, fail this check
                        // because their state is not PURCHASED. Only completed purchases not yet
                        // acknowledged reach consumption.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (!purchase.isAcknowledged()) {

                                String purchaseTime = String.valueOf(purchase.getPurchaseTime());
                                String orderId = purchase.getOrderId();
                                String purchaseToken = purchase.getPurchaseToken();

                                Print.d(ctx, "purchaseTime = " + purchaseTime);
                                Print.d(ctx, "orderId = " + orderId);
                                Print.d(ctx, "purchaseToken = " + purchaseToken);

                                consumePurchase(purchase);
                            }
                        }
                    }
                }
            }
        };

        // Init Billing Client Requirements
        billingClient = BillingClient.newBuilder(ctx)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();


        // No connection is made until this button is tapped. The details query and the buy button
        // setup both chain from the setup callback.
        b.btnGetProdDetails.setOnClickListener(v -> connectToPlayBilling());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so owned purchases
        // are re-checked each time the screen returns to the foreground.
        fetchPurchases();
    }

    /**----------Start Billing Client----------**/

    private void connectToPlayBilling() {
        // The connection is asynchronous. Only an OK setup result goes on to the details query,
        // and any other code, for example DEVELOPER_ERROR, stops here with just the log.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Print.d(ctx, "onBillingSetupFinished reached");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) { // BillingClient.BillingResponseCode.DEVELOPER_ERROR = 5
                    getProductDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Print.d(ctx, "onBillingServiceDisconnected reached");
                // A disconnect only shows a snackbar and does not reconnect, so the button has to
                // be tapped again.
                Alerts.snackBar(b.layoutParent, "Reached: onBillingServiceDisconnected()");
            }
        });
    }

    private void getProductDetails() {

        // Asks for exactly one INAPP product, identified by the fixed id.
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("test_prod_100")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                Print.d(ctx, "onProductDetailsResponse reached");
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // Only the first entry is used. An empty list, for example for an id unknown
                    // to Play, leaves the UI unchanged.
                    if (list.size() > 0) {
                        ProductDetails productDetails = list.get(0);

                        // bind to the ui
                        setProductDetails(productDetails);
                    }
                }
            }
        });
    }

    private void setProductDetails(ProductDetails productDetails) {
        String title = productDetails.getTitle();
        String desc = productDetails.getDescription();
        // The price comes from the one-time offer, which matches the INAPP type requested in the
        // query.
        String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();

        // If Vars.isValid rejects the three strings, a toast appears and the buy button gets no
        // click listener, so no purchase can be started.
        if (!Vars.isValid(title, desc, price)) {
            Alerts.toast(ctx, "All variables are not ready yet");
            return;
        }

        Print.d(ctx, "title = " + title);
        Print.d(ctx, "desc = " + desc);
        Print.d(ctx, "price = " + price);

        b.txtProdTitle.setText(title);
        b.txtProdDetails.setText(desc);
        b.btnBuy.setText(price);

        // The lambda captures this productDetails, so a later details response replaces the
        // product that the buy button purchases.
        b.btnBuy.setOnClickListener(v -> launchPurchaseFlow(productDetails));
    }

    /**
     * Wraps the details in a one-item params list. The launch result is not inspected, and the
     * outcome arrives later in purchasesUpdatedListener.
     */
    private void launchPurchaseFlow(ProductDetails productDetails) {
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

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        billingClient.launchBillingFlow(GooglePlayBillingTestAct.this, billingFlowParams);
    }

    private void fetchPurchases() {

        // Queries owned INAPP purchases. The loop runs only when the response code equals
        // ITEM_ALREADY_OWNED, so any other code, OK included, skips it.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {

                        Print.d(ctx, "onQueryPurchasesResponse reached");

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                            for (Purchase purchase : purchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    if (!purchase.isAcknowledged()) {
                                        consumePurchase(purchase);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Consumes by purchase token. Consuming a one-time product lets it be bought again.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

                Print.d(ctx, "onConsumeResponse reached");

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Alerts.toast(ctx, "Consumed!");

                    // These values are read from the captured purchase, not from the callback's
                    // purchaseToken parameter.
                    String purchaseTime = String.valueOf(purchase.getPurchaseTime());
                    String orderId = purchase.getOrderId();
                    String purchaseToken1 = purchase.getPurchaseToken();

                    Print.d(ctx, "purchaseTime = " + purchaseTime);
                    Print.d(ctx, "orderId = " + orderId);
                    Print.d(ctx, "purchaseToken = " + purchaseToken1);
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }
}
