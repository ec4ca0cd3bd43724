/*
 * Runs a bottom-sheet login step that collects a mobile number and, when the stored app data
 * requires it, checks it with a six-digit one-time code. On creation it fetches app data with a
 * POST and saves it through Prefs; only after that succeeds does the mobile entry appear. Continue
 * either sends a code or marks the number verified at once. Sending makes the code locally, puts
 * it and the number into a URL template from the saved data and issues a GET, then shows six code
 * boxes and a 60-second resend countdown driven by a main-thread Handler. A dismissal after a
 * match passes the number to the registered OnVerifiedListener.
 */
package com.norravia.acts.initials;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.norravia.acts.R;
import com.norravia.acts.databinding.FragOtpLoginBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.prefs.Prefs;
import com.norravia.utils.Alerts;
import com.norravia.utils.EditTextUtils;
import com.norravia.utils.Inputs;
import com.norravia.utils.Network;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class OtpLoginFrag extends BottomSheetDialogFragment {

    // Set in onAttach and used for every Prefs, Network, Alerts and string lookup, so no method
    // here may run before the fragment is attached.
    private Context ctx;
    private FragOtpLoginBinding binding;

    // Counts only successful sends, including test-number sends; handleTimer hides the resend
    // controls once it passes 3.
    private int totalOtpSentCounter = 0;
    // Counts verify attempts across every sent code and is never reset, so three wrong entries
    // block verification even after a resend.
    private int totalNumberOfTry = 0;
    private long timeLeftInSeconds;
    // Bound to the main looper so the countdown runnable can update views directly; onDestroyView
    // clears it.
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Set false on each successful send and true when the countdown ends, so handleTimer only
    // starts a countdown for a fresh send.
    private boolean isAlreadyResent = false;
    private long lastOtpSentAt;
    // The code the user must type; verifyOtp compares against it, and it stays null until the
    // first send.
    private String sentOtp;
    private String phNo;

    private OnVerifiedListener onVerifiedListener;
    // Read only in onDismiss, which is why the success paths set it before calling dismiss.
    private boolean isVerified = false;

    public OtpLoginFrag() {
        // Require empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        // Stored before super.onAttach so the context is available to everything that follows in
        // the lifecycle.
        this.ctx = ctx;
        super.onAttach(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragOtpLoginBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Resizes the dialog window when the keyboard opens, so the input fields stay in view
            // inside the sheet.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        binding.btnContinue.setOnClickListener(view -> {
            // The number is captured here and reused by sendOtp for the URL and by onDismiss for
            // the listener.
            phNo = Objects.requireNonNull(binding.fieldMobile.getText()).toString();
            if (Inputs.validMobile(phNo)) {
                // Reads the flag saved by loadData; the mobile layout is shown only after that
                // save, so Continue cannot be pressed before the data exists.
                boolean otpVerificationRequired = Prefs.getData(ctx).getOtpVerificationRequired().equals("1");
                if (otpVerificationRequired) {
                    sendOtp();
                } else {
                    // With no code check required the number counts as verified straight away, and
                    // dismissing hands it to the listener.
                    isVerified = true;
                    dismiss();
                }
            } else {
                binding.fieldMobile.requestFocus();
                // An empty field gets "Required"; any other text Inputs.validMobile rejects gets
                // "Invalid Mobile Number".
                String err = phNo.isEmpty() ? "Required" : "Invalid Mobile Number";
                binding.fieldMobile.setError(err);
            }
        });

        binding.btnResend.setOnClickListener(view -> {
            // Hides both the timer and the button so no second resend can be tapped while this
            // send is in flight.
            showResendButtonLayout(false);
            sendOtp();
        });

        // Cancelling on either screen just dismisses; isVerified stays false, so the listener is
        // not called.
        View.OnClickListener listener = view -> dismiss();
        binding.btnCancel.setOnClickListener(listener);
        binding.btnCancelVerification.setOnClickListener(listener);

        // initFields also starts the app data request, so the view is wired before any response
        // can arrive and change it.
        initFields();
        return binding.getRoot();
    }

    private void showLoadingProgView() {
        Visibility.show(binding.layoutLoadingProg);
        Visibility.hide(binding.layoutMobile, binding.layoutOtp);
        // Also resets buttons and fields to their enabled state, undoing any earlier sending
        // state.
        showSendingProgress(false);
    }

    private void showEnterMobileView() {
        Visibility.show(binding.layoutMobile);
        Visibility.hide(binding.layoutLoadingProg, binding.layoutOtp);
        showSendingProgress(false);
    }

    private void showEnterOtpView() {
        Visibility.show(binding.layoutOtp);
        Visibility.hide(binding.layoutLoadingProg, binding.layoutMobile);
    }

    private void initFields() {
        binding.fieldOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed character moves focus to the next box, so six taps fill the code
                // without manual focus changes; the last box has no watcher and keeps focus.
                if (s.length() > 0) {
                    binding.fieldOtp1.clearFocus();
                    binding.fieldOtp2.requestFocus();
                }
            }
        });

        binding.fieldOtp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.fieldOtp2.clearFocus();
                    binding.fieldOtp3.requestFocus();
                }
            }
        });

        binding.fieldOtp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.fieldOtp3.clearFocus();
                    binding.fieldOtp4.requestFocus();
                }
            }
        });

        binding.fieldOtp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.fieldOtp4.clearFocus();
                    binding.fieldOtp5.requestFocus();
                }
            }
        });

        binding.fieldOtp5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.fieldOtp5.clearFocus();
                    binding.fieldOtp6.requestFocus();
                }
            }
        });

        // The delete-key listeners walk focus backwards: when Vars.isValid rejects the current
        // box's text, focus moves to the previous box with the cursor at its end.
        binding.fieldOtp6.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp6.getText()).toString())) {
                    binding.fieldOtp5.requestFocus();
                    binding.fieldOtp5.setSelection(Objects.requireNonNull(binding.fieldOtp5.getText()).toString().length());
                }
            }
            // Returning false leaves the key event unconsumed, so the field still handles the
            // delete itself.
            return false;
        });

        binding.fieldOtp5.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp5.getText()).toString())) {
                    binding.fieldOtp4.requestFocus();
                    binding.fieldOtp4.setSelection(Objects.requireNonNull(binding.fieldOtp4.getText()).toString().length());
                }
            }
            return false;
        });

        binding.fieldOtp4.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp4.getText()).toString())) {
                    binding.fieldOtp3.requestFocus();
                    binding.fieldOtp3.setSelection(Objects.requireNonNull(binding.fieldOtp3.getText()).toString().length());
                }
            }
            return false;
        });

        binding.fieldOtp3.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp3.getText()).toString())) {
                    binding.fieldOtp2.requestFocus();
                    binding.fieldOtp2.setSelection(Objects.requireNonNull(binding.fieldOtp2.getText()).toString().length());
                }
            }
            return false;
        });

        binding.fieldOtp2.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp2.getText()).toString())) {
                    binding.fieldOtp1.requestFocus();
                    binding.fieldOtp1.setSelection(Objects.requireNonNull(binding.fieldOtp1.getText()).toString().length());
                }
            }
            return false;
        });

        setSubmitClickListener();

        // Starts with resend hidden and the loading layout up until loadData answers.
        showResendButtonLayout(false);
        showLoadingProgView();
        loadData();
    }

    private void setSubmitClickListener() {
        binding.btnVerify.setOnClickListener(v -> {
            String otp1 = Objects.requireNonNull(binding.fieldOtp1.getText()).toString();
            String otp2 = Objects.requireNonNull(binding.fieldOtp2.getText()).toString();
            String otp3 = Objects.requireNonNull(binding.fieldOtp3.getText()).toString();
            String otp4 = Objects.requireNonNull(binding.fieldOtp4.getText()).toString();
            String otp5 = Objects.requireNonNull(binding.fieldOtp5.getText()).toString();
            String otp6 = Objects.requireNonNull(binding.fieldOtp6.getText()).toString();

            // Focus jumps to the first empty box in order, so verification only runs when all six
            // boxes have text.
            if (otp1.isEmpty()) {
                binding.fieldOtp1.requestFocus();
            } else if (otp2.isEmpty()) {
                binding.fieldOtp2.requestFocus();
            } else if (otp3.isEmpty()) {
                binding.fieldOtp3.requestFocus();
            } else if (otp4.isEmpty()) {
                binding.fieldOtp4.requestFocus();
            } else if (otp5.isEmpty()) {
                binding.fieldOtp5.requestFocus();
            } else if (otp6.isEmpty()) {
                binding.fieldOtp6.requestFocus();
            } else {
                // The digits are joined in box order; for example 4,0,7,1,9,2 gives "407192",
                // which must equal sentOtp exactly.
                String enteredOtp = otp1 + otp2 + otp3 + otp4 + otp5 + otp6;
                // Logs a fixed message rather than the typed code.
                Print.d(ctx, "OTP entered", "initFields");
                verifyOtp(enteredOtp);
            }
        });
    }

    private void loadData() {
        if (Network.isConnected(ctx)) {
            // Api.url and Api.formData supply the endpoint and the POST body; the action sent is
            // "get_app_data".
            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx),
                    response -> {
                        Print.d(ctx, response, "loadData");
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = Network.responseCode(json);
                            if (code == ApiConst.OK) {
                                // The first object of the response data array is mapped to Data
                                // with Gson and saved; the mobile layout is shown only after the
                                // save.
                                Data data = new Gson().fromJson(Network.firstObjFromDataArr(json).toString(), Data.class);
                                Prefs.saveData(ctx, data);
                                showEnterMobileView();
                            } else {
                                // A non-OK code, a JSON parse error or a network error all show a
                                // toast and close the sheet, since Continue depends on the saved
                                // data.
                                Alerts.toast(ctx, Network.responseMessage(json));
                                dismiss();
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "loadData");
                            Alerts.toast(ctx, e.getMessage());
                            dismiss();
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "loadData");
                        Alerts.toast(ctx, error.toString());
                        dismiss();
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> formData = Api.formData(ctx, "get_app_data");
                    Print.d(ctx, "formData = " + formData, "loadData");
                    return formData;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            Alerts.toast(ctx, "No internet!");
            dismiss();
        }
    }

    private void sendOtp() {
        if (Network.isConnected(ctx)) {
            // When the setting's test mode is "1", two fixed numbers skip the network and get a
            // fixed code, then follow the same state updates as a real successful send.
            if (Prefs.getSetting(ctx).getTestMode().equals("1") && (phNo.equals("0123456789") || phNo.equals("9876543210"))) {
                // Test numbers get a fixed OTP without any request
                sentOtp = "123456";
                totalOtpSentCounter++;
                lastOtpSentAt = TimeUtils.currentTimeSeconds();
                showEnterOtpView();
                isAlreadyResent = false;
                handleTimer();
                showSendingProgress(false);
            } else {
                showSendingProgress(true);
                // The code is made before the request, so sentOtp already holds it while the GET
                // is pending; a failed send still leaves it set.
                sentOtp = generateOtp();

                String API_URL = Prefs.getData(ctx).getOtpApi();

                // Replace #OTP# with real generated random otp
                // Replace #MOBILE# with original phone number
                API_URL = API_URL.replace("#OTP#", sentOtp);
                API_URL = API_URL.replace("#MOBILE#", phNo);

                StringRequest request = new StringRequest(Request.Method.GET, API_URL,
                        response -> {
                            showSendingProgress(false);
                            Print.d(ctx, response, "sendOtp");

                            try {
                                JSONObject json = new JSONObject(response);
                                // The response must hold a boolean "return" and a "message" array;
                                // a missing key raises JSONException and goes to the catch branch.
                                boolean isReturnedTrue = json.getBoolean("return");
                                JSONArray messageArr = json.getJSONArray("message");
                                String message = messageArr.getString(0);
                                // Success also needs the first message to contain "successful" in
                                // any case, for example "OTP sent successfully".
                                boolean isSentSuccessfully = message.toLowerCase().contains("successful");
                                Print.d(ctx, "isReturnedTrue: " + isReturnedTrue);
                                Print.d(ctx, "message: " + message);
                                Print.d(ctx, "isSentSuccessfully: " + isSentSuccessfully);

                                if (isReturnedTrue && isSentSuccessfully) {
                                    totalOtpSentCounter++;
                                    // lastOtpSentAt is set just before handleTimer, so the
                                    // countdown normally starts from a full 60 seconds.
                                    lastOtpSentAt = TimeUtils.currentTimeSeconds();
                                    showEnterOtpView();
                                    isAlreadyResent = false;
                                    handleTimer();
                                } else {
                                    Alerts.toast(ctx, message);
                                    // On any failure the resend button appears, so the user can
                                    // retry without going back to the mobile screen.
                                    enableResendButton();
                                }

                            } catch (JSONException e) {
                                Print.e(ctx, e.getMessage(), "sendOtp");
                                Alerts.toast(ctx, e.getMessage());
                                enableResendButton();
                            }
                        },
                        error -> {
                            showSendingProgress(false);
                            Print.volleyError(ctx, error, "sendOtp", true);
                            enableResendButton();
                        });
                Network.addRequest(ctx, request);
            }
        } else {
            // Only this branch is reached when offline; it shows a toast and offers resend.
            if (!Network.isConnected(ctx)) {
                Alerts.toast(ctx, "No internet!");
                enableResendButton();
            } else {
                Alerts.toast(ctx, "Please accept our Terms & Conditions");
            }
        }
    }

    private void showSendingProgress(boolean sending) {
        if (sending) {
            // Swaps the live buttons for disabled copies and locks all seven fields, so nothing
            // can be submitted twice while a request runs.
            Visibility.hide(binding.btnContinue, binding.btnCancel);
            Visibility.show(binding.btnContinueDisabled, binding.btnCancelDisabled);
            EditTextUtils.disableFields(ctx, true,
                    binding.fieldMobile,
                    binding.fieldOtp1, binding.fieldOtp2, binding.fieldOtp3,
                    binding.fieldOtp4, binding.fieldOtp5, binding.fieldOtp6);
            binding.txtOtpSentMsg.setText(ctx.getString(R.string.resending_dots));
        } else {
            Visibility.show(binding.btnContinue, binding.btnCancel);
            Visibility.hide(binding.btnContinueDisabled, binding.btnCancelDisabled);
            EditTextUtils.enableFields(ctx, true,
                    binding.fieldMobile,
                    binding.fieldOtp1, binding.fieldOtp2, binding.fieldOtp3,
                    binding.fieldOtp4, binding.fieldOtp5, binding.fieldOtp6);
            // Restores the code-sent message that the sending state replaced with the resending
            // text.
            binding.txtOtpSentMsg.setText(ctx.getString(R.string.txt_otp_sent_msg));
        }
    }

    // SecureRandom.nextInt(999999) returns 0 to 999998, and "%06d" pads to six digits, so 4217
    // becomes "004217"; Locale.ENGLISH keeps the digits ASCII.
    public static String generateOtp() {
        int max = 999999;
        SecureRandom random = new SecureRandom();
        int output = random.nextInt(max);
        return String.format(Locale.ENGLISH,"%06d", output);
    }

    private void handleTimer() {
        // Resend is offered only for the first three successful sends; after the fourth send the
        // counter is 4 and the resend controls stay hidden.
        if (totalOtpSentCounter <= 3 && !isAlreadyResent) {
            showResendButtonLayout(true);
            disableResendButton();

            long currentTimeSeconds = TimeUtils.currentTimeSeconds();
            // Example: a send at 1000 s checked at 1000 s gives a difference of 0 and 60 seconds
            // left; a check at 1070 s gives 70, so resend is enabled at once.
            long timeDiff = currentTimeSeconds - lastOtpSentAt;
            long enableAfterSeconds = 60;
            if (timeDiff < enableAfterSeconds) {
                timeLeftInSeconds = enableAfterSeconds - timeDiff;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick subtracts one before showing the value, so the first tick
                        // shows 59, the last shows 1, and the next tick enables resend at about 60
                        // seconds.
                        timeLeftInSeconds = timeLeftInSeconds - 1;
                        if (timeLeftInSeconds > 0) {
                            String timeStr = timeLeftInSeconds + " seconds";
                            binding.txtTimer.setText(timeStr);
                            // The runnable reposts itself each second and stops once the count
                            // reaches 0.
                            handler.postDelayed(this, 1000);
                        } else {
                            enableResendButton();
                            // Marks this send's countdown finished; a later handleTimer call does
                            // nothing more until the next successful send resets the flag.
                            isAlreadyResent = true;
                        }
                    }
                }, 1000);
            } else {
                enableResendButton();
                isAlreadyResent = true;
            }

        } else {
            showResendButtonLayout(false);
        }
    }

    private void enableResendButton() {
        Visibility.show(binding.btnResend);
        Visibility.hide(binding.layoutResendTimer);
    }

    private void disableResendButton() {
        Visibility.show(binding.layoutResendTimer);
        Visibility.hide(binding.btnResend);
    }

    // True shows the timer without the button, like disableResendButton; false hides both.
    private void showResendButtonLayout(boolean show) {
        if (show) {
            Visibility.show(binding.layoutResendTimer);
            Visibility.hide(binding.btnResend);
        } else {
            Visibility.hide(binding.layoutResendTimer);
            Visibility.hide(binding.btnResend);
        }
    }

    private void verifyOtp(String enteredOtp) {
        // Three attempts are allowed in total; the fourth press shows a toast without comparing
        // the code.
        if (totalNumberOfTry < 3) {
            totalNumberOfTry++;
            if (enteredOtp.equals(sentOtp)) {
                isVerified = true;
                dismiss();
            } else {
                Alerts.toast(ctx, "OTP Mismatch");
                // Wrong codes clear all six boxes and put focus on the first box, ready for a
                // fresh entry.
                binding.fieldOtp6.setText("");
                binding.fieldOtp5.setText("");
                binding.fieldOtp4.setText("");
                binding.fieldOtp3.setText("");
                binding.fieldOtp2.setText("");
                binding.fieldOtp1.setText("");
                binding.fieldOtp1.requestFocus();
            }
        } else {
            Alerts.toast(ctx, "Sorry, you have exceeded the maximum number of tries.");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops any pending countdown tick so it cannot touch the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires only after a match or the no-verification path; a plain cancel closes the sheet
        // silently.
        if (isVerified && onVerifiedListener != null) {
            onVerifiedListener.onVerified(phNo);
        }
    }

    public void setOnVerifiedListener(OnVerifiedListener onVerifiedListener) {
        this.onVerifiedListener = onVerifiedListener;
    }

    // Receives the number the user entered on the mobile screen, exactly as typed.
    public interface OnVerifiedListener {
        void onVerified(String phoneNumber);
    }

}
