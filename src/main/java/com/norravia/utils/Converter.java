package com.norravia.utils;

import android.content.Context;

public class Converter {

    /**
     * 16 dp gives 32 px on a density of 2.0; the result is rounded.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
