/*
 * Inflates the act_add_order layout and wraps its root RelativeLayout, so the same view is
 * returned by getRoot and exposed as layoutParent. Both inflate overloads end in bind, which only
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

public final class ActAddOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  private ActAddOrderBinding(@NonNull RelativeLayout rootView,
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
  public static ActAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params from the
    // parent; attaching happens below instead, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.act_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddOrderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout layoutParent = (RelativeLayout) rootView;

    return new ActAddOrderBinding((RelativeLayout) rootView, layoutParent);
  }
}
