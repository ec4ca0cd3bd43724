/*
 * Holds one mutable, process-wide static boolean flag that starts as false.
 */
package com.norravia.google_play_gateway.utils;

import java.io.Serializable;

public class Const implements Serializable {
    public static boolean IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING = false;
}
