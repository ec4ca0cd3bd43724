package com.norravia.utils;

import android.view.View;

/**
 * Shows views as VISIBLE and hides them as GONE, so a hidden view takes no space.
 */
public class Visibility {

    public static void show(View... views) {
        for (View view : views) view.setVisibility(View.VISIBLE);
    }

    public static void hide(View... views) {
        for (View view : views) view.setVisibility(View.GONE);
    }

    /**
     * Shows the view when isVisible is true, hides it otherwise.
     */
    public static void show(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void show(boolean isVisible, View view) {
        show(view, isVisible);
    }
}
