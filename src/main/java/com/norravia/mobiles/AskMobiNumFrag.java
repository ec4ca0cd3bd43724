/*
 * Bottom sheet that collects a mobile number, optionally confirms it with a six-digit one-time
 * code, and saves it to the user's record. On creation it fetches app data and stores it in Prefs,
 * and the later steps read the OTP-required flag and the OTP URL template from there; only after
 * that fetch does number entry appear. Continue validates the number and asks the server whether
 * it is free; a free number goes to sendOtp or straight to updateNewMobi, and a matching code
 * typed into the six fields also ends in updateNewMobi. The sent code, the counters and a
 * main-thread countdown are fields shared across these steps, and most server or network failures
 * dismiss the sheet and close the host activity.
 */
package com.norravia.mobiles;

import android.app.Dialog;
import android.content.Context;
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

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.norravia.acts.MainAct;
import com.norravia.acts.databinding.FragAskMobiNumBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.EditTextUtils;
import com.norravia.utils.Inputs;
import com.norravia.utils.Network;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskMobiNumFrag extends BottomSheetDialogFragment {

    private FragAskMobiNumBinding binding;
    private Context ctx;
    /**
     * Number typed by the user, read on Continue and reused by the availability check, the OTP URL
     * and the update request.
     */
    private String phNo;
    /**
     * Code most recently generated, or fixed in test mode; verifyOtp compares input against it, so
     * each resend replaces the code that will be accepted.
     */
    private String sentOtp;
    /**
     * Successful sends so far; handleTimer hides all resend controls once it passes 3, that is on
     * the fourth send.
     */
    private int totalOtpSentCounter = 0;
    /**
     * Verification attempts; verifyOtp allows three and rejects every later one, and sendOtp does
     * not reset it, so a resend gives no new attempts.
     */
    private int totalNumberOfTry = 0;
    /**
     * Time in seconds from TimeUtils at the last successful send, the base for the 60-second
     * resend wait.
     */
    private long lastOtpSentAt;
    /**
     * Countdown value that the timer runnable lowers by one each second.
     */
    private long timeLeftInSeconds;
    /**
     * Bound to the main looper so each countdown tick can touch views; its callbacks are cleared
     * in onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when the countdown finishes; sendOtp clears it before every new countdown, and while it
     * is set handleTimer hides the resend area instead of counting.
     */
    private boolean isAlreadyResent = false;

    @Override
    public void onAttach(@NonNull Context context) {
        // Kept for the whole life of the sheet; every network, Prefs, toast and string call below
        // uses it.
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here, before the dialog is built, so the sheet uses the custom bottom sheet
        // theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragAskMobiNumBinding.inflate(inflater, container, false);

        // Resize the sheet when the soft keyboard shows
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        binding.btnContinue.setOnClickListener(v -> {
            phNo = Objects.requireNonNull(binding.fieldMobile.getText()).toString();
            // Empty input gets Required, any other text failing Inputs.validMobile gets the
            // invalid message; only a valid number starts the availability check.
            if (Inputs.validMobile(phNo)) {
                checkMobiAvailability();
            } else {
                binding.fieldMobile.requestFocus();
                binding.fieldMobile.setError(phNo.isEmpty() ? "Required" : "Invalid Mobile Number");
            }
        });

        binding.btnResend.setOnClickListener(v -> {
            showResendButtonLayout(false);
            sendOtp();
        });

        binding.btnCancel.setOnClickListener(v -> {
            // A user who already has a valid saved mobile just closes the sheet; otherwise
            // dismissAndFinish also closes the host activity.
            if (Vars.isValid(User.mobile(ctx))) {
                dismiss();
            } else {
                dismissAndFinish();
            }
        });

        binding.btnCancelVerification.setOnClickListener(v -> {
            // Same rule as btnCancel, applied to the OTP step.
            if (Vars.isValid(User.mobile(ctx))) {
                dismiss();
            } else {
                dismissAndFinish();
            }
        });

        // Wires the OTP fields and the verify button, then shows the loading view and starts
        // loadData.
        initFields();

        binding.btnChangeRegion.setOnClickListener(v -> showRegionDialog());

        return binding.getRoot();
    }

    /**
     * The three show*View methods keep exactly one of the loading, mobile and OTP layouts visible.
     */
    private void showLoadingProgView() {
        Visibility.show(binding.layoutLoadingProg);
        Visibility.hide(binding.layoutMobile, binding.layoutOtp);
        showSendingProgress(false);
    }

    private void showEnterMobileView() {
        Visibility.show(binding.layoutMobile);
        Visibility.hide(binding.layoutLoadingProg, binding.layoutOtp);
        showSendingProgress(false);
    }

    /**
     * Unlike the other two views, this leaves the sending-progress state alone; sendOtp resets it
     * itself on both of its paths.
     */
    private void showEnterOtpView() {
        Visibility.show(binding.layoutOtp);
        Visibility.hide(binding.layoutLoadingProg, binding.layoutMobile);
    }

    /**
     * Fields chain forward through watchers on fields 1 to 5 and backward through key listeners on
     * fields 2 to 6, so focus stops at both ends. After wiring, the resend controls start hidden
     * and the loading view shows while loadData runs.
     */
    private void initFields() {
        // OTP field 1: move to the next field on input
        binding.fieldOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty content moves focus, including a pasted run of several characters;
                // the text itself is left as typed.
                if (editable.length() > 0) {
                    binding.fieldOtp1.clearFocus();
                    binding.fieldOtp2.requestFocus();
                }
            }
        });
        // OTP field 2: move to the next field on input
        binding.fieldOtp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.fieldOtp2.clearFocus();
                    binding.fieldOtp3.requestFocus();
                }
            }
        });
        // OTP field 3: move to the next field on input
        binding.fieldOtp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.fieldOtp3.clearFocus();
                    binding.fieldOtp4.requestFocus();
                }
            }
        });
        // OTP field 4: move to the next field on input
        binding.fieldOtp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.fieldOtp4.clearFocus();
                    binding.fieldOtp5.requestFocus();
                }
            }
        });
        // OTP field 5: move to the next field on input
        binding.fieldOtp5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.fieldOtp5.clearFocus();
                    binding.fieldOtp6.requestFocus();
                }
            }
        });
        // OTP field 6: go back to the previous field on delete when empty
        binding.fieldOtp6.setOnKeyListener((view, i, keyEvent) -> {
            // The key code is checked without the action, so the check runs for both the key-down
            // and key-up events of a single press.
            if (i == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp6.getText()).toString())) {
                    binding.fieldOtp5.requestFocus();
                    binding.fieldOtp5.setSelection(Objects.requireNonNull(binding.fieldOtp5.getText()).toString().length());
                }
            }
            // Returning false leaves the event unconsumed, so the field still handles the delete
            // itself.
            return false;
        });
        // OTP field 5: go back to the previous field on delete when empty
        binding.fieldOtp5.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp5.getText()).toString())) {
                    binding.fieldOtp4.requestFocus();
                    binding.fieldOtp4.setSelection(Objects.requireNonNull(binding.fieldOtp4.getText()).toString().length());
                }
            }
            return false;
        });
        // OTP field 4: go back to the previous field on delete when empty
        binding.fieldOtp4.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp4.getText()).toString())) {
                    binding.fieldOtp3.requestFocus();
                    binding.fieldOtp3.setSelection(Objects.requireNonNull(binding.fieldOtp3.getText()).toString().length());
                }
            }
            return false;
        });
        // OTP field 3: go back to the previous field on delete when empty
        binding.fieldOtp3.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp3.getText()).toString())) {
                    binding.fieldOtp2.requestFocus();
                    binding.fieldOtp2.setSelection(Objects.requireNonNull(binding.fieldOtp2.getText()).toString().length());
                }
            }
            return false;
        });
        // OTP field 2: go back to the previous field on delete when empty
        binding.fieldOtp2.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL) {
                if (!Vars.isValid(Objects.requireNonNull(binding.fieldOtp2.getText()).toString())) {
                    binding.fieldOtp1.requestFocus();
                    binding.fieldOtp1.setSelection(Objects.requireNonNull(binding.fieldOtp1.getText()).toString().length());
                }
            }
            return false;
        });

        setSubmitClickListener();

        showResendButtonLayout(false);

        showLoadingProgView();

        loadData();
    }

    private void setSubmitClickListener() {
        // Empty fields are checked in order and the first missing one gets focus; only with all
        // six filled are the digits joined in field order, so 1,2,3,4,5,6 becomes 123456 for
        // verifyOtp.
        binding.btnVerify.setOnClickListener(v -> {
            String otp1 = Objects.requireNonNull(binding.fieldOtp1.getText()).toString();
            String otp2 = Objects.requireNonNull(binding.fieldOtp2.getText()).toString();
            String otp3 = Objects.requireNonNull(binding.fieldOtp3.getText()).toString();
            String otp4 = Objects.requireNonNull(binding.fieldOtp4.getText()).toString();
            String otp5 = Objects.requireNonNull(binding.fieldOtp5.getText()).toString();
            String otp6 = Objects.requireNonNull(binding.fieldOtp6.getText()).toString();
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
                String enteredOtp = otp1 + otp2 + otp3 + otp4 + otp5 + otp6;
                Print.d(ctx, "OTP entered", "initFields");
                verifyOtp(enteredOtp);
            }
        });
    }

    /**
     * Posts the get_app_data action and stores the first data object as Data in Prefs, which
     * checkMobiAvailability and sendOtp read later. A non-OK code, bad JSON, a Volley error or no
     * connection all dismiss the sheet and close the activity, because the later steps need that
     * data.
     */
    private void loadData() {
        if (Network.isConnected(ctx)) {
            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx),
                    response -> {
                        Print.d(ctx, response, "loadData");
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            if (Network.responseCode(jsonResponse) == ApiConst.OK) {
                                Data data = new Gson().fromJson(Network.firstObjFromDataArr(jsonResponse).toString(), Data.class);
                                Prefs.saveData(ctx, data);
                                showEnterMobileView();
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(jsonResponse));
                                dismissAndFinish();
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "loadData");
                            Alerts.toast(ctx, e.getMessage());
                            dismissAndFinish();
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "loadData");
                        Alerts.toast(ctx, error.toString());
                        dismissAndFinish();
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the POST body, so the form is
                    // assembled at send time.
                    HashMap<String, String> formData = Api.formData(ctx, "get_app_data");
                    Print.d(ctx, "formData = " + formData, "loadData");
                    return formData;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            Alerts.toast(ctx, "No internet!");
            dismissAndFinish();
        }
    }

    /**
     * Sends user_id and the typed number to check whether the number is free. An available value
     * of 1 continues, and the saved OTP-required flag then picks sendOtp, or updateNewMobi with no
     * code at all. Any other value only restores the form and shows a toast, while an error code,
     * bad JSON or a Volley error closes the sheet and the activity.
     */
    private void checkMobiAvailability() {
        if (Network.isConnected(ctx)) {
            showSendingProgress(true);
            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx),
                    response -> {
                        Print.d(ctx, response, "checkMobiAvailability");
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            if (Network.responseCode(jsonResponse) == ApiConst.OK) {
                                // getString throws JSONException when the key is missing, which
                                // lands in the catch below and closes the sheet.
                                String isAvailable = Network.dataObj(jsonResponse).getString("available");
                                if (isAvailable.equals("1")) {
                                    if (Prefs.getData(ctx).getOtpVerificationRequired().equals("1")) {
                                        sendOtp();
                                    } else {
                                        updateNewMobi();
                                    }
                                } else {
                                    showSendingProgress(false);
                                    Alerts.toast(ctx, "Sorry, mobile number already used!");
                                }
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(jsonResponse));
                                dismissAndFinish();
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "checkMobiAvailability", true);
                            dismissAndFinish();
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "checkMobiAvailability");
                        dismissAndFinish();
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> formData = Api.formData(ctx, "check_mobi_availability");
                    formData.put("user_id", User.id(ctx));
                    formData.put("mobi", phNo);
                    Print.d(ctx, "formData = " + formData, "checkMobiAvailability");
                    return formData;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            Alerts.toast(ctx, "No internet!");
            dismissAndFinish();
        }
    }

    /**
     * Both send paths count a send, stamp its time, show the OTP view, clear isAlreadyResent and
     * restart the countdown; they differ only in how the code is produced and delivered.
     */
    private void sendOtp() {

        if (Network.isConnected(ctx)) {

            // In test mode the test numbers get a fixed OTP without sending
            if (Prefs.getSetting(ctx).getTestMode().equals("1")) {
                // Applies only when test mode is on and the number is one of the two listed; other
                // numbers in test mode take the normal path below.
                if (phNo.equals("0123456789") || phNo.equals("9876543210")) {
                    sentOtp = "123456";

                    // Values
                    totalOtpSentCounter++;
                    lastOtpSentAt = TimeUtils.currentTimeSeconds();

                    // Show
                    showEnterOtpView();

                    // Perform
                    isAlreadyResent = false;
                    handleTimer();
                    showSendingProgress(false);
                    // Returns before any request, so nothing is sent over the network for these
                    // numbers.
                    return;
                }
            }

            showSendingProgress(true);

            // Send OTP
            sentOtp = generateOtp();
            // The #OTP# and #MOBILE# markers in the saved template are replaced with the code and
            // the typed number, and the resulting URL is fetched with GET.
            String otpApi = Prefs.getData(ctx).getOtpApi().replace("#OTP#", sentOtp).replace("#MOBILE#", phNo);
            StringRequest request = new StringRequest(Request.Method.GET, otpApi,
                    response -> {
                        showSendingProgress(false);
                        Print.d(ctx, response, "sendOtp");
                        try {
                            // getBoolean and getJSONArray throw when return or message is missing,
                            // which goes to the catch and offers a resend.
                            JSONObject jsonResponse = new JSONObject(response);

                            // Get 'return' value
                            boolean isReturnedTrue = jsonResponse.getBoolean("return");

                            // Get 'message' value
                            JSONArray messageArray = jsonResponse.getJSONArray("message");
                            // Only the first message element is read; an empty array throws
                            // JSONException here.
                            String message = messageArray.getString(0);

                            // Check whether the message reports success
                            boolean isSentSuccessfully = message.toLowerCase().contains("successful");

                            // Log the extracted values for debugging purposes
                            Print.d(ctx, "isReturnedTrue: " + isReturnedTrue);
                            Print.d(ctx, "message: " + message);
                            Print.d(ctx, "isSentSuccessfully: " + isSentSuccessfully);

                            // Update UI based on the extracted values
                            if (isReturnedTrue && isSentSuccessfully) {
                                // Values
                                totalOtpSentCounter++;
                                lastOtpSentAt = TimeUtils.currentTimeSeconds();

                                // Show
                                showEnterOtpView();

                                // Perform
                                isAlreadyResent = false;
                                handleTimer();
                            } else {
                                // Handle the case where the message wasn't sent successfully
                                Alerts.toast(ctx, message);
                                // A failed send does not count toward totalOtpSentCounter; the
                                // resend button is shown for a retry.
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
        } else if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            enableResendButton();
        } else {
            Alerts.toast(ctx, "Please accept our Terms & Conditions");
        }
    }

    /**
     * While sending, the active Continue and Cancel buttons are swapped for disabled copies, all
     * seven fields are disabled and the message line shows the resending text; false restores the
     * buttons, the fields and the normal sent message.
     */
    private void showSendingProgress(boolean isSending) {
        if (isSending) {
            Visibility.hide(binding.btnContinue, binding.btnCancel);
            Visibility.show(binding.btnContinueDisabled, binding.btnCancelDisabled);
            EditTextUtils.disableFields(ctx, true,
                    binding.fieldMobile,
                    binding.fieldOtp1,
                    binding.fieldOtp2,
                    binding.fieldOtp3,
                    binding.fieldOtp4,
                    binding.fieldOtp5,
                    binding.fieldOtp6);
            binding.txtOtpSentMsg.setText(ctx.getString(R.string.resending_dots));
        } else {
            Visibility.show(binding.btnContinue, binding.btnCancel);
            Visibility.hide(binding.btnContinueDisabled, binding.btnCancelDisabled);
            EditTextUtils.enableFields(ctx, true,
                    binding.fieldMobile,
                    binding.fieldOtp1,
                    binding.fieldOtp2,
                    binding.fieldOtp3,
                    binding.fieldOtp4,
                    binding.fieldOtp5,
                    binding.fieldOtp6);
            binding.txtOtpSentMsg.setText(ctx.getString(R.string.txt_otp_sent_msg));
        }
    }

    /**
     * Draws from SecureRandom and zero-pads to six digits, so 42 becomes 000042 and the code
     * always has the six characters the six fields produce.
     */
    public static String generateOtp() {
        Random rnd = new SecureRandom();
        int number = rnd.nextInt(999999);
        return String.format(Locale.ENGLISH, "%06d", number);
    }

    /**
     * With lastOtpSentAt just set, diff is 0 and the count starts at 60; the first tick a second
     * later shows 59 seconds, and at 0 the resend button replaces the timer.
     */
    private void handleTimer() {
        // Counter values 1 to 3 start a countdown; the fourth successful send hides the area,
        // which allows at most three resends.
        if (totalOtpSentCounter > 3 || isAlreadyResent) {
            showResendButtonLayout(false);
        } else {
            showResendButtonLayout(true);
            disableResendButton();
            long currentTimeSeconds = TimeUtils.currentTimeSeconds();
            long diff = currentTimeSeconds - lastOtpSentAt;
            // If a minute or more has already passed, resend is offered at once and no ticks are
            // scheduled.
            if (diff < 60) {
                timeLeftInSeconds = 60 - diff;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        --timeLeftInSeconds;
                        if (timeLeftInSeconds > 0) {
                            String timeLeft = timeLeftInSeconds + " seconds";
                            binding.txtTimer.setText(timeLeft);
                            // Re-posts the same runnable every second until the count reaches
                            // zero.
                            handler.postDelayed(this, 1000);
                        } else {
                            enableResendButton();
                            isAlreadyResent = true;
                        }
                    }
                }, 1000);
            } else {
                enableResendButton();
                isAlreadyResent = true;
            }
        }
    }

    /**
     * The resend area shows either the timer layout or the button; enableResendButton and
     * disableResendButton swap between the two.
     */
    private void enableResendButton() {
        Visibility.show(binding.btnResend);
        Visibility.hide(binding.layoutResendTimer);
    }

    private void disableResendButton() {
        Visibility.show(binding.layoutResendTimer);
        Visibility.hide(binding.btnResend);
    }

    /**
     * true shows the timer rather than the button; false hides both, which is how the area stays
     * hidden before the first send and after the send limit.
     */
    private void showResendButtonLayout(boolean isVisible) {
        if (isVisible) {
            Visibility.show(binding.layoutResendTimer);
            Visibility.hide(binding.btnResend);
        } else {
            Visibility.hide(binding.layoutResendTimer);
            Visibility.hide(binding.btnResend);
        }
    }

    /**
     * Counts the attempt before comparing, so three entries are allowed in total; from the fourth
     * on only the limit toast appears. A match goes on to updateNewMobi, and a mismatch clears all
     * six fields and puts focus back on the first.
     */
    private void verifyOtp(String enteredOtp) {

        // Check for Max. Number of Try
        if (totalNumberOfTry < 3) {
            totalNumberOfTry++;
        } else {
            Alerts.toast(ctx, "Sorry, you have exceeded the maximum number of tries.");
            return;
        }

        if (enteredOtp.equals(sentOtp)) {
            updateNewMobi();
        } else {
            Alerts.toast(ctx, "OTP Mismatch");
            // Clearing fires the text watchers, but they only act on non-empty text, so focus
            // stays put until the request on field 1.
            binding.fieldOtp6.setText("");
            binding.fieldOtp5.setText("");
            binding.fieldOtp4.setText("");
            binding.fieldOtp3.setText("");
            binding.fieldOtp2.setText("");
            binding.fieldOtp1.setText("");
            binding.fieldOtp1.requestFocus();
        }
    }

    /**
     * Posts update_user with user_id and the new number; on an OK code the first data object
     * replaces the stored user and a MobiSuccessFrag is shown before this sheet is dismissed. The
     * progress state is never reset here because every outcome closes the sheet.
     */
    private void updateNewMobi() {
        if (Network.isConnected(ctx)) {
            showSendingProgress(true);
            StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx),
                    response -> {
                        Print.d(ctx, response, "updateNewMobi");
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            if (Network.responseCode(jsonResponse) == ApiConst.OK) {
                                UserModel model = new Gson().fromJson(Network.firstObjFromDataArr(jsonResponse).toString(), UserModel.class);
                                User.set(ctx, model);
                                MobiSuccessFrag sheet = new MobiSuccessFrag();
                                sheet.setCancelable(true);
                                // Shown before dismiss, while this fragment is still attached to
                                // the manager it takes from.
                                sheet.show(getParentFragmentManager(), ctx.getString(R.string.successful));
                                dismiss();
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(jsonResponse));
                                dismissAndFinish();
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "updateNewMobi", true);
                            dismissAndFinish();
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "updateNewMobi");
                        dismissAndFinish();
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> formData = Api.formData(ctx, "update_user");
                    formData.put("user_id", User.id(ctx));
                    formData.put("mobi", phNo);
                    Print.d(ctx, "formData = " + formData, "updateNewMobi");
                    return formData;
                }
            };
            Network.addRequest(ctx, request);
        } else {
            Alerts.toast(ctx, "No internet!");
            dismissAndFinish();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops pending countdown ticks so none of them runs against views after they are
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Closes this sheet first, then the host activity through ActUtils.close.
     */
    private void dismissAndFinish() {
        dismiss();
        ActUtils.close(ctx);
    }

    /**
     * Each region button writes its region value (1, 2 or 0) into the stored user, closes the
     * dialog and this sheet, and opens MainAct through ActUtils.open with true. Close only
     * dismisses the dialog, and setCancelable(false) keeps back presses and outside taps from
     * doing so.
     */
    private void showRegionDialog() {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_select_region);
        dialog.setCancelable(false);
        dialog.show();

        Visibility.show(dialog.findViewById(R.id.btnClose));

        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnIndia).setOnClickListener(v -> {
            UserModel userModel = User.get(ctx);
            userModel.setRegion("1");
            User.set(ctx, userModel);
            dialog.dismiss();
            dismiss();
            ActUtils.open(ctx, MainAct.class, true);
        });
        dialog.findViewById(R.id.btnBangladesh).setOnClickListener(v -> {
            UserModel userModel = User.get(ctx);
            userModel.setRegion("2");
            User.set(ctx, userModel);
            dialog.dismiss();
            dismiss();
            ActUtils.open(ctx, MainAct.class, true);
        });
        dialog.findViewById(R.id.btnGlobal).setOnClickListener(v -> {
            UserModel userModel = User.get(ctx);
            userModel.setRegion("0");
            User.set(ctx, userModel);
            dialog.dismiss();
            dismiss();
            ActUtils.open(ctx, MainAct.class, true);
        });

    }
}
