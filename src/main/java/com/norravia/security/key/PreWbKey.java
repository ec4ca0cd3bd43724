/*
 * Decodes a Base64 string using Android's DEFAULT flags and reads the resulting bytes as UTF-8
 * text.
 */
package com.norravia.security.key;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class PreWbKey {
    public static String get(String str) {
        byte[] decodedBytes = Base64.decode(str, Base64.DEFAULT);
        String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
        return decodedString;
    }
}
