/*
 * Lists coin products from the server in a two-column grid. A tapped product's Play product ID is
 * sent to GooglePlayGatewayAct; the purchase data that comes back is then reported to the server,
 * and the coins are credited locally. selectedItem links the tap to addRecord: it is set on click
 * and read both in the success handler and when getParams builds the request body. On success the
 * caller is told RESULT_OK through ActUtils. Back press reports a cancelled result instead.
 */
package com.norravia.coins.acts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.acts.databinding.ActCoinProdsBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.coins.adptrs.CoinProdAdptr;
import com.norravia.coins.models.CoinProd;
import com.norravia.debug.Print;
import com.norravia.google_play_gateway.GooglePlayGatewayAct;
import com.norravia.google_play_gateway.models.PlayPaymentResult;
import com.norravia.google_play_gateway.utils.Const;
import com.norravia.notifs.NotifManager;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.ListUtils;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinProdsAct extends AppCompatActivity {
	private final Context ctx =this;
	private final Class<?> cls= CoinProdsAct.class;

	private ActCoinProdsBinding b;
	private ActivityResultLauncher<Intent> arlPayment;
	/**
	 * Stays null until a product is tapped. purchaseItem and addRecord must only run after a tap
	 * has set it.
	 */
	private CoinProd selectedItem = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		b = ActCoinProdsBinding.inflate(getLayoutInflater());
		setContentView(b.getRoot());

		b.txtToolbarTitle.setText("Purchase Coins");
		b.btnBack.setOnClickListener(v -> {
			onBackPressed();
		});

		// Only RESULT_OK is acted on; any other result code is ignored. The purchase details
		// arrive as JSON in the "KEY_RESULT_DATA" extra.
		arlPayment = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
		result -> {
			if(result.getResultCode() == Activity.RESULT_OK) {
				Intent dt = result.getData();
				if(dt != null) {
					String resultDataStr = dt.getStringExtra("KEY_RESULT_DATA");
					Print.d(ctx, "resultDataStr = "+resultDataStr, "arlPayment");

					// record the purchase on the server
					Gson gson = new Gson();
					PlayPaymentResult paymentResult = gson.fromJson(resultDataStr, PlayPaymentResult.class);
					addRecord(paymentResult);
				}
				else {
					Alerts.toast(ctx, "An error occurred, please try again later.");
				}
			}
		});

		// The list loads once in onCreate, not in onResume, so coming back from the gateway does
		// not reload it.
		getItems();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the payment screen.
		Network.check(ctx, cls);
	}

	private void getItems() {
		showProgress(true);

		String url= Api.url(ctx);

		StringRequest request=new StringRequest(Request.Method.POST, url,
				response -> {
					showProgress(false);
					Print.d(ctx,response,"getItems");
					try {
						JSONObject rootObj = new JSONObject(response);
						// Only code 200 (ApiConst.OK) counts as success. Any other code shows the
						// server's message and leaves the list empty.
						if(Network.responseCode(rootObj) == ApiConst.OK) {
							String itemsStr = Network.data(rootObj);

							Gson gson = new Gson();
							final ArrayList<CoinProd> items = gson.fromJson(itemsStr, new TypeToken<List<CoinProd>>(){}.getType());
							// Gson returns null for null or empty input, so this covers a missing
							// data field as well as an empty array.
							if (items != null && items.size() > 0) {
								Print.d(ctx, "items.size() = "+items.size(), "getItems");
								ListUtils.setGridLayoutManager(ctx, b.listItems, 2);
								CoinProdAdptr adptr=new CoinProdAdptr(items);
								b.listItems.setAdapter(adptr);
								// pos indexes the same list the adapter was given, so
								// items.get(pos) is the tapped card's product.
								adptr.setOnItemClickListener(pos -> {
									selectedItem = items.get(pos);
									purchaseItem();
								});
							} else {
								showNoData(true);
							}
						}
						else {
							Alerts.toast(ctx,Network.responseMessage(rootObj));
						}
					}
					catch (JSONException e) {
						Print.e(ctx,e.getMessage(),"getItems",true);
					}
				},
				error -> {
					showProgress(false);
					Print.volleyError(ctx,error,"getItems",true);
				}
		) {
			@Override
			protected Map<String,String> getParams() {
				// Volley calls getParams when it builds the request body, after the request has
				// been queued.
				Map<String,String> formData= Api.formData(ctx, "get_coin_prods");
				Print.d(ctx, "formData = "+formData, "getItems");
				return formData;
			}
		};

		Network.addRequest(ctx,request);
	}

	/**
	 * showProgress and showNoData keep each other off. Showing one hides the other. This does not
	 * recurse, because each calls the other only with false.
	 */
	private void showProgress(boolean show) {
		Visibility.show(b.mProgBar,show);
		if(show) {
			showNoData(false);
		}
	}

	private void showNoData(boolean show) {
		Visibility.show(b.layoutNoData,show);
		if(show) {
			showProgress(false);
		}
	}

	private void purchaseItem() {
		// Clears the shared static gateway flag before every launch.
		Const.IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING =false;
		ActUtils.openActivityForResult(ctx, arlPayment, new Intent(ctx, GooglePlayGatewayAct.class)
				.putExtra("KEY_GOOGLE_PLAY_PROD_ID", selectedItem.getGooglePlayProdId()));
	}

	private void addRecord(PlayPaymentResult result) {
		// This check comes before the dialog is created, so the no-internet path leaves no dialog
		// behind.
		if(!Network.isConnected(ctx)) {
			showErrNClose("No internet!");
			return;
		}

		ProgressDialog pd = new ProgressDialog(ctx);
		pd.setMessage("Verifying purchase ...");
		pd.setCancelable(false);
		pd.show();

		String playOrderId=result.getOrderId();
		String playPurToken=result.getPurchaseToken();
		String playOrderTime=result.getOrderTime();
		String playCurrencyCode=result.getCurrencyCode();

		// All four Play fields must pass Vars.isValid; otherwise the screen closes with "Payment
		// failed!".
		if(!Vars.isValid(playOrderId,playPurToken,playOrderTime,playCurrencyCode)) {
			showErrNClose("Payment failed!");
			return;
		}

		StringRequest request=new StringRequest(Request.Method.POST,Api.url(ctx),response -> {
			pd.dismiss();

			Print.d(ctx,response,"addRecord");
			try {
				JSONObject rootObj = new JSONObject(response);
				if(Network.responseCode(rootObj) == ApiConst.OK) {
					UserModel userModel = User.get(ctx);
					// For example, a stored balance of "120" plus product coins of "50" gives
					// "170", which is saved through User.set. Both values must be integer strings
					// for parseInt to succeed.
					userModel.setCoins(String.valueOf(Integer.parseInt(User.coins(ctx)) + Integer.parseInt(selectedItem.getCoins())));
					User.set(ctx,userModel);

					String msg = "You have purchased "+selectedItem.getCoins()+" gems successfully.";
					NotifManager.send(ctx, "Gems Purchase Successful.", msg);

					// CoinsWalletAct reloads its balance and transactions only when this result is
					// OK.
					ActUtils.setResultOk(ctx);
				}
				else {
					showErrNClose(Network.responseMessage(rootObj));
				}
			}
			catch (JSONException e) {
				Print.e(ctx,e.getMessage(),"addRecord");
				showErrNClose(e.getMessage());
			}
		},error -> {
			pd.dismiss();
			Print.volleyError(ctx,error,"addRecord",true);
			// A null message makes showErrNClose skip the toast and only close; the Volley error
			// is logged just above.
			showErrNClose(null);
		}) {
			@Override
			protected Map<String,String> getParams() {
				// Sends the Play fields captured in locals above, so the server gets exactly the
				// values that were validated.
				Map<String,String> formData= Api.formData(ctx, "purchase_coins");

				formData.put("user_id", User.id(ctx));
				formData.put("coins", selectedItem.getCoins());
				formData.put("gp_curr_code", playCurrencyCode);
				formData.put("gp_order_id",playOrderId);
				formData.put("gp_pur_token",playPurToken);
				formData.put("gp_order_time", playOrderTime);
				Print.d(ctx,formData.toString(),"addRecord");
				return formData;
			}
		};

		Network.addRequest(ctx,request);
	}

	@Override
	public void onBackPressed() {
		// Does not call super. The launching activity sees a cancelled result and skips its
		// refresh.
		ActUtils.setResultCancelled(ctx);
	}

	/**
	 * Shows msg only when Vars.isValid accepts it, then closes the screen either way.
	 */
	private void showErrNClose(String msg) {
		if(Vars.isValid(msg)) {
			Alerts.toast(ctx, msg);
		}
		ActUtils.close(ctx);
	}
}
