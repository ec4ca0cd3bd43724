/*
 * Wraps the inflated layt_order_status_icon_negative layout, whose root must be a RelativeLayout,
 * in a ViewBinding that holds no child references. Both inflate overloads end in bind, which only
 * null-checks and casts the root.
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

public final class LaytOrderStatusIconNegativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LaytOrderStatusIconNegativeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaytOrderStatusIconNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaytOrderStatusIconNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layt_order_status_icon_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaytOrderStatusIconNegativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new LaytOrderStatusIconNegativeBinding((RelativeLayout) rootView);
  }
}
