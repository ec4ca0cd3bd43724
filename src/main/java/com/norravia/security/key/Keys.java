/*
 * Holds the leading fragments of the values that FirebaseAuth completes with its own suffixes.
 */
package com.norravia.security.key;

public class Keys {
    public static String EMAIL = "QT9tRHM9f0VMc";
    public static String PASS = "QT/ChER1PX9F";
    public static String KEY = "Oj";
    public static String KEY_OF_KEY = "OQ";
}
