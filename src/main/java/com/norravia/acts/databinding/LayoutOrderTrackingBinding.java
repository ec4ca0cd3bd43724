/*
 * Binds the layout_order_tracking layout to typed fields: a LinearLayout root, five LinearLayout
 * children and the TextView txtPayErr. The inflate overloads inflate the layout and pass the root
 * to bind, and bind can also wrap an existing tree. bind looks up all six children once and throws
 * before construction if any is missing, so the public fields can be used later with no lookup or
 * null check.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LayoutOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOrderCancelled;

  @NonNull
  public final LinearLayout layoutOrderConfirmed;

  @NonNull
  public final LinearLayout layoutOrderDelivered;

  @NonNull
  public final LinearLayout layoutOrderPayFailed;

  @NonNull
  public final LinearLayout layoutOrderPayPending;

  @NonNull
  public final TextView txtPayErr;

  private LayoutOrderTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOrderCancelled, @NonNull LinearLayout layoutOrderConfirmed,
      @NonNull LinearLayout layoutOrderDelivered, @NonNull LinearLayout layoutOrderPayFailed,
      @NonNull LinearLayout layoutOrderPayPending, @NonNull TextView txtPayErr) {
    this.rootView = rootView;
    this.layoutOrderCancelled = layoutOrderCancelled;
    this.layoutOrderConfirmed = layoutOrderConfirmed;
    this.layoutOrderDelivered = layoutOrderDelivered;
    this.layoutOrderPayFailed = layoutOrderPayFailed;
    this.layoutOrderPayPending = layoutOrderPayPending;
    this.txtPayErr = txtPayErr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so parent only shapes the root's layout parameters. The
   * root is then added with addView only when attachToParent is true, and that path needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTrackingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in field order, from layoutOrderCancelled to txtPayErr. For a layout missing
    // both layoutOrderDelivered and txtPayErr, the block exits at the third lookup and only
    // layoutOrderDelivered is reported.
    missingId: {
      id = R.id.layoutOrderCancelled;
      LinearLayout layoutOrderCancelled = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderCancelled == null) {
        break missingId;
      }

      id = R.id.layoutOrderConfirmed;
      LinearLayout layoutOrderConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderConfirmed == null) {
        break missingId;
      }

      id = R.id.layoutOrderDelivered;
      LinearLayout layoutOrderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDelivered == null) {
        break missingId;
      }

      id = R.id.layoutOrderPayFailed;
      LinearLayout layoutOrderPayFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderPayFailed == null) {
        break missingId;
      }

      id = R.id.layoutOrderPayPending;
      LinearLayout layoutOrderPayPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderPayPending == null) {
        break missingId;
      }

      id = R.id.txtPayErr;
      // The target type TextView is inferred by the generic lookup, so a view of another type with
      // this id throws ClassCastException here.
      TextView txtPayErr = ViewBindings.findChildViewById(rootView, id);
      if (txtPayErr == null) {
        break missingId;
      }

      return new LayoutOrderTrackingBinding((LinearLayout) rootView, layoutOrderCancelled,
          layoutOrderConfirmed, layoutOrderDelivered, layoutOrderPayFailed, layoutOrderPayPending,
          txtPayErr);
    }
    // The message holds a name of the form package:id/txtPayErr rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
