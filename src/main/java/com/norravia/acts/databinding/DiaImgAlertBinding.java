/*
 * Inflates or wraps the dia_img_alert layout and exposes its CardView root with the ImageViews
 * btnClose and imgAlert. Both inflate overloads delegate to bind. bind looks up the two children
 * in order and throws a NullPointerException naming the first missing one. layoutParent is not a
 * separate child but the root itself, so it and getRoot return the same view.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class DiaImgAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgAlert;

  /**
   * Holds the same CardView object as rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final CardView layoutParent;

  private DiaImgAlertBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imgAlert, @NonNull CardView layoutParent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgAlert = imgAlert;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaImgAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaImgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is attached in the next step only when requested; a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dia_img_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaImgAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A missing btnClose breaks with id set to R.id.btnClose and imgAlert is never searched;
    // layoutParent needs no check because it is the root.
    missingId: {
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

      // The cast throws ClassCastException for a root that is not a CardView, after both
      // ImageViews were found.
      CardView layoutParent = (CardView) rootView;

      return new DiaImgAlertBinding((CardView) rootView, btnClose, imgAlert, layoutParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
