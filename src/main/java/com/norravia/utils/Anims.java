package com.norravia.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentTransaction;

import com.arshshop.R;

/**
 * Screen and fragment transitions. The Context ones cast it to Activity, so pass an Activity; call
 * them right after startActivity or finish.
 */
public class Anims {

    public static void fadeIn(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void fadeOut(Context context) {
        fadeIn(context);
    }

    public static void fadeIn(FragmentTransaction transaction) {
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * To a tab on the right: the new fragment comes in from the right.
     */
    public static void slideIn(FragmentTransaction transaction) {
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * To a tab on the left: the new fragment comes in from the left.
     */
    public static void slideOut(FragmentTransaction transaction) {
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
