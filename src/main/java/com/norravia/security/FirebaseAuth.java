/*
 * Each getter rebuilds an encoded value by appending a fixed literal suffix to its matching
 * fragment in Keys.
 */
package com.norravia.security;

import com.norravia.security.key.Keys;

public class FirebaseAuth {
    public static String email() { return Keys.EMAIL+"3ltdXg6b3t5";}
    public static String pass() { return Keys.PASS+"TC1ML0NEQg==";}
    public static String key() { return Keys.KEY+"s=";}
    public static String keyOfKey() { return Keys.KEY_OF_KEY+"==";}
}
