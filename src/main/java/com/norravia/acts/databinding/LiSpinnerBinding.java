/*
 * Wraps the li_spinner layout, whose root is itself a TextView with no child views bound, so bind
 * only checks for null and casts the root.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norravia.acts.R;

public final class LiSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LiSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the TextView root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.li_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSpinnerBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what keeps the root non-null, since casting null to
    // TextView would succeed and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new LiSpinnerBinding((TextView) rootView);
  }
}
