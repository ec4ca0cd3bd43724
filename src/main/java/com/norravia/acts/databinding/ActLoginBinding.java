/*
 * Binds the act_login layout to typed fields: four LinearLayouts, two of them named as buttons,
 * three TextViews, two TextInputEditText fields, a holder RelativeLayout, and the RelativeLayout
 * root, which is also exposed as layoutParent. inflate builds the tree unattached and passes its
 * root to bind. bind runs ten child lookups in declaration order and throws, naming the first ID
 * it cannot find. Otherwise it builds the binding through the private constructor.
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

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout although named as a button; the view with this ID must be a
   * LinearLayout or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnContinueWithGoogle;

  @NonNull
  public final LinearLayout btnContinueWithOtp;

  @NonNull
  public final TextView btnPwRecovery;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextInputEditText fieldEmail;

  @NonNull
  public final TextInputEditText fieldPass;

  @NonNull
  public final RelativeLayout layoutHolder;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final LinearLayout layoutOld;

  /**
   * Same instance as rootView; it is set from the root by a cast, not by a lookup.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Called only from bind with twelve positional arguments; several share a type (four
   * LinearLayouts, three TextViews, two TextInputEditTexts), so a reordering would still compile
   * but bind the wrong views.
   */
  private ActLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnContinueWithGoogle, @NonNull LinearLayout btnContinueWithOtp,
      @NonNull TextView btnPwRecovery, @NonNull TextView btnSignIn, @NonNull TextView btnSignUp,
      @NonNull TextInputEditText fieldEmail, @NonNull TextInputEditText fieldPass,
      @NonNull RelativeLayout layoutHolder, @NonNull LinearLayout layoutNew,
      @NonNull LinearLayout layoutOld, @NonNull RelativeLayout layoutParent) {
    this.rootView = rootView;
    this.btnContinueWithGoogle = btnContinueWithGoogle;
    this.btnContinueWithOtp = btnContinueWithOtp;
    this.btnPwRecovery = btnPwRecovery;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.fieldEmail = fieldEmail;
    this.fieldPass = fieldPass;
    this.layoutHolder = layoutHolder;
    this.layoutNew = layoutNew;
    this.layoutOld = layoutOld;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; attaching, if requested, happens through
    // addView, and then parent must not be null.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btnContinueWithGoogle;
      LinearLayout btnContinueWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithGoogle == null) {
        break missingId;
      }

      id = R.id.btnContinueWithOtp;
      LinearLayout btnContinueWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithOtp == null) {
        break missingId;
      }

      id = R.id.btnPwRecovery;
      TextView btnPwRecovery = ViewBindings.findChildViewById(rootView, id);
      if (btnPwRecovery == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // If both fieldEmail and fieldPass were missing, only fieldEmail would be reported, because
      // the block breaks at the first null.
      id = R.id.fieldEmail;
      TextInputEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.fieldPass;
      TextInputEditText fieldPass = ViewBindings.findChildViewById(rootView, id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      RelativeLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutOld;
      LinearLayout layoutOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutOld == null) {
        break missingId;
      }

      // Set after all ten lookups, but as a cast of the root it cannot be missing, and its
      // position does not change which ID is reported.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      // rootView is cast again here, so getRoot() and layoutParent return the same object.
      return new ActLoginBinding((RelativeLayout) rootView, btnContinueWithGoogle,
          btnContinueWithOtp, btnPwRecovery, btnSignIn, btnSignUp, fieldEmail, fieldPass,
          layoutHolder, layoutNew, layoutOld, layoutParent);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
