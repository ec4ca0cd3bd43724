/*
 * Binds li_cat_grid, whose RelativeLayout root holds a CardView, an ImageView and a title
 * TextView, each found by id. inflate hands the new tree to bind. bind returns only when all three
 * lookups succeed. Otherwise it throws NullPointerException naming the first absent id, checked in
 * the order image, card, title.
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

public final class LiCatGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCat;

  /**
   * Unlike LiCatBinding, layoutParent here is a CardView looked up under the root, not the root
   * itself.
   */
  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final TextView txtTitle;

  private LiCatGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCat,
      @NonNull CardView layoutParent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCat = imgCat;
    this.layoutParent = layoutParent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCatGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCatGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true triggers a manual addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.li_cat_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCatGridBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgCat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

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

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new LiCatGridBinding((RelativeLayout) rootView, imgCat, layoutParent, txtTitle);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
