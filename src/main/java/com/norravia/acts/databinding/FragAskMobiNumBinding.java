/*
 * Links the frag_ask_mobi_num layout to typed fields, so callers can reach its views without
 * looking them up. inflate builds the view tree and hands its root to bind. bind resolves every
 * child ID in a fixed order and, only when all are found, passes them with the root to the private
 * constructor, which just stores them. getRoot returns that same RelativeLayout for the caller to
 * attach or show.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norravia.acts.R;

/**
 * Holds the views of frag_ask_mobi_num: the mobile step, the six OTP fields, the enabled and
 * disabled variants of the cancel and continue buttons, the resend timer and the region button. All
 * are required; bind throws if one is absent.
 */
public final class FragAskMobiNumBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancel and btnCancelDisabled are two separate views, each found by its own ID. The same
   * holds for btnContinue and btnContinueDisabled.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCancelDisabled;

  @NonNull
  public final TextView btnCancelVerification;

  @NonNull
  public final TextView btnChangeRegion;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnContinueDisabled;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final TextInputEditText fieldMobile;

  /**
   * fieldOtp1 to fieldOtp6 are six separate inputs, each bound by its own ID.
   */
  @NonNull
  public final TextInputEditText fieldOtp1;

  @NonNull
  public final TextInputEditText fieldOtp2;

  @NonNull
  public final TextInputEditText fieldOtp3;

  @NonNull
  public final TextInputEditText fieldOtp4;

  @NonNull
  public final TextInputEditText fieldOtp5;

  @NonNull
  public final TextInputEditText fieldOtp6;

  @NonNull
  public final LinearLayout layoutLoadingProg;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final LinearLayout layoutResendTimer;

  @NonNull
  public final TextView txtOtpSentMsg;

  @NonNull
  public final TextView txtTimer;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views that
   * were actually found.
   */
  private FragAskMobiNumBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCancelDisabled, @NonNull TextView btnCancelVerification,
      @NonNull TextView btnChangeRegion, @NonNull TextView btnContinue,
      @NonNull TextView btnContinueDisabled, @NonNull TextView btnResend,
      @NonNull TextView btnVerify, @NonNull TextInputEditText fieldMobile,
      @NonNull TextInputEditText fieldOtp1, @NonNull TextInputEditText fieldOtp2,
      @NonNull TextInputEditText fieldOtp3, @NonNull TextInputEditText fieldOtp4,
      @NonNull TextInputEditText fieldOtp5, @NonNull TextInputEditText fieldOtp6,
      @NonNull LinearLayout layoutLoadingProg, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutOtp, @NonNull LinearLayout layoutResendTimer,
      @NonNull TextView txtOtpSentMsg, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelDisabled = btnCancelDisabled;
    this.btnCancelVerification = btnCancelVerification;
    this.btnChangeRegion = btnChangeRegion;
    this.btnContinue = btnContinue;
    this.btnContinueDisabled = btnContinueDisabled;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.fieldMobile = fieldMobile;
    this.fieldOtp1 = fieldOtp1;
    this.fieldOtp2 = fieldOtp2;
    this.fieldOtp3 = fieldOtp3;
    this.fieldOtp4 = fieldOtp4;
    this.fieldOtp5 = fieldOtp5;
    this.fieldOtp6 = fieldOtp6;
    this.layoutLoadingProg = layoutLoadingProg;
    this.layoutMobile = layoutMobile;
    this.layoutOtp = layoutOtp;
    this.layoutResendTimer = layoutResendTimer;
    this.txtOtpSentMsg = txtOtpSentMsg;
    this.txtTimer = txtTimer;
  }

  /**
   * Returns the exact root that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so attributes on the root that depend on its parent's layout params
   * are not applied. The caller must add the root to a view itself.
   */
  @NonNull
  public static FragAskMobiNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAskMobiNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because, when true, inflate returns the parent instead of the
    // layout root. Adding the root by hand below keeps bind working on the root in both cases.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.frag_ask_mobi_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. Besides the NullPointerException for a missing ID,
   * a ClassCastException follows if a found child or the root has another type.
   */
  @NonNull
  public static FragAskMobiNumBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup leaves this labelled block when its view is null, and id still holds the ID that
    // failed. The return at the end of the block runs only when all twenty-one children were
    // found.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelDisabled;
      TextView btnCancelDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDisabled == null) {
        break missingId;
      }

      id = R.id.btnCancelVerification;
      TextView btnCancelVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVerification == null) {
        break missingId;
      }

      id = R.id.btnChangeRegion;
      TextView btnChangeRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRegion == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinueDisabled;
      TextView btnContinueDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueDisabled == null) {
        break missingId;
      }

      id = R.id.btnResend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.fieldMobile;
      TextInputEditText fieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobile == null) {
        break missingId;
      }

      // The order of the lookups decides which ID is reported. For example, with both fieldOtp2
      // and txtTimer absent, the error names fieldOtp2, because it is checked first.
      id = R.id.fieldOtp1;
      TextInputEditText fieldOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtp1 == null) {
        break missingId;
      }

      id = R.id.fieldOtp2;
      TextInputEditText fieldOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtp2 == null) {
        break missingId;
      }

      id = R.id.fieldOtp3;
      TextInputEditText fieldOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtp3 == null) {
        break missingId;
      }

      id = R.id.fieldOtp4;
      TextInputEditText fieldOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtp4 == null) {
        break missingId;
      }

      id = R.id.fieldOtp5;
      TextInputEditText fieldOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtp5 == null) {
        break missingId;
      }

      id = R.id.fieldOtp6;
      TextInputEditText fieldOtp6 = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtp6 == null) {
        break missingId;
      }

      id = R.id.layoutLoadingProg;
      LinearLayout layoutLoadingProg = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingProg == null) {
        break missingId;
      }

      id = R.id.layoutMobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layoutOtp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.layoutResendTimer;
      LinearLayout layoutResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutResendTimer == null) {
        break missingId;
      }

      id = R.id.txtOtpSentMsg;
      TextView txtOtpSentMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpSentMsg == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new FragAskMobiNumBinding((RelativeLayout) rootView, btnCancel, btnCancelDisabled,
          btnCancelVerification, btnChangeRegion, btnContinue, btnContinueDisabled, btnResend,
          btnVerify, fieldMobile, fieldOtp1, fieldOtp2, fieldOtp3, fieldOtp4, fieldOtp5, fieldOtp6,
          layoutLoadingProg, layoutMobile, layoutOtp, layoutResendTimer, txtOtpSentMsg, txtTimer);
    }
    // getResourceName gives the form package:id/name, so a missing btnVerify is reported as an
    // entry ending in :id/btnVerify.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding means every public field of an instance
    // holds a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
