/*
 * A bottom sheet that lets the user pick one of six apps. Each button stores that app's package
 * name and dismisses the sheet. onDismiss then hands the stored name to the listener set through
 * setOnSelectedListener. When the sheet closes without a button press, the listener receives the
 * empty string, so callers should set the listener before showing it and treat "" as no choice.
 */
package com.norravia.payments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arshshop.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norravia.acts.databinding.FragmentSelectAppBinding;

public class SelectAppFragment extends BottomSheetDialogFragment {

    private Context ctx;
    private FragmentSelectAppBinding binding;

    private OnSelectedListener onSelectedListener;
    /**
     * Starts empty and stays empty unless a button sets it before the sheet closes.
     */
    private String appPackageName = "";

    @Override
    public void onAttach(@NonNull Context context) {

        ctx = context;

        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet theme here, in onCreate, which runs before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSelectAppBinding.inflate(inflater, container, false);

        // Each handler stores the package name before calling dismiss, so onDismiss passes the
        // chosen app on.
        binding.btnPhonePe.setOnClickListener(view -> {
            appPackageName = "com.phonepe.app";
            dismiss();
        });

        binding.btnPaytm.setOnClickListener(view -> {
            appPackageName = "net.one97.paytm";
            dismiss();
        });

        binding.btnGPay.setOnClickListener(view -> {
            appPackageName = "com.google.android.apps.nbu.paisa.user";
            dismiss();
        });

        binding.btnAmznPay.setOnClickListener(view -> {
            appPackageName = "in.amazon.mShop.android.shopping";
            dismiss();
        });

        binding.btnFamPay.setOnClickListener(view -> {
            appPackageName = "com.fampay.in";
            dismiss();
        });

        binding.btnWhatsApp.setOnClickListener(view -> {
            appPackageName = "com.whatsapp";
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {

        // Runs on every dismissal. A sheet that the system restored has no listener, and passes
        // nothing on.
        if (onSelectedListener != null) onSelectedListener.onSelected(appPackageName);

        super.onDismiss(dialogInterface);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        // Set by the caller before the sheet is shown, because it is not kept when the system
        // recreates the fragment.
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(final String appPackage);
    }
}
