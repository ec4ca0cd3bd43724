/*
 * Binds the act_transfer_coins layout. It exposes a back button, a toolbar and its title, and for
 * each of the suffixes Bdt, Inr and Usdt: a transfer button, a separate disabled button, an amount
 * field, and text views for the converted amount, success, value of coin and minimum transfer.
 * inflate builds the tree and hands it to bind, which resolves all 24 children by id in a fixed
 * order and stops at the first one that is absent. The object only stores the references; choosing
 * between a button and its disabled twin is left to callers.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norravia.acts.R;

public final class ActTransferCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnTransferBdt;

  /**
   * Kept as its own view beside btnTransferBdt. Both are required, so a layout that drops either
   * one fails in bind. The same holds for the Inr and Usdt pairs.
   */
  @NonNull
  public final TextView btnTransferBdtDisabled;

  @NonNull
  public final TextView btnTransferInr;

  @NonNull
  public final TextView btnTransferInrDisabled;

  @NonNull
  public final TextView btnTransferUsdt;

  @NonNull
  public final TextView btnTransferUsdtDisabled;

  /**
   * Typed as TextInputEditText, so callers read the entered amount as editable text; this class
   * does no parsing or validation.
   */
  @NonNull
  public final TextInputEditText fieldAmntBdt;

  @NonNull
  public final TextInputEditText fieldAmntInr;

  @NonNull
  public final TextInputEditText fieldAmntUsdt;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * A plain LinearLayout, not a nested binding. Every other view here, txtToolbarTitle included,
   * gets its own lookup from the root.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtBdtSuccess;

  @NonNull
  public final TextView txtBdtValueOfCoin;

  @NonNull
  public final TextView txtConvertedBdt;

  @NonNull
  public final TextView txtConvertedInr;

  @NonNull
  public final TextView txtConvertedUsdt;

  @NonNull
  public final TextView txtInrSuccess;

  @NonNull
  public final TextView txtInrValueOfCoin;

  @NonNull
  public final TextView txtMinTransBdt;

  @NonNull
  public final TextView txtMinTransInr;

  @NonNull
  public final TextView txtMinTransUsdt;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtUsdtSuccess;

  @NonNull
  public final TextView txtUsdtValueOfCoin;

  /**
   * Private, so instances come only from bind, which passes in views it has already found.
   */
  private ActTransferCoinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnTransferBdt, @NonNull TextView btnTransferBdtDisabled,
      @NonNull TextView btnTransferInr, @NonNull TextView btnTransferInrDisabled,
      @NonNull TextView btnTransferUsdt, @NonNull TextView btnTransferUsdtDisabled,
      @NonNull TextInputEditText fieldAmntBdt, @NonNull TextInputEditText fieldAmntInr,
      @NonNull TextInputEditText fieldAmntUsdt, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout toolbar, @NonNull TextView txtBdtSuccess,
      @NonNull TextView txtBdtValueOfCoin, @NonNull TextView txtConvertedBdt,
      @NonNull TextView txtConvertedInr, @NonNull TextView txtConvertedUsdt,
      @NonNull TextView txtInrSuccess, @NonNull TextView txtInrValueOfCoin,
      @NonNull TextView txtMinTransBdt, @NonNull TextView txtMinTransInr,
      @NonNull TextView txtMinTransUsdt, @NonNull TextView txtToolbarTitle,
      @NonNull TextView txtUsdtSuccess, @NonNull TextView txtUsdtValueOfCoin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTransferBdt = btnTransferBdt;
    this.btnTransferBdtDisabled = btnTransferBdtDisabled;
    this.btnTransferInr = btnTransferInr;
    this.btnTransferInrDisabled = btnTransferInrDisabled;
    this.btnTransferUsdt = btnTransferUsdt;
    this.btnTransferUsdtDisabled = btnTransferUsdtDisabled;
    this.fieldAmntBdt = fieldAmntBdt;
    this.fieldAmntInr = fieldAmntInr;
    this.fieldAmntUsdt = fieldAmntUsdt;
    this.layoutParent = layoutParent;
    this.toolbar = toolbar;
    this.txtBdtSuccess = txtBdtSuccess;
    this.txtBdtValueOfCoin = txtBdtValueOfCoin;
    this.txtConvertedBdt = txtConvertedBdt;
    this.txtConvertedInr = txtConvertedInr;
    this.txtConvertedUsdt = txtConvertedUsdt;
    this.txtInrSuccess = txtInrSuccess;
    this.txtInrValueOfCoin = txtInrValueOfCoin;
    this.txtMinTransBdt = txtMinTransBdt;
    this.txtMinTransInr = txtMinTransInr;
    this.txtMinTransUsdt = txtMinTransUsdt;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtUsdtSuccess = txtUsdtSuccess;
    this.txtUsdtValueOfCoin = txtUsdtValueOfCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransferCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransferCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that parent supplies only layout params. With attachToParent true,
    // parent must be non-null or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.act_transfer_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransferCoinsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the single throw below. Since id is set just
    // before each search, it names the view that was missing.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView, so the root's own id never
      // satisfies a lookup.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTransferBdt;
      TextView btnTransferBdt = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferBdt == null) {
        break missingId;
      }

      id = R.id.btnTransferBdtDisabled;
      TextView btnTransferBdtDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferBdtDisabled == null) {
        break missingId;
      }

      id = R.id.btnTransferInr;
      TextView btnTransferInr = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferInr == null) {
        break missingId;
      }

      id = R.id.btnTransferInrDisabled;
      TextView btnTransferInrDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferInrDisabled == null) {
        break missingId;
      }

      id = R.id.btnTransferUsdt;
      TextView btnTransferUsdt = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferUsdt == null) {
        break missingId;
      }

      id = R.id.btnTransferUsdtDisabled;
      TextView btnTransferUsdtDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferUsdtDisabled == null) {
        break missingId;
      }

      id = R.id.fieldAmntBdt;
      TextInputEditText fieldAmntBdt = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmntBdt == null) {
        break missingId;
      }

      id = R.id.fieldAmntInr;
      TextInputEditText fieldAmntInr = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmntInr == null) {
        break missingId;
      }

      id = R.id.fieldAmntUsdt;
      TextInputEditText fieldAmntUsdt = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmntUsdt == null) {
        break missingId;
      }

      // The cast sits mid-sequence. With a wrong root type, the ten lookups above run first and
      // then ClassCastException is thrown instead of the missing-view error.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBdtSuccess;
      TextView txtBdtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtBdtSuccess == null) {
        break missingId;
      }

      id = R.id.txtBdtValueOfCoin;
      TextView txtBdtValueOfCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtBdtValueOfCoin == null) {
        break missingId;
      }

      id = R.id.txtConvertedBdt;
      TextView txtConvertedBdt = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertedBdt == null) {
        break missingId;
      }

      id = R.id.txtConvertedInr;
      TextView txtConvertedInr = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertedInr == null) {
        break missingId;
      }

      id = R.id.txtConvertedUsdt;
      TextView txtConvertedUsdt = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertedUsdt == null) {
        break missingId;
      }

      id = R.id.txtInrSuccess;
      TextView txtInrSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtInrSuccess == null) {
        break missingId;
      }

      id = R.id.txtInrValueOfCoin;
      TextView txtInrValueOfCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtInrValueOfCoin == null) {
        break missingId;
      }

      id = R.id.txtMinTransBdt;
      TextView txtMinTransBdt = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTransBdt == null) {
        break missingId;
      }

      id = R.id.txtMinTransInr;
      TextView txtMinTransInr = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTransInr == null) {
        break missingId;
      }

      id = R.id.txtMinTransUsdt;
      TextView txtMinTransUsdt = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTransUsdt == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtUsdtSuccess;
      TextView txtUsdtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtUsdtSuccess == null) {
        break missingId;
      }

      id = R.id.txtUsdtValueOfCoin;
      TextView txtUsdtValueOfCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtUsdtValueOfCoin == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most are TextViews, so a
      // swapped pair still compiles but binds the wrong views to the public fields.
      return new ActTransferCoinsBinding((RelativeLayout) rootView, btnBack, btnTransferBdt,
          btnTransferBdtDisabled, btnTransferInr, btnTransferInrDisabled, btnTransferUsdt,
          btnTransferUsdtDisabled, fieldAmntBdt, fieldAmntInr, fieldAmntUsdt, layoutParent, toolbar,
          txtBdtSuccess, txtBdtValueOfCoin, txtConvertedBdt, txtConvertedInr, txtConvertedUsdt,
          txtInrSuccess, txtInrValueOfCoin, txtMinTransBdt, txtMinTransInr, txtMinTransUsdt,
          txtToolbarTitle, txtUsdtSuccess, txtUsdtValueOfCoin);
    }
    // Example: if txtMinTransInr is absent, the 19 lookups before it succeed and the message names
    // its id with the package prefix. If two views are absent, only the one earlier in this order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
