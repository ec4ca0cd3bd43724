/*
 * Shows the signed-in user's orders in a vertical list, fetched by one POST request when the view
 * is created. The request sends the user id and currency. Network.check runs before that request
 * and again on each resume, both times with MainAct as its class. Two helpers toggle the progress
 * and no-data layouts, and each hides the other when it is shown.
 */
package com.norravia.frags.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.acts.MainAct;
import com.norravia.adptrs.OrdrAdptr;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Order;
import com.norravia.user.User;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Visibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrdersFrag extends Fragment {

    /**
     * The class handed to Network.check in onResume and getItems.
     */
    private final Class<?> cls = MainAct.class;
    private Context ctx;

    private RelativeLayout layoutProgress;
    private LinearLayout layoutNoData;
    private RecyclerView listItems;

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s){
        // creating the layout
        View v = i.inflate(R.layout.frag_my_orders, c, false);

        // initializing views
        layoutProgress = v.findViewById(R.id.layoutProgress);
        layoutNoData = v.findViewById(R.id.layoutNoData);
        listItems = v.findViewById(R.id.listItems);

        // Sent after the three views are found, since its callback shows progress, the no-data
        // layout and the list.
        getItems();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Network.check(ctx, cls);
    }

    private void getItems() {
        Network.check(ctx, cls);
        showProgress(true);

        // Volley post request
        StringRequest r = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            // Hidden on every reply before parsing, so it also goes away on non-OK codes and bad
            // JSON.
            showProgress(false);
            Print.d(ctx, response, "getItems");
            try {
                JSONObject res = new JSONObject(response);
                int responseCode = Network.responseCode(res);
                if (responseCode == ApiConst.OK) {
                    String data = Network.data(res);

                    Gson gson = new Gson();
                    // Gson returns null for null data, which the next check handles like an empty
                    // list.
                    ArrayList<Order> items = gson.fromJson(data, new TypeToken<List<Order>>(){}.getType());

                    if (items != null && items.size() > 0) {
                        Print.d(ctx, "items.size() = " + items.size(), "getItems");

                        // The layout manager is set only when there are orders; otherwise the list
                        // is never given one.
                        listItems.setLayoutManager(new LinearLayoutManager(ctx));
                        OrdrAdptr adptr = new OrdrAdptr(items);
                        listItems.setAdapter(adptr);
                    }
                    else {
                        // A null or empty list shows the no-data layout instead of the list.
                        showNoData(true);
                    }
                }
                else {
                    // A non-OK code only shows a toast; the no-data layout stays hidden, and so
                    // does the empty list.
                    Alerts.toast(ctx, Network.responseMessage(res));
                }
            }
            catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getItems", true);
            }
        }, error -> {
            showProgress(false);
            Print.volleyError(ctx, error, "getItems", true);
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> postData = Api.formData(ctx, "get_my_orders");
                // User.id and User.getCurrency are read when Volley builds the body, not when the
                // request is created.
                postData.put("user_id", User.id(ctx));
                postData.put("currency", User.getCurrency(ctx));
                Print.d(ctx, "formData = " + postData.toString(), "getItems");
                return postData;
            }
        };
        Network.addRequest(ctx, r);
    }

    /**
     * The two helpers call each other only with false, so there is no loop. For example,
     * showProgress(true) hides no-data through showNoData(false), which returns without calling
     * back.
     */
    private void showProgress(boolean show) {
        Visibility.show(layoutProgress, show);
        if (show) showNoData(false);
    }
    private void showNoData(boolean show) {
        Visibility.show(layoutNoData, show);
        if (show) showProgress(false);
    }
}
