/*
 * Inflates or binds li_addr, a layout whose LinearLayout root holds nine required child views (two
 * ImageFilterView buttons, a LinearLayout of action buttons and six TextViews), and exposes them
 * as final fields. inflate builds the view tree and hands it to bind. bind looks up each child by
 * id and either returns a complete binding or throws, so a binding never holds a null field.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiAddrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView btnDlt;

  @NonNull
  public final ImageFilterView btnEdit;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout layoutActionBtns;

  @NonNull
  public final TextView txtAddr;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrimary;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LiAddrBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView btnDlt,
      @NonNull ImageFilterView btnEdit, @NonNull TextView btnSelect,
      @NonNull LinearLayout layoutActionBtns, @NonNull TextView txtAddr,
      @NonNull TextView txtMobile, @NonNull TextView txtName, @NonNull TextView txtPrimary,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnDlt = btnDlt;
    this.btnEdit = btnEdit;
    this.btnSelect = btnSelect;
    this.layoutActionBtns = layoutActionBtns;
    this.txtAddr = txtAddr;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtPrimary = txtPrimary;
    this.txtType = txtType;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.li_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in field order, and the first absent one ends the search: if both
   * btnEdit and txtType are missing, only btnEdit is reported.
   */
  @NonNull
  public static LiAddrBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the failed lookup. Each break follows an assignment to id, which keeps id
    // definitely assigned there.
    missingId: {
      id = R.id.btnDlt;
      // The lookup searches the views under rootView, so children nested inside layoutActionBtns
      // are still found.
      ImageFilterView btnDlt = ViewBindings.findChildViewById(rootView, id);
      if (btnDlt == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageFilterView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.layoutActionBtns;
      LinearLayout layoutActionBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBtns == null) {
        break missingId;
      }

      id = R.id.txtAddr;
      TextView txtAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtAddr == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrimary;
      TextView txtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimary == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout fails with ClassCastException
      // rather than with the missing-view message.
      return new LiAddrBinding((LinearLayout) rootView, btnDlt, btnEdit, btnSelect,
          layoutActionBtns, txtAddr, txtMobile, txtName, txtPrimary, txtType);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
