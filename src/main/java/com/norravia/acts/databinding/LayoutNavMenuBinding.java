/*
 * Binds the layout_nav_menu layout to typed fields: a NestedScrollView root and six LinearLayout
 * children. The inflate overloads inflate the layout and pass the new root to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves every child once and throws before
 * construction if any is absent, so every public field is set on any instance that is returned.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LayoutNavMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnRefundPolicy;

  @NonNull
  public final LinearLayout btnShareApp;

  @NonNull
  public final LinearLayout btnSupport;

  @NonNull
  public final LinearLayout btnTermsNConditions;

  private LayoutNavMenuBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout btnLogout,
      @NonNull LinearLayout btnPrivacyPolicy, @NonNull LinearLayout btnRefundPolicy,
      @NonNull LinearLayout btnShareApp, @NonNull LinearLayout btnSupport,
      @NonNull LinearLayout btnTermsNConditions) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRefundPolicy = btnRefundPolicy;
    this.btnShareApp = btnShareApp;
    this.btnSupport = btnSupport;
    this.btnTermsNConditions = btnTermsNConditions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout parameters, so
    // the caller must set them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, and a true attachToParent
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_nav_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The ids are checked from btnLogout through btnTermsNConditions, and the first null ends the
    // block, so only one missing view is ever reported even when several are absent.
    missingId: {
      id = R.id.btnLogout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRefundPolicy;
      LinearLayout btnRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundPolicy == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      LinearLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      LinearLayout btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTermsNConditions;
      LinearLayout btnTermsNConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsNConditions == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new LayoutNavMenuBinding((NestedScrollView) rootView, btnLogout, btnPrivacyPolicy,
          btnRefundPolicy, btnShareApp, btnSupport, btnTermsNConditions);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
