/*
 * Binds the dia_select_region layout, a LinearLayout root with three LinearLayout region rows and
 * a close TextView, to typed fields. Inflation goes through bind, which looks up the four children
 * in field order. bind builds the binding only when every child is found; otherwise it throws
 * NullPointerException naming the first id that is absent.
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

public final class DiaSelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBangladesh;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout btnGlobal;

  @NonNull
  public final LinearLayout btnIndia;

  private DiaSelectRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBangladesh, @NonNull TextView btnClose,
      @NonNull LinearLayout btnGlobal, @NonNull LinearLayout btnIndia) {
    this.rootView = rootView;
    this.btnBangladesh = btnBangladesh;
    this.btnClose = btnClose;
    this.btnGlobal = btnGlobal;
    this.btnIndia = btnIndia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates against parent without attaching, so the layout params fit that parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dia_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaSelectRegionBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      // The order is btnBangladesh, btnClose, btnGlobal, btnIndia. If btnClose and btnIndia are
      // both missing, the message names btnClose.
      id = R.id.btnBangladesh;
      LinearLayout btnBangladesh = ViewBindings.findChildViewById(rootView, id);
      if (btnBangladesh == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGlobal;
      LinearLayout btnGlobal = ViewBindings.findChildViewById(rootView, id);
      if (btnGlobal == null) {
        break missingId;
      }

      id = R.id.btnIndia;
      LinearLayout btnIndia = ViewBindings.findChildViewById(rootView, id);
      if (btnIndia == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new DiaSelectRegionBinding((LinearLayout) rootView, btnBangladesh, btnClose, btnGlobal,
          btnIndia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
