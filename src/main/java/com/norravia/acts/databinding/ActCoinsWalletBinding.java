/*
 * Inflates the act_coins_wallet layout and binds its balance text, action buttons, transaction
 * list, header and empty-state views. The progress indicator and toolbar are included layouts, so
 * each is wrapped in its own binding class. The inflate overloads pass the tree to bind. bind
 * looks up each child in order and nests the two included bindings. It returns a complete binding
 * or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActCoinsWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPurchaseCoins;

  @NonNull
  public final TextView btnTransfer;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Holds the nested binding for the included progress layout rather than the view itself; reach
   * its views through that binding.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout layoutTransHeader;

  @NonNull
  public final RecyclerView listItems;

  /**
   * Like layoutProgress, this is the nested binding for the included toolbar layout, not a plain
   * view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtBal;

  private ActCoinsWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPurchaseCoins, @NonNull TextView btnTransfer,
      @NonNull RelativeLayout layoutNoData, @NonNull RelativeLayout layoutParent,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull LinearLayout layoutTransHeader,
      @NonNull RecyclerView listItems, @NonNull ToolbarBinding toolbar, @NonNull TextView txtBal) {
    this.rootView = rootView;
    this.btnPurchaseCoins = btnPurchaseCoins;
    this.btnTransfer = btnTransfer;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutTransHeader = layoutTransHeader;
    this.listItems = listItems;
    this.toolbar = toolbar;
    this.txtBal = txtBal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCoinsWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCoinsWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_coins_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCoinsWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnPurchaseCoins;
      TextView btnPurchaseCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseCoins == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      TextView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      // The included layout is found as a plain View and must exist before its own binding is
      // built from it.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested bind runs with the included layout as its root, so its own child lookups are
      // scoped to that subtree.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layoutTransHeader;
      LinearLayout layoutTransHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransHeader == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before txtBal is checked, so if
      // txtBal is missing this work is discarded by the throw.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      return new ActCoinsWalletBinding((RelativeLayout) rootView, btnPurchaseCoins, btnTransfer,
          layoutNoData, layoutParent, binding_layoutProgress, layoutTransHeader, listItems,
          binding_toolbar, txtBal);
    }
    // For example, a layout lacking txtBal leaves id at R.id.txtBal, whose resource name becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
