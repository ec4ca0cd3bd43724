/*
 * Lists the signed-in user's saved addresses, fetched by a Volley POST each time the screen
 * resumes, so an address added in AddAddrAct appears on return. The response's data array is
 * parsed with Gson into Addr items for a RecyclerView adapter. When the screen was opened with the
 * show_select_btn extra, the adapter shows a select button, and a selection hands that address
 * back as JSON in the result's "data" extra. The progress and no-data layouts share the space, and
 * showing either one hides the other.
 */
package com.norravia.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.adptrs.AddrAdptr;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Addr;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Visibility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddrsAct extends AppCompatActivity {

    private final Context ctx = this;
    private final Class<?> cls = AddrsAct.class;
    
    /**
     * Set from whether the extra exists, not from its value, then passed to AddrAdptr to show or
     * hide the select button on each row.
     */
    private boolean showSelectBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addrs);
        
        showSelectBtn = getIntent().hasExtra("show_select_btn");

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnAddAddr).setOnClickListener(v -> ActUtils.open(ctx, AddAddrAct.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after returning from AddAddrAct,
        // and each load builds a fresh adapter.
        getAddresses();
    }


    @Override
    public void onBackPressed() {
        ActUtils.close(ctx);
    }

    private void getAddresses() {
        
        Network.check(ctx, cls);
        
        showProgress(true);

        StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            showProgress(false);
            
            Print.d(ctx, response, "getAddresses");

            try {
                
                JSONObject json = new JSONObject(response);
                int respCode = Network.responseCode(json);
                if (respCode == ApiConst.OK) {
                    
                    // "data" is a JSONArray
                    String strData = Network.data(json);
                    ArrayList<Addr> items = new Gson().fromJson(strData, new TypeToken<List<Addr>>(){}.getType());
                    // A null or empty result, for example a data value of [], shows the no-data
                    // layout instead of an adapter.
                    if (items != null && items.size() > 0) {

                        // set the adapter
                        RecyclerView recyclerView = findViewById(R.id.listItems);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
                        AddrAdptr adptr = new AddrAdptr(items, showSelectBtn);
                        recyclerView.setAdapter(adptr);

                        // listeners
                        adptr.setOnItemSelectedListener(position -> {
                            Addr addr = items.get(position);
                            // The chosen Addr is serialized back to JSON so the caller can rebuild
                            // it with Gson.
                            ActUtils.setResultOk(ctx, new Intent().putExtra("data", new Gson().toJson(addr)));
                        });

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
                // Malformed JSON is only logged, and progress is already hidden at this point, so
                // the list area stays blank.
                Print.e(ctx, e.getMessage(), "getAddresses", true);
            }

        }, error -> {
            showProgress(false);
            Print.volleyError(ctx, error, "getAddresses", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the body, so User.id is read at send time
                // and added to the base fields that Api.formData builds for get_my_addrs.
                Map<String, String> map = Api.formData(ctx, "get_my_addrs");
                map.put("user_id", User.id(ctx));
                Print.d(ctx, "formData = " + map.toString(), "getAddresses");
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
