/*
 * Wraps the layt_order_status_icon_default layout, exposing only its RelativeLayout root and no
 * child fields. bind only checks the root for null and casts it, so it never throws for missing
 * children.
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

public final class LaytOrderStatusIconDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LaytOrderStatusIconDefaultBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaytOrderStatusIconDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaytOrderStatusIconDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent itself when attachToParent is true, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layt_order_status_icon_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaytOrderStatusIconDefaultBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding from being built with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LaytOrderStatusIconDefaultBinding((RelativeLayout) rootView);
  }
}
