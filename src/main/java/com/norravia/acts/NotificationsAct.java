/*
 * Shows the signed-in user's notifications as a list. onCreate sets the toolbar title and back
 * button, then getNotifs posts a "get_notifs" form request through Network's queue. A successful
 * response is decoded with Gson into Notif items and bound to a RecyclerView. An empty result
 * shows the no-data panel, and any other response code shows the server's message as a toast.
 * showProgress and showNoData share two panels: turning either one on turns the other off.
 */
package com.norravia.acts;

import static com.norravia.debug.Print.d;
import static com.norravia.debug.Print.e;
import static com.norravia.debug.Print.volleyError;
import static com.norravia.utils.ActUtils.close;
import static com.norravia.utils.ActUtils.open;
import static com.norravia.utils.Visibility.show;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.adptrs.NotifAdptr;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.model.Notif;
import com.norravia.user.User;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsAct extends AppCompatActivity {

  private final Context ctx = this;
  private final Class<?> cls = NotificationsAct.class;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_notifications);

    ((TextView) findViewById(R.id.txtToolbarTitle)).setText(getString(R.string.notifs));
    findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());

    getNotifs();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, not only after creation, so the check repeats each time the user
    // comes back to this screen.
    Network.check(ctx, cls);
  }

  private void getNotifs() {
    // Progress is turned on before the request is queued. It is turned off first in both the
    // success and the error callbacks.
    showProgress(true);
    StringRequest getNotifs = new StringRequest(Request.Method.POST, Api.url(ctx),
        response -> {
          showProgress(false);
          d(ctx, response, "getNotifs");
          try {
            JSONObject obj = new JSONObject(response);
            // Only ApiConst.OK counts as success. Any other code shows a toast and leaves the list
            // without an adapter.
            if (Network.responseCode(obj) == ApiConst.OK) {
              Gson gson = new Gson();
              // The TypeToken gives Gson the generic List<Notif> type so each element becomes a
              // Notif. A null or empty array falls through to the no-data panel.
              ArrayList<Notif> items = gson.fromJson(Network.data(obj),
                  new TypeToken<List<Notif>>(){}.getType());
              if (items != null && items.size() > 0) {
                d(ctx, "items.size() = " + items.size(), "getNotifs");
                RecyclerView listNotifs = findViewById(R.id.listNotifs);
                listNotifs.setLayoutManager(new LinearLayoutManager(ctx));
                NotifAdptr adptr = new NotifAdptr(items);
                listNotifs.setAdapter(adptr);
              } else {
                showNoData(true);
              }
            } else {
              Alerts.toast(ctx, Network.responseMessage(obj));
            }
          } catch (JSONException e) {
            // A malformed body is only logged. Progress is already off, but neither the list nor
            // the no-data panel is shown.
            e(ctx, e.getMessage(), "getNotifs", true);
          }
        },
        error -> {
          showProgress(false);
          volleyError(ctx, error, "getNotifs", true);
        })
        {
          @Override
          protected Map<String, String> getParams() {
            // Volley calls getParams when it builds the POST body. The action name and the current
            // user id are added to the common fields from Api.formData.
            Map<String, String> p = Api.formData(ctx, "get_notifs");
            p.put("user_id", User.id(ctx));
            d(ctx, "formData = " + p.toString(), "getNotifs");
            return p;
          }
        };
    Network.addRequest(ctx, getNotifs);
  }

  private void showProgress(boolean value) {
    show(findViewById(R.id.layoutProgress), value);
    if (value) showNoData(false);
  }

  /**
   * The two helpers call each other only with false, so the mutual calls stop after one step. For
   * example, showNoData(true) leads to showProgress(false), which returns without calling back.
   */
  private void showNoData(boolean value) {
    show(findViewById(R.id.layoutNoData), value);
    if (value) showProgress(false);
  }

  @Override
  public void onBackPressed() {
    // When nothing sits below this screen in its task, back opens MainAct instead of leaving.
    // Otherwise the screen just closes.
    if (isTaskRoot()) {
      open(ctx, MainAct.class, true);
    } else {
      close(ctx);
    }
  }
}
