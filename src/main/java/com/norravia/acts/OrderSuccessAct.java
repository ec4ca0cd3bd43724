/*
 * Shows a confirmation layout with two ways out. Back calls openMainActivity, and the button
 * replaces the task with a fresh MainAct that carries "view_my_orders" set to "yes".
 */
package com.norravia.acts;

import static com.norravia.utils.ActUtils.open;
import static com.norravia.utils.ActUtils.openMainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class OrderSuccessAct extends AppCompatActivity {
  private final Context ctx = this;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_order_success);

    // The enabled callback takes over back, so the default behaviour of finishing this screen does
    // not run.
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        openMainActivity(ctx);
      }
    };
    getOnBackPressedDispatcher().addCallback(this, callback);

    findViewById(R.id.btnSubmit).setOnClickListener(v -> open(ctx,
        new Intent(ctx, MainAct.class)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("view_my_orders", "yes"), true));
  }
}
