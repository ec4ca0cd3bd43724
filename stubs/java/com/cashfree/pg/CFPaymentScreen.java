// Stand-in for the Cashfree payment screen (not served): takes no payment and returns the order as cancelled, unpaid.
package com.cashfree.pg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CFPaymentScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent()
                .putExtra("orderId", getIntent().getStringExtra("orderId"))
                .putExtra("orderAmount", getIntent().getStringExtra("orderAmount"))
                .putExtra("txStatus", "CANCELLED")
                .putExtra("txMsg", "No payment was made"));
        finish();
    }
}
