/*
 * Inflates the act_add_order_cashfree layout and wraps its root RelativeLayout, which getRoot and
 * layoutParent both return. Both inflate overloads pass the view tree to bind, which does no child
 * lookups.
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

public final class ActAddOrderCashfreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  private ActAddOrderCashfreeBinding(@NonNull RelativeLayout rootView,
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
  public static ActAddOrderCashfreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddOrderCashfreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_add_order_cashfree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddOrderCashfreeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutParent is the root itself rather than a child, so a root that is not a RelativeLayout
    // fails here with a ClassCastException.
    RelativeLayout layoutParent = (RelativeLayout) rootView;

    return new ActAddOrderCashfreeBinding((RelativeLayout) rootView, layoutParent);
  }
}
