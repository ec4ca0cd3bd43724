/*
 * Inflates the act_cats layout and binds its category RecyclerView, its empty-state container and
 * its root RelativeLayout. The inflate overloads hand the tree to bind. bind resolves the children
 * in order and either returns a full binding or throws naming the first missing id.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActCatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listCats;

  private ActCatsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutNoData,
      @NonNull RelativeLayout layoutParent, @NonNull RecyclerView listCats) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.listCats = listCats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach; addView below does that
    // when requested, and it fails if parent is null.
    View root = inflater.inflate(R.layout.act_cats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // layoutParent is the root itself, so this cast never needs a lookup, but a
      // non-RelativeLayout root throws ClassCastException here once layoutNoData has been found.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listCats;
      RecyclerView listCats = ViewBindings.findChildViewById(rootView, id);
      if (listCats == null) {
        break missingId;
      }

      return new ActCatsBinding((RelativeLayout) rootView, layoutNoData, layoutParent, listCats);
    }
    // For example, if listCats is absent, id holds R.id.listCats from the preceding assignment,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
