/*
 * Validates user-entered fields and escapes single quotes.
 */
package com.norravia.utils;

import android.util.Patterns;

@SuppressWarnings({"unused", "deprecation"})
public class Inputs {

    // Spaces are removed before counting, so "a b" passes as "ab" but " a " fails as "a".
    public static boolean validName(String name) {
        if (name == null) return false;
        else return name.replace(" ", "").trim().length() >= 2;
    }

    // Only length is counted: any text of 10 or more characters passes, digits or not.
    public static boolean validMobile(String no) {
        return (no.length() > 9);
    }

    public static boolean validEmail(String email) {
        if (email == null || email.length() <= 0) return false;
        else return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean validPassword(String password) {
        return password != null && password.length() > 3;
    }

    // Backslash-escapes single quotes, so it's becomes it\'s; null is returned unchanged.
    public static String rmQuotes(String questions) {
        return questions != null ? questions.replace("'", "\\'") : null;
    }
}
