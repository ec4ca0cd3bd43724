/*
 * Wraps the act_reg_login layout, exposing only its root. inflate builds the tree and passes it to
 * bind, which checks for null and casts the root without looking up any children. Any layout whose
 * root is a RelativeLayout therefore binds.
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

public final class ActRegLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  private ActRegLoginBinding(@NonNull RelativeLayout rootView,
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
  public static ActRegLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_reg_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegLoginBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, because no child lookup
    // touches it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout layoutParent = (RelativeLayout) rootView;

    return new ActRegLoginBinding((RelativeLayout) rootView, layoutParent);
  }
}
