/*
 * Binds the views of the li_prod layout under a RelativeLayout root into final fields. The inflate
 * overloads build the tree and pass its root to bind, which finds seven children by id, including
 * a CardView named layoutParent that here sits below the root. Any missing child ends binding with
 * a NullPointerException naming that id; otherwise the private constructor stores every reference
 * once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiProdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProd;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceX;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so a binding exists only after bind has found every child and each field is non-null.
   */
  private LiProdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProd,
      @NonNull LinearLayout layoutCoins, @NonNull CardView layoutParent,
      @NonNull TextView txtCoins, @NonNull TextView txtPrice, @NonNull TextView txtPriceX,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgProd = imgProd;
    this.layoutCoins = layoutCoins;
    this.layoutParent = layoutParent;
    this.txtCoins = txtCoins;
    this.txtPrice = txtPrice;
    this.txtPriceX = txtPriceX;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching happens below when
    // asked for.
    View root = inflater.inflate(R.layout.li_prod, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiProdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order of checks is imgProd, layoutCoins, layoutParent, txtCoins, txtPrice, txtPriceX,
    // txtTitle; if txtPrice and txtTitle were both missing, the message would name txtPrice.
    missingId: {
      id = R.id.imgProd;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      id = R.id.layoutCoins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      // Unlike li_p_app, layoutParent here is searched for under the root, so the layout must hold
      // a CardView with this id below its RelativeLayout root.
      CardView layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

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

      id = R.id.txtPriceX;
      TextView txtPriceX = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceX == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root handed to bind is not a RelativeLayout.
      return new LiProdBinding((RelativeLayout) rootView, imgProd, layoutCoins, layoutParent,
          txtCoins, txtPrice, txtPriceX, txtTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
