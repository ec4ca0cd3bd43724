/*
 * Inflates or wraps the dia_custom_depo_opts layout and exposes its CardView root with four
 * required children: the TextView btnCancel, the LinearLayouts btnQRPayment and btnUpiPayment, and
 * the TextView txtNoMethodsFound. Both inflate overloads delegate to bind. bind looks the children
 * up in that order and builds the instance only if all are found. On the first miss it throws a
 * NullPointerException naming that id.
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

public final class DiaCustomDepoOptsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * A LinearLayout, not a TextView, so bind's assignment throws ClassCastException if the view
   * under this id has another class.
   */
  @NonNull
  public final LinearLayout btnQRPayment;

  @NonNull
  public final LinearLayout btnUpiPayment;

  @NonNull
  public final TextView txtNoMethodsFound;

  private DiaCustomDepoOptsBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnQRPayment, @NonNull LinearLayout btnUpiPayment,
      @NonNull TextView txtNoMethodsFound) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnQRPayment = btnQRPayment;
    this.btnUpiPayment = btnUpiPayment;
    this.txtNoMethodsFound = txtNoMethodsFound;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaCustomDepoOptsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without parent layout params and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaCustomDepoOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the next step does when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dia_custom_depo_opts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaCustomDepoOptsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every search, so after a break it names the failed view: if
    // btnUpiPayment is missing, the message names btnUpiPayment and txtNoMethodsFound is skipped.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnQRPayment;
      LinearLayout btnQRPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnQRPayment == null) {
        break missingId;
      }

      id = R.id.btnUpiPayment;
      LinearLayout btnUpiPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiPayment == null) {
        break missingId;
      }

      id = R.id.txtNoMethodsFound;
      TextView txtNoMethodsFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMethodsFound == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a CardView.
      return new DiaCustomDepoOptsBinding((CardView) rootView, btnCancel, btnQRPayment,
          btnUpiPayment, txtNoMethodsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
