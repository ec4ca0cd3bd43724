/*
 * Binds the dia_transfer_conf layout, a CardView root with four TextViews (two action texts and
 * two amount texts), to typed fields. Both inflate overloads hand the root to bind. bind finds
 * each child by id in field order and throws NullPointerException with the first missing resource
 * name, so a returned binding has all four views.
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

public final class DiaTransferConfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  /**
   * These are plain TextViews. The binding only exposes them, so whatever text they show is set by
   * the code holding the binding.
   */
  @NonNull
  public final TextView txtCoinAmnt;

  @NonNull
  public final TextView txtWalAmnt;

  private DiaTransferConfBinding(@NonNull CardView rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos, @NonNull TextView txtCoinAmnt, @NonNull TextView txtWalAmnt) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.txtCoinAmnt = txtCoinAmnt;
    this.txtWalAmnt = txtWalAmnt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaTransferConfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaTransferConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dia_transfer_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaTransferConfBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run btnNeg, btnPos, txtCoinAmnt, txtWalAmnt. If only txtWalAmnt is missing, the
      // three earlier views are found and then discarded before the throw.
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

      id = R.id.txtCoinAmnt;
      TextView txtCoinAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinAmnt == null) {
        break missingId;
      }

      id = R.id.txtWalAmnt;
      TextView txtWalAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtWalAmnt == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new DiaTransferConfBinding((CardView) rootView, btnNeg, btnPos, txtCoinAmnt,
          txtWalAmnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
