package com.norravia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravia.acts.MainAct;
import com.norravia.acts.R;
import com.norravia.payments.AddDepoAct;
import com.norravia.payments.AddDepoByQrAct;
import com.norravia.payments.DepoDetailsAct;
import com.norravia.payments.WalletAct;
import com.norravia.start.Host;
import com.norravia.user.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private UserModel user;

    @Before
    public void serve() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        org.robolectric.Robolectric.setupContentProvider(MediaStore.class, android.provider.MediaStore.AUTHORITY);
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Host.serve(0);
        user = Shop.signIn("9000000101");
    }

    @After
    public void stop() {
        Host.server.stop();
    }

    private JsonObject serverUser() {
        for (var e : Host.server.db.getAsJsonArray("users"))
            if (e.getAsJsonObject().get("id").getAsString().equals(user.getId())) return e.getAsJsonObject();
        return null;
    }

    /** The signed-in user's start: SplashAct to MainAct, then MainAct's wallet button. */
    private Activity wallet() {
        Activity splash = Host.launch(Shop.ctx().getPackageManager().getLaunchIntentForPackage(Shop.ctx().getPackageName()));
        assertTrue(Host.await(() -> Host.nextStarted(splash) != null, 10000));
        Activity w = Host.launch(new Intent(Shop.ctx(), WalletAct.class));
        assertEquals(WalletAct.class, w.getClass());
        RecyclerView list = w.findViewById(R.id.listTrans);
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() > 0
                || w.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE, 10000));
        return w;
    }

    /** Waits for `from` to start a screen of the class (skipping outside apps it started) and opens it. */
    private Activity open(Activity from, Class<? extends Activity> cls) {
        Intent[] next = new Intent[1];
        assertTrue(Host.await(() -> {
            Intent i = Host.nextStarted(from);
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) next[0] = i;
            return next[0] != null;
        }, 10000));
        return Host.launch(next[0]);
    }

    /** The platform's media store, which Robolectric lacks: each inserted image is kept as a file. */
    public static class MediaStore extends android.content.ContentProvider {
        private int count;

        @Override public boolean onCreate() { return true; }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            android.net.Uri item = android.content.ContentUris.withAppendedId(uri, ++count);
            java.io.File file = new java.io.File(getContext().getCacheDir(), "media_" + count);
            var resolver = shadowOf(getContext().getContentResolver());
            resolver.registerOutputStreamSupplier(item, () -> { try { return new java.io.FileOutputStream(file); } catch (java.io.IOException e) { throw new IllegalStateException(e); } });
            resolver.registerInputStreamSupplier(item, () -> { try { return new java.io.FileInputStream(file); } catch (java.io.IOException e) { throw new IllegalStateException(e); } });
            return item;
        }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 1; }
        @Override public int delete(android.net.Uri uri, String where, String[] args) { return 1; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
    }

    private static void log(String s) {
        try { java.nio.file.Files.writeString(java.nio.file.Paths.get("/tmp/w7dbg.txt"), s + "\n", java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND); } catch (Exception e) { }
    }

    @Test
    public void explore() throws Exception {
        serverUser().addProperty("inr_bal", "250");
        Activity w = wallet();
        w.findViewById(R.id.btnAddBal).performClick();
        Dialog d = Host.dialog();
        d.findViewById(R.id.btnGatewayCustom).performClick();
        Dialog amount = Host.dialog();
        ((TextView) amount.findViewById(R.id.fieldAmount)).setText("100");
        amount.findViewById(R.id.btnSubmit).performClick();
        Host.dialog().findViewById(R.id.btnUpiPayment).performClick();
        var upiReq = shadowOf(w).getNextStartedActivityForResult();
        Activity add = Host.launch(upiReq.intent);
        PackageInfo gpay = new PackageInfo();
        gpay.packageName = "com.google.android.apps.nbu.paisa.user";
        shadowOf(Shop.ctx().getPackageManager()).installPackage(gpay);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(Shop.ctx().getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Shop.ctx().getPackageManager()).addIntentFilterForActivity(chooser, chooserFilter);
        androidx.fragment.app.DialogFragment[] sheet = new androidx.fragment.app.DialogFragment[1];
        assertTrue(Host.await(() -> (sheet[0] = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("Select an app to pay")) != null, 10000));
        Host.await(() -> false, 300);
        log("SHEET " + sheet[0].isAdded() + " " + sheet[0].getDialog().isShowing());
        sheet[0].requireView().findViewById(R.id.btnGPay).performClick();
        Host.await(() -> shadowOf(add).peekNextStartedActivityForResult() != null, 5000);
        var pay = shadowOf(add).getNextStartedActivityForResult();
        for (String m : new String[]{"Payment cancelled!", "App not installed, please install the app first!", "No UPI Payment App found!", "Payment failed"})
            log("TOAST " + m + " " + ShadowToast.showedToast(m));
        log("PAY " + pay.intent + " " + pay.intent.getParcelableExtra(Intent.EXTRA_INTENT));
        shadowOf(add).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=UPI123&responseCode=00&Status=SUCCESS&txnRef=abc"));
        Activity det = open(add, DepoDetailsAct.class);
        log("DET " + det + " add result " + shadowOf(add).getResultCode() + " " + shadowOf(add).getResultIntent());
        Host.await(() -> det.findViewById(R.id.layoutProgress).getVisibility() != View.VISIBLE, 10000);
        log("STATUS " + ((TextView) det.findViewById(R.id.txtStatus)).getText() + " " + ((TextView) det.findViewById(R.id.txtReqId)).getText()
                + " inv " + det.findViewById(R.id.layoutInvoice).getVisibility());
        log("USER " + serverUser());
        det.findViewById(R.id.layoutInvoice).performClick();
        log("INV " + Host.nextStarted(det));

        // pay apps
        w.findViewById(R.id.btnAddBal).performClick();
        Host.dialog().findViewById(R.id.btnGatewayPayApps).performClick();
        Activity apps = Host.launch(shadowOf(w).getNextStartedActivityForResult().intent);
        RecyclerView list = apps.findViewById(R.id.listPMethods);
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() > 0, 10000));
        list.measure(0, 0); list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.layoutParent).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apps.findViewById(R.id.btnAttachImg).performClick();
        var pick = shadowOf(apps).getNextStartedActivityForResult();
        log("PICK " + pick);
        java.io.File png = new java.io.File(Shop.ctx().getCacheDir(), "shot.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff1e88e5);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(apps).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        log("ATT " + ((TextView) apps.findViewById(R.id.txtAttachImg)).getText() + " " + apps.findViewById(R.id.layoutImgAttached).getVisibility());
        ((TextView) apps.findViewById(R.id.fieldTxnId)).setText("T123");
        ((TextView) apps.findViewById(R.id.fieldAmount)).setText("150");
        try { apps.findViewById(R.id.btnSubmit).performClick(); } finally {
            for (var l : org.robolectric.shadows.ShadowLog.getLogs()) if (l.type >= 5) log("LOG " + l.tag + " " + l.msg + " " + (l.throwable == null ? "" : android.util.Log.getStackTraceString(l.throwable)));
        }
        Host.await(apps::isFinishing, 10000);
        log("NOTIF " + shadowOf((android.app.NotificationManager) Shop.ctx().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        log("APPS " + apps.isFinishing() + " " + ShadowToast.getTextOfLatestToast());
        JsonObject t = null;
        for (var e : Host.server.db.getAsJsonArray("trans")) t = e.getAsJsonObject();
        log("TRAN " + t);
        log("IMG " + Host.server.url() + " " + t.get("ptxnimg"));
    }
}
