/*
 * Lists the products of one category, passed as Gson JSON in the "data" extra. The category title
 * goes in the toolbar, and getProds posts "get_prods" with the category id. Results fill a
 * two-column grid. showProgress and showNoData switch the loading and empty layouts so that at
 * most one of them is visible.
 */
package com.norravia.prods;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.adptrs.ProdAdptr;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Cat;
import com.norravia.model.Prod;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.ListUtils;
import com.norravia.utils.Network;
import com.norravia.utils.Visibility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProdsAct extends AppCompatActivity {

    private final Context ctx = this;
    private final Class<?> cls = ProdsAct.class;

    private Cat cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prods);

        // The caller must pass the category under "data" as Gson JSON, since the title and the
        // request both read cat.
        cat = new Gson().fromJson(getIntent().getStringExtra("data"), Cat.class);

        ((TextView) findViewById(R.id.txtToolbarTitle)).setText(cat.getTitle());
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());

        getProds();
    }

    @Override
    protected void onResume() { super.onResume(); Network.check(ctx, cls); }

    //--------------------------------------
    // Products
    //--------------------------------------
    private void getProds() {
        showProgress(true);

        StringRequest stringReq = new StringRequest(Request.Method.POST, Api.url(ctx),

                response -> {
                    showProgress(false);

                    Print.d(ctx, response, "getProds");
                    try {
                        JSONObject jObj = new JSONObject(response);
                        int code = Network.responseCode(jObj);

                        if (code == ApiConst.OK) {
                            Type type = new TypeToken<List<Prod>>(){}.getType();
                            ArrayList<Prod> items = new Gson().fromJson(Network.data(jObj), type);
                            // A null or empty list shows the empty layout. A non-OK code only
                            // shows a toast, so the screen then has no list and no empty layout.
                            if (items != null && items.size() > 0) {
                                Print.d(ctx, "items.size() = " + items.size(), "getProds");

                                RecyclerView listProds = findViewById(R.id.listProds);
                                // The grid manager and a new adapter are set on each successful
                                // response, two items per row.
                                ListUtils.setGridLayoutManager(ctx, listProds, 2);
                                ProdAdptr prodAdptr = new ProdAdptr(items);
                                listProds.setAdapter(prodAdptr);

                            } else
                                showNoData(true);

                        } else
                            Alerts.toast(ctx, Network.responseMessage(jObj));

                    } catch (JSONException e) {
                        // A parse failure is only logged, and the loading layout has already been
                        // hidden.
                        Print.e(ctx, e.getMessage(), "getProds", true);
                    }
                },

                error -> {
                    showProgress(false);
                    Print.volleyError(ctx, error, "getProds", true);
                }) {
            @Override protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "get_prods");
                formData.put("cat_id", cat.getId());
                Print.d(ctx, "formData = " + formData.toString(), "getProds");
                return formData;
            }
        };
        Network.addRequest(ctx, stringReq);
    }

    //--------------------------------------
    // Show Progress
    //--------------------------------------
    private void showProgress(boolean isShow) {
        Visibility.show(findViewById(R.id.layoutProgress), isShow);
        // Showing progress hides the empty layout. The two methods call each other only with
        // false, which does not call back again, so there is no loop.
        if (isShow) showNoData(false);
    }

    //--------------------------------------
    // Show No Data
    //--------------------------------------
    private void showNoData(boolean isShow) {
        // Showing the empty layout hides the progress layout, so at most one of the two is
        // visible.
        Visibility.show(findViewById(R.id.layoutNoData), isShow);
        if (isShow) showProgress(false);
    }

    @Override
    public void onBackPressed() {
        // Back always closes this screen, whether or not it is the root of its task.
        ActUtils.close(ctx);
    }
}
