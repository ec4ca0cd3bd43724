/*
 * Binds the views of the li_slider layout under a RelativeLayout root: an ImageView, a CardView
 * and a ProgressBar. The inflate overloads build the tree and pass its root to bind, which looks
 * up all three by id in turn and builds the binding only when every one is found, otherwise
 * throwing a NullPointerException naming the missing id.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSlider;

  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final ProgressBar mProgBar;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private LiSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSlider,
      @NonNull CardView layoutParent, @NonNull ProgressBar mProgBar) {
    this.rootView = rootView;
    this.imgSlider = imgSlider;
    this.layoutParent = layoutParent;
    this.mProgBar = mProgBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is a separate step below.
    View root = inflater.inflate(R.layout.li_slider, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checked in the order imgSlider, layoutParent, mProgBar; if layoutParent and mProgBar were
    // both missing, only layoutParent would be named.
    missingId: {
      id = R.id.imgSlider;
      ImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      CardView layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.mProgBar;
      ProgressBar mProgBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgBar == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new LiSliderBinding((RelativeLayout) rootView, imgSlider, layoutParent, mProgBar);
    }
    // The id kept from the failed step becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
