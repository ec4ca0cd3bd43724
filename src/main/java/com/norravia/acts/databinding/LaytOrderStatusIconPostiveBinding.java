/*
 * Wraps the inflated layt_order_status_icon_postive layout, whose root has to be a RelativeLayout,
 * in a ViewBinding with no child fields. Each inflate overload ends in bind, which null-checks the
 * root and casts it.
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

public final class LaytOrderStatusIconPostiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LaytOrderStatusIconPostiveBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaytOrderStatusIconPostiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaytOrderStatusIconPostiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it; the addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layt_order_status_icon_postive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaytOrderStatusIconPostiveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LaytOrderStatusIconPostiveBinding((RelativeLayout) rootView);
  }
}
