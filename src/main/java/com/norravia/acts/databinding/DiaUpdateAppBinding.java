/*
 * Binds the dia_update_app layout, a CardView root with two TextViews, to typed fields. Either
 * inflate overload passes the new root to bind. bind finds btnPos and then btnUpdate by id and
 * builds the binding only when both exist.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class DiaUpdateAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final TextView btnUpdate;

  private DiaUpdateAppBinding(@NonNull CardView rootView, @NonNull TextView btnPos,
      @NonNull TextView btnUpdate) {
    this.rootView = rootView;
    this.btnPos = btnPos;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached with no parent. The caller places getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives the root parent-fitted layout params without
    // adding it. addView then attaches it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.dia_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaUpdateAppBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnPos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      // This step is reached only after btnPos was found, so the message names btnUpdate only when
      // btnPos exists.
      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      return new DiaUpdateAppBinding((CardView) rootView, btnPos, btnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
