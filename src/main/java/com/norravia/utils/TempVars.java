package com.norravia.utils;

import android.net.Uri;

/**
 * Holds one shared static screenshot Uri, which stays null until it is assigned.
 */
public class TempVars {

    public static Uri uriScreenshot;
}
