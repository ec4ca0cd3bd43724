/*
 * Holds shared constants for server replies: status codes compared against Network.responseCode,
 * JSON key names, integer flags and plan identifiers. It also has a helper that Base64-decodes the
 * stored Google API key string.
 */
package com.norravia.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class ApiConst {
	// Response status codes
	public static final int OK = 200;
	/**
	 * Of the codes here, the activities shown only ever compare against OK.
	 */
	public static final int CREATED_SUCCESSFULLY = 201;
	public static final int AUTHENTICATED = 202;

	public static final int ERROR = 500;
	public static final int AUTH_FAILED = 401;
	public static final int NOT_FOUND = 404;
	public static final int CONFLICT = 409;


	// Response array keys
	public static final String ARRAY_STATUS = "status";
	public static final String ARRAY_DATA = "data";

	// Status key
	public static final String KEY_CODE = "code";
	public static final String KEY_MSG = "message";


	// Tinyint conversions
	public static final int TRUE = 1;
	public static final int FALSE = 0;
	public static final int ACTIVE = 1;
	public static final int READ_ONLY_USER = 0;

	// PLAN_NAMES
	public static final String PLAN_NORMAL = "0";
	public static final String PLAN_WEEKLY = "1";
	public static final String PLAN_MONTHLY = "2";
	public static final String PLAN_OTHERS = "3";


	static final String GOOGLE_API_KEY="put your base64 encoded google key here";

	/**
	 * Decodes with flag 0 (Base64.DEFAULT) and reads the bytes as UTF-8. Base64.decode throws
	 * IllegalArgumentException on input that is not valid Base64.
	 */
	public static String googleApiKey() {
		byte[] data=Base64.decode(GOOGLE_API_KEY,0);
		return new String(data, StandardCharsets.UTF_8);
	}
}
