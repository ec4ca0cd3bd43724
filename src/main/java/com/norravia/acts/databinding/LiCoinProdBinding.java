/*
 * Binds li_coin_prod: a LinearLayout root carrying a LinearLayout used as btnBuy, plus coins and
 * price TextViews. bind resolves btnBuy, txtCoins and txtPrice by id in that order and reuses the
 * root as layoutParent. It throws NullPointerException with the resource name of the first child
 * not found.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiCoinProdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBuy is typed as a LinearLayout, not a Button widget.
   */
  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtPrice;

  private LiCoinProdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBuy,
      @NonNull LinearLayout layoutParent, @NonNull TextView txtCoins, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.layoutParent = layoutParent;
    this.txtCoins = txtCoins;
    this.txtPrice = txtPrice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCoinProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCoinProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attaching stays manual, so attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.li_coin_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCoinProdBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnBuy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // layoutParent is the root cast, not a lookup. id keeps btnBuy's value until txtCoins
      // reassigns it, and no break occurs in between.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtCoins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // rootView and layoutParent end up as the same object.
      return new LiCoinProdBinding((LinearLayout) rootView, btnBuy, layoutParent, txtCoins,
          txtPrice);
    }
    // Resolves the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
