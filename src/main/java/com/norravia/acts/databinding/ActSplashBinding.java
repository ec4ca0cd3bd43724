/*
 * Binds the act_splash layout, exposing its root and one TextView, txtAppVersion. inflate builds
 * the tree and hands it to bind. bind casts the root, then looks up the single child by id and
 * throws with that id's resource name if it is absent.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView txtAppVersion;

  private ActSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent, @NonNull TextView txtAppVersion) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtAppVersion = txtAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the cast comes before the child lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException before a missing txtAppVersion can be reported.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.txtAppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      return new ActSplashBinding((RelativeLayout) rootView, layoutParent, txtAppVersion);
    }
    // Reached only through the break above, so id is R.id.txtAppVersion at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
