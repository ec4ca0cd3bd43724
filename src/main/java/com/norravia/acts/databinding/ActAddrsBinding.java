/*
 * Inflates the act_addrs layout and resolves its toolbar, buttons, list and empty-state views into
 * final fields, so callers reach each view without searching for it. The inflate overloads build
 * the tree and hand it to bind. bind looks up each child by id and either returns a complete
 * binding or throws, so no instance ever holds a null view.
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

public final class ActAddrsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddAddr;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBack2;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Takes views already checked by bind; rootView and layoutParent are the same object.
   */
  private ActAddrsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddAddr,
      @NonNull ImageView btnBack, @NonNull ImageView btnBack2,
      @NonNull RelativeLayout layoutNoData, @NonNull RelativeLayout layoutParent,
      @NonNull RecyclerView listItems, @NonNull LinearLayout toolbar,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnAddAddr = btnAddAddr;
    this.btnBack = btnBack;
    this.btnBack2 = btnBack2;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.listItems = listItems;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is attached only when attachToParent is
    // true; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_addrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddrsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddAddr;
      // Lookups run in a fixed order, so when several views are missing the error names only the
      // first one reached.
      ImageView btnAddAddr = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddr == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBack2;
      ImageView btnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack2 == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // The root is cast only after the first four lookups succeed, so a missing view among those
      // is reported before a wrong root type.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      return new ActAddrsBinding((RelativeLayout) rootView, btnAddAddr, btnBack, btnBack2,
          layoutNoData, layoutParent, listItems, toolbar, txtToolbarTitle);
    }
    // If, for example, txtToolbarTitle is absent, id still holds R.id.txtToolbarTitle, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
