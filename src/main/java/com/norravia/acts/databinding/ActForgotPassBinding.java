/*
 * Wraps the view tree of the act_forgot_pass layout so callers reach its two clickable TextViews,
 * the email TextInputEditText, a holder RelativeLayout and a TextView through typed final fields
 * instead of repeated findViewById calls. Either inflate overload builds the tree and hands its
 * root to bind. bind resolves each child once and either returns a complete binding or throws.
 * bind can also be called directly on a root that was inflated elsewhere.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norravia.acts.R;

public final class ActForgotPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText fieldEmail;

  @NonNull
  public final RelativeLayout layoutHolder;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so the
   * layout's root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView tv;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once bind
   * returns.
   */
  private ActForgotPassBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSignIn,
      @NonNull TextView btnSubmit, @NonNull TextInputEditText fieldEmail,
      @NonNull RelativeLayout layoutHolder, @NonNull RelativeLayout layoutParent,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSubmit = btnSubmit;
    this.fieldEmail = fieldEmail;
    this.layoutHolder = layoutHolder;
    this.layoutParent = layoutParent;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params that a parent would supply are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_forgot_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgotPassBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID that was not
      // found; for example, if btnSubmit is absent the block breaks with id equal to
      // R.id.btnSubmit and the message names that entry.
      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldEmail;
      TextInputEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      RelativeLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root view itself.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ActForgotPassBinding((RelativeLayout) rootView, btnSignIn, btnSubmit, fieldEmail,
          layoutHolder, layoutParent, tv);
    }
    // Reached only after a break; the missing view is reported as a NullPointerException whose
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
