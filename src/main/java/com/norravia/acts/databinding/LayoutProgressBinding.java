/*
 * Wraps the layout_progress layout, whose root RelativeLayout is also exposed as layoutProgress.
 * bind performs no child lookups and only checks the root for null and casts it.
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

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProgress;

  private LayoutProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgress) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by addView when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields
    // rather than failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutProgress and rootView are one object; a root that is not a RelativeLayout throws
    // ClassCastException.
    RelativeLayout layoutProgress = (RelativeLayout) rootView;

    return new LayoutProgressBinding((RelativeLayout) rootView, layoutProgress);
  }
}
