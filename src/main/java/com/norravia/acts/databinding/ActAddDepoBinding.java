/*
 * Holds typed references to the views of the act_add_depo layout: close and contact buttons and
 * several layouts that show deposit progress and status. inflate builds the layout and passes the
 * root to bind, which finds each view once and throws with the name of the first one missing.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActAddDepoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnContactUs;

  @NonNull
  public final RelativeLayout layoutDepoProgress;

  @NonNull
  public final RelativeLayout layoutDepoStatus;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  private ActAddDepoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnContactUs, @NonNull RelativeLayout layoutDepoProgress,
      @NonNull RelativeLayout layoutDepoStatus, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutProgress) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContactUs = btnContactUs;
    this.layoutDepoProgress = layoutDepoProgress;
    this.layoutDepoStatus = layoutDepoStatus;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDepoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.act_add_depo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDepoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each of the five lookups, so after a break it names the missing view.
    // Lookups run in field order.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      ImageView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.layoutDepoProgress;
      RelativeLayout layoutDepoProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepoProgress == null) {
        break missingId;
      }

      id = R.id.layoutDepoStatus;
      RelativeLayout layoutDepoStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepoStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no field of the result is null.
      return new ActAddDepoBinding((RelativeLayout) rootView, btnClose, btnContactUs,
          layoutDepoProgress, layoutDepoStatus, layoutParent, layoutProgress);
    }
    // Example: with layoutDepoStatus absent, btnClose, btnContactUs and layoutDepoProgress are
    // found, the fourth lookup breaks, and the exception names layoutDepoStatus's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
