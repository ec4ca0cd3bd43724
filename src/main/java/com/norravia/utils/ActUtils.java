/*
 * Starts and finishes activities with Anims fade transitions, and sets activity results before
 * finishing. Several helpers cast the Context to Activity, so they need the current activity
 * rather than an application context. The isClose overloads either finish the caller through
 * close, which fades out, or leave it open with a fade-in. openMainActivity picks its target
 * screen from extras on the caller's own intent.
 */
package com.norravia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.norravia.acts.MainAct;
import com.norravia.acts.NotificationsAct;
import com.norravia.acts.initials.LoginAct;
import com.norravia.payments.WalletAct;
import com.norravia.prods.GetProdDetailsAct;

public class ActUtils {
    /**
     * The fade-in runs right after startActivity, and the caller stays on the back stack.
     */
    public static void open(Context context, Class<?> clss) {
        context.startActivity(new Intent(context, clss));
        Anims.fadeIn(context);
    }

    /**
     * With isClose true, the caller is finished through close, which plays the fade-out instead of
     * the fade-in.
     */
    public static void open(Context context, Class<?> clss, boolean isClose) {
        context.startActivity(new Intent(context, clss));
        if (isClose)
            close(context);
        else
            Anims.fadeIn(context);
    }

    public static void open(Context context, Intent intent) {
        context.startActivity(intent);
        Anims.fadeIn(context);
    }

    /**
     * Requires an Activity context; the cast throws ClassCastException for any other Context.
     */
    public static void close(Context context) {
        ((Activity) context).finish();
        Anims.fadeOut(context);
    }

    /**
     * The toast is shown first, while the activity context is still live.
     */
    public static void close(Context context, String message) {
        Alerts.toast(context, message);
        ((Activity) context).finish();
        Anims.fadeOut(context);
    }

    /**
     * Launches through the two-argument open, then finishes the caller when isClose is true.
     */
    public static void open(Context context, Intent intent, boolean isClose) {
        open(context, intent);
        if (isClose) close(context);
        else Anims.fadeIn(context);

    }

    /**
     * ACTION_DIAL only fills the dialer with the number, e.g. "tel:12345"; no call is placed and
     * no fade is played.
     */
    public static void openDialer(Context context, String phone) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        context.startActivity(dialIntent);
    }

    /**
     * This open MainAct by default unless there is an extra like view_notifications, view_wallet
     *
     * @param context generally current activity
     */
    public static void openMainActivity(Context context) {
        // Extras are checked in this order and the first one present wins, so an intent carrying
        // both view_wallet and view_notifications opens NotificationsAct.
        Intent intent = new Intent(context, MainAct.class);
        if (((Activity) context).getIntent().hasExtra("view_notifications"))
            intent = new Intent(context, NotificationsAct.class);
        else if (((Activity) context).getIntent().hasExtra("view_wallet"))
            intent = new Intent(context, WalletAct.class);
        else if (((Activity) context).getIntent().hasExtra("view_my_orders"))
            intent = new Intent(context, MainAct.class)
                    .putExtra("view_my_orders", "yes");
        else if (((Activity) context).getIntent().hasExtra("view_product_details")) {
            // The product id is passed on unchanged from the "id" extra, and a missing extra gives
            // null.
            String id = ((Activity) context).getIntent().getStringExtra("id");
            intent = new Intent(context, GetProdDetailsAct.class)
                    .putExtra("id", id);
        }
        // NEW_TASK with CLEAR_TASK empties the existing back stack so the chosen screen becomes
        // the task root; open(..., true) then also finishes the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        open(context, intent, true);
    }

    /**
     * Opens LoginAct in a new, cleared task and closes the current activity
     *
     * @param context generally current activity
     */
    public static void openLoginActivity(Context context) {
        open(context, new Intent(context, LoginAct.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
    }

    public static void openLink(Context context, String link) {
        open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * The result reaches the callback registered with launcher, not this method; mContext is
     * needed only for the fade.
     */
    public static void openActivityForResult(Context mContext, ActivityResultLauncher<Intent> launcher, Intent intent) {
        launcher.launch(intent);
        Anims.fadeIn(mContext);
    }

    /**
     * setResult must run before finish so the result reaches the launching activity; these
     * overloads then close the caller.
     */
    public static void setResultOk(Context context) {
        ((Activity) context).setResult(Activity.RESULT_OK, new Intent());
        close(context);
    }

    public static void setResultOk(Context context, Intent data) {
        ((Activity) context).setResult(Activity.RESULT_OK, data);
        close(context);
    }

    public static void setResult(Context context, int resultCode, Intent data) {
        ((Activity) context).setResult(resultCode, data);
        close(context);
    }

    /**
     * Without data, the receiver gets a null Intent, unlike setResultOk, which sends an empty one.
     */
    public static void setResult(Context context, int resultCode) {
        ((Activity) context).setResult(resultCode);
        close(context);
    }

    public static void setResult(Context context, Intent data, int resultCode) {
        ((Activity) context).setResult(resultCode, data);
        close(context);
    }

    /**
     * With isClose false, the result is stored but the activity stays open, and it is delivered
     * whenever the activity later finishes.
     */
    public static void setResult(Context context, Intent data, int resultCode, boolean isClose) {
        ((Activity) context).setResult(resultCode, data);
        if (isClose)
            close(context);
    }

    public static void setResultCancelled(Context context) {
        ((Activity) context).setResult(Activity.RESULT_CANCELED, new Intent());
        close(context);
    }

    public static void setResultCancelled(Context context, boolean isClose) {
        ((Activity) context).setResult(Activity.RESULT_CANCELED, new Intent());
        if (isClose)
            close(context);
    }
}
