/*
 * Shows a bottom sheet dialog built from the FragMobiSuccessBinding layout and closed by its close
 * button. The custom sheet theme is set in onCreate, which runs before the dialog is built, and
 * the binding is created in onCreateView and kept for the fragment's life. The attached Context is
 * stored in a field, but no shown code reads it.
 */
package com.norravia.mobiles;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arshshop.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norravia.acts.databinding.FragMobiSuccessBinding;

public class MobiSuccessFrag extends BottomSheetDialogFragment {

    private FragMobiSuccessBinding binding;
    private Context ctx;

    public MobiSuccessFrag() {
        // Required Constr
    }

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the framework builds the dialog; if it is moved into
        // onCreateView, the custom bottom sheet theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment adds the returned root to the dialog's own
        // container; passing true would attach the view twice.
        binding = FragMobiSuccessBinding.inflate(inflater, container, false);

        // Resize the sheet when the keyboard shows up
        if (getDialog() != null && getDialog().getWindow() != null) {
            // getDialog() is checked for null because a dialog fragment shown as an embedded view
            // has no dialog, and its window would then not exist.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Close Btn
        binding.btnClose.setOnClickListener(v -> {
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dia) {
        super.onDismiss(dia);

    }
}
