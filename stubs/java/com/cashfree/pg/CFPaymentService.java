// Stand-in for the Cashfree payment SDK (not served): a payment service that takes no payment and answers unpaid.
package com.cashfree.pg;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class CFPaymentService {
    /** Request code the payment screen's result comes back under. */
    public static final int REQ_CODE = 9919;

    private static final CFPaymentService INSTANCE = new CFPaymentService();

    private CFPaymentService() {
    }

    public static CFPaymentService getCFPaymentServiceInstance() {
        return INSTANCE;
    }

    /**
     * Opens the payment screen for the order in params; its result (txStatus CANCELLED) reaches
     * the activity's onActivityResult under REQ_CODE.
     */
    public void doPayment(Activity activity, Map<String, String> params, String token, String stage,
                          String color, String textColor, boolean hideOrderId) {
        activity.startActivityForResult(new Intent(activity, CFPaymentScreen.class)
                .putExtra("orderId", params.get("orderId"))
                .putExtra("orderAmount", params.get("orderAmount")), REQ_CODE);
    }
}
