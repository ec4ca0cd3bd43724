/*
 * Binds the views of the toolbar layout, whose LinearLayout root is also exposed as the toolbar
 * field. The inflate overloads build the tree and pass its root to bind, which finds btnBack and
 * txtToolbarTitle by id and throws a NullPointerException naming whichever is missing first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtToolbarTitle;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout toolbar, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // btnBack is checked before txtToolbarTitle, so with both missing the message names btnBack.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // toolbar is the root cast, not a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after btnBack is found but before txtToolbarTitle is checked.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, btnBack, toolbar, txtToolbarTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
