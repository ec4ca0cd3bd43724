/*
 * Binds the layout_login_opts layout to typed fields: a LinearLayout root and four ImageView
 * children. Either inflate overload inflates the layout and passes the root to bind, which looks
 * up each child once and fails before construction if any is absent. The fields are final, so a
 * binding keeps the views it was built with.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LayoutLoginOptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFbLogin;

  @NonNull
  public final ImageView btnGooLogin;

  @NonNull
  public final ImageView btnMobiLogin;

  @NonNull
  public final ImageView btnTwtLogin;

  private LayoutLoginOptsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFbLogin,
      @NonNull ImageView btnGooLogin, @NonNull ImageView btnMobiLogin,
      @NonNull ImageView btnTwtLogin) {
    this.rootView = rootView;
    this.btnFbLogin = btnFbLogin;
    this.btnGooLogin = btnGooLogin;
    this.btnMobiLogin = btnMobiLogin;
    this.btnTwtLogin = btnTwtLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginOptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only provides layout parameters, and addView
    // below performs the attach when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_login_opts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginOptsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The four lookups run in field order and stop at the first null, so only the earliest missing
    // id is reported, with btnFbLogin checked first.
    missingId: {
      id = R.id.btnFbLogin;
      ImageView btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btnGooLogin;
      ImageView btnGooLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGooLogin == null) {
        break missingId;
      }

      id = R.id.btnMobiLogin;
      ImageView btnMobiLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobiLogin == null) {
        break missingId;
      }

      id = R.id.btnTwtLogin;
      ImageView btnTwtLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTwtLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutLoginOptsBinding((LinearLayout) rootView, btnFbLogin, btnGooLogin,
          btnMobiLogin, btnTwtLogin);
    }
    // For example, a missing btnTwtLogin produces a message ending in id/btnTwtLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
