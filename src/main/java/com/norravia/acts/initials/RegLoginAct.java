/*
 * Runs one external sign-in flow (phone number hint, Google, Facebook, or Twitter through
 * Firebase), chosen by the "type" extra, then posts the identity it got to the backend's
 * "reglogin" form. onCreate checks connectivity and calls checkAuthType, which starts the chosen
 * flow. Google and phone results return through onActivityResult, Facebook through the
 * CallbackManager that onActivityResult feeds, and Twitter through Firebase task listeners. Each
 * success path ends in regOrLogin, which reads the shared authType to choose the id parameter,
 * stores the returned user and opens the main screen, or shows a deactivation dialog. Failures go
 * to showErr, which signs out of Firebase, shows a toast and closes the screen.
 */
package com.norravia.acts.initials;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthProvider;
import com.google.gson.Gson;
import com.norravia.acts.R;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegLoginAct extends AppCompatActivity
{
	// Vars
	private final Context ctx = this;
	private final Class<?> cls = RegLoginAct.class;
	/**
	 * Created only in startFacebookAuth; onActivityResult passes it every result whose request
	 * code is neither the Google nor the mobile one.
	 */
	private CallbackManager mCallbackManager;
	/**
	 * Kept so handleGoogleAuth can sign out of Google once the account details have been read.
	 */
	private GoogleSignInClient mGoogleSignInClient;
	/**
	 * Set in checkAuthType and read later in regOrLogin's getParams to choose which id key to
	 * send.
	 */
	private String authType;
	
	// Consts
	private static final int RC_GOOGLE_AUTH = 15, RC_MOBILE_AUTH = 16;
	/**
	 * Public so that RegAct can pass these as the "type" extra; checkAuthType and getParams
	 * compare the extra against these exact strings.
	 */
	public static final String AUTH_MOBILE = "0", AUTH_GOOGLE = "1", AUTH_FACEBOOK = "2", AUTH_TWITTER = "3";
	
	// Twitter Auth
	private FirebaseAuth mFirebaseAuth;
	
	// onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reg_login);
		
		// Check Internet
		if(Network.isConnected(ctx))
		{
			// FirebaseAuth is obtained only when online; startTwitterAuth and showErr both use it.
			mFirebaseAuth = FirebaseAuth.getInstance();
			checkAuthType();
		}
		else Alerts.toast(ctx, "No internet!");
	}
	
	// Check AuthType
	private void checkAuthType()
	{
		// Get AuthType
		authType = getIntent().getStringExtra("type");
		
		if(Vars.isValid(authType))
		{
			switch(authType)
			{
				case AUTH_MOBILE:
					// If the caller supplies a "ph_no" extra, the hint picker is skipped and that
					// number goes straight to the backend.
					if(getIntent().hasExtra("ph_no")) regOrLogin(null, getIntent().getStringExtra("ph_no"), null, null);
					else startMobiAuth();
					break;
				case AUTH_GOOGLE: startGoogleAuth(); break;
				case AUTH_FACEBOOK: checkFacebookAuth(); break;
				// A type that matches none of the four constants falls through the switch and
				// starts no flow.
				case AUTH_TWITTER: startTwitterAuth(); break;
			}
		}
		else
		{
			// Print
			Print.e(ctx, "authType is null", "checkAuthType");
			
			// Cancel Auth
			showErr();
		}
	}
	
	// Start Google Auth
	private void startGoogleAuth()
	{
		// Init Google Sign In
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(getString(R.string.default_web_client_id))
				.requestId()
				.requestEmail()
				.requestProfile()
				.build();
		
		// Init GoogleSignInClient
		mGoogleSignInClient = GoogleSignIn.getClient(ctx, gso);
		
		// Start Google Sign In
		startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_GOOGLE_AUTH);
	}
	
	// Handle Google Auth
	private void handleGoogleAuth(Intent data)
	{
		try
		{
			// getResult throws if sign-in failed or was cancelled; the catch below turns that into
			// showErr.
			GoogleSignInAccount googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
			if(googleSignInAccount!=null)
			{
				// The Google account id is sent to the backend as "gooid".
				String id = googleSignInAccount.getId();
				String userName = googleSignInAccount.getDisplayName();
				String userEmail = googleSignInAccount.getEmail();
				
				// GoogleSignInClient Signout
				mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> Print.d(ctx, "signOut: Signed out", "handleGoogleAuth"));
				
				// Reg | Login
				regOrLogin(id, null, userName, userEmail);
			}
			else
			{
				// Print
				Print.e(ctx, "googleSignInAccount is null", "handleGoogleAuth");
				
				// Show err msg
				showErr();
			}
		}
		catch(Exception e)
		{
			// Print
			Print.e(ctx, e.getMessage(), "handleGoogleAuth");
			
			// Show err msg
			showErr();
		}
	}
	
	// CheckFacebookAuth
	private void checkFacebookAuth()
	{
		// An existing valid Facebook token is logged out first so that a fresh login follows; if a
		// valid token still exists after logOut, authentication stops.
		if(isFacebookLoggedIn())
		{
			// LogOut from Facebook
			LoginManager.getInstance().logOut();
			
			if(isFacebookLoggedIn())
			{
				// Print
				Print.e(ctx, "User already logged in error", "checkFacebookAuth");
				
				// Show err msg
				showErr();
			}
			else startFacebookAuth();
		}
		else startFacebookAuth();
	}
	
	// Is Facebook LoggedIn
	private boolean isFacebookLoggedIn()
	{
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// A token counts as logged in only if it exists and has not expired.
		return accessToken!=null && !accessToken.isExpired();
	}
	
	// Start Facebook Auth
	private void startFacebookAuth()
	{
		// The manager is recreated on each start; the login result reaches it only when
		// onActivityResult forwards it.
		mCallbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile" , "email"));
		// The callback is registered after the login call; it is needed only once onActivityResult
		// forwards the result.
		LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>()
		{
			@Override
			public void onSuccess(LoginResult loginResult)
			{
				// Print
				Print.d(ctx, "loginResult = " + loginResult, "startFacebookAuth");
				
				// Get user's info
				GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response)->
				{
					try
					{
						if(object!=null)
						{
							// Init vars
							String id = object.has("id")?object.getString("id"):"";
							String name = object.has("name")?object.getString("name"):"";
							String email = object.has("email")?object.getString("email"):"";
							
							// Check name & id
							if(Vars.isValid(id, name))
							{
								// SigIn / SignUp user
								regOrLogin(id, null, name, email);
							}
							else
							{
								// Print
								Print.e(ctx, "Failed to get account details", "startFacebookAuth");
								
								// Cancel Facebook Auth
								showErr();
							}
						}
						else
						{
							// Print
							Print.e(ctx, "Failed to get account details", "startFacebookAuth");
							
							// Cancel Facebook Auth
							showErr();
						}
					}
					catch(JSONException e)
					{
						// Print
						Print.e(ctx, e.getMessage(), "startFacebookAuth");
						
						// Cancel Facebook Auth
						showErr();
					}
				});
				
				// Set parameters
				Bundle parameters = new Bundle();
				// The Graph request asks only for the fields that regOrLogin uses.
				parameters.putString("fields", "id, name, email");
				request.setParameters(parameters);
				
				// Execute
				request.executeAsync();
			}
			
			@Override
			public void onCancel()
			{
				// Print
				Print.e(ctx, "cancelled", "startFacebookAuth");
				
				// Cancel Facebook Auth
				showErr();
			}
			
			@Override
			public void onError(FacebookException error)
			{
				// Print
				Print.e(ctx, error.getMessage(), "startFacebookAuth");
				
				// Cancel Facebook Auth
				showErr();
			}
		});
	}
	
	// Start Twitter Auth
	private void startTwitterAuth()
	{
		OAuthProvider.Builder provider = OAuthProvider.newBuilder("twitter.com");
		
		// Target specific lang with a custom parameter lang.
		provider.addCustomParameter("lang", "en");
		
		// Firebase may already hold an unfinished provider sign-in; if so, its result is collected
		// here instead of starting a new flow.
		Task<AuthResult> pendingResultTask = mFirebaseAuth.getPendingAuthResult();
		if(pendingResultTask != null)
		{
			// There's something already here! Finish the sign-in for your user.
			pendingResultTask
					.addOnSuccessListener(authResult->
					{
						// The Firebase uid is sent to the backend as "twtid".
						FirebaseUser firebaseUser = authResult.getUser();
						if(firebaseUser!=null)
						{
							String id = firebaseUser.getUid();
							String email = firebaseUser.getEmail();
							String userName = firebaseUser.getDisplayName();
							
							// Reg | Login
							regOrLogin(id, null, userName, email);
						}
						else
						{
							// Print
							Print.e(ctx, "user is null", "startTwitterAuth");
							
							// Show err msg
							showErr();
						}
					})
					.addOnFailureListener(e->
					{
						// Print
						Print.e(ctx, e.getMessage(), "startTwitterAuth");
						
						// Show err msg
						showErr();
					});
		}
		else mFirebaseAuth
				.startActivityForSignInWithProvider(RegLoginAct.this, provider.build())
				.addOnSuccessListener(authResult->
				{
					FirebaseUser firebaseUser = authResult.getUser();
					if(firebaseUser!=null)
					{
						String id = firebaseUser.getUid();
						String email = firebaseUser.getEmail();
						String userName = firebaseUser.getDisplayName();
						
						// Reg | Login
						regOrLogin(id, null, userName, email);
					}
					else
					{
						// Print
						Print.e(ctx, "user is null", "startTwitterAuth");
						
						// Show err msg
						showErr();
					}
				})
				.addOnFailureListener(e->
				{
					// Print
					Print.e(ctx, e.getMessage(), "startTwitterAuth");
					
					// Show err msg
					showErr();
				});
	}
	
	// Start Mobile Auth
	private void startMobiAuth()
	{
        // Asks the Credentials API for a phone-number hint picker that lists the device's numbers.
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
		
		GoogleApiClient apiClient = new GoogleApiClient.Builder(this)
				.addApi(Auth.CREDENTIALS_API)
				.build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
        try
        {
			// The chosen number comes back to onActivityResult under RC_MOBILE_AUTH.
			startIntentSenderForResult(intent.getIntentSender(), RC_MOBILE_AUTH, null, 0, 0, 0);
        }
		catch(IntentSender.SendIntentException e)
		{
			// Print
			Print.e(ctx, e.getMessage(), "startMobiAuth");
			
			// Show err msg
			showErr();
        }
    }
	
	// onActivityResult
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// The Google result is handled whatever the resultCode is; a cancellation surfaces as an
		// ApiException in handleGoogleAuth.
		if(requestCode==RC_GOOGLE_AUTH) handleGoogleAuth(data);
		else if(requestCode==RC_MOBILE_AUTH)
		{
			// Any result other than RESULT_OK, such as the user backing out of the picker, cancels
			// the whole authentication.
			if(resultCode==RESULT_OK)
			{
				// Check if object is null
				if(data!=null)
				{
					// Get credential object
					Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
					
					if(credential!=null)
					{
						// Get user's details
						String phoneNumber = credential.getId();
						
						// Strip the +91 country code
						if(Vars.isValid(phoneNumber) && phoneNumber.contains("+91")) phoneNumber = phoneNumber.substring(3);
						
						// Print
						Print.d(ctx, "phoneNumber = " + phoneNumber, "onActivityResult");
						
						// SigIn / SignUp user
						regOrLogin(null, phoneNumber, null, null);
					}
					else
					{
						// Print
						Print.e(ctx, "credential is null", "onActivityResult");
						
						// Show err msg
						showMobiAuthErr();
					}
				}
				else
				{
					// Print
					Print.e(ctx, "data is null", "onActivityResult");
					
					// Show err msg
					showMobiAuthErr();
				}
			}
			else
			{
				// Print
				Print.e(ctx, "Mobile auth cancelled", "onActivityResult");
				
				// Cancel Mobile Auth
				showErr();
			}
		}
		else mCallbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
	// Reg | Login
	private void regOrLogin(String id, String phoneNo, String name, String email)
	{
		// Print
		final String userDetails = "id = "+id+"\nmobi = "+phoneNo+"\nname = "+name+"\nemail = "+email;
		Print.d(ctx, "userDetails = " + userDetails, "regOrLogin");
		
		StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response->
		{
			// Print
			Print.d(ctx, response, "regOrLogin");
			
			try
			{
				JSONObject obj = new JSONObject(response);
				int responseCode = Network.responseCode(obj);
				
				// Check response: 201 registered, 202 already exists
				if(responseCode==ApiConst.CREATED_SUCCESSFULLY || responseCode==ApiConst.AUTHENTICATED)
				{
					if(obj.getJSONArray("data").length()>0)
					{
						// Init user
						UserModel loggedInUser = new Gson().fromJson(Network.firstObjFromDataArr(obj).toString(), UserModel.class);
						User.set(ctx, loggedInUser);
						
						// Check status
						if(User.status(ctx).equals("1"))
						{
							// Save LoggedIn status
							User.login(ctx);
							
							if(responseCode==ApiConst.AUTHENTICATED)
							{
								// Show toast
								Alerts.toast(ctx, "Logged in successfully");
							}
							else
							{
								// Show toast
								Alerts.toast(ctx, "Registered successfully");
							}
							
							// Init FirebaseAuth
							mFirebaseAuth = FirebaseAuth.getInstance();
							
							// Main activity opens only after the user is stored and the login is
							// marked.
							ActUtils.openMainActivity(ctx);
						}
						else
						{
							// Init dialog
							Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_alert, false);
							dialog.show();
							
							// Set title & msg
							((TextView) dialog.findViewById(R.id.txtTitle)).setText("Account deactivated!");
							((TextView) dialog.findViewById(R.id.txtMsg)).setText(User.err(ctx));
							
							// Click Listener
							dialog.findViewById(R.id.btnOk).setOnClickListener(v->
							{
								dialog.dismiss();
								ActUtils.close(ctx);
							});
						}
					}
					else
					{
						// Print
						Print.e(ctx, "dataArr is empty", "regOrLogin");
						
						// Show err msg
						showErr();
					}
				}
				else
				{
					Alerts.toast(ctx, Network.responseMessage(obj));
					// The server's message is shown first; showErr then adds the generic failure
					// toast and closes the screen.
					showErr();
				}
			}
			catch(JSONException e)
			{
				// Print
				Print.e(ctx, e.getMessage(), "regOrLogin");
				
				// Show err msg
				showErr();
			}
		}, error->
		{
			// Print
			Print.volleyError(ctx, error, "regOrLogin");
			
			// Show err msg
			showErr();
		})
		{
			@Override
			protected Map<String, String> getParams()
			{
				// Init param
				Map<String, String> param = Api.formData(ctx, "reglogin");
				
				// Add other details
                param.put("type", "reglogin");
				// Only the id key that matches authType is added; null values are sent as empty
				// strings.
				switch(authType)
				{
					case AUTH_MOBILE: param.put("mobi", phoneNo!=null?phoneNo:""); break;
					case AUTH_GOOGLE: param.put("gooid", id!=null?id:""); break;
					case AUTH_FACEBOOK: param.put("fbid", id!=null?id:""); break;
					case AUTH_TWITTER: param.put("twtid", id!=null?id:""); break;
				}
				param.put("email", email!=null?email:"");
				param.put("name", name!=null?name:"");
				param.put("fcmtok", "");
				// The device id from the app's System helper is sent with each auth request.
				param.put("device_id", com.norravia.utils.System.deviceId(ctx));
				
				// Print
				Print.d(ctx, "formData = " + param, "regOrLogin");
				
				// Return param
				return param;
			}
		};
		
		// Add request to queue
		Network.addRequest(ctx, request);
	}
	
	// Show Err
	private void showMobiAuthErr()
	{
		// Init dialog
		Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_alert);
		dialog.show();
		
		// Set title & msg
		((TextView)dialog.findViewById(R.id.txtTitle)).setText("Oops!");
		((TextView)dialog.findViewById(R.id.txtMsg)).setText("No phone numbers found. Make sure your device has sim cards in it.");
		
		// Click Listener
		dialog.findViewById(R.id.btnOk).setOnClickListener(v->
		{
			dialog.dismiss();
		});
		
		// OnDismiss Listener
		dialog.setOnDismissListener(dialogInterface->showErr());
	}
	
	// Show Err
	private void showErr()
	{
		// Sign out from Firebase Auth
		mFirebaseAuth.signOut();
		
		// Show err msg
		Alerts.toast(ctx, "Authentication failed!");
		// Every failure path ends here, closing the screen through ActUtils.close.
		onBackPressed();
	}
	
	// onBackPressed
	@Override
	public void onBackPressed()
	{
		ActUtils.close(ctx);
	}
}
