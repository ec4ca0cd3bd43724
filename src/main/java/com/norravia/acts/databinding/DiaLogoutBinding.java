/*
 * Binds the dia_logout layout, a RelativeLayout root with two TextViews, to typed fields. Unlike
 * the CardView-rooted bindings beside it, getRoot here returns a RelativeLayout. bind casts the
 * root to that type after finding both children by id.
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

public final class DiaLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  private DiaLogoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflate with no parent. The caller attaches the root
    // itself, obtaining it through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dia_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaLogoutBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      // btnNeg is checked before btnPos, so when both are missing only btnNeg is reported.
      id = R.id.btnNeg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btnPos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DiaLogoutBinding((RelativeLayout) rootView, btnNeg, btnPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
