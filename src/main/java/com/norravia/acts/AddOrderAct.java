/*
 * Sends one order as soon as the screen opens and ends the screen when the answer comes back.
 * onCreate decodes the order map, takes the screenshot out of TempVars, and chooses a sender.
 * Without a screenshot it uses a Volley form post; with one it uses a Retrofit multipart post that
 * also uploads the image as a PNG. Both senders pass the reply text to the same onResponse, which
 * opens OrderSuccessAct on the OK code and otherwise shows an error and closes.
 */
package com.norravia.acts;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norravia.acts.databinding.ActAddOrderBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.retrofit.PostDataService;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.FileUtils;
import com.norravia.utils.MyFile;
import com.norravia.utils.Network;
import com.norravia.utils.TempVars;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Places the order passed as Gson JSON under "order": every key of that JSON is posted as a form
 * field of "add_order", with the screenshot that EnterTxnIDAct left in TempVars when there is one.
 */
public class AddOrderAct extends AppCompatActivity {
    private final Context ctx = this;
    /**
     * Order fields as a flat map, copied into whichever request is sent. They are added after
     * Api.formData's fields, so a key they share replaces that one. user_id is put afterwards, so
     * it overrides any user_id in the order.
     */
    private Map<String, String> order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActAddOrderBinding binding = ActAddOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order has only String fields, so its JSON reads back as a flat map of its keys
        order = new Gson().fromJson(getIntent().getStringExtra("order"), new TypeToken<Map<String, String>>() {}.getType());

        // The screenshot is taken once, so a later order does not send it again
        Uri uriScreenshot = TempVars.uriScreenshot;
        TempVars.uriScreenshot = null;

        // The screenshot has already been cleared from TempVars, even when offline, so a later
        // order never picks it up. When online, its presence decides which sender is used.
        if (!Network.isConnected(ctx)) Alerts.showErrorAndClose(ctx, "No internet!");
        else if (uriScreenshot != null) addOrder(uriScreenshot);
        else addOrder();
    }

    private void addOrder() {
        StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), this::onResponse, error -> {
            Print.volleyError(ctx, error, "addOrder");
            Alerts.showErrorAndClose(ctx, error.toString());
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Fields are added in three steps: the action fields first, then the order's keys,
                // then user_id last, so user_id always holds the signed-in user's id.
                Map<String, String> formData = Api.formData(ctx, "add_order");
                formData.putAll(order);
                formData.put("user_id", User.id(ctx));
                Print.d(ctx, "formData = " + formData, "addOrder");
                return formData;
            }
        };
        Network.addRequest(ctx, request);
    }

    private void addOrder(Uri uriScreenshot) {
        // A new Retrofit client is built for each upload against Api.baseUrl. The call returns a
        // ResponseBody, so the reply is read as raw text rather than converted with Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.baseUrl(ctx)).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).build();
        PostDataService service = retrofit.create(PostDataService.class);

        // These are the same fields as in the form path, each wrapped as a text/plain RequestBody
        // so that it travels as a multipart part.
        Map<String, RequestBody> params = Api.formDataRequestBody(ctx, "add_order");
        for (Map.Entry<String, String> field : order.entrySet())
            params.put(field.getKey(), RequestBody.create(field.getValue(), MediaType.parse("text/plain")));
        params.put("user_id", RequestBody.create(User.id(ctx), MediaType.parse("text/plain")));

        // The screenshot is converted to a .png file first. A null result ends the screen with an
        // error before anything is sent.
        uriScreenshot = FileUtils.convertProfileImage(ctx, uriScreenshot, ".png");
        if (uriScreenshot == null) {
            Alerts.showErrorAndClose(ctx, "Failed to convert screenshot");
            return;
        }
        try {
            // The key embeds a filename in the part name, so the part header carries
            // filename="MyFileName.png" and the server receives a file rather than a text field.
            // An IOException from either line stops the upload with an error.
            params.put("img\"; filename=\"MyFileName.png\"", RequestBody.create(MyFile.from(ctx, uriScreenshot), MediaType.parse("image/png")));
            params.put("img_path", RequestBody.create(Path.orderImg(ctx), MediaType.parse("text/plain")));
        } catch (IOException e) {
            Print.e(ctx, e.getMessage(), "addOrder");
            Alerts.showErrorAndClose(ctx, e.getMessage());
            return;
        }
        Print.d(ctx, "params = " + params, "addOrder");

        service.api(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for a non-2xx reply, so an error status goes to the
                // else branch.
                if (response.body() != null) {
                    try {
                        // The AddOrderAct.this qualifier is required. Without it, the name
                        // onResponse would resolve to this callback's own two-argument method and
                        // the call would not compile.
                        AddOrderAct.this.onResponse(response.body().string());
                    } catch (IOException e) {
                        Print.e(ctx, e.getMessage(), "addOrder");
                        Alerts.showErrorAndClose(ctx, e.getMessage());
                    }
                } else {
                    Print.retrofitError(ctx, response, "addOrder", true);
                    // The screen closes through ActUtils.close, not showErrorAndClose.
                    ActUtils.close(ctx);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Print.e(ctx, t.getMessage(), "addOrder");
                Alerts.showErrorAndClose(ctx, t.getMessage());
            }
        });
    }

    private void onResponse(String response) {
        Print.d(ctx, response, "addOrder");
        try {
            JSONObject json = new JSONObject(response);
            if (Network.responseCode(json) == ApiConst.OK) ActUtils.open(ctx, OrderSuccessAct.class, true);
            else Alerts.showErrorAndClose(ctx, Network.responseMessage(json));
        } catch (JSONException e) {
            Print.e(ctx, e.getMessage(), "addOrder");
            Alerts.showErrorAndClose(ctx, e.getMessage());
        }
    }

    /**
     * Back is ignored so the screen ends only with the server's answer.
     */
    @Override
    public void onBackPressed() {
    }
}
