package com.norravia.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.norravia.acts.databinding.LayoutProgressDialogBinding;

/**
 * A small modal dialog on R.layout.layout_progress_dialog that shows a message while work runs.
 * Show and dismiss it like any Dialog.
 */
public class ProgressDialog extends Dialog {
    private final LayoutProgressDialogBinding binding;

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LayoutProgressDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * The message stays as the layout gives it.
     */
    public static ProgressDialog get(Context context, boolean isCancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    public static ProgressDialog get(Context context, boolean isCancelable, String message) {
        ProgressDialog dialog = get(context, isCancelable);
        dialog.setMessage(message);
        return dialog;
    }

    public void setMessage(String message) {
        binding.textMsg.setText(message);
    }
}
