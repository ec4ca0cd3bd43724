/*
 * Shows a grid of Cat items for a category that arrives as Gson JSON in the "data" extra, and uses
 * that category's title as the toolbar title. The list loads once, in onCreate, through a Volley
 * POST for get_cats3 that carries the category's id and status 1. The response's data array
 * becomes Cat items in a two-column grid. The "type" extra picks the adapter: GCCatAdptr for "1"
 * and CatAdptr for "0". The progress and no-data layouts share the space, and showing either one
 * hides the other.
 */
package com.norravia.acts;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.adptrs.CatAdptr;
import com.norravia.adptrs.GCCatAdptr;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Cat;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.ListUtils;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CatsAct extends AppCompatActivity {

    private final Context ctx = this;
    private final Class<?> cls = CatsAct.class;

    /**
     * Decoded in onCreate before getCats runs, because getParams reads its id. Without the extra,
     * fromJson returns null and setting the title throws.
     */
    private Cat cat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cats);

        cat = new Gson().fromJson(getIntent().getStringExtra("data"), Cat.class);

        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarTitle.setText(cat.getTitle());

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());


        // Called only from onCreate, so returning to this screen keeps the list from the first
        // load.
        getCats();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, separately from the single load started in onCreate.
        Network.check(ctx,cls);
    }

    @Override
    public void onBackPressed() {
        ActUtils.close(ctx);
    }



    private void getCats() {
        showProgress(true);

        StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            showProgress(false);
            
            Print.d(ctx, response, "getCats");

            try {
                
                JSONObject json = new JSONObject(response);
                int respCode = Network.responseCode(json);
                if (respCode == ApiConst.OK) {
                    
                    // "data" is a JSONArray
                    String strData = Network.data(json);
                    ArrayList<Cat> items = new Gson().fromJson(strData, new TypeToken<List<Cat>>(){}.getType());
                    // A null or empty result, for example a data value of [], shows the no-data
                    // layout instead of a grid.
                    if (items != null && items.size() > 0) {

                        Print.d(ctx, "items.size() = " + items.size(), "getCats");

                        // set the adapter
                        RecyclerView recyclerView = findViewById(R.id.listCats);
                        // The grid manager is set before either adapter is attached, with two
                        // columns per row.
                        ListUtils.setGridLayoutManager(ctx, recyclerView, 2);
                        String type = getIntent().getStringExtra("type");
                        // Vars.isValid keeps equals from being called on a missing extra. Any type
                        // other than "1" or "0" attaches no adapter, so the grid stays empty and
                        // the no-data layout stays hidden.
                        if (Vars.isValid(type) && type.equals("1")) {

                            GCCatAdptr adptr = new GCCatAdptr(items, true);
                            recyclerView.setAdapter(adptr);

                        } else if (Vars.isValid(type) && type.equals("0")) {

                            CatAdptr adptr = new CatAdptr(items, true);
                            recyclerView.setAdapter(adptr);
                        }
                    } else {
                        showNoData(true);
                    }
                }
                else {
                    // show the message
                    String message = Network.responseMessage(json);
                    Alerts.toast(ctx, message);
                }
            } catch (JSONException e) {
                // Parse errors are only logged, and progress is already hidden by then, so the
                // screen stays blank.
                Print.e(ctx, e.getMessage(), "getCats", true);
            }

        }, error -> {
            showProgress(false);
            Print.volleyError(ctx, error, "getCats", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The status and cat_id values are read when Volley builds the body, by which time
                // onCreate has set cat.
                Map<String, String> map = Api.formData(ctx, "get_cats3");
                map.put("status", "1");
                map.put("cat_id", cat.getId());
                Print.d(ctx, "formData = " + map.toString(), "getCats");
                return map;
            }
        };

        Network.addRequest(ctx, request);
    }

    private void showProgress(boolean show) {
        Visibility.show(findViewById(R.id.layoutProgress), show);
        // The nested call passes false, so it does not call back here, and the two helpers never
        // recurse more than one level.
        if (show) showNoData(false);
    }

    private void showNoData(boolean show) {
        Visibility.show(findViewById(R.id.layoutNoData), show);
        if (show) showProgress(false);
    }

}
