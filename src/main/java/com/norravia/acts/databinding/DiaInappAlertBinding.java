/*
 * Binds the dia_inapp_alert layout, a CardView holding two ImageViews, a LinearLayout and two
 * TextViews, to typed fields. Inflation routes through bind. bind resolves each child in a fixed
 * order and throws naming the first id it cannot find. The root itself is exposed twice, through
 * getRoot and through layoutParent.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class DiaInappAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgAlert;

  /**
   * This is the same object as rootView: bind fills it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final LinearLayout layoutTxts;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  private DiaInappAlertBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imgAlert, @NonNull CardView layoutParent,
      @NonNull LinearLayout layoutTxts, @NonNull TextView txtBody, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgAlert = imgAlert;
    this.layoutParent = layoutParent;
    this.layoutTxts = layoutTxts;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaInappAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaInappAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done by hand below, so
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dia_inapp_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaInappAlertBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      // Lookup order is btnClose, imgAlert, layoutTxts, txtBody, txtTitle. If imgAlert and txtBody
      // are both absent, for example, the exception names imgAlert.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      // The root is taken by cast because ViewBindings.findChildViewById searches only the root's
      // children and their descendants, never the root itself. A lookup by the root's own id would
      // return null.
      CardView layoutParent = (CardView) rootView;

      id = R.id.layoutTxts;
      LinearLayout layoutTxts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxts == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DiaInappAlertBinding((CardView) rootView, btnClose, imgAlert, layoutParent,
          layoutTxts, txtBody, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
