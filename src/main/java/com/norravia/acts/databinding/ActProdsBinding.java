/*
 * Binds the act_prods layout: inflate builds the view tree and passes its root to bind, which
 * finds the no-data layout and the RecyclerView by id and stores them with the root in a new
 * binding. A missing child stops binding with a NullPointerException naming its id.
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

public final class ActProdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so when both this view and listProds are missing, the exception names
   * this id.
   */
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listProds;

  private ActProdsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutNoData,
      @NonNull RelativeLayout layoutParent, @NonNull RecyclerView listProds) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.listProds = listProds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches via addView, so bind always receives the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_prods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // The root itself, so no lookup is needed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listProds;
      RecyclerView listProds = ViewBindings.findChildViewById(rootView, id);
      if (listProds == null) {
        break missingId;
      }

      return new ActProdsBinding((RelativeLayout) rootView, layoutNoData, layoutParent, listProds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
