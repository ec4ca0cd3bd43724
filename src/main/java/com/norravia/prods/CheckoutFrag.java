/*
 * A bottom-sheet checkout form that turns one product, passed in the arguments as Gson JSON under
 * KEY_PROD, into an Order. onCreateView shows only the sections whose product flag equals "1",
 * wires the buttons, and registers a launcher that gets a delivery address back from AddrsAct.
 * selectAcc and resetAccSelection keep at most one login account type chosen. validateInputs reads
 * every field, stops at the first required check that fails, and only when all pass builds the
 * order and dismisses; onDismiss then hands that order to the listener, which receives null if the
 * sheet closed without a successful submit.
 */
package com.norravia.prods;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.arshshop.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.norravia.acts.AddrsAct;
import com.norravia.acts.databinding.FragCheckoutBinding;
import com.norravia.model.Addr;
import com.norravia.model.Data;
import com.norravia.model.Order;
import com.norravia.model.Prod;
import com.norravia.prefs.Prefs;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Inputs;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.util.Objects;

public class CheckoutFrag extends BottomSheetDialogFragment {
    /**
     * Set by the caller and invoked from onDismiss.
     */
    private OnCompleteListener onCompleteListener;
    /**
     * Captured in onAttach, before onCreateView uses it for prefs, toasts and string lookups.
     */
    private Context ctx;
    /**
     * accType holds "fb", "goo", "twt", "vk", or null when no account is chosen; the other fields
     * are copied from the text inputs in validateInputs.
     */
    private String accType, accEmail, accPass, bkupCode, igId, name, mobi, email, details;
    private Prod prod;
    private Data data;
    private Addr addr;
    /**
     * Stays null until validateInputs passes every check, which is how the listener tells a
     * completed checkout from a closed sheet.
     */
    private Order order;
    private FragCheckoutBinding b;
    /**
     * Argument key whose value must be a Prod serialized with Gson.
     */
    public static final String KEY_PROD = "prod";

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = FragCheckoutBinding.inflate(inflater, container, false);
        // Resizing the window when the keyboard opens keeps the lower fields of the sheet
        // reachable.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // getData falls back to a new Data, so data.getBkupTutLink() below needs no null check.
        data = Prefs.getData(ctx);

        Bundle bundle = getArguments();
        if (bundle != null) {
            prod = new Gson().fromJson(bundle.getString(KEY_PROD), Prod.class);
        } else {
            Alerts.toast(ctx, "Something went wrong! Please try again later.");
            dismiss();
        }
        // Each account button passes its code to selectAcc; tapping the already chosen one clears
        // the choice.
        b.btnFb.setOnClickListener(v -> selectAcc("fb"));
        b.btnGoo.setOnClickListener(v -> selectAcc("goo"));
        b.btnTwt.setOnClickListener(v -> selectAcc("twt"));
        b.btnVk.setOnClickListener(v -> selectAcc("vk"));

        //CredRequired Part-------------
        Visibility.show(b.layoutLoginDetails, prod.getIsCredRequired().equals("1"));
        // The backup tutorial button appears only when the stored data carries a link Vars.isValid
        // accepts.
        Visibility.show(b.btnBkupTut, Vars.isValid(data.getBkupTutLink()));
        b.btnBkupTut.setOnClickListener(v -> ActUtils.openLink(ctx, data.getBkupTutLink()));

        //DetailsRequired Part-----------
        if (prod.getIsDetailsRequired().equals("1")) {
            Visibility.show(b.layoutDetails);
            b.txtDetailsNote.setText(prod.getDetailsNote());
            String detailsHint = prod.getDetailsHint();
            // A product-specific hint replaces the generic details label whenever Vars.isValid
            // accepts it.
            if (Vars.isValid(detailsHint)) {
                b.tilDetails.setHint(detailsHint);
            } else {
                b.tilDetails.setHint(ctx.getString(R.string.details));
            }
        } else
            Visibility.hide(b.layoutDetails);

        //AddrRequired Part----------------
        if (prod.getIsAddrRequired().equals("1")) {
            Visibility.show(b.layoutAddr);
            // addr is still null here, so this first call shows the "no address selected" text
            // with the add button label.
            setDeliveryAddr();

        } else
            Visibility.hide(b.layoutAddr);

