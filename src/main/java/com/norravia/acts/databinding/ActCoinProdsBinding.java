/*
 * Inflates the act_coin_prods layout and exposes its toolbar, back button, item list, progress bar
 * and empty-state views as final fields. The inflate overloads build the view tree and pass it to
 * bind. bind resolves each child by id in a fixed order. It returns a binding only when every view
 * is found, otherwise it throws with the first missing view's resource name.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActCoinProdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final ProgressBar mProgBar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtToolbarTitle;

  private ActCoinProdsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout layoutNoData, @NonNull RelativeLayout layoutParent,
      @NonNull RecyclerView listItems, @NonNull ProgressBar mProgBar,
      @NonNull LinearLayout toolbar, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.listItems = listItems;
    this.mProgBar = mProgBar;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCoinProdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCoinProdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_coin_prods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so the label break always leaves id set to the view
   * that was not found.
   */
  @NonNull
  public static ActCoinProdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // The root is cast here, after btnBack and layoutNoData are found, so a wrong root type
      // surfaces only when those two views exist.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      // mProgBar is checked after listItems, so if both are missing the error names listItems.
      id = R.id.mProgBar;
      ProgressBar mProgBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgBar == null) {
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

      return new ActCoinProdsBinding((RelativeLayout) rootView, btnBack, layoutNoData, layoutParent,
          listItems, mProgBar, toolbar, txtToolbarTitle);
    }
    // For example, a layout without toolbar breaks out with id equal to R.id.toolbar, and
    // getResourceName turns it into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
