package com.norravia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norravia.acts.R;
import com.norravia.model.Data;
import com.norravia.prefs.Prefs;
import com.norravia.start.Host;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: calls to the in-process shop server, its stored rows, a signed-in user, and what the screens show and start. */
public final class Shop {
    public static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Posts a method to the server as the app's forms do; pairs are name, value, ... */
    public static JsonObject call(String method, String... pairs) throws IOException {
        StringBuilder body = new StringBuilder("=").append(URLEncoder.encode(method, "UTF-8"));
        for (int i = 0; i < pairs.length; i += 2)
            body.append('&').append(URLEncoder.encode(pairs[i], "UTF-8")).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server.url()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    public static JsonObject first(JsonObject answer) {
        return answer.getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Registers (or finds) a user by mobile number on the server and stores it as the app's signed-in user. */
    public static UserModel signIn(String mobi) throws IOException {
        JsonObject user = first(call("reglogin", "type", "reglogin", "mobi", mobi));
        UserModel model = new Gson().fromJson(user, UserModel.class);
        User.set(ctx(), model);
        User.login(ctx());
        return model;
    }

    /** The first row of the server's collection whose field holds the value, or null. */
    public static JsonObject row(String coll, String key, String value) {
        for (JsonElement e : Host.server.db.getAsJsonArray(coll))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The rates, minimums and notes that MainAct keeps from get_app_data. */
    public static void keepAppData() throws IOException {
        Prefs.saveData(ctx(), new Gson().fromJson(first(call("get_app_data")), Data.class));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the screen to start the next one and gives its intent. */
    public static Intent next(Activity from, long millis) {
        Intent next = Host.next(from, millis);
        assertNotNull(next);
        return next;
    }

    /** The list's item at the position, once the list holds it, laid out on a phone-sized screen. */
    public static View item(RecyclerView list, int pos) {
        assertTrue(Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos, 10000));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /** Waits for the next screen the app starts, opens it and checks that it is of the class. */
    public static Activity follow(Activity from, Class<?> expected, long millis) {
        Activity next = Host.follow(from, millis);
        assertNotNull(next);
        assertEquals(expected, next.getClass());
        return next;
    }

    /** The screen of this class that the app started next (other starts, such as permission requests, are passed over). */
    public static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        assertTrue(cls.getSimpleName(), Host.await(() -> {
            for (Intent i; (i = Host.nextStarted(from)) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return (found[0] = i) != null;
            return false;
        }, 10000));
        return found[0];
    }

    /** Opens the checkout sheet from the product's buy button. */
    public static View checkout(AppCompatActivity act) {
        act.findViewById(R.id.btnSubmit).performClick();
        Fragment[] sheet = new Fragment[1];
        assertTrue(Host.await(() -> (sheet[0] = act.getSupportFragmentManager()
                .findFragmentByTag(act.getString(R.string.provide_req_details))) != null && sheet[0].getView() != null, 5000));
        return sheet[0].requireView();
    }

    public static Activity open(Activity from, Class<?> cls) {
        return Host.launch(started(from, cls));
    }

    /** Picks the server's image file as the chooser that the button opens would answer, with the permissions granted;
     *  returns the gallery copy that the app compresses it into, which is read back from `copy` where one is given. */
    public static ByteArrayOutputStream pickImage(Activity a, int button, String file, Supplier<InputStream> copy, String... permissions) throws IOException {
        byte[] image;
        try (InputStream in = new URL(Host.server.url() + file).openStream()) {
            image = in.readAllBytes();
        }
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        Uri saved = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ShadowContentResolver cr = shadowOf(a.getContentResolver());
        cr.registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(image));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        cr.registerOutputStream(saved, out);
        cr.registerInputStreamSupplier(saved, copy != null ? copy : () -> new ByteArrayInputStream(out.toByteArray()));

        shadowOf(a.getApplication()).grantPermissions(permissions);
        a.findViewById(button).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        return out;
    }
}
