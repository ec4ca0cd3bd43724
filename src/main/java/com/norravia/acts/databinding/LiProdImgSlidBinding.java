/*
 * Binds the single ImageView imgItem of the li_prod_img_slid layout under a LinearLayout root. The
 * inflate overloads build the tree and pass its root to bind, which checks for that one child and
 * throws a NullPointerException with its resource name if it is absent.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiProdImgSlidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  private LiProdImgSlidBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProdImgSlidBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProdImgSlidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below, and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.li_prod_img_slid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiProdImgSlidBinding bind(@NonNull View rootView) {
    // Only one view is required, so its id is used directly and the missing case is handled inline
    // without a labeled block.
    ImageView imgItem = ViewBindings.findChildViewById(rootView, R.id.imgItem);
    if (imgItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imgItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LiProdImgSlidBinding((LinearLayout) rootView, imgItem);
  }
}
