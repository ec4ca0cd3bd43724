/*
 * Binds the dia_qr_code layout, a CardView root with a TextView and an ImageView, to typed fields.
 * Inflation goes through bind. bind finds btnClose and then imgQrCode by id, and throws
 * NullPointerException naming the first one that is absent.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class DiaQrCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnClose;

  /**
   * This is typed as ImageView, so the layout's imgQrCode view must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView imgQrCode;

  private DiaQrCodeBinding(@NonNull CardView rootView, @NonNull TextView btnClose,
      @NonNull ImageView imgQrCode) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgQrCode = imgQrCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null parent and no attach, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent reaches addView on null, so callers that attach must pass
    // a parent.
    View root = inflater.inflate(R.layout.dia_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaQrCodeBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new DiaQrCodeBinding((CardView) rootView, btnClose, imgQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
