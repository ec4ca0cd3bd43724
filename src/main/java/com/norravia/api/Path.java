/*
 * Builds image locations from the stored ApiModel. The one-argument overloads return only the
 * stored path segment. The two-argument overloads join the derived base URL, that segment and the
 * given name by plain concatenation, with no separator added.
 */
package com.norravia.api;

import android.content.Context;

public class Path {
	public static String appImg (Context ctx) {
		return Api.get(ctx).getPathApp();
	}

	public static String orderImg (Context ctx) {
		return Api.get(ctx).getPathOrders();
	}

	public static String userImg (Context ctx) {
		return Api.get(ctx).getPathUsers();
	}

	public static String appImg (Context ctx, String url) {
		return Api.baseUrl(ctx) + appImg(ctx) + url;
	}

	public static String orderImg (Context ctx, String url) {
		return Api.baseUrl(ctx) + orderImg(ctx) + url;
	}

	public static String userImg (Context ctx, String url) {
		return Api.baseUrl(ctx) + userImg(ctx) + url;
	}
}
