/*
 * Binds the dia_invoice_downloaded layout, a CardView with two TextViews, to typed fields. Either
 * inflate overload inflates the layout and hands the root to bind. bind returns a binding only
 * after both children are found by id, and otherwise throws NullPointerException carrying the
 * missing resource name.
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

public final class DiaInvoiceDownloadedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is declared as a TextView, so the view with this id must be a TextView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView txtDownloadLocation;

  private DiaInvoiceDownloadedBinding(@NonNull CardView rootView, @NonNull TextView btnClose,
      @NonNull TextView txtDownloadLocation) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtDownloadLocation = txtDownloadLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaInvoiceDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaInvoiceDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when asked, so the one-argument overload
    // yields a detached root.
    View root = inflater.inflate(R.layout.dia_invoice_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaInvoiceDownloadedBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtDownloadLocation;
      TextView txtDownloadLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadLocation == null) {
        break missingId;
      }

      return new DiaInvoiceDownloadedBinding((CardView) rootView, btnClose, txtDownloadLocation);
    }
    // getResourceName turns the int id into its full resource name for the message, for example
    // the btnClose entry when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
