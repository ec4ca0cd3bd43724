/*
 * Holds typed references to the views of the act_add_depo_by_qr layout: a QR image and its holder,
 * amount and timer-note texts, a close button and a powered-by row. inflate builds the layout, and
 * bind finds each view once, throwing with the name of the first missing id.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActAddDepoByQrBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView here, so code written against other bindings' ImageView close buttons cannot reuse
   * this field as an image.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout poweredBy;

  @NonNull
  public final LinearLayout qrHolder;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtTimerNotes;

  private ActAddDepoByQrBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull ImageView imgQr, @NonNull LinearLayout poweredBy, @NonNull LinearLayout qrHolder,
      @NonNull TextView txtAmount, @NonNull TextView txtTimerNotes) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgQr = imgQr;
    this.poweredBy = poweredBy;
    this.qrHolder = qrHolder;
    this.txtAmount = txtAmount;
    this.txtTimerNotes = txtTimerNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDepoByQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDepoByQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A true attachToParent requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.act_add_depo_by_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDepoByQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is stored before each of the six lookups, so a break leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      LinearLayout poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.qrHolder;
      LinearLayout qrHolder = ViewBindings.findChildViewById(rootView, id);
      if (qrHolder == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtTimerNotes;
      TextView txtTimerNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerNotes == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all lookups have passed.
      return new ActAddDepoByQrBinding((RelativeLayout) rootView, btnClose, imgQr, poweredBy,
          qrHolder, txtAmount, txtTimerNotes);
    }
    // Example: if imgQr is absent, btnClose is found, the second lookup breaks, and the message
    // gives imgQr's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
