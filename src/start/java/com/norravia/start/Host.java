// The start's host side: runs the shop server stand-in, points the Firestore stand-in's document at
// it, and walks the app's screens under Robolectric as the platform would start them.
package com.norravia.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.norravia.security.FirebaseAuth;
import com.norravia.security.key.PreWbKey;
import com.norravia.security.key.WbKey;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

public final class Host {
    public static ShopServer server;

    /** Starts the server on the port (0: a free one) and writes the document store that names it. */
    public static ShopServer serve(int port) throws IOException {
        device();
        server = ShopServer.start(port);
        document(server.url());
        return server;
    }

    /** What a device gives the app that Robolectric does not by itself. */
    static void device() throws IOException {
        // The platform creates the providers the manifest names (Picasso's, the Facebook SDK's start); Robolectric only on demand
        Context ctx = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo p : ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PROVIDERS).providers)
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IOException(e);
        }
        // A user who allowed notifications: MainAct asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Retrofit answers on the main thread where java.vm.name says Dalvik, as on a device
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The Firestore stand-in's store: its document holds the server's address as Api.baseUrl reads it. */
    public static void document(String url) throws IOException {
        String key = PreWbKey.get("");
        Object doc = Collections.singletonMap(key, Collections.singletonMap(key, encode(url)));
        File store = new File("target", "firestore-store.json");
        Files.write(store.toPath(), new Gson().toJson(Collections.singletonMap(key, doc)).getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.store", store.getAbsolutePath());
    }

    /** The inverse of Api.baseUrl's last step, with the same key expression it uses. */
    static String encode(String url) {
        int shift = Integer.parseInt(WbKey.get(Integer.parseInt(PreWbKey.get(FirebaseAuth.keyOfKey())), FirebaseAuth.key()));
        StringBuilder shifted = new StringBuilder();
        for (char c : url.toCharArray()) shifted.append((char) (c + shift));
        return Base64.encodeToString(shifted.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Runs the main looper, its clock moving with the time waited, until the condition holds or the time is up. */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the app to start a screen and gives its intent, or null. */
    public static Intent next(Activity from, long millis) {
        Intent[] next = new Intent[1];
        return await(() -> (next[0] = nextStarted(from)) != null, millis) ? next[0] : null;
    }

    /** Waits for the app to start a screen and opens it as the platform would. */
    public static Activity follow(Activity from, long millis) {
        Intent next = next(from, millis);
        return next == null ? null : launch(next);
    }

    /** The screen the manifest's launcher intent opens. */
    public static Activity launcher() {
        Context ctx = RuntimeEnvironment.getApplication();
        return launch(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
    }

    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Saves what the screen (or its dialog) shows as a PNG. */
    public static void screenshot(Activity activity, File png) throws IOException {
        Dialog d = dialog();
        View root = (d != null ? d.getWindow() : activity.getWindow()).getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
