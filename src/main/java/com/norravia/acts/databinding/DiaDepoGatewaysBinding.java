/*
 * Inflates or wraps the dia_depo_gateways layout and exposes its CardView root with the TextView
 * btnCancel and the LinearLayouts btnGatewayCashfree, btnGatewayCustom and btnGatewayPayApps. Both
 * inflate overloads end in bind. bind checks these children in that order, and the first one it
 * cannot find is reported in a NullPointerException. When all are found, the private constructor
 * stores them.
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

public final class DiaDepoGatewaysBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Declared as LinearLayout; the lookup in bind is assigned to this type, so a differently typed
   * view under the id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnGatewayCashfree;

  @NonNull
  public final LinearLayout btnGatewayCustom;

  @NonNull
  public final LinearLayout btnGatewayPayApps;

  private DiaDepoGatewaysBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnGatewayCashfree, @NonNull LinearLayout btnGatewayCustom,
      @NonNull LinearLayout btnGatewayPayApps) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGatewayCashfree = btnGatewayCashfree;
    this.btnGatewayCustom = btnGatewayCustom;
    this.btnGatewayPayApps = btnGatewayPayApps;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaDepoGatewaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaDepoGatewaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is controlled by the flag in the next step; passing true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dia_depo_gateways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaDepoGatewaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With btnCancel and btnGatewayCashfree found but btnGatewayCustom missing, the break leaves
    // id as R.id.btnGatewayCustom and btnGatewayPayApps is never searched.
    missingId: {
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

      id = R.id.btnGatewayCustom;
      LinearLayout btnGatewayCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnGatewayCustom == null) {
        break missingId;
      }

      id = R.id.btnGatewayPayApps;
      LinearLayout btnGatewayPayApps = ViewBindings.findChildViewById(rootView, id);
      if (btnGatewayPayApps == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup succeeds, so a wrong root type shows
      // up as ClassCastException rather than a missing-id message.
      return new DiaDepoGatewaysBinding((CardView) rootView, btnCancel, btnGatewayCashfree,
          btnGatewayCustom, btnGatewayPayApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