        // The launcher has to be registered before the fragment is started, which holds while
        // onCreateView runs.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.
                StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // This local data is the result Intent and shadows the Data field of the
                        // same name.
                        Intent data = result.getData();
                        if (data != null) {
                            // AddrsAct returns the chosen address as Gson JSON in the "data"
                            // extra; the address label is refreshed right after.
                            addr = new Gson().fromJson(data.getStringExtra("data"), Addr.class);
                            setDeliveryAddr();
                        }
                    }
                }
        );
        b.btnAddr.setOnClickListener(v -> ActUtils.openActivityForResult(ctx, launcher, new Intent(ctx, AddrsAct.class).
                putExtra("show_select_btn", "yes")));

        //IGUserId required Part----------------
        Visibility.show(b.tilIgId, prod.getIsInGameIdRequired().equals("1"));

        //Name required Part-------------------
        Visibility.show(b.tilName, prod.getIsNameRequired().equals("1"));

        //Mobile Num. required Part-------------------
        Visibility.show(b.tilMobile, prod.getIsMobileRequired().equals("1"));

        //Email required Part-------------------
        Visibility.show(b.tilEmail, prod.getIsEmailRequired().equals("1"));

        // Starts with no account chosen, generic email and password hints, and empty credential
        // fields.
        resetAccSelection();
        b.btnSubmit.setOnClickListener(v -> validateInputs());
        return b.getRoot();
    }

    /**
     * Toggles the account choice: with "goo" chosen, tapping fb resets and selects fb; tapping fb
     * again only resets, leaving none chosen. Resetting first also clears any email, password and
     * backup code typed for the previous account.
     */
    private void selectAcc(String acc) {
        switch (acc) {
            case "fb":
                if (Vars.isValid(accType) && accType.equals("fb")) {
                    resetAccSelection();
                } else {
                    resetAccSelection();
                    accType = "fb";
                    b.btnFb.setBackgroundResource(R.drawable.bg_acc_chckd);
                    b.imgFb.setImageResource(R.drawable.ic_acc_chckd);
                    // Reveals the credential inputs together with the check mark on the chosen
                    // button.
                    Visibility.show(b.layoutAccCreds, b.imgFb);
                    b.tilAccEmail.setHint(getString(R.string.facebook_id));
                    b.tilAccPass.setHint(getString(R.string.fb_password));
                }
                break;

            case "goo":
                if (Vars.isValid(accType) && accType.equals("goo")) {
                    resetAccSelection();
                } else {
                    resetAccSelection();
                    accType = "goo";
                    b.btnGoo.setBackgroundResource(R.drawable.bg_acc_chckd);
                    b.imgGoo.setImageResource(R.drawable.ic_acc_chckd);
                    Visibility.show(b.layoutAccCreds, b.imgGoo);
                    b.tilAccEmail.setHint(getString(R.string.google_id));
                    b.tilAccPass.setHint(getString(R.string.google_pass));
                }
                break;
            case "twt":
                if (Vars.isValid(accType) && accType.equals("twt")) {
                    resetAccSelection();
                } else {
                    resetAccSelection();
                    accType = "twt";
                    b.btnTwt.setBackgroundResource(R.drawable.bg_acc_chckd);
                    b.imgTwt.setImageResource(R.drawable.ic_acc_chckd);
                    Visibility.show(b.layoutAccCreds, b.imgTwt);
                    b.tilAccEmail.setHint(getString(R.string.twt_id));
                    b.tilAccPass.setHint(getString(R.string.twt_pass));
                }
                break;
            case "vk":
                if (Vars.isValid(accType) && accType.equals("vk")) {
                    resetAccSelection();
                } else {
                    resetAccSelection();
                    accType = "vk";
                    b.btnVk.setBackgroundResource(R.drawable.bg_acc_chckd);
                    b.imgVk.setImageResource(R.drawable.ic_acc_chckd);
                    Visibility.show(b.layoutAccCreds, b.imgVk);
                    b.tilAccEmail.setHint(getString(R.string.vk_id));
                    b.tilAccPass.setHint(getString(R.string.vk_pass));
                }
                break;
        }
    }

    /**
     * Puts all four account buttons back to their default look, hides the credential section and
     * every check mark, and blanks the three credential fields, so credentials never carry over to
     * another account type.
     */
    private void resetAccSelection() {
        accType = null;
        b.btnFb.setBackgroundResource(R.drawable.bg_acc_def);
        b.btnGoo.setBackgroundResource(R.drawable.bg_acc_def);
        b.btnTwt.setBackgroundResource(R.drawable.bg_acc_def);
        b.btnVk.setBackgroundResource(R.drawable.bg_acc_def);
        b.imgFb.setImageResource(R.drawable.ic_acc_def);
        b.imgGoo.setImageResource(R.drawable.ic_acc_def);
        b.imgTwt.setImageResource(R.drawable.ic_acc_def);
        b.imgVk.setImageResource(R.drawable.ic_acc_def);
        Visibility.hide(b.layoutAccCreds, b.imgFb, b.imgGoo, b.imgTwt, b.imgVk);
        b.tilAccEmail.setHint(getString(R.string.email));
        b.tilAccPass.setHint(getString(R.string.pass));
        b.fieldAccEmail.setText("");
        b.fieldAccPass.setText("");
        b.fieldAccBkupCode.setText("");
    }

    /**
     * Builds the label from addr; for example name "A", addr "12 Road", land "Park", dist "X",
     * state "Y", zip "100", mobi "555" gives "A\n12 Road (Park), Dist-X, Y-100\nPh. 555", and the
     * button switches to the change label.
     */
    private void setDeliveryAddr() {
        b.btnAddr.setText(getString(R.string.add_addr));
        String addrDet = getString(R.string.no_addr_selected);
        if (addr != null) {
            addrDet = addr.getName() + "\n" + addr.getAddr() + " (" + addr.getLand() + ")" +
                    ", Dist-" + addr.getDist() + ", " + addr.getState() + "-" + addr.getZip() + "\nPh. " + addr.getMobi();
            b.btnAddr.setText(getString(R.string.change_addr));
        }
        b.txtAddr.setText(addrDet);
    }

    /**
     * Checks run in a fixed order: credentials, in-game id, name, mobile, email, details, address.
     * The first failure focuses its field or shows a toast and returns, leaving order null and the
     * sheet open.
     */
    private void validateInputs() {
        // requireNonNull turns a null getText() into an immediate NullPointerException.
        accEmail = Objects.requireNonNull(b.fieldAccEmail.getText()).toString();
        accPass = Objects.requireNonNull(b.fieldAccPass.getText()).toString();
        bkupCode = Objects.requireNonNull(b.fieldAccBkupCode.getText()).toString();
        igId = Objects.requireNonNull(b.fieldIgId.getText()).toString();
        name = Objects.requireNonNull(b.fieldName.getText()).toString();
        mobi = Objects.requireNonNull(b.fieldMobile.getText()).toString();
        email = Objects.requireNonNull(b.fieldEmail.getText()).toString();
        details = Objects.requireNonNull(b.fieldDetails.getText()).toString();

        //credReq part
        if (prod.getIsCredRequired().equals("1")) {
            // The account email must pass Vars.isValid while the password only has to be
            // non-empty; the nested branch reports just the first missing piece.
            if (!Vars.isValid(accType) || !Vars.isValid(accEmail) || accPass.isEmpty()) {
                if (!Vars.isValid(accType)) {
                    Alerts.toast(ctx, "Please select an account");
                } else if (!Vars.isValid(accEmail)) {
                    b.fieldAccEmail.requestFocus();
                    // The error text tells an empty field apart from a non-empty value that
                    // Vars.isValid rejected.
                    b.fieldAccEmail.setError(accEmail.isEmpty() ? "Required" : "Invalid");
                } else {
                    b.fieldAccPass.requestFocus();
                    b.fieldAccPass.setError("Required");
                }
                return;
            }
        } else {
            // Without required credentials the account type is blanked; the account fields read
            // above still go into the order as typed.
            accType = "";
        }

        //igIdReq part
        if (prod.getIsInGameIdRequired().equals("1") && igId.isEmpty()) {
            b.fieldIgId.requestFocus();
            b.fieldIgId.setError("Required");
            return;
        }

        //nameReq part
        if (prod.getIsNameRequired().equals("1") && name.isEmpty()) {
            b.fieldName.requestFocus();
            b.fieldName.setError("Required");
            return;
        }

        //MobileReq part
        if (prod.getIsMobileRequired().equals("1") && !Inputs.validMobile(mobi)) {
            b.fieldMobile.requestFocus();
            // The message reads "Required" even when a non-empty number is rejected by
            // Inputs.validMobile.
            b.fieldMobile.setError("Required");
            return;
        }

        //EmailReq part
        if (prod.getIsEmailRequired().equals("1") && !Inputs.validEmail(email)) {
            b.fieldEmail.requestFocus();
            b.fieldEmail.setError(email.isEmpty() ? "Required" : "Invalid");
            return;
        }

        //DetailsReq part
        if (prod.getIsDetailsRequired().equals("1") && details.isEmpty()) {
            b.fieldDetails.requestFocus();
            b.fieldDetails.setError("Required");
            // Details is the only field check that also shows a toast.
            Alerts.toast(ctx, "Please provide all required details");
            return;
        }

        //AddrReq part
        if (prod.getIsAddrRequired().equals("1") && addr == null) {
            // The address has no input field to focus, so only a toast is shown.
            Alerts.toast(ctx, "Delivery address required");
            return;
        }

        // Reached only after every required check passes; optional fields are copied as typed,
        // possibly empty.
        order = new Order();
        // Maps a null or invalid accType to "", so the order never carries a null account type.
        order.setAccType(Vars.isValid(accType) ? accType : "");
        order.setAccUNameOrEmail(accEmail);
        order.setAccPass(accPass);
        order.setBkupCode(bkupCode);
        order.setIgId(igId);
        order.setName(name);
        order.setEmail(email);
        order.setMobi(mobi);
        order.setDetails(details);
        // With no address chosen the order gets an empty address id.
        order.setDelAddrId(addr != null ? addr.getId() : "");
        // Dismissing runs onDismiss, which delivers this order to the listener.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including swipe-away and back, passing null when no submit
        // succeeded; with no listener set the result is dropped.
        if (onCompleteListener != null) onCompleteListener.onComplete(order);
    }

    /**
     * Callback that receives the built order, or null when the sheet closed without one.
     */
    public interface OnCompleteListener {
        void onComplete(Order order);
    }

    /**
     * Must be set before the sheet is dismissed; a listener set afterwards never receives the
     * order.
     */
    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
}
