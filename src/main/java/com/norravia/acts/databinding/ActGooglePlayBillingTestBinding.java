/*
 * Binds the act_google_play_billing_test layout: two MaterialButtons, btnBuy and
 * btnGetProdDetails, two TextViews, txtProdDetails and txtProdTitle, and the RelativeLayout root,
 * which also serves as layoutParent. inflate builds the tree without attaching and passes the root
 * to bind. bind resolves the four children in declaration order and throws, naming the first one
 * it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.norravia.acts.R;

public final class ActGooglePlayBillingTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnGetProdDetails;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView txtProdDetails;

  @NonNull
  public final TextView txtProdTitle;

  /**
   * Private; bind constructs it only after every lookup has returned a view.
   */
  private ActGooglePlayBillingTestBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull MaterialButton btnGetProdDetails,
      @NonNull RelativeLayout layoutParent, @NonNull TextView txtProdDetails,
      @NonNull TextView txtProdTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnGetProdDetails = btnGetProdDetails;
    this.layoutParent = layoutParent;
    this.txtProdDetails = txtProdDetails;
    this.txtProdTitle = txtProdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGooglePlayBillingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGooglePlayBillingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root; addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_google_play_billing_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGooglePlayBillingTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnGetProdDetails;
      MaterialButton btnGetProdDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnGetProdDetails == null) {
        break missingId;
      }

      // Taken from the root by a cast, so there is no lookup and no null check here; the lookups
      // around it are unaffected.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.txtProdDetails;
      TextView txtProdDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtProdDetails == null) {
        break missingId;
      }

      id = R.id.txtProdTitle;
      TextView txtProdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProdTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object.
      return new ActGooglePlayBillingTestBinding((RelativeLayout) rootView, btnBuy,
          btnGetProdDetails, layoutParent, txtProdDetails, txtProdTitle);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null; a missing
    // txtProdTitle, for instance, leaves id at R.id.txtProdTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
