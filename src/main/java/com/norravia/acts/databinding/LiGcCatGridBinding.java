/*
 * Binds li_gc_cat_grid, a RelativeLayout root with a CardView, a gift-card ImageView and a title
 * TextView below it; all three are required and found by id. inflate passes the new tree to bind.
 * bind returns a binding only when every lookup succeeds and otherwise throws NullPointerException
 * with the resource name of the first missing view.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiGcCatGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGiftCard;

  /**
   * Here layoutParent is a CardView under the root, unlike LiGcCatBinding, whose root is itself
   * the card.
   */
  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final TextView txtTitle;

  private LiGcCatGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGiftCard,
      @NonNull CardView layoutParent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgGiftCard = imgGiftCard;
    this.layoutParent = layoutParent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGcCatGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGcCatGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is manual, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.li_gc_cat_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGcCatGridBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgGiftCard;
      ImageView imgGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftCard == null) {
        break missingId;
      }

      // Lookups run image, card, title. The first null ends the search, so with both card and
      // title absent only the card's id is named.
      id = R.id.layoutParent;
      CardView layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LiGcCatGridBinding((RelativeLayout) rootView, imgGiftCard, layoutParent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
