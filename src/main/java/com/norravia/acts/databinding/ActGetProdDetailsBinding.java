/*
 * Binds the act_get_prod_details layout, whose only exposed view is its RelativeLayout root,
 * available both through getRoot() and as layoutParent.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norravia.acts.R;

public final class ActGetProdDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  private ActGetProdDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGetProdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGetProdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; a true attachToParent attaches
    // it separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_get_prod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGetProdDetailsBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check is the only guard against a null root. A null
    // would pass the cast unchanged and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout layoutParent = (RelativeLayout) rootView;

    return new ActGetProdDetailsBinding((RelativeLayout) rootView, layoutParent);
  }
}
