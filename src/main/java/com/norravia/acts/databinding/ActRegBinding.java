/*
 * Holds typed references to the views of the act_reg layout, so callers need no lookups of their
 * own. Either inflate overload builds the tree and hands it to bind, or a caller passes an
 * existing tree to bind directly. bind resolves each required child by id in a fixed order and
 * stops at the first one it cannot find. The returned object only stores the references it was
 * given; it keeps no static state.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.norravia.acts.R;

public final class ActRegBinding implements ViewBinding {
  /**
   * The same object as layoutParent. bind stores the root twice, once privately for getRoot and
   * once as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final LinearLayout btnTermsNConditions;

  @NonNull
  public final MaterialCheckBox cbTermsNConditions;

  @NonNull
  public final TextInputEditText fieldEmail;

  @NonNull
  public final TextInputEditText fieldName;

  @NonNull
  public final TextInputEditText fieldPass;

  /**
   * Found by id under the root, so it is a descendant of the root, unlike layoutParent.
   */
  @NonNull
  public final RelativeLayout layoutHolder;

  /**
   * The root itself, cast rather than looked up, so bind has no lookup that checks for it.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  private ActRegBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSignIn,
      @NonNull TextView btnSignUp, @NonNull LinearLayout btnTermsNConditions,
      @NonNull MaterialCheckBox cbTermsNConditions, @NonNull TextInputEditText fieldEmail,
      @NonNull TextInputEditText fieldName, @NonNull TextInputEditText fieldPass,
      @NonNull RelativeLayout layoutHolder, @NonNull RelativeLayout layoutParent) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.btnTermsNConditions = btnTermsNConditions;
    this.cbTermsNConditions = cbTermsNConditions;
    this.fieldEmail = fieldEmail;
    this.fieldName = fieldName;
    this.fieldPass = fieldPass;
    this.layoutHolder = layoutHolder;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater uses parent only for
    // layout params and the addView below does the attaching. A true attachToParent with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id holding the
    // first view that was not found, and no later lookups run.
    missingId: {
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

      id = R.id.btnTermsNConditions;
      LinearLayout btnTermsNConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsNConditions == null) {
        break missingId;
      }

      id = R.id.cbTermsNConditions;
      MaterialCheckBox cbTermsNConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsNConditions == null) {
        break missingId;
      }

      id = R.id.fieldEmail;
      TextInputEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.fieldName;
      TextInputEditText fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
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

      // The root is cast, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after every child lookup above has succeeded.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      return new ActRegBinding((RelativeLayout) rootView, btnSignIn, btnSignUp,
          btnTermsNConditions, cbTermsNConditions, fieldEmail, fieldName, fieldPass, layoutHolder,
          layoutParent);
    }
    // getResourceName gives the qualified name, so a missing btnSignUp produces a message ending
    // in id/btnSignUp after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
