package com.norravia.utils;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Sets the HTML as styled text and makes its links tappable: a link opens its href with
     * ACTION_VIEW, and a click listener set on the TextView still runs as well.
     */
    public static void setTextViewHTML(Context context, TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
