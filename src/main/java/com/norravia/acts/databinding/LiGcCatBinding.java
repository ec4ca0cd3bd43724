/*
 * Binds li_gc_cat, whose root is a CardView holding a gift-card ImageView and a title TextView.
 * The root doubles as layoutParent, so only two ids are looked up. bind throws
 * NullPointerException naming the first absent one, image before title.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiGcCatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgGiftCard;

  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final TextView txtTitle;

  private LiGcCatBinding(@NonNull CardView rootView, @NonNull ImageView imgGiftCard,
      @NonNull CardView layoutParent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgGiftCard = imgGiftCard;
    this.layoutParent = layoutParent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGcCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGcCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; with attachToParent true the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.li_gc_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGcCatBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgGiftCard;
      ImageView imgGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftCard == null) {
        break missingId;
      }

      // This is a cast rather than a lookup: a root that is not a CardView fails here with
      // ClassCastException. id still holds imgGiftCard's value, which no break can report, since
      // the next break follows its reassignment.
      CardView layoutParent = (CardView) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and layoutParent are one CardView.
      return new LiGcCatBinding((CardView) rootView, imgGiftCard, layoutParent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
