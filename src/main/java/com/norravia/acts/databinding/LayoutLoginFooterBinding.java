/*
 * Wraps the layout_login_footer layout, whose root RelativeLayout is also exposed as layoutBottom.
 * No children are looked up, so bind only checks the root for null and casts it.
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

public final class LayoutLoginFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottom;

  private LayoutLoginFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottom) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to parent itself, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginFooterBinding bind(@NonNull View rootView) {
    // Casts accept null, so without this check a null rootView would be stored in both fields
    // instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutBottom is the same object as rootView; the cast throws ClassCastException if the root
    // is not a RelativeLayout.
    RelativeLayout layoutBottom = (RelativeLayout) rootView;

    return new LayoutLoginFooterBinding((RelativeLayout) rootView, layoutBottom);
  }
}
