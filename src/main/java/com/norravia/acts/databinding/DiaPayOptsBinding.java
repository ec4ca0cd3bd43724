/*
 * Binds the dia_pay_opts layout, a CardView root holding a cancel TextView and three LinearLayout
 * gateway rows, to typed fields. Both inflate overloads end in bind. bind resolves the four
 * children in order and constructs the binding only when all are found, so each public field
 * refers to a view inside getRoot.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class DiaPayOptsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * This is typed as LinearLayout, so the matching view in the layout must be a LinearLayout or a
   * subclass. bind casts the lookup result to this type.
   */
  @NonNull
  public final LinearLayout btnGatewayCashfree;

  @NonNull
  public final LinearLayout btnGatewayPayApps;

  @NonNull
  public final LinearLayout btnGatewayWallet;

  private DiaPayOptsBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnGatewayCashfree, @NonNull LinearLayout btnGatewayPayApps,
      @NonNull LinearLayout btnGatewayWallet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGatewayCashfree = btnGatewayCashfree;
    this.btnGatewayPayApps = btnGatewayPayApps;
    this.btnGatewayWallet = btnGatewayWallet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaPayOptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaPayOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attaching is a separate addView, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.dia_pay_opts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaPayOptsBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      // Checks run btnCancel first, then the three gateway rows in field order. The first missing
      // one ends the block, and its id is the one reported.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGatewayCashfree;
      LinearLayout btnGatewayCashfree = ViewBindings.findChildViewById(rootView, id);
      if (btnGatewayCashfree == null) {
        break missingId;
      }

      id = R.id.btnGatewayPayApps;
      LinearLayout btnGatewayPayApps = ViewBindings.findChildViewById(rootView, id);
      if (btnGatewayPayApps == null) {
        break missingId;
      }

      id = R.id.btnGatewayWallet;
      LinearLayout btnGatewayWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnGatewayWallet == null) {
        break missingId;
      }

      // The layout root must be a CardView for this cast to succeed.
      return new DiaPayOptsBinding((CardView) rootView, btnCancel, btnGatewayCashfree,
          btnGatewayPayApps, btnGatewayWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
