/*
 * Customer-support screen that fetches app data with a "get_app_data" request and wires contact
 * buttons from it. onCreate sets up back handling and the toolbar, then getData runs the network
 * check, shows the progress bar and queues the request. A successful response reads four string
 * values from the first object of the data array. The WhatsApp, Telegram and phone handlers use
 * three of them. The content layout stays hidden behind the progress bar until that success path
 * finishes.
 */
package com.norravia.acts;

import static com.norravia.debug.Print.d;
import static com.norravia.debug.Print.e;
import static com.norravia.debug.Print.volleyError;
import static com.norravia.utils.ActUtils.close;
import static com.norravia.utils.ActUtils.openDialer;
import static com.norravia.utils.ActUtils.openLink;
import static com.norravia.utils.Alerts.toast;
import static com.norravia.utils.Vars.isValid;
import static com.norravia.utils.Visibility.show;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norravia.acts.databinding.ActSupportBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.utils.Network;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportAct extends AppCompatActivity {

  private final Context ctx = this;
  private ActSupportBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActSupportBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        back();
      }
    };
    getOnBackPressedDispatcher().addCallback(this, callback);

    binding.toolbar.btnBack.setOnClickListener(v -> back());
    binding.toolbar.txtToolbarTitle.setText(ctx.getString(R.string.customer_support));
    getData();
  }

  private void back() {
    close(ctx);
  }

  // API call
  private void getData() {
    // getData does not branch on this check, so the request is queued right afterwards in every
    // case.
    Network.check(ctx, ctx.getClass());
    showProgress(true);
    StringRequest getData = new StringRequest(Request.Method.POST, Api.url(ctx),
        response -> {
          d(ctx, response, "getData");
          try {
            JSONObject obj = new JSONObject(response);
            if (Network.responseCode(obj) == ApiConst.OK) {

              JSONObject objData = Network.firstObjFromDataArr(obj);

              // getString throws JSONException when a key is absent, which sends control to the
              // catch block before any button is wired.
              String waLink = objData.getString("walink");
              String telegramLink = objData.getString("telglink");
              String messengerLink = objData.getString("msnglink");
              String supportPhone = objData.getString("support_phone");

              binding.btnWhatsApp.setOnClickListener(v -> {
                // The value is checked when the button is tapped, not when it is assigned. An
                // empty value shows a toast instead of opening anything.
                if (isValid(waLink)) {
                  openLink(ctx, waLink);
                } else {
                  toast(ctx, "Not available right now");
                }
              });

              binding.btnTelegram.setOnClickListener(v -> {
                if (isValid(telegramLink)) {
                  openLink(ctx, telegramLink);
                } else {
                  toast(ctx, "Not available right now");
                }
              });

              binding.btnPhone.setOnClickListener(v -> {
                if (isValid(supportPhone)) {
                  // The number is always dialled with a fixed "+91" prefix, so "12345" becomes
                  // "+9112345".
                  openDialer(ctx, "+91" + supportPhone);
                } else {
                  toast(ctx, "Not available right now");
                }
              });

              // Progress is hidden only here. After a non-OK code, a JSON error or a network
              // error, the spinner stays visible and the data layout stays hidden.
              showProgress(false);

            } else {
              toast(ctx, Network.responseMessage(obj));
            }
          } catch (JSONException e) {
            e(ctx, e.getMessage(), "getData", true);
          }
        },
        error -> volleyError(ctx, error, "getData", true)) {
      @Override
      protected Map<String, String> getParams() {
        // Only the common form fields and the action name are sent. No user id is added, unlike
        // the other requests.
        Map<String, String> p = Api.formData(ctx, "get_app_data");
        d(ctx, "formData = " + p, "getData");
        return p;
      }
    };
    Network.addRequest(ctx, getData);
  }

  // views
  private void showProgress(boolean value) {
    // The two views are always set to opposite states, so a single call decides which one the user
    // sees.
    show(binding.mProgressBar, value);
    show(binding.layoutData, !value);
  }
}
