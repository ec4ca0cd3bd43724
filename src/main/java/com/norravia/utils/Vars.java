package com.norravia.utils;

public class Vars {

    /**
     * True only when every value is non-null and non-empty. A blank " " counts as valid.
     */
    public static boolean isValid(String... values) {
        for (String value : values) {
            if (value == null || value.isEmpty()) return false;
        }
        return true;
    }
}
