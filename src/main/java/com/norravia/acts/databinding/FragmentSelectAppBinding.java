/*
 * Binds the fragment_select_app layout to typed fields: a FrameLayout root and six CardView
 * children. The inflate overloads inflate the layout and pass its root to bind, and bind can also
 * wrap a tree that was inflated elsewhere. bind resolves every child once, and the private
 * constructor stores the results in final fields, so a binding always refers to the views of the
 * single tree it was built from.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class FragmentSelectAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btnAmznPay;

  @NonNull
  public final CardView btnFamPay;

  @NonNull
  public final CardView btnGPay;

  @NonNull
  public final CardView btnPaytm;

  @NonNull
  public final CardView btnPhonePe;

  @NonNull
  public final CardView btnWhatsApp;

  private FragmentSelectAppBinding(@NonNull FrameLayout rootView, @NonNull CardView btnAmznPay,
      @NonNull CardView btnFamPay, @NonNull CardView btnGPay, @NonNull CardView btnPaytm,
      @NonNull CardView btnPhonePe, @NonNull CardView btnWhatsApp) {
    this.rootView = rootView;
    this.btnAmznPay = btnAmznPay;
    this.btnFamPay = btnFamPay;
    this.btnGPay = btnGPay;
    this.btnPaytm = btnPaytm;
    this.btnPhonePe = btnPhonePe;
    this.btnWhatsApp = btnWhatsApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // own layout attributes are not applied; use the three-argument overload when the view will
    // sit inside a known container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView itself when attachToParent is true, which
   * means parent must be non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAppBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The checks run from btnAmznPay to btnWhatsApp and leave the block at the first null, so the
    // exception names only the first missing view in that order.
    missingId: {
      id = R.id.btnAmznPay;
      CardView btnAmznPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAmznPay == null) {
        break missingId;
      }

      id = R.id.btnFamPay;
      CardView btnFamPay = ViewBindings.findChildViewById(rootView, id);
      if (btnFamPay == null) {
        break missingId;
      }

      id = R.id.btnGPay;
      CardView btnGPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGPay == null) {
        break missingId;
      }

      id = R.id.btnPaytm;
      CardView btnPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnPaytm == null) {
        break missingId;
      }

      id = R.id.btnPhonePe;
      CardView btnPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (btnPhonePe == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      CardView btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when bind is given a root of another
      // type.
      return new FragmentSelectAppBinding((FrameLayout) rootView, btnAmznPay, btnFamPay, btnGPay,
          btnPaytm, btnPhonePe, btnWhatsApp);
    }
    // The resource name gives the message a readable id of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
