/*
 * Keeps an ApiModel as JSON in preferences and rebuilds it from there on every read. The other
 * methods derive the server URL and the auth form fields from that model. baseUrl runs a chain of
 * key steps. First, PreWbKey turns FirebaseAuth.keyOfKey() into an integer. WbKey then uses that
 * integer with FirebaseAuth.key() to get a second integer. Finally, WbKey uses the second integer
 * to transform the stored base URL. set must run before anything else, because every other method
 * reads the stored JSON.
 */
package com.norravia.api;

import android.content.Context;

import com.google.gson.Gson;
import com.norravia.api.model.ApiModel;
import com.norravia.debug.Print;
import com.norravia.prefs.Prefs;
import com.norravia.security.FirebaseAuth;
import com.norravia.security.key.PreWbKey;
import com.norravia.security.key.WbKey;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Api {
	private static final String API = "api";

	public static void set(Context ctx, ApiModel apiModel) {
		String apiJson = new Gson().toJson(apiModel);
		Print.d(ctx,"apiJson = "+apiJson,"Api > set");
		Prefs.save(ctx, API, apiJson);
	}

	public static ApiModel get(Context ctx) {
		String apiJson = Prefs.get(ctx, API);
		Print.d(ctx, "apiJson = "+apiJson, "Api > get");

		Gson gson = new Gson();
		return gson.fromJson(apiJson, ApiModel.class);
	}

	public static String baseUrl(Context ctx) {
		// Integer.parseInt throws NumberFormatException if the transformed string is not a plain
		// integer, and that exception is not caught here.
		int randKey1=Integer.parseInt(PreWbKey.get(FirebaseAuth.keyOfKey()));
		int randKey2=Integer.parseInt(WbKey.get(randKey1,FirebaseAuth.key()));
		// Api.get re-reads and re-parses preferences on each call, so a later set takes effect on
		// the next URL build.
		String baseUrl=WbKey.get(randKey2,Api.get(ctx).getBaseUrl());
		Print.d(ctx, "baseUrl = "+baseUrl, "Api > baseUrl");
		return baseUrl;
	}

	public static String url(Context ctx) {
		String url=baseUrl(ctx)+ PreWbKey.get("");
		Print.d(ctx, "url = "+url, "Api > url");
		return url;
	}

	public static String cashfreeTokenUrl(Context ctx) {
		String url=baseUrl(ctx)+PreWbKey.get("");
		Print.d(ctx, "url = "+url, "Api > url");
		return url;
	}

	/**
	 * The stored auth values are passed through PreWbKey.get before they are sent. authKey below
	 * does the same.
	 */
	private static String authId(Context ctx) {
		return PreWbKey.get(Api.get(ctx).getAuthId());
	}

	private static String authKey(Context ctx) {
		return PreWbKey.get(Api.get(ctx).getAuthKey());
	}

	/**
	 * Returns a new mutable map that callers extend with their own fields. The method name is
	 * added only when methodName is not null.
	 */
	public static HashMap<String, String> formData(Context ctx, String methodName) {
		HashMap<String, String> formData=new HashMap<>();
		formData.put(PreWbKey.get(""), authId(ctx));
		formData.put(PreWbKey.get(""), authKey(ctx));
		if(methodName!=null){
			formData.put(PreWbKey.get(""), methodName);
		}
		return formData;
	}

	/**
	 * All three parts are sent as text/plain. Unlike formData, methodName is always included here.
	 */
	public static Map<String, RequestBody> formDataRequestBody(Context ctx, String methodName) {
		RequestBody authIdRB=RequestBody.create(authId(ctx),MediaType.parse("text/plain"));
		RequestBody authKeyRB=RequestBody.create(authKey(ctx),MediaType.parse("text/plain"));
		RequestBody methodNameRB=RequestBody.create(methodName,MediaType.parse("text/plain"));

		Map<String, RequestBody> formData=new HashMap<>();
		formData.put(PreWbKey.get(""), authIdRB);
		formData.put(PreWbKey.get(""), authKeyRB);
		formData.put(PreWbKey.get(""), methodNameRB);

		return formData;
	}
}
