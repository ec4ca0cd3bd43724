/*
 * Shows user feedback: short and long toasts, a Material snackbar, and AlertDialogs with fixed
 * English texts whose only button dismisses them. The setDialog family builds a title-less custom
 * Dialog from a layout resource but does not show it. That dialog has a transparent window
 * background, spans the full width, and either wraps or fills the height; callers find views on it
 * and call show themselves. showErrorAndClose pairs a toast with ActUtils.close, so it needs an
 * Activity context.
 */
package com.norravia.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public class Alerts {
    /**
     * User-facing texts are hard-coded here, so changing wording or translating means editing
     * these constants rather than string resources.
     */
    private static final String TITLE_NO_INTERNET = "No internet";
    private static final String TITLE_CONNECTION_FAILURE = "Connection failure";
    private static final String DIALOG_YES = "YES";
    private static final String DIALOG_NO = "NO";
    private static final String DIALOG_CANCEL = "CANCEL";
    private static final String DIALOG_OK = "OK";
    private static final String MSG_CONNECTION_FAILURE = "Connection failure, please check your internet connection and try again";
    private static final String MSG_NO_INTERNET = "No connection available, please check your internet connection";
    private static final String MSG_ERROR = "An error occurred";

    public static void toast(Context context, String mss) {
        Toast.makeText(context, mss, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String mss) {
        Toast.makeText(context, mss, Toast.LENGTH_LONG).show();
    }

    public static void errorToast(Context context) {
        Toast.makeText(context, MSG_ERROR, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toast is shown before the activity finishes and stays visible after it closes.
     */
    public static void showErrorAndClose(Context context, String mss) {
        Alerts.toast(context, mss);
        ActUtils.close(context);
    }

    /**
     * Snackbar.make walks up from view to find a parent to attach to, so any view in the current
     * layout works; the duration is always LENGTH_LONG.
     */
    public static void snackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The OK button only dismisses, so callers that need a follow-up action must build their own
     * dialog.
     */
    public static void dialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(
                        DIALOG_OK,
                        ((dialog, which) -> dialog.dismiss())
                )
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * This builds the same kind of dialog as dialog but with a fixed title and message; pressing
     * OK retries nothing.
     */
    public static void noInternet(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(TITLE_NO_INTERNET)
                .setMessage(MSG_NO_INTERNET)
                .setPositiveButton(
                        DIALOG_OK,
                        ((dialog, which) -> dialog.dismiss())
                )
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public static void connectionFailure(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(TITLE_CONNECTION_FAILURE)
                .setMessage(MSG_CONNECTION_FAILURE)
                .setPositiveButton(
                        DIALOG_OK,
                        ((dialog, which) -> dialog.dismiss())
                )
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * requestWindowFeature must come before setContentView, which Android enforces; setLayout
     * follows so the window takes full width and wraps its height.
     */
    public static Dialog setDialog(Context context, int layout) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent background removes the default dialog frame, so rounded corners or
        // margins drawn by the layout show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static Dialog setDialog(Context context, int layout, boolean is_cancelable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With false, the back key and touches outside no longer dismiss the dialog, so the layout
        // must offer its own way to close it.
        dialog.setCancelable(is_cancelable);
        return dialog;
    }

    public static Dialog setDialogMatchParent(Context context, int layout) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Both dimensions set to MATCH_PARENT make the dialog cover the whole screen.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static Dialog setDialogMatchParent(Context context, int layout, boolean is_cancelable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(is_cancelable);
        return dialog;
    }
}
