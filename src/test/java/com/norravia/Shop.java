package com.norravia;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norravia.start.Host;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test helpers: calls to the in-process shop server and a signed-in user. */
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
}
