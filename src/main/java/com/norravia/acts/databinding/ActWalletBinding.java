/*
 * Inflates or wraps the act_wallet layout and keeps typed references to its views, so callers use
 * fields instead of id lookups. Both inflate overloads end in bind, which finds each required
 * child by id in a fixed order. Only when every child is found does the private constructor store
 * them. The root must be a RelativeLayout, and it also serves as layoutParent. A missing child
 * stops bind with a NullPointerException naming that id, so no partly filled instance is ever
 * built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActWalletBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; bind casts the same object into layoutParent, so the two
   * fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnAddBal;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnDepoTut;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTransHeader;

  @NonNull
  public final RecyclerView listTrans;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActWalletBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnAddBal,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnDepoTut,
      @NonNull RelativeLayout layoutNoData, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutTransHeader, @NonNull RecyclerView listTrans,
      @NonNull LinearLayout toolbar, @NonNull TextView txtBal, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnAddBal = btnAddBal;
    this.btnBack = btnBack;
    this.btnDepoTut = btnDepoTut;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.layoutTransHeader = layoutTransHeader;
    this.listTrans = listTrans;
    this.toolbar = toolbar;
    this.txtBal = txtBal;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the attach happens in the next step; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id on the failed view: if
    // btnAddBal is found but btnBack is not, id is R.id.btnBack and the later lookups never run.
    missingId: {
      id = R.id.btnAddBal;
      RelativeLayout btnAddBal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBal == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDepoTut;
      LinearLayout btnDepoTut = ViewBindings.findChildViewById(rootView, id);
      if (btnDepoTut == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so a root that is not a RelativeLayout fails
      // here with ClassCastException before layoutTransHeader is searched.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutTransHeader;
      LinearLayout layoutTransHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransHeader == null) {
        break missingId;
      }

      id = R.id.listTrans;
      RecyclerView listTrans = ViewBindings.findChildViewById(rootView, id);
      if (listTrans == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      return new ActWalletBinding((RelativeLayout) rootView, btnAddBal, btnBack, btnDepoTut,
          layoutNoData, layoutParent, layoutTransHeader, listTrans, toolbar, txtBal, txtToolbarTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
