/*
 * Support screen that fetches contact data with one POST request, action get_app_data, and binds
 * three buttons to it. The first object of the response's data array gives two links and a phone
 * number. Each button opens its value when Vars.isValid accepts it and otherwise shows a toast.
 * showProgress swaps the progress bar and the data layout, so the buttons appear only after a
 * successful parse.
 */
package com.norravia.frags.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportFrag extends Fragment {

    private Context ctx;

    private ProgressBar mProgressBar;
    /**
     * The buttons get their listeners only once the response arrives; before that, clicking them
     * does nothing.
     */
    private LinearLayout layoutData, btnWhatsApp, btnTelegram, btnPhone;

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s){
        // getting layout resource
        View v = i.inflate(R.layout.frag_support, c, false);

        // initializing views
        mProgressBar = v.findViewById(R.id.mProgressBar);
        layoutData = v.findViewById(R.id.layoutData);
        btnWhatsApp = v.findViewById(R.id.btnWhatsApp);
        btnTelegram = v.findViewById(R.id.btnTelegram);
        btnPhone = v.findViewById(R.id.btnPhone);

        getData();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be an Activity; its class is passed to Network.check.
        Network.check(ctx, ((Activity)ctx).getClass());
    }

    private void getData() {
        // The check runs before the progress bar is shown and the request is queued.
        Network.check(ctx, ((Activity)ctx).getClass());
        showProgress(true);

        // Volley post request
        StringRequest r = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            Print.d(ctx, response, "getData");
            try {
                JSONObject res = new JSONObject(response);
                int responseCode = Network.responseCode(res);
                if (responseCode == ApiConst.OK) {
                    JSONObject jo = Network.firstObjFromDataArr(res);

                    // getString throws JSONException for a missing key. The catch only logs it, so
                    // the progress bar stays up and the buttons stay hidden.
                    String walink = jo.getString("walink");
                    String telglink = jo.getString("telglink");
                    jo.getString("msnglink");  // read but not used
                    String supportPhone = jo.getString("support_phone");

                    // Each listener captures the value read from this response, and the validity
                    // check runs at click time.
                    btnWhatsApp.setOnClickListener(v -> {
                        if (Vars.isValid(walink)) {
                            ActUtils.openLink(ctx, walink);
                        }
                        else {
                            Alerts.toast(ctx, "Not available right now");
                        }
                    });

                    btnTelegram.setOnClickListener(view -> {
                        if (Vars.isValid(telglink)) {
                            ActUtils.openLink(ctx, telglink);
                        }
                        else {
                            Alerts.toast(ctx, "Not available right now");
                        }
                    });

                    btnPhone.setOnClickListener(view -> {
                        if (Vars.isValid(supportPhone)) {
                            // The number is passed to the dialer with +91 in front of it.
                            ActUtils.openDialer(ctx, "+91" + supportPhone);
                        }
                        else {
                            Alerts.toast(ctx, "Not available right now");
                        }
                    });

                    // Only this path hides the progress bar and shows the data layout.
                    showProgress(false);
                }
                else {
                    // A non-OK code shows a toast but leaves the progress bar visible and the
                    // buttons hidden.
                    Alerts.toast(ctx, Network.responseMessage(res));
                }
            }
            catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getData", true);
            }
        }, error -> {
            // A network error is only passed to Print; the progress bar stays visible.
            Print.volleyError(ctx, error, "getData", true);
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> postData = Api.formData(ctx, "get_app_data");
                Print.d(ctx, "formData = " + postData, "getData");
                return postData;
            }
        };
        Network.addRequest(ctx, r);
    }

    /**
     * The two views always take opposite states, so the buttons are hidden while loading.
     */
    private void showProgress(boolean show) {
        Visibility.show(mProgressBar, show);
        Visibility.show(layoutData, !show);
    }
}
