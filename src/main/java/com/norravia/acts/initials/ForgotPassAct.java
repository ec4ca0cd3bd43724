/*
 * Takes an email and asks the server to start password recovery. The email is validated locally
 * first. The network is checked on resume and again before each submit. The request is a form POST
 * with action "forgot_pass" to Api.url. An OK response code closes the screen with the server's
 * message. Any other code only shows that message as a toast.
 */
package com.norravia.acts.initials;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norravia.acts.databinding.ActForgotPassBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Inputs;
import com.norravia.utils.Network;
import com.norravia.widgets.ProgressDialog;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassAct extends AppCompatActivity {
    private final Context ctx = this;
    /**
     * Passed with the context to each Network.check call.
     */
    private final Class<?> cls = ForgotPassAct.class;
    private ActForgotPassBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActForgotPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        com.norravia.utils.System.setFullScreen(getWindow());

        // Sign-in goes back through onBackPressed, which closes this screen.
        binding.btnSignIn.setOnClickListener(v -> onBackPressed());
        binding.btnSubmit.setOnClickListener(v -> forgotPass());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Network.check(ctx, cls);
    }

    private void forgotPass() {
        // getText can be null; requireNonNull throws instead of sending "null" as the email.
        final String email = Objects.requireNonNull(binding.fieldEmail.getText()).toString();
        if (!Inputs.validEmail(email)) {
            binding.fieldEmail.requestFocus();
            // An empty field reads "Required", and any other rejected text reads "Invalid email".
            binding.fieldEmail.setError(!email.isEmpty() ? "Invalid email" : "Required");
            return;
        }
        Network.check(ctx, cls);

        // Not cancelable, so it stays until one of the two callbacks dismisses it.
        ProgressDialog pd = ProgressDialog.get(ctx, false, "Submitting...");
        pd.show();

        StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            pd.dismiss();
            Print.d(ctx, response, "forgotPass");
            try {
                JSONObject obj = new JSONObject(response);
                // Only the OK code closes the screen; the message shows either way.
                if (Network.responseCode(obj) == ApiConst.OK) ActUtils.close(ctx, Network.responseMessage(obj));
                else Alerts.toast(ctx, Network.responseMessage(obj));
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "forgotPass");
                Alerts.toast(ctx, "Something went wrong");
            }
        }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "forgotPass", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when building the body; the email captured at submit time is
                // added to the base form fields.
                Map<String, String> param = Api.formData(ctx, "forgot_pass");
                param.put("email", email);
                Print.d(ctx, "formData = " + param, "forgotPass");
                return param;
            }
        };
        // Only queued here; the callbacks above run when the response arrives.
        Network.addRequest(ctx, request);
    }

    @Override
    public void onBackPressed() {
        ActUtils.close(ctx);
    }
}
