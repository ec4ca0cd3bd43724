/*
 * Runs the sign-up screen: it collects an email, name and password, checks them locally and posts
 * them to the backend, which returns the new user. onCreate wires the buttons and launches the
 * Google account picker at once. The picker's result arrives in onActivityResult and fills
 * fieldEmail, the state it shares with reg(). reg() checks the terms box and validates the fields
 * in a fixed order, then sends a Volley POST. Its response handler stores the returned user, marks
 * the login as remembered and opens the main screen; any failure dismisses the progress dialog and
 * shows a toast.
 */
package com.norravia.acts.initials;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.AccountPicker;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.norravia.acts.R;
import com.norravia.acts.WebViewAct;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Inputs;
import com.norravia.utils.Network;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RegAct extends AppCompatActivity
{
	// Vars
	private final Context ctx = this;
	/**
	 * cls tells Network.check which screen is running the connectivity check, both in onResume and
	 * before the request in reg().
	 */
	private final Class<?> cls = RegAct.class;
	/**
	 * Kept as a field because the focus listener, onActivityResult and reg() all read or write it.
	 */
	private TextInputEditText fieldEmail;
	// RequestCodes
	private static final int RC_CHOOSE_EMAIL = 15;
	
	// onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reg);
		
		// Set Fullscreen
		com.norravia.utils.System.setFullScreen(getWindow());
		
		// Click Listeners
		findViewById(R.id.btnSignIn).setOnClickListener(v -> onBackPressed());
		findViewById(R.id.btnSignUp).setOnClickListener(v -> reg());
		// Each login button opens RegLoginAct with a "type" extra; RegLoginAct.checkAuthType
		// switches on that value to choose the sign-in flow.
		findViewById(R.id.btnMobiLogin).setOnClickListener(v -> ActUtils.open(ctx, new Intent(ctx, RegLoginAct.class).putExtra("type", RegLoginAct.AUTH_MOBILE)));
		
		// Hide Mobile login on Android 12 and above
		Visibility.show(findViewById(R.id.btnMobiLogin), Build.VERSION.SDK_INT < Build.VERSION_CODES.S);
		
		findViewById(R.id.btnGooLogin).setOnClickListener(v->ActUtils.open(ctx, new Intent(ctx, RegLoginAct.class).putExtra("type", RegLoginAct.AUTH_GOOGLE)));
		findViewById(R.id.btnFbLogin).setOnClickListener(v->ActUtils.open(ctx, new Intent(ctx, RegLoginAct.class).putExtra("type", RegLoginAct.AUTH_FACEBOOK)));
		findViewById(R.id.btnTwtLogin).setOnClickListener(v->ActUtils.open(ctx, new Intent(ctx, RegLoginAct.class).putExtra("type", RegLoginAct.AUTH_TWITTER)));
		
		// The terms text comes from stored prefs data and is passed to WebViewAct as HTML.
		findViewById(R.id.btnTermsNConditions).setOnClickListener(v -> ActUtils.open(ctx, new Intent(ctx, WebViewAct.class).putExtra("title", ctx.getString(R.string.item_terms_n_conditions)).putExtra("html_data", Prefs.getData(ctx).getTermsNConditions())));
		
		// Built once so that the launch below and the focus listener reuse the same intent; only
		// Google-type accounts are offered.
		Intent googleEmailIntent = AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder().setAllowableAccountsTypes(Collections.singletonList(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE)).build());
		
		fieldEmail = findViewById(R.id.fieldEmail);
		fieldEmail.setOnFocusChangeListener((v, hasFocus) ->
		{
			// The picker reopens on focus only while the field does not hold a valid email, so an
			// address that is already valid is left alone.
			if(hasFocus && !Inputs.validEmail(Objects.requireNonNull(fieldEmail.getText()).toString())) startActivityForResult(googleEmailIntent, RC_CHOOSE_EMAIL);
		});
		// The picker opens as soon as the screen is created; its result is handled in
		// onActivityResult under RC_CHOOSE_EMAIL.
		startActivityForResult(googleEmailIntent, RC_CHOOSE_EMAIL);
	}
	
	// onResume
	@Override
	protected void onResume()
	{
		super.onResume();
		// Connectivity is checked again each time the screen returns to the foreground.
		Network.check(ctx, cls);
	}
	
	// Reg
	public void reg()
	{
		MaterialCheckBox cbTermsNConditions = findViewById(R.id.cbTermsNConditions);
		// The terms box must be ticked before any field is validated or any request is sent.
		if(!cbTermsNConditions.isChecked()) Alerts.toast(ctx, "Please accept the Terms & Conditions");
		else
		{
			TextInputEditText fieldName = findViewById(R.id.fieldName);
			TextInputEditText fieldPass = findViewById(R.id.fieldPass);
			final String email = Objects.requireNonNull(fieldEmail.getText()).toString();
			final String name = Objects.requireNonNull(fieldName.getText()).toString();
			final String pass = Objects.requireNonNull(fieldPass.getText()).toString();
			
			// All three checks must pass before a request is sent; otherwise the else branch marks
			// the first field that fails.
			if(Inputs.validEmail(email) && Inputs.validName(name) && Inputs.validPassword(pass))
			{
				Network.check(ctx, cls);
				
				// The dialog cannot be cancelled, so the user waits for a result; every response
				// and error branch below dismisses it.
				ProgressDialog pDia = new ProgressDialog(ctx);
				pDia.setCancelable(false);
				pDia.setMessage("Registering...");
				pDia.show();
				
				StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response->
				{
					// Print
					Print.d(ctx, response, "reg");
					
					try
					{
						JSONObject obj = new JSONObject(response);
						int responseCode = Network.responseCode(obj);
						
						// Check response
						if(responseCode==ApiConst.CREATED_SUCCESSFULLY)
						{
							// A success code with an empty data array is still treated as a
							// failure.
							if(obj.getJSONArray("data").length()>0)
							{
								pDia.dismiss();
								
								// Init user
								UserModel loggedInUser = new Gson().fromJson(Network.firstObjFromDataArr(obj).toString(), UserModel.class);
								User.set(ctx, loggedInUser);
								
								// Show toast
								Alerts.toast(ctx, "Registered in successfully");
								
								// Save LoggedIn status
								User.login(ctx);
								// The login is both marked and remembered before the main activity
								// opens.
								User.rememberLogin(ctx);
								
								ActUtils.openMainActivity(ctx);
							}
							else
							{
								pDia.dismiss();
								
								// Print
								Print.e(ctx, "dataArr is empty", "reg");
								
								// Show err msg
								showErr();
							}
						}
						else
						{
							pDia.dismiss();
							Alerts.toast(ctx, Network.responseMessage(obj));
						}
					}
					catch(JSONException e)
					{
						pDia.dismiss();
						
						// Print
						Print.e(ctx, e.getMessage(), "reg");
						
						// Show err msg
						showErr();
					}
				}, error->
				{
					pDia.dismiss();
					
					// Print
					Print.volleyError(ctx, error, "reg");
					
					// Show err msg
					showErr();
				})
				{
					// Volley calls getParams while building the POST body; name, email and pass
					// are the final values captured in reg().
					@Override
					protected Map<String, String> getParams()
					{
						// Init param
						Map<String, String> param = Api.formData(ctx, "reglogin");
						
						// Add other details
						param.put("type", "reg");
						param.put("name", name);
						param.put("email", email);
						param.put("pass", pass);
						param.put("fcmtok", "");
						
						// Print, with the password masked
						Map<String, String> logParam = new HashMap<>(param);
						logParam.put("pass", "***");
						Print.d(ctx, "formData = " + logParam.toString(), "reg");
						
						// Return formData
						return param;
					}
				};
				
				// Add request to Queue
				Network.addRequest(ctx, request);
			}
			else
			{
				// Init fields
				boolean validEmail = Inputs.validEmail(email);
				
				// The fields are checked in the same order as the combined condition, so only the
				// first invalid one gets focus and an error. For example, a valid email with an
				// empty name sets "Required" on fieldName and leaves the password unchecked.
				if(!validEmail)
				{
					fieldEmail.requestFocus();
					fieldEmail.setError(!email.isEmpty()?"Invalid email":"Required");
				}
				else if(!Inputs.validName(name))
				{
					fieldName.requestFocus();
					fieldName.setError(!name.isEmpty()?"Name not allowed":"Required");
				}
				else
				{
					fieldPass.requestFocus();
					fieldPass.setError(!pass.isEmpty()?"Password is too short":"Required");
				}
			}
		}
	}
	
	// onActivityResult
	@SuppressWarnings("SameParameterValue")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only a successful picker result that carries data is used; if the picker is cancelled,
		// the field keeps its text.
		if(requestCode==RC_CHOOSE_EMAIL && resultCode==RESULT_OK && data!=null)
		{
			// Get account
			String emailAddr = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
			if(emailAddr!=null)
			{
				emailAddr = emailAddr.trim().replace(" ", "");
				fieldEmail.setText(emailAddr);
			}
			
			// Print
			Print.d(ctx, "emailAddr = " + emailAddr, "onActivityResult");
		}
	}
	
	// Show Err
	private void showErr()
	{
		Alerts.toast(ctx, "Registration failed!");
	}
	
	// onBackPressed
	@Override
	public void onBackPressed()
	{
		// Back closes the screen through ActUtils.close instead of the default back handling.
		ActUtils.close(ctx);
	}
}
