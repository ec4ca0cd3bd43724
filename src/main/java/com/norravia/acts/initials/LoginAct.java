/*
 * Handles sign-in: email and password login, plus entry points to registration, password recovery,
 * Google sign-in and OTP sign-in. Google and OTP both open RegLoginAct, with a "type" extra and,
 * for OTP, the verified number under "ph_no". onCreate also fires a silent get_app_data request
 * whose first data row is saved with Prefs.saveData. A login POST whose response has OK code and a
 * non-empty data array stores the user through User.set. A status of "1" then logs in and opens
 * the main screen. Any other status shows the account error in a dialog.
 */
package com.norravia.acts.initials;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.norravia.acts.R;
import com.norravia.acts.databinding.ActLoginBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Inputs;
import com.norravia.utils.Network;
import com.norravia.widgets.ProgressDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAct extends AppCompatActivity {
    private final Context ctx = this;
    private final Class<?> cls = LoginAct.class;
    private ActLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        com.norravia.utils.System.setFullScreen(getWindow());

        binding.btnSignIn.setOnClickListener(v -> login());
        binding.btnSignUp.setOnClickListener(v -> ActUtils.open(ctx, RegAct.class));
        binding.btnPwRecovery.setOnClickListener(v -> ActUtils.open(ctx, ForgotPassAct.class));
        binding.btnContinueWithGoogle.setOnClickListener(v -> ActUtils.open(ctx, new Intent(ctx, RegLoginAct.class).putExtra("type", RegLoginAct.AUTH_GOOGLE)));
        binding.btnContinueWithOtp.setOnClickListener(v -> {
            // The listener is set before show, so a verified number always reaches RegLoginAct.
            OtpLoginFrag otpLoginFrag = new OtpLoginFrag();
            otpLoginFrag.setOnVerifiedListener(phoneNumber -> ActUtils.open(ctx, new Intent(ctx, RegLoginAct.class)
                    .putExtra("type", RegLoginAct.AUTH_MOBILE)
                    .putExtra("ph_no", phoneNumber)));
            otpLoginFrag.show(getSupportFragmentManager(), "OtpLoginFrag");
        });

        // RegAct's terms page reads the app data, which no screen before sign-up loads
        loadData();
    }

    /**
     * Shows no progress or toast: a non-OK code is ignored, and parse or network errors are only
     * logged.
     */
    private void loadData() {
        StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            Print.d(ctx, response, "loadData");
            try {
                JSONObject json = new JSONObject(response);
                if (Network.responseCode(json) == ApiConst.OK)
                    Prefs.saveData(ctx, new Gson().fromJson(Network.firstObjFromDataArr(json).toString(), Data.class));
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "loadData");
            }
        }, error -> Print.volleyError(ctx, error, "loadData")) {
            @Override
            protected Map<String, String> getParams() {
                return Api.formData(ctx, "get_app_data");
            }
        };
        Network.addRequest(ctx, request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Network.check(ctx, cls);
    }

    private void login() {
        // Both fields are read before validation; requireNonNull throws rather than turn a null
        // Editable into "null".
        final String email = Objects.requireNonNull(binding.fieldEmail.getText()).toString();
        final String pass = Objects.requireNonNull(binding.fieldPass.getText()).toString();

        // Email is checked first, so only the first bad field gets focus and an error.
        if (!Inputs.validEmail(email)) {
            binding.fieldEmail.requestFocus();
            binding.fieldEmail.setError(!email.isEmpty() ? "Invalid email" : "Required");
        } else if (!Inputs.validPassword(pass)) {
            binding.fieldPass.requestFocus();
            // A non-empty password that fails validPassword is reported as too short.
            binding.fieldPass.setError(!pass.isEmpty() ? "Password is too short" : "Required");
        } else {
            Network.check(ctx, cls);

            ProgressDialog pd = ProgressDialog.get(ctx, false, "Logging you in...");
            pd.show();

            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
                pd.dismiss();
                Print.d(ctx, response, "login");
                try {
                    JSONObject obj = new JSONObject(response);
                    if (Network.responseCode(obj) == ApiConst.OK) {
                        // getJSONArray throws when "data" is absent, which lands in the catch
                        // below; an empty array is handled as a failure too.
                        if (obj.getJSONArray("data").length() > 0) {
                            UserModel userModel = new Gson().fromJson(Network.firstObjFromDataArr(obj).toString(), UserModel.class);
                            // The status and error checks read through ctx after this call, so the
                            // model must be stored first, even for a deactivated account.
                            User.set(ctx, userModel);

                            // Only the exact string "1" counts as active; any other value takes
                            // the dialog branch.
                            if (User.status(ctx).equals("1")) {
                                User.login(ctx);
                                Alerts.toast(ctx, "Logged in successfully");
                                ActUtils.openMainActivity(ctx);
                            } else {
                                // A non-cancelable dialog that only its OK button dismisses; the
                                // user stays on this screen.
                                Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_alert, false);
                                dialog.show();
                                ((TextView) dialog.findViewById(R.id.txtTitle)).setText("Account deactivated!");
                                ((TextView) dialog.findViewById(R.id.txtMsg)).setText(User.err(ctx));
                                dialog.findViewById(R.id.btnOk).setOnClickListener(v -> dialog.dismiss());
                            }
                        } else {
                            Print.e(ctx, "dataArr is empty", "login");
                            showErr();
                        }
                    } else Alerts.toast(ctx, Network.responseMessage(obj));
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "login");
                    showErr();
                }
            }, error -> {
                pd.dismiss();
                Print.volleyError(ctx, error, "login");
                showErr();
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> param = Api.formData(ctx, "login");
                    param.put("email", email);
                    param.put("pass", pass);

                    // Print, with the password masked
                    Map<String, String> logParam = new HashMap<>(param);
                    // The copy keeps the mask out of param, which still carries the real password
                    // to the server.
                    logParam.put("pass", "***");
                    Print.d(ctx, "formData = " + logParam, "login");
                    return param;
                }
            };
            Network.addRequest(ctx, request);
        }
    }

    /**
     * Shared by the empty-data, parse-error and network-error paths; a non-OK code shows the
     * server message instead.
     */
    private void showErr() {
        Alerts.toast(ctx, "Login failed!");
    }

    @Override
    public void onBackPressed() {
        // Closes through ActUtils rather than the default back handling.
        ActUtils.close(ctx);
    }
}
