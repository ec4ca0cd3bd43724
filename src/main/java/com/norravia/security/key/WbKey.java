/*
 * Base64-decodes the string through PreWbKey, then lowers each character's code by keyOfKey; for
 * example, keyOfKey 3 turns 'd' into 'a'.
 */
package com.norravia.security.key;

public class WbKey {
    public static String get(int keyOfKey, String str)
    {
        String preString = PreWbKey.get(str);
        String key = "";
        for (char c : preString.toCharArray()){
            key = key + (char)(c - keyOfKey);
        }
        return key;
    }
}
