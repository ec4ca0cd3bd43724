/*
 * Shows the user's coin balance and coin transaction history. Each is fetched by its own POST to
 * the same API URL, with a different method name and the user id. The balance reply overwrites the
 * coins in the local user record, and the screen then shows that stored value. Purchase opens
 * CoinProdsAct for a result and re-runs both fetches only on RESULT_OK; transfer opens
 * TransferCoinsAct. Back goes to MainAct when this screen is the task root, and closes otherwise.
 */
package com.norravia.coins.acts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravia.acts.MainAct;
import com.norravia.acts.databinding.ActCoinsWalletBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.coins.adptrs.CoinTranAdptr;
import com.norravia.coins.models.CoinTran;
import com.norravia.debug.Print;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Visibility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinsWalletAct extends AppCompatActivity {
	private final Context ctx =this;
	private final Class<?> cls= CoinsWalletAct.class;

	private ActCoinsWalletBinding b;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		b = ActCoinsWalletBinding.inflate(getLayoutInflater());
		setContentView(b.getRoot());

		b.toolbar.txtToolbarTitle.setText(getString(R.string.gems));
		b.toolbar.btnBack.setOnClickListener(v -> onBackPressed());

		b.btnTransfer.setOnClickListener(v -> {
			ActUtils.open(ctx, TransferCoinsAct.class, true);
		});

		// AndroidX requires launchers to be registered before the activity is started, which is
		// why this happens in onCreate rather than in the click handler.
		ActivityResultLauncher<Intent> purchaseCoinsLauncher=registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				result -> {
					if(result.getResultCode() == Activity.RESULT_OK) {
						getBalance();
						getMyTrans();
					}
				});

		b.btnPurchaseCoins.setOnClickListener(v -> {
			ActUtils.openActivityForResult(ctx,purchaseCoinsLauncher,new Intent(ctx,CoinProdsAct.class));
		});


		// The two requests are independent, and their replies may arrive in either order.
		getBalance();
		getMyTrans();
	}

	private void getBalance() {
		String url= Api.url(ctx);

		StringRequest request=new StringRequest(Request.Method.POST, url,
				response -> {
					Print.d(ctx,response,"getBalance");
					try {
						JSONObject rootObj = new JSONObject(response);

						if(Network.responseCode(rootObj) == ApiConst.OK) {
							// Reads "coins" from the first object of the data array. getString
							// throws JSONException if the key is missing, and the catch below
							// closes the screen.
							JSONObject obj = Network.firstObjFromDataArr(rootObj);

							String coins = obj.getString("coins");

							UserModel userModel = User.get(ctx);
							userModel.setCoins(coins);
							User.set(ctx, userModel);

							// Reads back through User.coins, so the text shows the value just
							// written to the user record.
							b.txtBal.setText(User.coins(ctx));
						}
						else {
							Alerts.toast(ctx,Network.responseMessage(rootObj));
							// For a non-OK code, the same server message is first toasted and then
							// passed to showErrorAndClose.
							Alerts.showErrorAndClose(ctx,Network.responseMessage(rootObj));
						}
					}
					catch (JSONException e) {
						Print.e(ctx,e.getMessage(),"getBalance",true);
						Alerts.showErrorAndClose(ctx, e.getMessage());
					}
				},
				error -> {
					Print.volleyError(ctx,error,"getBalance",true);
					// Any network failure on the balance closes the screen. A failure in
					// getMyTrans only shows the empty state.
					Alerts.showErrorAndClose(ctx, error.getMessage());
				}
		) {
			@Override
			protected Map<String,String> getParams() {
				Map<String,String> formData= Api.formData(ctx, "get_balance");
				formData.put("user_id", User.id(ctx));
				Print.d(ctx, "formData = "+formData, "addDeposit");
				return formData;
			}
		};

		Network.addRequest(ctx,request);
	}

	private void getMyTrans() {
		// Only the transaction fetch runs this network check; getBalance does not.
		Network.check(ctx, cls);

		showProgress(true);

		String url= Api.url(ctx);

		StringRequest request=new StringRequest(Request.Method.POST, url,
				response -> {
					showProgress(false);
					Print.d(ctx,response,"getMyTrans");
					try {
						JSONObject rootObj = new JSONObject(response);
						if(Network.responseCode(rootObj) == ApiConst.OK) {
							String itemsStr = Network.data(rootObj);

							Gson gson = new Gson();
							final ArrayList<CoinTran> items = gson.fromJson(itemsStr, new TypeToken<List<CoinTran>>(){}.getType());
							// A null or empty list shows the no-data view instead of an adapter.
							if (items != null && items.size() > 0) {
								Print.d(ctx, "items.size() = "+items.size());
								b.listItems.setLayoutManager(new LinearLayoutManager(ctx));
								CoinTranAdptr adptr=new CoinTranAdptr(items);
								b.listItems.setAdapter(adptr);
								// Hides the no-data view explicitly, since a refresh after
								// purchase may follow an earlier empty result.
								showNoData(false);
							} else {
								showNoData(true);
							}
						}
						else {
							Alerts.toast(ctx,Network.responseMessage(rootObj));
							showNoData(true);
						}
					}
					catch (JSONException e) {
						Print.e(ctx,e.getMessage(),"getMyTrans",true);
						showNoData(true);
					}
				},
				error -> {
					Print.volleyError(ctx,error,"getMyTrans",true);
					showNoData(true);
				}
		) {
			@Override
			protected Map<String,String> getParams() {
				Map<String,String> formData= Api.formData(ctx, "get_my_coin_trans");
				formData.put("user_id", User.id(ctx));
				Print.d(ctx, "formData = "+formData, "getMyTrans");
				return formData;
			}
		};

		Network.addRequest(ctx,request);
	}

	/**
	 * The same mutual hiding as in CoinProdsAct: showing progress hides the no-data view, and the
	 * reverse.
	 */
	private void showProgress(boolean show) {
		Visibility.show(b.layoutProgress.layoutProgress,show);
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

	@Override
	public void onBackPressed() {
		// When nothing sits below this screen in the task, MainAct is opened so that back does not
		// leave the app.
		if(isTaskRoot()) {
			ActUtils.open(ctx,MainAct.class,true);
		}
		else {
			ActUtils.close(ctx);
		}
	}
}
